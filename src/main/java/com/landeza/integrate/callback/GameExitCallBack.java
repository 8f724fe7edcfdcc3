package com.landeza.integrate.callback;

/**
 * 退出回调
 */
public interface GameExitCallBack {

    void didExit();

    void cancelExit();
}
