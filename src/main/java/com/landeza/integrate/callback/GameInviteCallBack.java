package com.landeza.integrate.callback;

/**
 * 邀请回调
 */
public interface GameInviteCallBack {

    void inviteSuccess();

    void inviteFail();

    void inviteCancel();
}
