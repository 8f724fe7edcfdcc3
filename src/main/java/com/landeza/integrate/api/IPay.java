package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.bean.PayParams;

/**
 * 支付组件接口
 */
public interface IPay {

    void pay(Activity activity, PayParams params);
}
