package com.flamingo.sdk.access;

/** Stand-in for the GuoPan SDK's upload result. */
public class GPUploadPlayerInfoResult {
}
