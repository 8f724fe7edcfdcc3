/*
 * Robolectric tests of SDKZY.checkVersion against ZYServer, with every outcome reported through
 * one GameInitCallBack that records into a shared Calls list. setUp initializes the SDK, which
 * adds one initSuccess before any test step, so check waits for a running total of callbacks
 * rather than a count per call. The update test raises ZYServer.latestVersion to get the update
 * dialog and resets it in a finally block. The fault test stops the server between checks and
 * restarts it.
 */
package com.landeza.integrate;

import static com.landeza.integrate.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.callback.GameInitCallBack;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import server.ZYServer;

/** Job 15: SDKZY.checkVersion. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
    private final Calls calls = new Calls();
    private final GameInitCallBack cb = new GameInitCallBack() {
        public void initSuccess() {
            calls.add("initSuccess");
        }

        public void initFail() {
            calls.add("initFail");
        }
    };
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        startServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This init produces the first initSuccess, which is why the totals passed to check start
        // at 2.
        ZYSDK.initSDK(activity, cb);
    }

    /**
     * The parameter calls is a target total that shadows the field; the Callable reaches the field
     * through VersionCheckTest.this.
     */
    private void check(String version, final int calls) throws Exception {
        SDKZY.getInstance().checkVersion(activity, version, cb);
        await(calls + " calls", new Callable<Boolean>() {
            public Boolean call() {
                return VersionCheckTest.this.calls.list().size() >= calls;
            }
        });
    }

    private AlertDialog offer(String button) throws Exception {
        SDKZY.getInstance().checkVersion(activity, "1.9.9", cb);
        // Polls until the latest AlertDialog exists and is showing, because the version request is
        // answered on another thread.
        await("update dialog", new Callable<Boolean>() {
            public Boolean call() {
                AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
                return d != null && d.isShowing();
            }
        });
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button's label shows which form of the dialog appeared; it differs before
        // and after a Wi-Fi network is set.
        assertEquals(button, d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        return d;
    }

    @Test
    public void updateIsOfferedDownloadedAndInstalled() throws Exception {
        // With the server reporting 2.0.0, a check from 1.9.9 finds an update and shows the
        // dialog.
        ZYServer.latestVersion = "2.0.0";
        try {
            // Declining the offer reports initFail.
            offer("继续下载").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            await("initFail", new Callable<Boolean>() {
                public Boolean call() {
                    return calls.has("initFail");
                }
            });
            // Accepting it downloads the package and starts a view intent for the installer that
            // points at the saved file.
            offer("继续下载").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            await("installer", new Callable<Boolean>() {
                public Boolean call() {
                    return shadowOf(activity).peekNextStartedActivity() != null;
                }
            });
            Intent install = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            File apk = new File(install.getData().getPath());
            assertEquals("2.0.0.apk", apk.getName());
            assertEquals("stand-in package 2.0.0.apk", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
            ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Makes connected Wi-Fi the active network; after that, the same offer shows a
            // differently labelled positive button.
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            offer("更新游戏");
        } finally {
            // The reset sits in finally, so a failed assertion cannot leave later tests seeing an
            // update.
            ZYServer.latestVersion = "1.0.0";
        }
        List<Map<String, String>> asked = requests("api/versionVerify");
        // The last versionVerify request, sent while the Wi-Fi network was active, carries
        // network=0.
        assertEquals("0", asked.get(asked.size() - 1).get("network"));
    }

    @Test
    public void noUpdateReinitsAndFaultFails() throws Exception {
        // Version 1.0.0 equals the server's version, so no dialog appears and the check reports
        // initSuccess, the second callback overall.
        check("1.0.0", 2);
        ZYServer.stop();
        try {
            // With the server stopped, the request fails and the check reports initFail.
            check("0.9", 3);
        } finally {
            startServer();
        }
        // An empty version still yields initSuccess but sends no versionVerify request, as the
        // equal counts before and after 200 ms of settling confirm.
        int asked = requests("api/versionVerify").size();
        check("", 4);
        settle(200);
        assertEquals(asked, requests("api/versionVerify").size());
        // The full order is setUp's init, the matching version, the server fault and then the
        // empty version.
        assertEquals(Arrays.asList("initSuccess", "initSuccess", "initFail", "initSuccess"), calls.list());
    }
}
