/*
 * Robolectric tests of the ZYSDK entry points on the Simulate channel. Login goes through
 * SimulateLoginActivity, and setData, share, parise, invite, pay and exit each show a
 * ProgressDialog while an AsyncTask runs. Tests find that dialog by its message. When a test must
 * press one of its buttons, it first holds the AsyncTasks so the task cannot finish before the
 * press; release then runs the held work. Results are read from a Cb's callback list and from
 * ZYServer's recorded requests. The float menu is reached by walking the views the SDK adds to the
 * activity's content view.
 */
package com.landeza.integrate.simulate;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.landeza.integrate.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.landeza.achive.SimulatePay;
import com.landeza.achive.SimulateShare;
import com.landeza.achive.SimulateUser;
import com.landeza.achive.simulateactivity.SimulateLoginActivity;
import com.landeza.integrate.ComponentFactory;
import com.landeza.integrate.TestSupport;
import com.landeza.integrate.ZYSDK;
import com.landeza.integrate.bean.*;
import com.landeza.integrate.helper.UserManager;
import com.landeza.integrate.util.ResourceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** ZYSDK calls on the Simulate channel (assets without plugin_config.xml). */
@RunWith(RobolectricTestRunner.class)
public class SimulateChannelTest {
    private Activity act;
    /**
     * Runnables captured while hold has overridden the AsyncTask executor; release runs and clears
     * them.
     */
    private final List<Runnable> held = new ArrayList<Runnable>();

    /**
     * The Simulate progress dialog with this title. Its task's 1 s sleep is instant here, so it
     * closes at the next idle of the looper: check before idling, or while tasks are held.
     */
    static ProgressDialog dialog(final String title) throws Exception {
        Callable<Boolean> shown = new Callable<Boolean>() {
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d instanceof ProgressDialog && d.isShowing()
                        && title.equals(String.valueOf(shadowOf((ProgressDialog) d).getMessage()));
            }
        };
        // Checks once before await, because await idles the looper first, and that could let the
        // task close the dialog before it is seen.
        if (!shown.call()) await("dialog " + title, shown);
        return (ProgressDialog) ShadowDialog.getLatestDialog();
    }

    /** Holds the AsyncTasks, as the 1 s wait would, so a dialog button is pressed in time. */
    void hold() {
        // Every AsyncTask started after this call is queued in held instead of running, so its
        // dialog stays open.
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            public void execute(Runnable r) { held.add(r); }
        });
    }

    void release() {
        // Restores the default executor before running the held work, so tasks started by those
        // runnables run normally; the held ones run synchronously on the test thread in the order
        // they were started.
        ShadowPausedAsyncTask.overrideExecutor(null);
        for (Runnable r : held) r.run();
        held.clear();
    }

    static void click(ProgressDialog d, int which) {
        d.getButton(which).performClick();
        // Idling runs what the click posted to the main looper, so the button's effect is in place
        // before the next step.
        ShadowLooper.idleMainLooper();
    }

    static View find(View v, String text) {
        // Depth-first search from v that returns the first TextView, in child order, whose text
        // equals text, or null if there is none.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    @Before
    public void setUp() throws Exception {
        startServer();
        // onDestroy removes any float menu left on the content view, so tests that call onResume
        // get a fresh one.
        ZYSDK.onDestroy(); // a float menu left by an earlier test blocks a new one
        act = Robolectric.buildActivity(Activity.class).setup().get();
        Cb cb = new Cb();
        ZYSDK.initSDK(act, cb);
        // Waiting for initSuccess means each test starts after init has finished.
        cb.until("initSuccess");
    }

    SimulateLoginActivity screen(Cb cb, boolean change) {
        if (change) ZYSDK.changeAccount(act, cb); else ZYSDK.login(act, "", cb);
        // login and changeAccount only start the login screen; the test builds that activity from
        // the recorded intent so it can type into it.
        Intent i = shadowOf(act).getNextStartedActivity();
        assertEquals(SimulateLoginActivity.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(SimulateLoginActivity.class, i).setup().get();
    }

    /**
     * Fills in the account, a fixed password "pw", and taps the login button.
     */
    static void type(Activity s, String account) {
        ((EditText) s.findViewById(ResourceUtil.getId(s, "account_test"))).setText(account);
        ((EditText) s.findViewById(ResourceUtil.getId(s, "password_test"))).setText("pw");
        s.findViewById(ResourceUtil.getId(s, "login_test")).performClick();
    }

    /** Logs in through the Simulate login screen; returns the userId the game got. */
    String login(String account) throws Exception {
        Cb cb = new Cb();
        type(screen(cb, false), account);
        cb.until("loginSuccess");
        // In "loginSuccess <userId> <token>", the second space-separated field is the userId.
        return cb.c.list().get(0).split(" ")[1];
    }

    static PayParams params(String productId) {
        PayParams p = new PayParams();
        p.setProductId(productId);
        p.setMoney("6");
        return p;
    }

    @Test
    public void initSdk() throws Exception {
        Cb cb = new Cb();
        int n = requests("api/submitInit").size();
        ZYSDK.initSDK(act, "1.0.0", cb);
        // The dialog is checked before cb.until, which idles the looper and lets the task close
        // it; at this point no callback has fired.
        ProgressDialog d = dialog("正在初始化");
        assertTrue(cb.c.list().isEmpty());
        cb.until("initSuccess");
        assertFalse(d.isShowing());
        nth("api/submitInit", n);
        // Component types 0, 1 and 2 map to the Simulate user, pay and share classes.
        assertEquals(SimulateUser.class, ComponentFactory.getInstance().initComponent(0).getClass());
        assertEquals(SimulatePay.class, ComponentFactory.getInstance().initComponent(1).getClass());
        assertEquals(SimulateShare.class, ComponentFactory.getInstance().initComponent(2).getClass());
    }

    @Test
    public void login() throws Exception {
        Cb cb = new Cb();
        type(screen(cb, false), "acc2");
        // Found right after the tap, before any idling, so the login dialog is still open.
        dialog("正在登录");
        cb.until("loginSuccess");
        String[] r = cb.c.list().get(0).split(" ");
        // The account and password typed on the login screen reach api/login as a JSON token.
        req("api/login", "token", "{\"uid\":\"acc2\",\"pwd\":\"pw\"}");
        // The userId is six digits starting with 1, and the token is 36 characters of hex digits
        // and dashes.
        assertTrue(r[1].matches("1\\d{5}"));
        assertTrue(r[2].matches("[0-9a-f-]{36}"));
        req("api/submitLogin", "userId", r[1]);
    }

    @Test
    public void changeAccount() throws Exception {
        String first = login("acc3a");
        Cb cb = new Cb();
        final SimulateLoginActivity s = screen(cb, true);
        type(s, "acc3b");
        cb.until("loginSuccess");
        // The second account gets a different userId, and the login screen finishes afterwards.
        assertNotEquals(first, cb.c.list().get(0).split(" ")[1]);
        await("login screen finishes", new Callable<Boolean>() {
            public Boolean call() { return s.isFinishing(); }
        });
    }

    @Test
    public void changeAccListenerFromFloatMenu() throws Exception {
        Cb cb = new Cb();
        ZYSDK.sdkChangeAccListener(act, cb);
        ZYSDK.onResume();
        ViewGroup content = (ViewGroup) act.findViewById(android.R.id.content);
        // onResume adds the float menu as the last child of the content view; in that child's
        // first child, index 0 is the menu panel and index 1 is the logo.
        ViewGroup bar = (ViewGroup) ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
        View menu = bar.getChildAt(0);
        bar.getChildAt(1).performClick(); // the logo
        assertEquals(View.VISIBLE, menu.getVisibility());
        ((View) find(menu, "切换账号").getParent()).performClick();
        assertEquals(Arrays.asList("doSwitch"), cb.c.list());
    }

    @Test
    public void pluginMessage() throws Exception {
        Cb cb = new Cb();
        ZYSDK.onPluginMessge(act, "act5", cb);
        // The callback is recorded before onPluginMessge returns, so no waiting is needed.
        assertEquals(Arrays.asList("plugin act5"), cb.c.list());
    }

    @Test
    public void setDataEnterGame() throws Exception {
        String userId = login("acc6");
        // The count taken before setData lets nth pick the submitGameUserInfo request that this
        // call sends.
        int n = requests("api/submitGameUserInfo").size();
        Cb cb = new Cb();
        SubmitExtraDataParams d = new SubmitExtraDataParams();
        d.setSubmitType(1);
        d.setRoleId("role6");
        ZYSDK.setData(act, d, cb);
        dialog("提交额外数据");
        cb.until("setDataSuccess");
        assertEquals(userId, nth("api/submitGameUserInfo", n).get("userId"));
        assertEquals(userId, req("api/submitEntergame", "roleId", "role6").get("userId"));
    }

    @Test
    public void exit() throws Exception {
        Cb cb = new Cb();
        // Holding the task keeps the first exit dialog open so its negative button can be pressed;
        // that gives cancelExit, and the released task adds nothing after it.
        hold();
        ZYSDK.exit(act, cb);
        click(dialog("正在退出"), BUTTON_NEGATIVE);
        release();
        // This time the task is not held, so it runs through and ends in didExit.
        ZYSDK.exit(act, cb);
        dialog("正在退出");
        cb.until("didExit");
        assertEquals(Arrays.asList("cancelExit", "didExit"), cb.c.list());
    }

    @Test
    public void startPay() throws Exception {
        String userId = login("acc8");
        Cb cb = new Cb();
        int n = requests("client/log/payment").size();
        // hold keeps the pay dialog visible until it has been found; after release the task runs
        // on to paySuccess.
        hold();
        ZYSDK.startPay(act, params("gold8"), cb);
        dialog("正在支付");
        release();
        cb.until("paySuccess");
        String tid = cb.c.list().get(0).substring(4);
        assertEquals(Arrays.asList("tid " + tid, "paySuccess"), cb.c.list());
        assertEquals(userId, req("api/order", "productId", "gold8").get("userId"));
        assertEquals(userId, req("api/payWay", "productId", "gold8").get("userId"));
        // nth with the count taken before the pay picks the payment report that this pay sent.
        Map<String, String> report = nth("client/log/payment", n);
        assertEquals(userId, report.get("userId"));
        assertEquals(tid, report.get("gameOrderId"));
        assertEquals("gold8", report.get("productId"));
    }

    @Test
    public void antiAddiction() throws Exception {
        Cb cb = new Cb();
        ZYSDK.antiAddiction(act, cb);
        assertEquals(Arrays.asList("doAntiAddiction"), cb.c.list());
    }

    @Test
    public void setFloatVisible() throws Exception {
        ZYSDK.setFloatVisible(true);
        // On this channel setFloatVisible only shows a toast with the flag.
        assertEquals("setFloatVisible == > true", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareParisInvite() throws Exception {
        Cb cb = new Cb();
        ZYSDK.share(act, new ShareParams(), cb);
        // Each dialog is checked before cb.until idles the looper, because the next idle closes
        // it.
        dialog("正在分享");
        cb.until("shareSuccess");
        ZYSDK.parise(act, new PariseParams(), cb);
        dialog("正在点赞");
        cb.until("pariseSuccess");
        ZYSDK.invite(act, new InviteParams(), cb);
        dialog("模拟邀请好友");
        cb.until("inviteSuccess");
        assertEquals(Arrays.asList("shareSuccess", "pariseSuccess", "inviteSuccess"), cb.c.list());
    }

    @Test
    public void floatMenuFollowsLifecycle() throws Exception {
        ViewGroup content = (ViewGroup) act.findViewById(android.R.id.content);
        int n = content.getChildCount();
        ZYSDK.onResume();
        assertEquals(n + 1, content.getChildCount());
        View root = content.getChildAt(n);
        // The added root contains the menu label text; onDestroy then removes it from the content
        // view and detaches it.
        assertNotNull(find(root, "首页"));
        ZYSDK.onDestroy();
        assertEquals(n, content.getChildCount());
        assertNull(root.getParent());
        ZYSDK.onResume(); // again after destroy: a new menu
        assertEquals(n + 1, content.getChildCount());
        // Removes the second menu so later tests can add their own.
        ZYSDK.onDestroy();
    }

    @Test
    public void dialogFailAndCancelButtons() throws Exception {
        login("acc9");
        Cb cb = new Cb();
        // All four tasks stay held, so each dialog is still open when its button is pressed.
        hold();
        ZYSDK.share(act, new ShareParams(), cb);
        // The positive button on share gives shareFail, the negative on parise gives pariseCancel,
        // the positive on invite gives inviteFail, and the positive on pay gives payFail after the
        // tid.
        click(dialog("正在分享"), BUTTON_POSITIVE);
        ZYSDK.parise(act, new PariseParams(), cb);
        click(dialog("正在点赞"), BUTTON_NEGATIVE);
        ZYSDK.invite(act, new InviteParams(), cb);
        click(dialog("模拟邀请好友"), BUTTON_POSITIVE);
        ZYSDK.startPay(act, params("p9"), cb);
        click(dialog("正在支付"), BUTTON_POSITIVE);
        release();
        settle(300); // the tasks end: no success follows a pressed button
        String tid = cb.c.list().get(3);
        // The transaction id is 32 lowercase hex digits.
        assertTrue(tid.matches("tid [0-9a-f]{32}"));
        assertEquals(Arrays.asList("shareFail", "pariseCancel", "inviteFail", tid, "payFail"), cb.c.list());
    }

    @Test
    public void loginErrorPaths() throws Exception {
        Cb cb = new Cb();
        screen(cb, false); // sets the game's login callbacks
        // Calls UserManager directly with the token "{}", bypassing the screen; the callbacks that
        // screen set receive the loginFail.
        UserManager.getInstance().login(act, "{}"); // the server answers 400: no uid
        req("api/login", "token", "{}");
        cb.until("loginFail");
        // For each button the login dialog is pressed while its task is held: the positive button
        // gives loginFail and the negative gives loginCancel.
        for (int button : new int[] {BUTTON_POSITIVE, BUTTON_NEGATIVE}) {
            // The token before this round; once it changes, the server's answer has been stored.
            final String token = UserManager.getInstance().getToken();
            hold();
            type(screen(cb, false), "acc10");
            click(dialog("正在登录"), button);
            release();
            // the server's 200 answer still arrives and is stored, but the game is not told
            await("server answer", new Callable<Boolean>() {
                public Boolean call() { return !token.equals(UserManager.getInstance().getToken()); }
            });
        }
        settle(300);
        assertEquals(Arrays.asList("loginFail", "loginFail", "loginCancel"), cb.c.list());
    }
}
