package com.u8.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the host framework's U8SDK: holds the game's Activity, the host's settings and the
 * game's listener, and hands the plug-in's results to that listener.
 */
public class U8SDK {

    /** The game's listener for what the plug-in reports. */
    public interface Listener {
        void onResult(int code, String msg);
        void onLoginResult(String result);
        void onLogout();
    }

    private static U8SDK instance;
    private Activity context;
    private SDKParams sdkParams;
    private Listener listener;
    private ActivityCallbackAdapter activityCallback;

    public static U8SDK getInstance() {
        if (instance == null) {
            instance = new U8SDK();
        }
        return instance;
    }

    /** Sets the host up on the game's Activity. */
    public void init(Activity context, SDKParams sdkParams, Listener listener) {
        this.context = context;
        this.sdkParams = sdkParams;
        this.listener = listener;
    }

    public Activity getContext() {
        return context;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    public void onResult(int code, String msg) {
        listener.onResult(code, msg);
    }

    public void onLoginResult(String result) {
        listener.onLoginResult(result);
    }

    public void onLogout() {
        listener.onLogout();
    }

    public void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void setActivityCallback(ActivityCallbackAdapter callback) {
        this.activityCallback = callback;
    }

    /** The host's Activity hands its lifecycle events to this callback. */
    public ActivityCallbackAdapter getActivityCallback() {
        return activityCallback;
    }
}
