package com.flamingo.sdk.access;

/** Stand-in for the GuoPan SDK's exit observer. */
public interface IGPExitObsv {
    void onExitFinish(GPExitResult result);
}
