/*
 * Checks that ZYSDK forwards back-press and onCreate on this channel. init builds an Activity,
 * optionally from a given intent, and initializes the SDK on it with a callback that ignores the
 * results. Back press runs the exit flow and finishes the activity.
 */
package com.landeza.integrate;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import com.landeza.integrate.callback.GameInitCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Lifecycle forwarding on the Xiaomi channel (a class of its own: XIAOMISDK keeps mRepeatCreate). */
@RunWith(RobolectricTestRunner.class)
public class XiaomiLifecycleTest {
    static final GameInitCallBack CB = new GameInitCallBack() {
        public void initSuccess() {
        }

        public void initFail() {
        }
    };

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    static Activity init(Intent intent) {
        Activity a = Robolectric.buildActivity(Activity.class, intent).setup().get();
        ZYSDK.initSDK(a, CB);
        return a;
    }

    @Test
    public void backPressedRunsExitFlow() throws Exception {
        Activity a = init(null);
        ZYSDK.onBackPressed();
        assertTrue(TestSupport.logs("MiCommplatform").contains("miAppExit -> 10001"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void onCreateFinishesOnlyRepeatedActivity() throws Exception {
        Activity a = init(null);
        ZYSDK.onCreate(null, a);
        assertFalse(a.isFinishing());
        // onCreate treats only an activity launched with FLAG_ACTIVITY_BROUGHT_TO_FRONT as a
        // repeat and finishes it.
        a = init(new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT));
        ZYSDK.onCreate(null, a);
        assertTrue(a.isFinishing());
    }
}
