package com.landeza.integrate.callback;

/**
 * 插件消息回调
 */
public interface SDKPluginMessCallBack {

    void onPluginMessage(String action);
}
