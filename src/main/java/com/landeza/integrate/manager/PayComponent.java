/*
 * Keeps one lazily created instance that takes the type-1 plugin from ComponentFactory in init and
 * forwards each pay call to it with the caller's Activity and params.
 */
package com.landeza.integrate.manager;

import android.app.Activity;

import com.landeza.integrate.ComponentFactory;
import com.landeza.integrate.api.IPay;
import com.landeza.integrate.bean.PayParams;

/**
 * 支付组件，转发到渠道的支付插件(类型1)
 */
public class PayComponent {

    private static PayComponent instance;

    private IPay pay;

    public static PayComponent getInstance() {
        if (instance == null) {
            instance = new PayComponent();
        }
        return instance;
    }

    public void init() {
        pay = (IPay) ComponentFactory.getInstance().initComponent(1);
    }

    public void pay(Activity activity, PayParams params) {
        // Before init runs, or when the factory yields null, pay silently does nothing.
        if (pay != null) {
            pay.pay(activity, params);
        }
    }
}
