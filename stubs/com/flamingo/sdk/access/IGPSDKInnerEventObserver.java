package com.flamingo.sdk.access;

/** Stand-in for the GuoPan SDK's observer of what the player does in the SDK's own window. */
public interface IGPSDKInnerEventObserver {
    void onSdkLogout();

    void onSdkSwitchAccount();
}
