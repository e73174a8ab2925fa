package com.flamingo.sdk.access;

/** Stand-in for the GuoPan SDK's payment result. */
public class GPPayResult {
    public int mErrCode;
}
