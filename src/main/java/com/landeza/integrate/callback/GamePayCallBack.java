package com.landeza.integrate.callback;

/**
 * 支付回调
 */
public interface GamePayCallBack {

    void paySuccess();

    void payFail();

    void payCancel();
}
