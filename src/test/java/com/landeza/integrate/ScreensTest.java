/*
 * Robolectric tests of the login-way picker view, the splash screen, the application class and the
 * demo MainActivity, each run against the local ZYServer that setUp starts before every test. The
 * picker and MainActivity tests make real view clicks, then read back listener calls, toasts or
 * the requests the server recorded. The splash test moves the paused main looper's clock by hand
 * to time the hand-off. Waiting goes through TestSupport.await, which idles the main looper while
 * worker threads finish.
 */
package com.landeza.integrate;

import static com.landeza.integrate.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.landeza.integrate.choose.ChooseListener;
import com.landeza.integrate.choose.ChooseView;
import com.landeza.integrate.sdk.MainActivity;
import com.landeza.integrate.sdk.MyApplication;
import com.landeza.integrate.util.ResourceUtil;
import com.prilalix.infiniteknights.IAPPUtils;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Jobs 16-19: ChooseView, SplashActivity, MyApplication, MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUp() throws Exception {
        startServer();
    }

    @Test
    public void chooseViewListsWaysAndTellsTheTappedOne() throws Exception {
        // The view needs a live Activity as its context, so a bare one is built through its full
        // create, start and resume lifecycle.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final Calls calls = new Calls();
        ChooseView view = ChooseView.create(host);
        view.setChooseListener(new ChooseListener() {
            public void onChoose(int way) {
                calls.add("way" + way);
            }
        });
        view.show();
        // Runs the work that show() posted, so the list has laid out its rows before they are
        // counted.
        ShadowLooper.idleMainLooper();
        ListView list = (ListView) view.findViewById(ResourceUtil.getId(host, "login_way_list"));
        assertEquals(2, list.getChildCount());
        assertEquals("QQ登录", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("微信登录", ((TextView) list.getChildAt(1)).getText().toString());
        // With item clicks disabled, the tap must neither close the view nor reach the listener;
        // the final call list proves that this first tap recorded nothing.
        view.setItemClickEnable(false);
        list.getChildAt(1).performClick();
        assertTrue(view.isShowing());
        view.setItemClickEnable(true);
        // Tapping row index 1 again, now enabled, closes the view and reports way 1, so the
        // listener receives the row position.
        list.getChildAt(1).performClick();
        assertFalse(view.isShowing());
        assertEquals(Arrays.asList("way1"), calls.list());
    }

    @Test
    public void splashStartsTheGameActivity() {
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The looper clock moves one second at a time: nothing has started after the first second,
        // but the game activity has after the second, so the splash delay is over one second and
        // at most two.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.landeza.start.game", next.getAction());
        // The intent carries only an action, so the package manager resolves it to the activity
        // that declares that action, here IAPPUtils.
        assertEquals(IAPPUtils.class.getName(),
                app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void applicationInitsTheXiaomiPlatformFromTheConfig() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // Robolectric creates the application before the test body runs, so its init line is
        // already in the log under the MiCommplatform tag, with the ids read from the config.
        assertTrue(logs("MiCommplatform").contains("Init appId=2882303761520000001 appKey=5712000000001"));
    }

    /**
     * Matches only the latest toast, so an earlier toast with the same text still satisfies the
     * wait unless another toast has been shown since.
     */
    private static void toast(final String text) throws Exception {
        await(text, new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /**
     * Resolves the view id from its resource name through ResourceUtil and clicks the view on the
     * test thread.
     */
    private static void click(Activity a, String id) {
        a.findViewById(ResourceUtil.getId(a, id)).performClick();
    }

    @Test
    public void mainActivityButtonsDriveTheSdk() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        toast("初始化成功！");
        // Without a logged-in user, the pay attempt sends no order request.
        click(main, "pay_btn"); // before login: no order
        toast("支付失败！");
        click(main, "login_btn");
        toast("账号登录成功！");
        click(main, "pay_btn");
        // The login toast in between makes this a wait for a new failure toast, not a match on the
        // one before login.
        toast("支付失败！");
        // Index 0 is the pay made after login, because the pay before login never sent an order.
        assertEquals("1147", requests("api/order").get(0).get("productId"));
        click(main, "bind_zone");
        // nth waits for the first submitGameUserInfo request, which carries the roleId that the
        // bind button submits.
        assertEquals("lyss", nth("api/submitGameUserInfo", 0).get("roleId"));
        // onKeyDown returns true for the back key, meaning MainActivity consumed it, and the
        // activity then finishes.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(main.isFinishing());
    }
}
