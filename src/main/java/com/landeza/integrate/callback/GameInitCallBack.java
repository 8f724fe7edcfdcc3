package com.landeza.integrate.callback;

/**
 * 初始化回调
 */
public interface GameInitCallBack {

    void initSuccess();

    void initFail();
}
