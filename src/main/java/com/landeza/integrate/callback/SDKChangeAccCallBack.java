package com.landeza.integrate.callback;

/**
 * 切换帐号回调
 */
public interface SDKChangeAccCallBack {

    void doSwitch();
}
