/*
 * User component that the component factory can build through its Activity constructor; every
 * override passes the call to the XIAOMISDK singleton. init also passes the SDK parameters held by
 * SDKZY. switchAccount reuses the same login call. exit maps to logout, and the exinfo argument of
 * login is not forwarded.
 */
package com.landeza.integrate;

import android.app.Activity;

import com.landeza.integrate.adapter.UserAdapter;
import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.sdk.XIAOMISDK;

public class XIAOMIAUser extends UserAdapter{

    public XIAOMIAUser(Activity activity) {
        super(activity);
    }

    @Override
    public void init(Activity context) {
        XIAOMISDK.getInstance().initSDK(context, SDKZY.getInstance().getSDKParams());
    }

    @Override
    public void login(Activity context, String exinfo) {
        XIAOMISDK.getInstance().login(context);
    }

    @Override
    public void exit(Activity context) {
        XIAOMISDK.getInstance().logout(context);
    }

    @Override
    public void submitExtraData(Activity context, SubmitExtraDataParams params) {
        XIAOMISDK.getInstance().submitExtraData(context,params);
    }

    @Override
    public void setData(Activity context, SubmitExtraDataParams params) {
        XIAOMISDK.getInstance().setData(context,params);
    }

    @Override
    public void switchAccount(Activity context) {
        XIAOMISDK.getInstance().login(context);
    }

}
