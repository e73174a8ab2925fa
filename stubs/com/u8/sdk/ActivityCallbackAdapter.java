package com.u8.sdk;

import android.content.Intent;

/** Stand-in for the host framework's ActivityCallbackAdapter: each lifecycle event does nothing. */
public class ActivityCallbackAdapter {
    public void onCreate() {}
    public void onStart() {}
    public void onRestart() {}
    public void onResume() {}
    public void onPause() {}
    public void onStop() {}
    public void onDestroy() {}
    public void onNewIntent(Intent intent) {}
    public void onBackPressed() {}
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
