/*
 * Static helpers shared by the Robolectric tests: starting ZYServer, reading the requests it
 * recorded, polling for conditions and collecting log lines and callbacks. Work the SDK starts
 * runs on real threads and posts results back to a paused main looper, so await and settle
 * alternate idling that looper with short sleeps. nth and req build on await to wait for a given
 * server request. Calls keeps callback names under a lock. Cb implements the SDK callback
 * interfaces and feeds every call into one Calls, so tests can check the order and wait through
 * seen or until.
 */
package com.landeza.integrate;

import static org.junit.Assert.fail;

import android.util.Log;

import com.landeza.integrate.bean.LoginResult;
import com.landeza.integrate.callback.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import server.ZYServer;

/** Shared test plumbing: the stand-in server, waiting on the worker threads, the logs. */
public final class TestSupport {

    private TestSupport() {
    }

    public static void startServer() throws Exception {
        ZYServer.start();
    }

    /** Runs the main looper until the condition holds (HTTP and AsyncTask work runs on real threads). */
    public static void await(String what, Callable<Boolean> condition) throws Exception {
        // The deadline is 15 seconds of wall-clock time, not looper time, because the worker
        // threads run in real time.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Idling first lets results posted from worker threads run before the condition is
            // checked; a condition that is already true returns after one pass, with no sleep.
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        // On timeout the test fails with the label, for example "timed out waiting for api/login".
        fail("timed out waiting for " + what);
    }

    /** Lets queued work run for a while, for checks that something did not happen. */
    public static void settle(long millis) throws Exception {
        // Unlike await, this loop never exits early: it always spends the whole time, idling about
        // every 20 ms, so late callbacks can still show up before a test asserts that they did
        // not.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    public static List<Map<String, String>> requests(String path) {
        return ZYServer.requests(path);
    }

    /** The n-th request on path (counting from 0), once it has come. */
    public static Map<String, String> nth(final String path, final int n) throws Exception {
        // Waits until more than n requests exist on the path; with n = 0 it returns as soon as the
        // first one arrives. A count taken before a call and passed as n therefore selects the
        // request that call produced.
        await(path, new Callable<Boolean>() {
            public Boolean call() { return requests(path).size() > n; }
        });
        return requests(path).get(n);
    }

    /** Waits for a request on path with key=value and returns its params. */
    @SuppressWarnings("unchecked")
    public static Map<String, String> req(final String path, final String key, final String value) throws Exception {
        // A one-element array holds the match because the anonymous Callable cannot assign to a
        // local variable.
        final Map<?, ?>[] hit = new Map[1];
        await(path + " " + value, new Callable<Boolean>() {
            public Boolean call() {
                // Each poll rescans every recorded request and overwrites the hit, so when several
                // match, the last one recorded is returned.
                for (Map<String, String> m : requests(path)) if (value.equals(m.get(key))) hit[0] = m;
                return hit[0] != null;
            }
        });
        return (Map<String, String>) hit[0];
    }

    /** What the game was sent through UnityPlayer.UnitySendMessage, one "obj.method(arg)" each. */
    public static List<String> unityMessages() {
        return logs("Unity");
    }

    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        // ShadowLog keeps what was logged through android.util.Log; only the message text is
        // copied, in logging order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Records callback names in order, from any thread. */
    public static final class Calls {
        /**
         * Every method holds the instance lock, because callbacks can arrive on worker threads
         * while the test thread reads.
         */
        private final List<String> names = new ArrayList<String>();

        public synchronized void add(String name) {
            names.add(name);
            // Echoes the name under the tag "Calls", so it also appears in the ShadowLog output.
            Log.d("Calls", name);
        }

        public synchronized List<String> list() {
            // Returns a copy, so callers can iterate without holding the lock while another thread
            // adds names.
            return new ArrayList<String>(names);
        }

        public synchronized boolean has(String name) {
            return names.contains(name);
        }
    }

    /** Records every game callback, for tests on either channel. */
    public static class Cb implements GameInitCallBack, GameLoginCallBack, GameNewPayCallBack, GameSetDataBack,
            GameExitCallBack, GameShareCallBack, GamePariseCallBack, GameInviteCallBack,
            GameAntiAddictionCallBack, SDKChangeAccCallBack, SDKPluginMessCallBack {
        public final Calls c = new Calls();
        public void initSuccess() { c.add("initSuccess"); }
        public void initFail() { c.add("initFail"); }
        /**
         * Records "loginSuccess <userId> <token>"; tests split this entry on spaces, which relies
         * on neither value containing a space.
         */
        public void loginSuccess(LoginResult r) { c.add("loginSuccess " + r.getUserId() + " " + r.getToken()); }
        public void loginFail() { c.add("loginFail"); }
        public void loginCancel() { c.add("loginCancel"); }
        /**
         * The "tid " prefix is four characters long, which is why tests take substring(4) to get
         * the transaction id.
         */
        public void payTransactionId(String id) { c.add("tid " + id); }
        public void paySuccess() { c.add("paySuccess"); }
        public void payFail() { c.add("payFail"); }
        public void payCancel() { c.add("payCancel"); }
        public void setDataSuccess() { c.add("setDataSuccess"); }
        public void setDataFail() { c.add("setDataFail"); }
        public void didExit() { c.add("didExit"); }
        public void cancelExit() { c.add("cancelExit"); }
        public void shareSuccess() { c.add("shareSuccess"); }
        public void shareFail() { c.add("shareFail"); }
        public void shareCancel() { c.add("shareCancel"); }
        public void pariseSuccess() { c.add("pariseSuccess"); }
        public void pariseFail() { c.add("pariseFail"); }
        public void pariseCancel() { c.add("pariseCancel"); }
        public void inviteSuccess() { c.add("inviteSuccess"); }
        public void inviteFail() { c.add("inviteFail"); }
        public void inviteCancel() { c.add("inviteCancel"); }
        public void doAntiAddiction() { c.add("doAntiAddiction"); }
        public void onVerifiedSucc() { c.add("onVerifiedSucc"); }
        public void onFail() { c.add("onFail"); }
        public void doSwitch() { c.add("doSwitch"); }
        public void onPluginMessage(String action) { c.add("plugin " + action); }

        /**
         * Counts entries that start with name, so this is a prefix match: "pay" would count
         * payFail, paySuccess and payCancel alike. With two loginFail entries, seen("loginFail",
         * 2) becomes true.
         */
        public Callable<Boolean> seen(final String name, final int times) {
            return new Callable<Boolean>() {
                public Boolean call() {
                    int n = 0;
                    for (String s : c.list()) n += s.startsWith(name) ? 1 : 0;
                    return n >= times;
                }
            };
        }

        public void until(String name) throws Exception {
            // Waits for the first entry with this prefix; entries recorded before this call also
            // count.
            TestSupport.await(name, seen(name, 1));
        }
    }
}
