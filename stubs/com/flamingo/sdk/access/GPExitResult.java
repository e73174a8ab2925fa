package com.flamingo.sdk.access;

/** Stand-in for the GuoPan SDK's exit result. */
public class GPExitResult {
    public int mResultCode;
}
