package com.flamingo.sdk.access;

/** Stand-in for the GuoPan SDK's payment observer. */
public interface IGPPayObsv {
    void onPayFinish(GPPayResult result);
}
