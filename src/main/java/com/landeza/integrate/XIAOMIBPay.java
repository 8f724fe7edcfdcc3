/*
 * Payment component built through its Activity constructor; pay passes the activity and parameters
 * straight to the XIAOMISDK singleton.
 */
package com.landeza.integrate;

import android.app.Activity;

import com.landeza.integrate.adapter.PayAdapter;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.sdk.XIAOMISDK;

public class XIAOMIBPay extends PayAdapter {

    public XIAOMIBPay(Activity activity) {
        super(activity);
    }

    @Override
    public void pay(Activity context, PayParams param) {
        XIAOMISDK.getInstance().pay(context, param);
    }
}
