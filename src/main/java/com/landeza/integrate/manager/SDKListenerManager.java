/*
 * Stores one reference per game callback interface, set and read through plain accessors with no
 * checks, copying or synchronization. Each getter returns null until something assigns its field,
 * so code that fires an event must null-check first. Only one listener is kept per slot. These are
 * instance fields, so a registration is seen only by code holding the same SDKListenerManager
 * object.
 */
package com.landeza.integrate.manager;

import com.landeza.integrate.callback.GameAntiAddictionCallBack;
import com.landeza.integrate.callback.GameExitCallBack;
import com.landeza.integrate.callback.GameInitCallBack;
import com.landeza.integrate.callback.GameInviteCallBack;
import com.landeza.integrate.callback.GameLoginCallBack;
import com.landeza.integrate.callback.GamePariseCallBack;
import com.landeza.integrate.callback.GamePayCallBack;
import com.landeza.integrate.callback.GameSetDataBack;
import com.landeza.integrate.callback.GameShareCallBack;
import com.landeza.integrate.callback.GameSubmitDataCallBack;
import com.landeza.integrate.callback.SDKChangeAccCallBack;
import com.landeza.integrate.callback.SDKPluginMessCallBack;

/**
 * 游戏回调的管理，SDKZY设置后由SDKHelper取出调用
 */
public class SDKListenerManager {

    /**
     * Every field starts null; a setter called with null clears its slot again.
     */
    private GameInitCallBack initCallBack;
    private GameLoginCallBack loginCallBack;
    /**
     * Typed SDKChangeAccCallBack while named changeAcountCallBack; the accessor names follow the
     * field name, not the type.
     */
    private SDKChangeAccCallBack changeAcountCallBack;
    /**
     * Holds a GameSetDataBack, a different interface from the GameSubmitDataCallBack in
     * submitDataCallBack, so the two slots are not interchangeable.
     */
    private GameSetDataBack setDataBack;
    private GameSubmitDataCallBack submitDataCallBack;
    private GameExitCallBack exitCallBack;
    private GamePayCallBack payCallBack;
    private GameAntiAddictionCallBack antiAddictionCallBack;
    private SDKPluginMessCallBack sdkPluginMessCallBack;
    private GameShareCallBack shareCallBack;
    private GamePariseCallBack pariseCallBack;
    private GameInviteCallBack inviteCallBack;

    /**
     * Every getter here returns the current reference as-is, with no default object, so a caller
     * must skip or guard the event when the result is null.
     */
    public GameInitCallBack getInitCallBack() {
        return initCallBack;
    }

    /**
     * Every setter here overwrites the earlier value, so only the most recently registered
     * listener receives events.
     */
    public void setInitCallBack(GameInitCallBack initCallBack) {
        this.initCallBack = initCallBack;
    }

    public GameLoginCallBack getLoginCallBack() {
        return loginCallBack;
    }

    public void setLoginCallBack(GameLoginCallBack loginCallBack) {
        this.loginCallBack = loginCallBack;
    }

    public SDKChangeAccCallBack getChangeAcountCallBack() {
        return changeAcountCallBack;
    }

    public void setChangeAcountCallBack(SDKChangeAccCallBack changeAcountCallBack) {
        this.changeAcountCallBack = changeAcountCallBack;
    }

    public GameSetDataBack getSetDataBack() {
        return setDataBack;
    }

    public void setSetDataBack(GameSetDataBack setDataBack) {
        this.setDataBack = setDataBack;
    }

    public GameSubmitDataCallBack getSubmitDataCallBack() {
        return submitDataCallBack;
    }

    public GameExitCallBack getExitCallBack() {
        return exitCallBack;
    }

    public void setExitCallBack(GameExitCallBack exitCallBack) {
        this.exitCallBack = exitCallBack;
    }

    public GamePayCallBack getPayCallBack() {
        return payCallBack;
    }

    public void setPayCallBack(GamePayCallBack payCallBack) {
        this.payCallBack = payCallBack;
    }

    public GameAntiAddictionCallBack getAntiAddictionCallBack() {
        return antiAddictionCallBack;
    }

    public void setAntiAddictionCallBack(GameAntiAddictionCallBack antiAddictionCallBack) {
        this.antiAddictionCallBack = antiAddictionCallBack;
    }

    public SDKPluginMessCallBack getSdkPluginMessCallBack() {
        return sdkPluginMessCallBack;
    }

    public void setSdkPluginMessCallBack(SDKPluginMessCallBack sdkPluginMessCallBack) {
        this.sdkPluginMessCallBack = sdkPluginMessCallBack;
    }

    public GameShareCallBack getShareCallBack() {
        return shareCallBack;
    }

    public void setShareCallBack(GameShareCallBack shareCallBack) {
        this.shareCallBack = shareCallBack;
    }

    public GamePariseCallBack getPariseCallBack() {
        return pariseCallBack;
    }

    public void setPariseCallBack(GamePariseCallBack pariseCallBack) {
        this.pariseCallBack = pariseCallBack;
    }

    public GameInviteCallBack getInviteCallBack() {
        return inviteCallBack;
    }

    public void setInviteCallBack(GameInviteCallBack inviteCallBack) {
        this.inviteCallBack = inviteCallBack;
    }
}
