package com.landeza.integrate.callback;

/**
 * 点赞回调
 */
public interface GamePariseCallBack {

    void pariseSuccess();

    void pariseFail();

    void pariseCancel();
}
