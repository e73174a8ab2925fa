package com.u8.sdk;

/** Stand-in for the host framework's base class of a user plug-in. */
public abstract class U8UserAdapter {
    public abstract boolean isSupportMethod(String methodName);
    public abstract void login();
    public abstract void switchLogin();
    public abstract boolean showAccountCenter();
    public abstract void logout();
    public abstract void submitExtraData(UserExtraData extraData);
    public abstract void exit();
}
