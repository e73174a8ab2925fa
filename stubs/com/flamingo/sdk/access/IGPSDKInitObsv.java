package com.flamingo.sdk.access;

/** Stand-in for the GuoPan SDK's init observer. */
public interface IGPSDKInitObsv {
    void onInitFinish(GPSDKInitResult initResult);
}
