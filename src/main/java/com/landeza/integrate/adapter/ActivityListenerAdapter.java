package com.landeza.integrate.adapter;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.landeza.integrate.callback.IActivityListener;

/**
 * Activity生命周期监听的空实现，渠道只重写需要的方法
 */
public class ActivityListenerAdapter implements IActivityListener {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onNewIntent(Intent newIntent) {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }
}
