/*
 * Static entry points for the game. Every method forwards its arguments to the SDKZY singleton, so
 * this class keeps no state of its own. Initialization, login, account switching, role data, exit,
 * payment, anti-addiction, sharing, liking and invitations hand their callback objects on
 * unchanged. The lifecycle relays at the end are meant to be called from the host Activity's
 * matching callbacks; onCreate also makes a reflective call after forwarding.
 */
package com.landeza.integrate;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.InviteParams;
import com.landeza.integrate.bean.PariseParams;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.bean.ShareParams;
import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.callback.GameAntiAddictionCallBack;
import com.landeza.integrate.callback.GameExitCallBack;
import com.landeza.integrate.callback.GameInitCallBack;
import com.landeza.integrate.callback.GameInviteCallBack;
import com.landeza.integrate.callback.GameLoginCallBack;
import com.landeza.integrate.callback.GameNewPayCallBack;
import com.landeza.integrate.callback.GamePariseCallBack;
import com.landeza.integrate.callback.GameSetDataBack;
import com.landeza.integrate.callback.GameShareCallBack;
import com.landeza.integrate.callback.SDKChangeAccCallBack;
import com.landeza.integrate.callback.SDKPluginMessCallBack;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * SDK外部调用类
 */
public class ZYSDK {

    /**
     * SDK初始化
     *
     * @param context  Activity
     * @param callBack 初始化回调
     */
    public static void initSDK(Activity context, GameInitCallBack callBack) {
        // Same as the three-argument form with an empty game version string.
        SDKZY.getInstance().initSDK(context, "", callBack);
    }

    /**
     * SDK初始化
     *
     * @param context     Activity
     * @param gameVersion 游戏版本
     * @param callBack    初始化回调
     */
    public static void initSDK(Activity context, String gameVersion, GameInitCallBack callBack) {
        SDKZY.getInstance().initSDK(context, gameVersion, callBack);
    }

    /**
     * 登录
     *
     * @param context  Activity
     * @param exinfo    透传字段
     * @param callBack 用户登录回调
     */
    public static void login(Activity context, String exinfo, GameLoginCallBack callBack) {
        SDKZY.getInstance().login(context, exinfo, callBack);
    }

    /**
     * SDK切换账号
     *
     * @param context  Activity
     * @param callBack 切换账号回调
     */
    public static void changeAccount(Activity context, GameLoginCallBack callBack) {
        SDKZY.getInstance().switchAccount(context, callBack);
    }

    /**
     * SDK切换账号事件监听
     *
     * @param context  Activity
     * @param callBack 账号改变回调
     */
    public static void sdkChangeAccListener(Activity context, SDKChangeAccCallBack callBack) {
        // Only hands the callback to SDKZY's changeAccListener; unlike changeAccount it does not
        // call switchAccount.
        SDKZY.getInstance().changeAccListener(context, callBack);
    }

    /**
     * SDK拓展插件监听
     *
     * @param callBack activity接收的消息返回
     */
    public static void onPluginMessge(Activity activity, String action, SDKPluginMessCallBack callBack) {
        SDKZY.getInstance().onPluginMess(activity, action, callBack);
    }

    /**
     * 设置角色信息
     *
     * @param context  Activity
     * @param params   角色信息
     * @param callBack 角色信息数据回调
     */
    public static void setData(Activity context, SubmitExtraDataParams params, GameSetDataBack callBack) {
        // Role data always goes to setData first; only a submit type of 1 also sends it through
        // submitExtraData, so any other type skips that call. params must be non-null, since
        // getSubmitType is called on it.
        SDKZY.getInstance().setData(context, params, callBack);
        if (params.getSubmitType() == 1) {
            SDKZY.getInstance().submitExtraData(context, params);
        }
    }

    /**
     * 退出游戏
     *
     * @param context  Activity
     * @param callBack 退出游戏回调
     */
    public static void exit(Activity context, GameExitCallBack callBack) {
        SDKZY.getInstance().exit(context, callBack);
    }

    /**
     * 支付
     *
     * @param context  Activity
     * @param callBack 支付回调
     */
    public static void startPay(Activity context, PayParams param, GameNewPayCallBack callBack) {
        SDKZY.getInstance().startPay(context, param, callBack);
    }

    /**
     * 防沉迷
     *
     * @param context  Activity
     * @param callBack 防沉迷回调
     */
    public static void antiAddiction(Activity context, GameAntiAddictionCallBack callBack) {
        SDKZY.getInstance().antiAddiction(context, callBack);
    }

    /**
     * 浮标显示
     */
    public static void setFloatVisible(boolean isVisible) {
        // Unlike the other calls it takes no Activity, only the visibility flag.
        SDKZY.getInstance().setFloatVisible(isVisible);
    }

    /**
     * 分享游戏
     * @param params 数据
     * @param callBack 成功回调
     */
    public static void share(Activity context, ShareParams params, GameShareCallBack callBack) {
        SDKZY.getInstance().share(context,params,callBack);
    }

    /**
     * 点赞
     */
    public static void parise(Activity context, PariseParams params, GamePariseCallBack callBack) {
        SDKZY.getInstance().parise(context,params,callBack);
    }

    /**
     * 邀请
     */
    public static void invite(Activity context, InviteParams params, GameInviteCallBack callBack) {
        SDKZY.getInstance().invite(context,params,callBack);
    }

    public static void onCreate(Bundle savedInstanceState,Activity activity)
    {
        // SDKZY receives the saved state first, whether or not the reflective step below succeeds.
        SDKZY.getInstance().onCreate(savedInstanceState);
        try
        {
            // Looks up a public static onCreate(Activity) on this class by name and invokes it
            // with a null receiver, as a static method needs no instance. The five reflection
            // exceptions caught below are printed and swallowed, so they do not reach the caller.
            Class<?> clazz = Class.forName("com.landeza.integrate.ZYSDK");
            Method method = clazz.getMethod("onCreate", Activity.class);
            method.invoke(null, activity);
        }
        catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Call from the host Activity's onActivityResult with its unchanged arguments.
        SDKZY.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public static void onBackPressed()
    {
        SDKZY.getInstance().onBackPressed();
    }

    /**
     * These relays carry no Activity, so the host must call each from its own matching lifecycle
     * callback for SDKZY to see that event.
     */
    public static void onPause()
    {
        SDKZY.getInstance().onPause();
    }

    public static void onResume()
    {
        SDKZY.getInstance().onResume();
    }

    public static void onStart()
    {
        SDKZY.getInstance().onStart();
    }

    public static void onRestart()
    {
        SDKZY.getInstance().onRestart();
    }

    public static void onNewIntent(Intent newIntent)
    {
        // Pass the Intent the host received in its own onNewIntent.
        SDKZY.getInstance().onNewIntent(newIntent);
    }

    public static void onStop()
    {
        SDKZY.getInstance().onStop();
    }

    public static void onDestroy()
    {
        SDKZY.getInstance().onDestroy();
    }

    public static void onSaveInstanceState(Bundle outState)
    {
        // outState is the host's bundle, handed to SDKZY as is.
        SDKZY.getInstance().onSaveInstanceState(outState);
    }

    public static void onConfigurationChanged(Configuration newConfig)
    {
        // Pass the Configuration the host received in onConfigurationChanged.
        SDKZY.getInstance().onConfigurationChanged(newConfig);
    }

}
