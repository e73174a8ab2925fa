package com.flamingo.sdk.access;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Stand-in for the GuoPan SDK, a sign-in and billing service: it answers from what it is given,
 * keeps what reaches it, and always answers a payment unpaid.
 */
public class GPApi implements IGPApi {
    private boolean inited;
    private String token;
    private String uin;
    private String accountName;
    private IGPSDKInnerEventObserver observer;
    private int payErrCode = 1;

    public GPSDKGamePayment payment;
    public GPSDKPlayerInfo playerInfo;
    public String lastLifecycle;

    public void setLogOpen(boolean open) {
    }

    public void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer) {
        this.observer = observer;
    }

    /** Answers 0 when both appId and appKey are given, and 2 (a configuration error) otherwise. */
    public void initSdk(Context context, String appId, String appKey, IGPSDKInitObsv obsv) {
        inited = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey);
        GPSDKInitResult result = new GPSDKInitResult();
        result.mInitErrCode = inited ? 0 : 2;
        obsv.onInitFinish(result);
    }

    /** Opens a new session once init has succeeded; before that it answers 1. */
    public void login(Context context, IGPUserObsv obsv) {
        GPUserResult result = new GPUserResult();
        if (inited) {
            token = UUID.randomUUID().toString();
            uin = String.valueOf(token.hashCode() & Integer.MAX_VALUE);
            accountName = "gp" + uin;
        } else {
            result.mErrCode = 1;
        }
        obsv.onFinish(result);
    }

    public boolean isLogin() {
        return token != null;
    }

    public String getLoginUin() {
        return uin;
    }

    public String getLoginToken() {
        return token;
    }

    public String getAccountName() {
        return accountName;
    }

    public void buy(GPSDKGamePayment payment, IGPPayObsv obsv) {
        this.payment = payment;
        GPPayResult result = new GPPayResult();
        result.mErrCode = payErrCode;
        obsv.onPayFinish(result);
    }

    public void uploadPlayerInfo(GPSDKPlayerInfo playerInfo, IGPUploadPlayerInfoObsv obsv) {
        this.playerInfo = playerInfo;
        obsv.onUploadFinish(new GPUploadPlayerInfoResult());
    }

    /** The player confirms the exit dialog. */
    public void exit(IGPExitObsv obsv) {
        GPExitResult result = new GPExitResult();
        result.mResultCode = 1;
        obsv.onExitFinish(result);
    }

    /** The player logs out in the SDK's own window: the session ends. */
    public void logout() {
        token = uin = accountName = null;
        observer.onSdkLogout();
    }

    /** The player switches account in the SDK's own window. */
    public void switchAccount() {
        observer.onSdkSwitchAccount();
    }

    public void onCreate(Context context) { lastLifecycle = "onCreate"; }
    public void onStart(Context context) { lastLifecycle = "onStart"; }
    public void onRestart(Context context) { lastLifecycle = "onRestart"; }
    public void onResume(Context context) { lastLifecycle = "onResume"; }
    public void onPause(Context context) { lastLifecycle = "onPause"; }
    public void onStop(Context context) { lastLifecycle = "onStop"; }
    public void onDestroy(Context context) { lastLifecycle = "onDestroy"; }
    public void onNewIntent(Context context) { lastLifecycle = "onNewIntent"; }

    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        lastLifecycle = "onActivityResult";
    }
}
