package com.landeza.integrate.callback;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Activity生命周期监听，渠道通过它接收游戏Activity的事件
 */
public interface IActivityListener {

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onBackPressed();

    void onCreate(Bundle savedInstanceState);

    void onPause();

    void onSaveInstanceState(Bundle outState);

    void onConfigurationChanged(Configuration newConfig);

    void onResume();

    void onStart();

    void onRestart();

    void onNewIntent(Intent newIntent);

    void onStop();

    void onDestroy();
}
