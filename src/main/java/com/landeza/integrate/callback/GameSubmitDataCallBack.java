package com.landeza.integrate.callback;

/**
 * 提交数据回调
 */
public interface GameSubmitDataCallBack {

    void submitDataSuccess();

    void submitDataFail();

    void submitDataCancel();
}
