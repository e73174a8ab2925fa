package com.flamingo.sdk.access;

/** Stand-in for the GuoPan SDK's callback. */
public interface Callback<T> {
    void onCallBack(T t);
}
