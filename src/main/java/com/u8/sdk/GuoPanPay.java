/*
 * Routes U8 payment requests to the GuoPanSDK singleton and reports every payment method as
 * supported.
 */
package com.u8.sdk;

import android.app.Activity;

public class GuoPanPay implements IPay {

    public GuoPanPay(Activity activity) {

    }

    @Override
    public void pay(PayParams param) {
        GuoPanSDK.getInstance().pay(param);
    }

    @Override
    public boolean isSupportMethod(String method) {
        return true;
    }
}
