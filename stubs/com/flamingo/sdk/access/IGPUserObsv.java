package com.flamingo.sdk.access;

/** Stand-in for the GuoPan SDK's login observer. */
public interface IGPUserObsv {
    void onFinish(GPUserResult result);
}
