package com.landeza.achive;

import android.app.Activity;

import com.landeza.integrate.adapter.UserAdapter;
import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.helper.SDKHelper;

/**
 * 模拟渠道的用户组件
 */
public class SimulateUser extends UserAdapter {

    public SimulateUser(Activity context) {
        super(context);
    }

    @Override
    public void init(Activity activity) {
        SimulateSDK.getInstance().initSDK(activity, SDKZY.getInstance().getSDKParams());
    }

    @Override
    public void login(Activity activity, String exinfo) {
        SimulateSDK.getInstance().login(activity);
    }

    @Override
    public void switchAccount(Activity activity) {
        SimulateSDK.getInstance().switchAccount(activity);
    }

    @Override
    public void exit(Activity activity) {
        SimulateSDK.getInstance().exit(activity);
    }

    @Override
    public void setData(Activity activity, SubmitExtraDataParams params) {
        SimulateSDK.getInstance().setData(activity, params);
    }

    @Override
    public void antiAddiction(Activity activity) {
        SDKHelper.doAntiAddiction();
    }

    @Override
    public void onPlugMessage(Activity activity, String action) {
        SDKHelper.onPlumess(action);
    }

    @Override
    public void setFloatVisible(boolean isVisible) {
        SimulateSDK.getInstance().setFloatVisible(context, isVisible);
    }
}
