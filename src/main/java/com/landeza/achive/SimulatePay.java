package com.landeza.achive;

import android.app.Activity;

import com.landeza.integrate.adapter.PayAdapter;
import com.landeza.integrate.bean.PayParams;

/**
 * 模拟渠道的支付组件
 */
public class SimulatePay extends PayAdapter {

    public SimulatePay(Activity context) {
        super(context);
    }

    @Override
    public void pay(Activity activity, PayParams params) {
        SimulateSDK.getInstance().pay(activity, params);
    }
}
