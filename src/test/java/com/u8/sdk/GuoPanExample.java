/*
 * Runs the whole plug-in once against a Robolectric Activity, in the order a host would: set up
 * U8SDK with fixed settings and a listener that prints every callback, create the proxy, build the
 * user and pay plug-ins, drain the main looper, then forward lifecycle events, log in, upload the
 * role, pay and exit. The three static builders are also the fixtures GuoPanTest uses.
 */
package com.u8.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does the host's part on a Robolectric Activity and runs every job once, printing what
 * the game's listener gets. No test: exit() ends the process, so it runs in a JVM of its own
 * (README).
 */
@RunWith(RobolectricTestRunner.class)
public class GuoPanExample {

    /**
     * Returns a new map on every call, so a test can change a key (an empty app key, a RATE of 20)
     * without affecting other tests; RATE 10 is the value that GuoPanTest expects to find as the
     * payment's rate.
     */
    static Map<String, String> settings() {
        Map<String, String> configs = new HashMap<>();
        configs.put("GuoPan_APPId", "10001");
        configs.put("GuoPan_APPKey", "demo-key");
        configs.put("RATE", "10");
        return configs;
    }

    /**
     * The fields are package-private and this class is in com.u8.sdk, so they are set directly.
     * The int price 6 is expected to reach GuoPan as the float 6.0.
     */
    static PayParams order() {
        PayParams order = new PayParams();
        order.productId = "gems60";
        order.productName = "60 gems";
        order.productDesc = "A bag of 60 gems";
        order.price = 6;
        order.orderID = "order-1";
        order.extension = "ext-1";
        order.roleId = "role-1";
        order.roleName = "Hero";
        order.serverId = "s7";
        order.serverName = "Server 7";
        return order;
    }

    /**
     * serverID is an int here; GuoPanTest expects it to reach the player info as the string "7".
     */
    static UserExtraData role() {
        UserExtraData role = new UserExtraData();
        role.roleID = "role-1";
        role.roleName = "Hero";
        role.roleLevel = "12";
        role.serverID = 7;
        role.serverName = "Server 7";
        return role;
    }

    @Test
    public void run() {
        // setup() drives the Activity through create, start and resume, so it is a live, resumed
        // Activity when the plug-in receives it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        U8SDK.getInstance().init(activity, new SDKParams(settings()), new U8SDK.Listener() {
            public void onResult(int code, String msg) {
                System.out.println("onResult " + code + " " + msg);
            }

            public void onLoginResult(String result) {
                System.out.println("onLoginResult " + result);
            }

            public void onLogout() {
                System.out.println("onLogout");
            }
        });
        // GuoPanTest.proxyCreateReloadsRateForNextPayment shows that this call reads RATE again
        // for later payments.
        GuoPanSDK.getInstance().onProxyCreate();
        GuoPanUser user = new GuoPanUser(activity);
        GuoPanPay pay = new GuoPanPay(activity);
        // Runs the work posted to the main looper; GuoPanTest.loginBeforeInitAnswerWaitsForInit
        // shows that a login gets no answer until this has run.
        shadowOf(Looper.getMainLooper()).idle();

        // U8SDK holds no callback until the plug-in registers one, so these calls must come after
        // the plug-in objects are built, or they fail on null.
        U8SDK.getInstance().getActivityCallback().onPause();
        U8SDK.getInstance().getActivityCallback().onResume();

        user.login();
        user.submitExtraData(role());
        pay.pay(order());
        // Kept last: it finishes the Activity and ends the process, so nothing placed after it
        // would run.
        user.exit();
    }
}
