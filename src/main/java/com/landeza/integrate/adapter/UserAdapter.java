/*
 * Gives user-component adapters a base that keeps the Activity passed to the constructor and
 * answers every IUser call with an empty body, so a subclass overrides only the operations its
 * channel supports.
 */
package com.landeza.integrate.adapter;

import android.app.Activity;

import com.landeza.integrate.api.IUser;
import com.landeza.integrate.bean.SubmitExtraDataParams;

/**
 * 用户组件的Adapter适配器
 */
public abstract class UserAdapter implements IUser{
    /**
     * Public, so subclasses and other code can read or replace the Activity set at construction.
     */
    public Activity context;

    public UserAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public void init(Activity activity) {

    }

    @Override
    public void submitExtraData(Activity activity, SubmitExtraDataParams params) {

    }

    @Override
    public void setData(Activity activity, SubmitExtraDataParams params) {

    }

    @Override
    public void antiAddiction(Activity activity) {

    }

    @Override
    public void login(Activity activity, String exinfo) {

    }

    @Override
    public void switchAccount(Activity activity) {

    }

    @Override
    public void exit(Activity activity) {

    }

    @Override
    public void onPlugMessage(Activity activity, String action) {

    }

    @Override public void setFloatVisible(boolean isVisible) {

    }
}
