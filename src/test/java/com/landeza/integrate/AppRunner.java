/*
 * Launches MainActivity when the system property screen equals main, and SplashActivity otherwise.
 * In the splash case it then starts whatever activity the splash launched within two seconds of
 * main-looper time. Robolectric log output and the latest toast text are echoed to standard
 * output.
 */
package com.landeza.integrate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.landeza.integrate.sdk.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app in Robolectric as a device would and prints its log (see README, "Run").
 * Not a test: surefire runs it only when named with -Dtest=AppRunner.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    @Test
    public void run() throws Exception {
        // Prints logs captured before streaming is switched on, so output from creating the
        // application is not lost.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        if ("main".equals(System.getProperty("screen"))) {
            Robolectric.buildActivity(MainActivity.class).setup();
        } else {
            Robolectric.buildActivity(SplashActivity.class).setup();
            // Advances the main looper by two seconds so any start the splash posts in that time
            // is recorded before the next started intent is read.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            Intent next = shadowOf(app).getNextStartedActivity();
            // The intent is resolved to a class name, which is loaded by reflection and started
            // with the same intent.
            ActivityInfo info = app.getPackageManager().resolveActivity(next, 0).activityInfo;
            System.out.println("Splash started " + next.getAction() + " -> " + info.name);
            Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), next).setup();
        }
        TestSupport.settle(3000);
        System.out.println("Latest toast: " + ShadowToast.getTextOfLatestToast());
    }
}
