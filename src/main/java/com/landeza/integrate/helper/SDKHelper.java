/*
 * Forwards SDK outcomes to the callbacks registered on the SDKZY singleton, and for some successes
 * also starts a data upload through UploadServer. Only onPlumess and doSwitch check for a missing
 * callback; every other method calls its callback directly and throws NullPointerException if none
 * is registered. loginSuccess hands the result to UploadServer.login, which caches it, and the
 * later uploads for pay, submitted data and user data read the userId from that cache. So those
 * success calls need a logged-in session first.
 */
package com.landeza.integrate.helper;

import android.util.Log;

import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.LoginResult;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.bean.SubmitExtraDataParams;

/**
 * <pre>
 * 执行API接口的回调
 * </pre>
 */

public class SDKHelper {


    /**
     * 执行插件消息回调
     * @param
     */
    public static void onPlumess(String event) {
        // With no plugin callback registered, the event is dropped silently.
        if(SDKZY.getInstance().getPluginMessCallBack() != null) {
            SDKZY.getInstance().getPluginMessCallBack().onPluginMessage(event);
        }
    }

    /**
     * 执行切换账号接口
     * @param
     */
    public static void doSwitch() {
        if(SDKZY.getInstance().getChangeAcountCallBack() != null) {
            SDKZY.getInstance().getChangeAcountCallBack().doSwitch();
        }
    }

    /**
     * 执行登陆成功回调
     * @param
     */
    public static void loginSuccess(LoginResult result) {
        // Logs the callback object and the result at error level.
        Log.e("SDKHelper", SDKZY.getInstance().getLoginCallBack() + " == " + result );
        // The result is stored before the game callback runs; if that callback throws, the store
        // has already happened but the upload below is skipped.
        SDKZY.getInstance().setLoginResult(result);
        SDKZY.getInstance().getLoginCallBack().loginSuccess(result);
        // UploadServer.login caches this result, and the later pay, enter-game and user uploads
        // take their userId from it.
        UploadServer.login(SDKZY.getInstance().getContext(), result);
    }

    /**
     * 执行登陆失败回调
     * @param
     */
    public static void loginFail() {
        SDKZY.getInstance().getLoginCallBack().loginFail();
    }

    /**
     * 执行登陆取消回调
     * @param
     */
    public static void loginCancel() {
        SDKZY.getInstance().getLoginCallBack().loginCancel();
    }

    /**
     * 执行支付成功回调
     * @param
     */
    public static void paySuccess(PayParams param) {
        // param is used only for the upload; the game callback receives no arguments.
        SDKZY.getInstance().getPayCallBack().paySuccess();
        UploadServer.pay(SDKZY.getInstance().getContext(), param);

    }

    /**
     * 执行支付失败回调
     * @param
     */
    public static void payFail() {
        SDKZY.getInstance().getPayCallBack().payFail();
    }

    /**
     * 执行支付取消回调
     * @param
     */
    public static void payCancel() {
        SDKZY.getInstance().getPayCallBack().payCancel();
    }

    /**
     * 执行初始化成功回调
     */
    public static void initSuccess() {
        SDKZY.getInstance().getInitCallBack().initSuccess();
        // The init upload starts only after the game has been notified.
        UploadServer.init(SDKZY.getInstance().getContext());
    }

    /**
     * 执行初始化失败回调
     */
    public static void initFail() {
        SDKZY.getInstance().getInitCallBack().initFail();
    }

    /**
     * 执行初始化取消回调
     */
    public static void initCancel() {

    }

    /**
     * 执行数据提交成功回调
     */
    public static void submitDataSuccess(SubmitExtraDataParams params) {
        // The enter-game upload reads the userId from the result cached by the last login upload.
        SDKZY.getInstance().getSubmitDataCallBack().submitDataSuccess();
        UploadServer.enterGame(SDKZY.getInstance().getContext(), params);
    }

    /**
     * 执行数据提交失败回调
     */
    public static void submitDataFail() {
        SDKZY.getInstance().getSubmitDataCallBack().submitDataFail();
    }

    /**
     * 执行数据提交取消回调
     */
    public static void submitDataCancel() {
        SDKZY.getInstance().getSubmitDataCallBack().submitDataCancel();
    }

    /**
     * 上传用户信息并执行设置数据成功回调
     */
    public static void setDataSuccess(SubmitExtraDataParams params) {
        // Here, unlike the other success paths, the upload runs before the game callback, so an
        // exception from uploadUser stops setDataSuccess from being called.
        UploadServer.uploadUser(SDKZY.getInstance().getContext(), params);
        SDKZY.getInstance().getSetDataCallBack().setDataSuccess();
    }

    /**
     * 执行设置数据失败回调
     */
    public static void setDatFail(SubmitExtraDataParams params) {
        // params is not read; only the failure callback runs.
        SDKZY.getInstance().getSetDataCallBack().setDataFail();
    }

    /**
     * 执行防沉迷回调
     */
    public static void doAntiAddiction() {
        SDKZY.getInstance().getAntiAddictionCallBack().doAntiAddiction();
    }

    /**
     * 执行防沉迷认证成功回调
     */
    public static void onVerifiedSucc() {
        SDKZY.getInstance().getAntiAddictionCallBack().onVerifiedSucc();
    }

    /**
     * 执行防沉迷失败回调
     */
    public static void onFailAndExit() {
        // Forwards to onFail on the anti-addiction callback; nothing in this method exits the app.
        SDKZY.getInstance().getAntiAddictionCallBack().onFail();
    }

    /**
     * 执行退出成功回调
     */
    public static void exitSuccess() {
        // exitSuccess maps to didExit and exitFail below maps to cancelExit.
        SDKZY.getInstance().getExitCallBack().didExit();
    }


    /**
     * 执行退出取消回调
     */
    public static void exitFail() {
        SDKZY.getInstance().getExitCallBack().cancelExit();
    }

    /**
     * 执行分享成功回调
     */
    public static void shareSuccess() {
        SDKZY.getInstance().getShareCallBack().shareSuccess();
    }


    /**
     * 执行分享失败回调
     */
    public static void shareFail() {
        SDKZY.getInstance().getShareCallBack().shareFail();
    }

    /**
     * 执行分享取消回调
     */
    public static void shareCancel() {
        SDKZY.getInstance().getShareCallBack().shareCancel();
    }

    /**
     * 执行点赞成功回调
     */
    public static void likeSuccess() {
        // The like methods are routed to the praise callback under its getPariseCallBack name.
        SDKZY.getInstance().getPariseCallBack().pariseSuccess();
    }


    /**
     * 执行点赞失败回调
     */
    public static void likeFail() {
        SDKZY.getInstance().getPariseCallBack().pariseFail();
    }

    /**
     * 执行点赞取消回调
     */
    public static void likeCancel() {
        SDKZY.getInstance().getPariseCallBack().pariseCancel();
    }

    /**
     * 执行邀请成功回调
     */
    public static void inviteSuccess() {
        SDKZY.getInstance().getInviteCallBack().inviteSuccess();
    }


    /**
     * 执行邀请失败回调
     */
    public static void inviteFail() {
        SDKZY.getInstance().getInviteCallBack().inviteFail();
    }

    /**
     * 执行邀请取消回调
     */
    public static void inviteCancel() {
        SDKZY.getInstance().getInviteCallBack().inviteCancel();
    }


}
