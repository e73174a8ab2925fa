/*
 * Adapts the U8 user interface to GuoPanSDK: construction starts SDK initialization, while login,
 * exit and submitExtraData are forwarded and logout, switchLogin and the account center do
 * nothing.
 */
package com.u8.sdk;

import android.app.Activity;

import com.u8.sdk.utils.Arrays;

public class GuoPanUser extends U8UserAdapter {
    /**
     * isSupportMethod returns true only for these three names.
     */
    private String[] supportedMethods = {
            "login", "exit", "submitExtraData"
    };

	public GuoPanUser(Activity activity) {
		GuoPanSDK.getInstance().initSDK(U8SDK.getInstance().getSDKParams());
	}
    
	@Override
    public boolean isSupportMethod(String method) {
        return Arrays.contain(supportedMethods, method);
	}

	@Override
	public void logout() {
	}

	@Override
	public void exit() {
		GuoPanSDK.getInstance().exit();
		
	}

	@Override
	public void login() {
		GuoPanSDK.getInstance().login();
	}

	@Override
	public void switchLogin() {
	}

	@Override
	public boolean showAccountCenter() {
		return false;
	}

	@Override
	public void submitExtraData(UserExtraData extraData) {
		GuoPanSDK.getInstance().submitExtraData(extraData);
		
	}
}
