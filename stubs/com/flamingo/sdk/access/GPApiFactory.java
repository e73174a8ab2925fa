package com.flamingo.sdk.access;

import android.content.Context;

/** Stand-in for the GuoPan SDK's factory: one API for the whole process. */
public class GPApiFactory {
    private static GPApi api = new GPApi();

    public static IGPApi getGPApi() {
        return api;
    }

    public static void getGPApiForMarshmellow(Context context, Callback<IGPApi> callback) {
        callback.onCallBack(api);
    }
}
