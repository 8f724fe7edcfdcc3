package com.landeza.integrate.adapter;

import android.app.Activity;

import com.landeza.integrate.api.IPay;
import com.landeza.integrate.bean.PayParams;

/**
 * 支付组件的Adapter适配器
 */
public abstract class PayAdapter implements IPay {
    public Activity context;

    public PayAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public void pay(Activity activity, PayParams params) {

    }
}
