package com.flamingo.sdk.access;

/** Stand-in for the GuoPan SDK's login result. */
public class GPUserResult {
    public int mErrCode;
}
