/*
 * Robolectric tests of the ZYSDK entry points on the channel backed by MiCommplatform, run against
 * ZYServer. The MiCommplatform class used here logs each call and its result under its own tag and
 * lets a test preset the next login or pay result code. Tests read those log lines together with
 * the requests the server recorded and the callbacks a Cb collected. Most tests first log in
 * through the login helper, then drive pay, setData or account change.
 */
package com.landeza.integrate;

import static com.landeza.integrate.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.manager.UserComponent;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ZYServer;

/** ZYSDK calls on the shipped Xiaomi channel. */
@RunWith(RobolectricTestRunner.class)
public class XiaomiChannelTest {
    private Activity act;

    /**
     * Counts miUniPay lines in the MiCommplatform log, that is, how many payments reached that
     * class's pay call.
     */
    static int uniPays() {
        int n = 0;
        for (String s : logs("MiCommplatform")) n += s.startsWith("miUniPay") ? 1 : 0;
        return n;
    }

    static PayParams params(String productId) {
        PayParams p = new PayParams();
        p.setProductId(productId);
        p.setMoney("6");
        p.setRoleId("r1");
        return p;
    }

    @Before
    public void setUp() throws Exception {
        startServer();
        act = Robolectric.buildActivity(Activity.class).setup().get();
        // Counting before init makes nth wait for the submitInit of this init, not one left over
        // from an earlier test.
        final int n = requests("api/submitInit").size();
        ZYSDK.initSDK(act, new Cb());
        nth("api/submitInit", n);
    }

    /** Returns {userId, token}. */
    String[] login(boolean change) throws Exception {
        Cb cb = new Cb();
        if (change) ZYSDK.changeAccount(act, cb); else ZYSDK.login(act, "", cb);
        await("login", cb.seen("loginSuccess", 1));
        // The first entry is "loginSuccess <userId> <token>": splitting at the first space drops
        // the prefix, and the rest splits into {userId, token}.
        return cb.c.list().get(0).split(" ", 2)[1].split(" ");
    }

    @Test
    public void initSdkBothForms() throws Exception {
        Cb cb = new Cb();
        final int n = requests("api/submitInit").size();
        ZYSDK.initSDK(act, cb);
        ZYSDK.initSDK(act, "1.0.0", cb);
        // Both init forms send submitInit, so waiting for index n + 1 waits for the second one.
        nth("api/submitInit", n + 1);
        assertEquals(Arrays.asList("initSuccess", "initSuccess"), cb.c.list());
        // Reads UserComponent's private user field by reflection to check that init chose
        // XIAOMIAUser.
        Field f = UserComponent.class.getDeclaredField("user");
        f.setAccessible(true);
        assertTrue(f.get(UserComponent.getInstance()) instanceof XIAOMIAUser);
        // Component type 2 has no implementation on this channel.
        assertNull(ComponentFactory.getInstance().initComponent(2));
    }

    @Test
    public void login() throws Exception {
        String[] r = login(false);
        // Splits the last MiCommplatform line on spaces and '='; fields 4 and 6 are the values the
        // next line expects as uid and session.
        String[] mi = logs("MiCommplatform").get(logs("MiCommplatform").size() - 1).split("[ =]");
        // The SDK must have passed the platform's session and uid to api/login as a JSON token.
        req("api/login", "token", new JSONObject().put("session", mi[6]).put("uid", mi[4]).toString());
        assertEquals("100001", r[0]);
        // The token the game receives is a 36-character id from the server, not the platform
        // session.
        assertTrue(r[1].matches("[0-9a-f-]{36}") && !r[1].equals(mi[6]));
        req("api/submitLogin", "userId", r[0]);
    }

    @Test
    public void changeAccount() throws Exception {
        String[] a = login(false), b = login(true);
        assertEquals(a[0], b[0]);
        // Changing account keeps the user id but issues a new token.
        assertNotEquals(a[1], b[1]);
    }

    @Test
    public void setDataEnterGame() throws Exception {
        String userId = login(false)[0];
        Cb cb = new Cb();
        SubmitExtraDataParams d = new SubmitExtraDataParams();
        d.setSubmitType(1);
        d.setRoleId("role6");
        ZYSDK.setData(act, d, cb);
        await("setData", cb.seen("setDataSuccess", 1));
        assertEquals(userId, req("api/submitGameUserInfo", "roleId", "role6").get("userId"));
        assertEquals(userId, req("api/submitEntergame", "roleId", "role6").get("userId"));
    }

    @Test
    public void exitFinishesInitActivity() throws Exception {
        ZYSDK.exit(act, new Cb());
        assertTrue(logs("MiCommplatform").contains("miAppExit -> 10001"));
        assertTrue(act.isFinishing());
    }

    @Test
    public void startPay() throws Exception {
        String userId = login(false)[0];
        Cb cb = new Cb();
        // Presets the next miUniPay result to 0, which this test expects to end in paySuccess.
        MiCommplatform.setNextPayResult(0);
        ZYSDK.startPay(act, params("gold8"), cb);
        await("paySuccess", cb.seen("paySuccess", 1));
        // The transaction id is reported before the pay result, so it is the first entry.
        String tid = cb.c.list().get(0).substring(4);
        assertEquals(Arrays.asList("tid " + tid, "paySuccess"), cb.c.list());
        assertEquals(userId, req("api/order", "productId", "gold8").get("userId"));
        req("api/payWay", "productId", "gold8");
        // The pay call received the transaction id as its order id and the product id prefixed
        // with mi.product., and its result 0 was logged.
        assertTrue(logs("MiCommplatform").contains(
                "miUniPay cpOrderId=" + tid + " productCode=mi.product.gold8 count=1 -> 0"));
        assertEquals("gold8", req("client/log/payment", "gameOrderId", tid).get("productId"));
    }

    @Test
    public void loginResultCodes() throws Exception {
        Cb cb = new Cb();
        // The three preset codes are used by the three logins in turn; together they yield only
        // loginFail and loginCancel, and the third code adds no callback even after 300 ms.
        for (int code : new int[] {-102, -12, -18006}) {
            MiCommplatform.setNextLoginResult(code);
            ZYSDK.login(act, "", cb);
        }
        settle(300);
        ZYServer.stop();
        try {
            ZYSDK.login(act, "", cb);
            // With the server down, the fourth login ends in a second loginFail; waiting for two
            // loginFail entries also counts the earlier one.
            await("server down", cb.seen("loginFail", 2));
        } finally {
            ZYServer.start();
        }
        assertEquals(Arrays.asList("loginFail", "loginCancel", "loginFail"), cb.c.list());
    }

    @Test
    public void payResultCodes() throws Exception {
        login(false);
        Cb cb = new Cb();
        // With no result code preset, this pay ends in payFail.
        SDKZY.getInstance().pay(act, params("c1"), cb);
        await("payFail", cb.seen("payFail", 1));
        MiCommplatform.setNextPayResult(-18004);
        SDKZY.getInstance().pay(act, params("c2"), cb);
        await("payCancel", cb.seen("payCancel", 1));
        final int n = uniPays();
        MiCommplatform.setNextPayResult(-18006);
        SDKZY.getInstance().pay(act, params("c3"), cb);
        // The third code produces a miUniPay line but no callback; waiting on the log count and
        // then settling shows that none arrives.
        await("3rd pay", new Callable<Boolean>() {
            public Boolean call() { return uniPays() > n; }
        });
        settle(300);
        assertEquals(Arrays.asList("payFail", "payCancel"), cb.c.list());
    }

    @Test
    public void orderFailures() throws Exception {
        login(false);
        Cb cb = new Cb();
        // A null product id makes the order fail and ends in payFail.
        ZYSDK.startPay(act, params(null), cb);
        await("payFail", cb.seen("payFail", 1));
        ZYServer.stop();
        try {
            ZYSDK.startPay(act, params("o2"), cb);
            // With the server stopped, order creation fails the same way, and settling shows no
            // third callback.
            await("2nd payFail", cb.seen("payFail", 2));
        } finally {
            ZYServer.start();
        }
        settle(300);
        assertEquals(Arrays.asList("payFail", "payFail"), cb.c.list());
    }

    @Test
    public void payWayBranches() throws Exception {
        login(false);
        final Cb cb = new Cb();
        int n = uniPays();
        // When the server returns a wap pay URL, pay opens it with a browser view intent and skips
        // miUniPay, as the unchanged count checked below shows.
        ZYServer.wapPayUrl = "http://localhost/wap/1";
        try {
            SDKZY.getInstance().pay(act, params("w1"), cb);
            await("browser", new Callable<Boolean>() {
                public Boolean call() { return shadowOf(act).peekNextStartedActivity() != null; }
            });
        } finally {
            ZYServer.wapPayUrl = null;
        }
        Intent view = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://localhost/wap/1", view.getDataString());
        assertEquals(n, uniPays());
        // A null product id still goes through miUniPay here and ends in payFail.
        SDKZY.getInstance().pay(act, params(null), cb);
        await("default pay", cb.seen("payFail", 1));
        // With confineChannelPay set on the server, pay also goes through miUniPay, so the count
        // rises by two in all.
        ZYServer.confineChannelPay = true;
        try {
            SDKZY.getInstance().pay(act, params("w2"), cb);
            await("channel pay", cb.seen("payFail", 2));
        } finally {
            ZYServer.confineChannelPay = false;
        }
        assertEquals(n + 2, uniPays());
        ZYServer.stop();
        try {
            SDKZY.getInstance().pay(act, params("w3"), cb);
            // With the server down, pay shows a network toast and no callback, as the final list
            // of two payFail entries shows.
            await("toast", new Callable<Boolean>() {
                public Boolean call() { return "请检查您的网络连接状态后重试".equals(ShadowToast.getTextOfLatestToast()); }
            });
        } finally {
            ZYServer.start();
        }
        settle(300);
        assertEquals(Arrays.asList("payFail", "payFail"), cb.c.list());
    }
}
