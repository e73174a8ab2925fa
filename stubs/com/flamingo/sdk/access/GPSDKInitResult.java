package com.flamingo.sdk.access;

/** Stand-in for the GuoPan SDK's init result. */
public class GPSDKInitResult {
    public int mInitErrCode;
}
