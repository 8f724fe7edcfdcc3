package com.landeza.integrate.callback;

import com.landeza.integrate.bean.LoginResult;

/**
 * 登录回调
 */
public interface GameLoginCallBack {

    void loginSuccess(LoginResult result);

    void loginFail();

    void loginCancel();
}
