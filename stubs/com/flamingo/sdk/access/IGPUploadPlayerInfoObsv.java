package com.flamingo.sdk.access;

/** Stand-in for the GuoPan SDK's upload observer. */
public interface IGPUploadPlayerInfoObsv {
    void onUploadFinish(GPUploadPlayerInfoResult result);
}
