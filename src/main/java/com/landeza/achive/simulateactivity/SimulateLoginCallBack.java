package com.landeza.achive.simulateactivity;

/**
 * 模拟渠道对话框的结果回调
 */
public interface SimulateLoginCallBack {

    void finishFail();

    void finished();

    void cancel();
}
