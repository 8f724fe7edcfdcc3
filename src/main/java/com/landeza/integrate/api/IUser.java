package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.bean.SubmitExtraDataParams;

/**
 * 用户组件接口
 */
public interface IUser {

    void init(Activity activity);

    void submitExtraData(Activity activity, SubmitExtraDataParams params);

    void setData(Activity activity, SubmitExtraDataParams params);

    void antiAddiction(Activity activity);

    void login(Activity activity, String exinfo);

    void switchAccount(Activity activity);

    void exit(Activity activity);

    void onPlugMessage(Activity activity, String action);

    void setFloatVisible(boolean isVisible);
}
