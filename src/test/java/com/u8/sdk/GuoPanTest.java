/*
 * Checks each plug-in job by reading what reaches the game's listener and what GPApi kept. setUp
 * clears the process-wide singletons by reflection and re-initialises U8SDK with this instance's
 * configs and a listener that records every callback as a string in results. A test may edit
 * configs first and then call start(), which builds the user and pay plug-ins and drains the main
 * looper so that init runs. Assertions then read results, and GPApi's payment, playerInfo and
 * lastLifecycle fields.
 */
package com.u8.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.flamingo.sdk.access.GPApi;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKPlayerInfo;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

/** Each job through the plug-in as the host joins it; results are read from the game's listener. */
@RunWith(RobolectricTestRunner.class)
public class GuoPanTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own map. SDKParams keeps
     * this same map, so edits made after init are still seen, as in
     * proxyCreateReloadsRateForNextPayment.
     */
    private final Map<String, String> configs = GuoPanExample.settings();
    /**
     * onResult is stored as "code msg", onLoginResult as its raw JSON, and onLogout as "logout".
     */
    private final List<String> results = new ArrayList<>();
    /**
     * Installed as GPApiFactory's static api in setUp, so the plug-in calls this instance and the
     * test can read its public fields.
     */
    private final GPApi api = new GPApi();
    private Activity activity;
    private GuoPanUser user;
    private GuoPanPay pay;

    /**
     * GuoPanSDK's static instance and GPApiFactory's static api live for the whole process.
     * Resetting them here stops one test's init, session or recorded payment from leaking into the
     * next. U8SDK is not reset, but init below replaces its Activity, its settings and its
     * listener.
     */
    @Before
    public void setUp() throws Exception {
        set(GuoPanSDK.class, null, "instance", null);
        set(GPApiFactory.class, null, "api", api);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        U8SDK.getInstance().init(activity, new SDKParams(configs), new U8SDK.Listener() {
            public void onResult(int code, String msg) {
                results.add(code + " " + msg);
            }

            public void onLoginResult(String result) {
                results.add(result);
            }

            public void onLogout() {
                results.add("logout");
            }
        });
    }

    /**
     * A null target sets a static field. getDeclaredField finds only fields declared on that exact
     * class, and setAccessible opens private ones.
     */
    private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /**
     * Tests that change configs do so before calling this.
     */
    private void start() {
        user = new GuoPanUser(activity);
        pay = new GuoPanPay(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws IndexOutOfBoundsException when nothing has been reported.
     */
    private String last() {
        return results.get(results.size() - 1);
    }

    @Test
    public void initReportsSuccessAndUserSupportsItsMethods() {
        start();
        // Building both plug-ins is expected to report init exactly once.
        assertEquals(List.of("1 init success"), results);
        assertTrue(user.isSupportMethod("login"));
        assertTrue(user.isSupportMethod("exit"));
        assertTrue(user.isSupportMethod("submitExtraData"));
        assertFalse(user.isSupportMethod("logout"));
    }

    @Test
    public void emptyAppKeyFailsInitThenLoginThenPay() {
        configs.put("GuoPan_APPKey", "");
        start();
        user.login();
        pay.pay(GuoPanExample.order());
        // An empty key makes GPApi answer init with code 2. The login that follows then fails with
        // code 5 (GPApi answers 1 while not inited), and the payment is refused because no one is
        // logged in.
        assertEquals(List.of("2 init fail pei zhi ", "5 login fail", "2 The sdk is not logined."), results);
    }

    @Test
    public void proxyCreateReloadsRateForNextPayment() {
        start();
        user.login();
        configs.put("RATE", "20");
        // RATE is changed after init, so a payment carrying 20 shows that onProxyCreate reads the
        // setting again rather than keeping the value from start-up.
        GuoPanSDK.getInstance().onProxyCreate();
        pay.pay(GuoPanExample.order());
        assertEquals(20, api.payment.mRate);
    }

    @Test
    public void loginReportsSessionAndReusesIt() throws Exception {
        start();
        user.login();
        // Index 0 is init success, index 1 is the login code, and index 2 is the session JSON.
        assertEquals("4 success", results.get(1));
        JSONObject json = new JSONObject(results.get(2));
        assertEquals(api.getAccountName(), json.getString("username"));
        assertEquals(api.getLoginUin(), json.getString("uin"));
        assertEquals(api.getLoginToken(), json.getString("token"));

        results.clear();
        // GPApi makes a new random token on every login, so finding the same JSON and no new "4
        // success" shows that the open session is reused without a second SDK login.
        user.login();
        assertEquals(List.of(json.toString()), results);
    }

    @Test
    public void loginBeforeInitAnswerWaitsForInit() {
        user = new GuoPanUser(activity);
        // Called before the looper has run, so init has not answered yet and nothing is reported.
        user.login();
        assertEquals(List.of(), results);
        shadowOf(Looper.getMainLooper()).idle();
        user.login();
        // The last entry is the session JSON, so the success code sits second to last.
        assertEquals("4 success", results.get(results.size() - 2));
    }

    @Test
    public void loginAndPayNeedNetwork() {
        start();
        user.login();
        // With no active network, SDKTools.isNetworkAvailable answers false.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        pay.pay(GuoPanExample.order());
        assertEquals("0 The network now is unavailable", last());
        // Still null, so GPApi.buy was never reached.
        assertNull(api.payment);

        // Ends GPApi's session, so the next login cannot reuse it and has to pass the network
        // check; it also reports "logout", which is why only the last entry is checked.
        api.logout();
        user.login();
        assertEquals("0 The network now is unavailable", last());
    }

    @Test
    public void payBeforeLoginIsRefused() {
        start();
        pay.pay(GuoPanExample.order());
        assertEquals("2 The sdk is not logined.", last());
        assertNull(api.payment);
    }

    @Test
    public void paySendsOrderAndReportsAnswer() throws Exception {
        start();
        user.login();
        PayParams order = GuoPanExample.order();
        pay.pay(order);
        GPSDKGamePayment payment = api.payment;
        assertEquals(6.0f, payment.mItemPrice, 0f);
        assertEquals(10, payment.mRate);
        assertEquals(order.getOrderID(), payment.mSerialNumber);
        assertEquals(order.getExtension(), payment.mReserved);
        assertEquals(order.getProductId(), payment.mItemId);
        assertEquals(order.getProductName(), payment.mItemName);
        assertEquals(order.getProductDesc(), payment.mPaymentDes);
        assertEquals(order.getRoleId(), payment.mPlayerId);
        assertEquals(order.getRoleName(), payment.mPlayerNickName);
        assertEquals(order.getServerId(), payment.mServerId);
        assertEquals(order.getServerName(), payment.mServerName);
        assertEquals(activity, payment.mCurrentActivity);
        // GPApi's payErrCode starts at 1, which the plug-in reports as code 11.
        assertEquals("11 pay fail", last());

        set(GPApi.class, api, "payErrCode", 0);
        // payErrCode is now 0, set just above by reflection because the field is private, so GPApi
        // answers paid.
        pay.pay(order);
        assertEquals("10 pay success", last());

        Locale locale = Locale.getDefault();
        // The German locale writes decimals with a comma. The price must still arrive as 6.0, and
        // the finally block restores the default for other tests in the same JVM.
        Locale.setDefault(Locale.GERMANY);
        try {
            pay.pay(order);
        } finally {
            Locale.setDefault(locale);
        }
        assertEquals("10 pay success", last());
        assertEquals(6.0f, api.payment.mItemPrice, 0f);
    }

    @Test
    public void submitExtraDataUploadsPlayerInfo() {
        start();
        UserExtraData role = GuoPanExample.role();
        // No login first: the upload is expected to go through without a session.
        user.submitExtraData(role);
        GPSDKPlayerInfo info = api.playerInfo;
        assertEquals(role.getRoleLevel(), info.mGameLevel);
        assertEquals(role.getRoleID(), info.mPlayerId);
        assertEquals(role.getRoleName(), info.mPlayerNickName);
        // The int serverID 7 arrives as the string "7". The balance, VIP level and party name are
        // fixed values, because UserExtraData has none of them.
        assertEquals("7", info.mServerId);
        assertEquals(role.getServerName(), info.mServerName);
        assertEquals(0f, info.mBalance, 0f);
        assertEquals("0", info.mGameVipLevel);
        assertEquals("", info.mPartyName);
    }

    @Test
    public void exitReportsTwiceFinishesAndEndsProcess() {
        start();
        List<Integer> exits = new ArrayList<>();
        SecurityManager before = System.getSecurityManager();
        // checkPermission is empty so that installing this manager blocks nothing else. checkExit
        // records the status and throws, so System.exit cannot end the test JVM; the finally block
        // puts the previous manager back.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission perm) {
            }

            public void checkExit(int status) {
                exits.add(status);
                throw new SecurityException("exit trapped");
            }
        });
        try {
            user.exit();
        } finally {
            System.setSecurityManager(before);
        }
        // GPApi always answers exit with mResultCode 1, and that single answer is expected to
        // reach the game as two logout reports.
        assertEquals(List.of("1 init success", "8 logout success", "8 logout_success"), results);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertEquals(List.of(0), exits);
    }

    @Test
    public void sdkLogoutAndSwitchReachGameAsLogout() {
        // start() is needed because GPApi.logout and GPApi.switchAccount call the observer the
        // plug-in registered, which would be null otherwise.
        start();
        user.login();
        results.clear();
        api.switchAccount();
        api.logout();
        // Both the switch and the logout are expected to reach the game as onLogout.
        assertEquals(List.of("logout", "logout"), results);
    }

    @Test
    public void lifecycleEventsReachSdk() {
        start();
        U8SDK.getInstance().getActivityCallback().onPause();
        // lastLifecycle keeps only the name of the latest event GPApi received, so each step is
        // checked right after its call.
        assertEquals("onPause", api.lastLifecycle);
        U8SDK.getInstance().getActivityCallback().onActivityResult(1, 0, null);
        assertEquals("onActivityResult", api.lastLifecycle);
    }
}
