package com.landeza.integrate.callback;

/**
 * 统一下单支付回调，多一个交易号回调
 */
public interface GameNewPayCallBack extends GamePayCallBack {

    void payTransactionId(String transactionId);
}
