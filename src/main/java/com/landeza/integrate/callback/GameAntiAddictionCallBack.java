package com.landeza.integrate.callback;

/**
 * 防沉迷回调
 */
public interface GameAntiAddictionCallBack {

    void doAntiAddiction();

    void onVerifiedSucc();

    void onFail();
}
