/*
 * Splash screen that starts the activity registered for the given implicit action, then finishes
 * itself.
 */
package com.landeza.integrate;

import android.content.Intent;

import com.landeza.integrate.util.LogUtil;

public class SplashActivity extends SplashScreenActivity {

    String action = "com.landeza.start.game";

    @Override
    protected void jumpMainActivity() {
        LogUtil.e("TAGstart action ===>"+action);
        Intent intent = new Intent(action);
        instance.startActivity(intent);
        instance.finish();
    }

}
