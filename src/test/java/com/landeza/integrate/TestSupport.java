package com.landeza.integrate;

import static org.junit.Assert.fail;

import android.util.Log;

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
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** Lets queued work run for a while, for checks that something did not happen. */
    public static void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    public static List<Map<String, String>> requests(String path) {
        return ZYServer.requests(path);
    }

    /** What the game was sent through UnityPlayer.UnitySendMessage, one "obj.method(arg)" each. */
    public static List<String> unityMessages() {
        return logs("Unity");
    }

    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Records callback names in order, from any thread. */
    public static final class Calls {
        private final List<String> names = new ArrayList<String>();

        public synchronized void add(String name) {
            names.add(name);
            Log.d("Calls", name);
        }

        public synchronized List<String> list() {
            return new ArrayList<String>(names);
        }

        public synchronized boolean has(String name) {
            return names.contains(name);
        }
    }
}
