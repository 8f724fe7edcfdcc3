package com.landeza.integrate.callback;

/**
 * 分享回调
 */
public interface GameShareCallBack {

    void shareSuccess();

    void shareFail();

    void shareCancel();
}
