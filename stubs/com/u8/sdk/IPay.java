package com.u8.sdk;

/** Stand-in for the host framework's payment plug-in type. */
public interface IPay {
    void pay(PayParams data);

    boolean isSupportMethod(String methodName);
}
