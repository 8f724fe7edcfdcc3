package com.landeza.integrate;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * 闪屏页基类：显示闪屏图片，2秒后调用jumpMainActivity
 */
public abstract class SplashScreenActivity extends Activity {

    protected static SplashScreenActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        ImageView splash = new ImageView(this);
        splash.setBackgroundColor(Color.BLACK);
        splash.setScaleType(ImageView.ScaleType.FIT_CENTER);
        splash.setImageResource(getResources().getIdentifier("zy_splash", "drawable", getPackageName()));
        setContentView(splash);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                jumpMainActivity();
            }
        }, 2000);
    }

    protected abstract void jumpMainActivity();
}
