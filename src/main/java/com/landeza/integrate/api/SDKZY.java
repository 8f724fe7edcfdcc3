/*
 * Serves as the single entry point a game calls, through getInstance, for setup, version checks,
 * login, account switching, data reports, exit, payment and sharing. initSDK must run first,
 * because it stores the Activity, builds the listener manager that later calls write their
 * callbacks into, loads the channel config and initializes the user, pay and share components.
 * Login, account, data, exit and plugin calls are posted to the UI thread before they reach
 * UserComponent. Payment goes from startPay, which posts an order request, to pay, which hands
 * mHandler to PayManager.getPayWays; messages on that handler pick the payment path.
 */
package com.landeza.integrate.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.landeza.integrate.ComponentFactory;
import com.landeza.integrate.adapter.ActivityListenerAdapter;
import com.landeza.integrate.bean.InviteParams;
import com.landeza.integrate.bean.LoginResult;
import com.landeza.integrate.bean.PariseParams;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.bean.SDKConfigData;
import com.landeza.integrate.bean.ShareParams;
import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.callback.GameAntiAddictionCallBack;
import com.landeza.integrate.callback.GameExitCallBack;
import com.landeza.integrate.callback.GameInitCallBack;
import com.landeza.integrate.callback.GameInviteCallBack;
import com.landeza.integrate.callback.GameLoginCallBack;
import com.landeza.integrate.callback.GameNewPayCallBack;
import com.landeza.integrate.callback.GamePariseCallBack;
import com.landeza.integrate.callback.GamePayCallBack;
import com.landeza.integrate.callback.GameSetDataBack;
import com.landeza.integrate.callback.GameShareCallBack;
import com.landeza.integrate.callback.GameSubmitDataCallBack;
import com.landeza.integrate.callback.IActivityListener;
import com.landeza.integrate.callback.SDKChangeAccCallBack;
import com.landeza.integrate.callback.SDKPluginMessCallBack;
import com.landeza.integrate.helper.PayManager;
import com.landeza.integrate.helper.UploadServer;
import com.landeza.integrate.manager.PayComponent;
import com.landeza.integrate.manager.SDKListenerManager;
import com.landeza.integrate.manager.ShareComponent;
import com.landeza.integrate.manager.UserComponent;
import com.landeza.integrate.network.DownloadUtil;
import com.landeza.integrate.network.HttpConnectionUtil;
import com.landeza.integrate.util.ChannelUtil;
import com.landeza.integrate.util.CryptogramUtil;
import com.landeza.integrate.util.DateUtil;
import com.landeza.integrate.util.DeviceUtil;
import com.landeza.integrate.util.LogUtil;
import com.landeza.integrate.util.NetWorkUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKZY {
    /**
     * Put in front of the log messages of the version check and the order request.
     */
    private final String TAG = "sdk";

    /**
     * Created on the first getInstance call and never reset in this class.
     */
    private static SDKZY instance = null;

    /**
     * Activity set by initSDK or setContext; mHandler, startPay and setFloatVisible use it instead
     * of a passed Activity, so it must be set before they run.
     */
    private Activity context;

    private Application mApplication;

    /**
     * Channel config loaded in initSDK; getCurrChannel and getSDKParams read it, and startPay
     * reads logUrl, logKey, logSecret and advChannel from it through getSDKParams.
     */
    private SDKConfigData channelInfo;

    /**
     * Replaced on every initSDK call, so initSDK must run before any method registers or reads a
     * callback, and callbacks registered before the latest initSDK are dropped.
     */
    private SDKListenerManager listenerManager; //渠道的回调管理

    /**
     * Optional lifecycle listener from setActivityCallback; the lifecycle relays below check it
     * for null and do nothing until one is set.
     */
    private IActivityListener activityCallback;

    /**
     * Order of the latest pay call; mHandler reads it when a pay-way message arrives, so a second
     * pay call before that message replaces the first order's parameters.
     */
    private PayParams tempParams;

    /**
     * Set from outside through setLoginResult; startPay refuses to order while it is null and
     * sends its user id in both the request and the signature.
     */
    private LoginResult loginResult;

    // 处理获取支付方式的结果
    final Handler mHandler = new Handler(Looper.getMainLooper()){
        // Runs on the main looper. msg.what picks the outcome: 0 carries a server answer, used
        // only when arg1 is 1 with a JSONObject in msg.obj; 2 only shows a network toast; 1 and
        // every other value fall back to PayComponent.pay with tempParams.
        @Override
        public void handleMessage(Message msg){
            ArrayList<String> arr = new ArrayList<String>();
            arr.add("6009"); //6009 -- 银行卡支付
            arr.add("6006"); //6006 -- 支付宝H5
            arr.add("6008"); //6008 - 微信h5
            switch (msg.what){
                case 0:
                    // When what is 0 but arg1 is not 1, this handler starts no payment and shows
                    // nothing.
                    if (msg.arg1 == 1) {
                        JSONObject jsonObj = (JSONObject) msg.obj;
                        try {
                            // confineChannelPay true forces PayComponent payment; only when it is
                            // false does isWapPay choose between a browser page at data.exInfo and
                            // PayComponent. Example: confineChannelPay false and isWapPay true
                            // open exInfo in a browser; both false go to PayComponent.
                            boolean isOpenPay = jsonObj.getJSONObject("data").getBoolean("confineChannelPay");
                            boolean paySwitch = jsonObj.getJSONObject("data").getBoolean("isWapPay");
                            //杂七杂八支付开关
                            if(!isOpenPay){
                                if(paySwitch){
                                    String htmlExInfo = jsonObj.getJSONObject("data").getString("exInfo");
                                    // Opens the URL from the answer with ACTION_VIEW through the
                                    // stored context; this branch calls no pay callback itself.
                                    Intent intent = new Intent(Intent.ACTION_VIEW); //新的意图
                                    Uri uri = Uri.parse(htmlExInfo);
                                    intent.setData(uri);
                                    context.startActivity(intent);
                                }else{
                                    PayComponent.getInstance().pay(context,tempParams); //默认的
                                }
                            }else{
                                PayComponent.getInstance().pay(context,tempParams); //限定渠道支付
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A missing or mistyped field anywhere in data sends the order down
                            // the PayComponent path instead of stopping it.
                            PayComponent.getInstance().pay(context,tempParams); //应答缺少字段，走默认的
                        }
                    }
                    break;
                case 1:
                    PayComponent.getInstance().pay(context,tempParams); //服务器返回错误，走默认的
                    break;
                case 2:
                    // A network failure shows a toast and starts no payment; the pay callback is
                    // not called here.
                    Toast.makeText(context,"请检查您的网络连接状态后重试",Toast.LENGTH_SHORT).show();
                    break;
                default:
                    PayComponent.getInstance().pay(context,tempParams); //默认
                    break;
            }
        }
    };

    public LoginResult getLoginResult() {
        return loginResult;
    }

    public void setLoginResult(LoginResult loginResult) {
        this.loginResult = loginResult;
    }

    /**
     * Creates the shared instance on the first call and returns the same one afterwards.
     */
    public static SDKZY getInstance() {
        if (null == instance) {
            instance = new SDKZY();
        }
        return instance;

    }

    /**
     * @param application 应用全局上下文
     */
    public void setApplication(Application application) {
        mApplication = application;
    }

    /**
     * @param activity   初始化调用activity
     * @param version    游戏版本
     * @param initResult 初始化回调接口
     */
    public void initSDK(final Activity activity, String version, GameInitCallBack initResult) {
        // Each step uses the Activity passed here; the config is read before the components
        // initialize, so getSDKParams and getCurrChannel see it from then on.
        LogUtil.e("initSDK");
        context = activity;
        // A new manager on each call, so any callback set before this call is lost.
        listenerManager = new SDKListenerManager();
        listenerManager.setInitCallBack(initResult);
        channelInfo = ComponentFactory.getInstance().getSDKConfigData(activity);
        ComponentFactory.getInstance().init(activity);
        // These no-argument inits run on the caller's thread; only the Activity-taking
        // UserComponent init is posted to the UI thread below.
        UserComponent.getInstance().init();
        PayComponent.getInstance().init();
        ShareComponent.getInstance().init();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UserComponent.getInstance().init(activity);
            }
        });
    }

    /**
     * @return 获取当前渠道包的渠道编号
     */
    public String getCurrChannel() {
        // Returns "0" while initSDK has not loaded the config; after that, the SDK_Channel value.
        String currChannel = "0";
        if (channelInfo != null) {
            currChannel = channelInfo.getValue("SDK_Channel");
        }
        return currChannel;
    }

    /**
     * Asks the server whether the game version needs an update before user init. A null or empty
     * gameVersion skips the request and initializes UserComponent at once; a failed request
     * reports initFail; a 200 answer with needUpdate shows an update dialog; any other answer or a
     * parse error continues to UserComponent init. Config comes straight from ComponentFactory,
     * not from channelInfo.
     */
    public void checkVersion(final Activity activity, String gameVersion, final GameInitCallBack initResult) {
        if (gameVersion == null || "".equals(gameVersion)) {
            UserComponent.getInstance().init(activity);
            return;
        }
        SDKConfigData config = ComponentFactory.getInstance().getSDKConfigData(activity);
        String logUrl = config.getValue ("logUrl");
        // The path is appended with no separator, so logUrl supplies the trailing slash; a logUrl
        // of "a/" sends the request to "a/api/versionVerify".
        StringBuffer versionUrl = new StringBuffer (logUrl).append("api/versionVerify");
        String advChannel = config.getValue ("advChannel");
        String gameKey = config.getValue ("logKey");
        String sdkVersion = config.getValue("sdkVersion");
        final Map<String, Object> params = new HashMap<String, Object>();
        // 0 on Wi-Fi and 1 otherwise, as the field note below states.
        int network = NetWorkUtil.isWifiConnect(activity) ? 0 : 1 ;
        params.put("network", network); //Integer	Y	1--移动网络，0--Wifi
        params.put("model",  Build.MODEL);//String  	Y 	手机型号
        params.put("source", 1);//Integer	Y	1-表示android;2-表示ios
        params.put ("operatorOs", "android" + Build.VERSION.RELEASE); //String	N	操作系统
        params.put ("deviceNo",  DeviceUtil.getDeviceId(activity));//Y	设备号
        params.put ("apkVersion",  DeviceUtil.getVersion(activity));//Y	父包版本号
        params.put ("sdkVersion",  sdkVersion);
        params.put ("gameVersion",  gameVersion);
        // Joins the MAC address and the Android ID with "#".
        params.put ("device",  DeviceUtil.getLocalMacAddress(activity) + "#" + DeviceUtil.getAndroidId(activity));//Y	设备码
        params.put ("clientTime",  DateUtil.getTimeStringFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));//Y	客户端时间
        params.put ("appKey",  gameKey);//Y	应用Id
        params.put ("advChannel",  advChannel);//Y	一级主渠道
        params.put ("advSubChannel",  ChannelUtil.getChannel(activity)); //Y	二级子渠道

        // Signs the MD5 of gameVersion, advChannel and logKey joined with no separators; for
        // version "1.0", channel "c" and key "k" the hashed text is "1.0ck".
        StringBuffer md5Str = new StringBuffer();
        md5Str.append(gameVersion);
        md5Str.append(advChannel);
        md5Str.append(gameKey);
        String sign = CryptogramUtil.encryptMD5(md5Str.toString());
        params.put("sign", sign);
        LogUtil.d(TAG + params.toString());
        // The dialogs and the UserComponent init inside these callbacks are posted with
        // runOnUiThread, so the callbacks need not run on the UI thread.
        HttpConnectionUtil.asyncConnect(versionUrl.toString(), params, HttpConnectionUtil.HttpMethod.POST, null, new HttpConnectionUtil.HttpConnectionCallback() {

            @Override
            public void onFault() {
                // A failed request is reported as initFail rather than going on to UserComponent
                // init.
                checkVersionNoUpdate(activity,initResult);
            }

            @Override
            public void onComplete(final String str, Object object) {
                LogUtil.d(TAG + str);

                try {
                    //判断version是否需要更新
                    final JSONObject jsonObj = new JSONObject(str);
                    // Only code 200 with data.needUpdate true shows a dialog; another code,
                    // needUpdate false or a JSON error goes on to user init.
                    if (jsonObj.getInt("code") == 200) {
                        if (jsonObj.getJSONObject("data").getBoolean("needUpdate")) {
                            final String gameVersion = jsonObj.getJSONObject("data").getString("gameVersion");
                            final String downloadUrl = jsonObj.getJSONObject("data").getString("downloadUrl");
                            // Wi-Fi only changes the dialog text; both dialogs are non-cancelable
                            // and offer the same two actions.
                            if(!NetWorkUtil.isWifiConnect(activity)){
                                //非wifi情况下
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        new AlertDialog.Builder(activity).setMessage("游戏版本有更新，你使用的不是WiFi环境，要继续下载吗？").setCancelable(false)
                                                .setPositiveButton("继续下载", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                // Saves the download as the answer's gameVersion
                                                // plus ".apk", this local shadowing the method
                                                // parameter; no init callback is called on this
                                                // path.
                                                new DownloadUtil().download(activity,downloadUrl,gameVersion + ".apk");
                                            }
                                        }).setNegativeButton("停止更新", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                // Declining the update is reported as initFail, as a
                                                // failed request is.
                                                checkVersionNoUpdate(activity,initResult);
                                            }

                                        }).show();
                                    }
                                });
                            }else{
                                //wifi情况下
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        new AlertDialog.Builder(activity).setMessage("游戏版本有更新，您需要要下载吗？").setCancelable(false)
                                                .setPositiveButton("更新游戏", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                new DownloadUtil().download(activity,downloadUrl,gameVersion + ".apk");
                                            }
                                        }).setNegativeButton("停止更新", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                checkVersionNoUpdate(activity,initResult);
                                            }

                                        }).show();
                                    }
                                });
                            }
                        }else{
                            goToInit(activity,initResult);
                        }
                    } else {
                        goToInit(activity,initResult);
                    }

                } catch (final JSONException e) {
                    e.printStackTrace();
                    goToInit(activity,initResult);
                }
            }
        });
    }

    /**
     * Posts initFail to the UI thread; used for a failed version request and for a declined
     * update.
     */
    private void checkVersionNoUpdate(Activity activity,final GameInitCallBack initResult) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initResult.initFail();
            }
        });
    }

    /**
     * Continues to UserComponent init on the UI thread; initResult is not called here.
     */
    private void goToInit(final Activity activity, final GameInitCallBack initResult) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UserComponent.getInstance().init(activity);
            }
        });
    }

    /**
     * SDK登录方法
     *
     * @param loginCallBack 登陆回调接口
     */
    public void login(final Activity activity, final String exinfo, final GameLoginCallBack loginCallBack) {
        // The callback is registered inside the posted runnable just before UserComponent.login,
        // so both happen in order on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listenerManager.setLoginCallBack(loginCallBack);
                UserComponent.getInstance().login(activity, exinfo);
            }
        });
    }

    /**
     * SDK切换用户帐号方法
     *
     * @param loginCallBack 登陆回调接口
     */
    public void switchAccount(final Activity activity, final GameLoginCallBack loginCallBack) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listenerManager.setLoginCallBack(loginCallBack);
                UserComponent.getInstance().switchAccount(activity);
            }
        });
    }

    /**
     * 设置切换帐号回调
     *
     * @param activity
     * @param callBack 切换帐号回调接口
     */
    public void changeAccListener(Activity activity, SDKChangeAccCallBack callBack) {
        // Registered at once on the caller's thread, unlike login and exit, and needs the manager
        // created by initSDK.
        listenerManager.setChangeAcountCallBack(callBack);
    }

    /**
     * 上报游戏角色信息
     *
     * @param gameData 游戏角色信息
     */
    public void submitExtraData(Activity activity, SubmitExtraDataParams gameData) {
        // Goes straight to UploadServer, skipping UserComponent and the listener manager.
        UploadServer.enterGame(activity, gameData);
    }

    /**
     * SDK数据统计方法
     *
     * @param gameData 游戏角色信息
     * @param callback 回调接口
     */
    public void setData(final Activity activity, final SubmitExtraDataParams gameData, GameSetDataBack callback) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listenerManager.setSetDataBack(callback);
                UserComponent.getInstance().setData(activity, gameData);
            }
        });
    }


    /**
     * SDK用户退出方法
     *
     * @param exitCallBack 退出回调接口
     */
    public void exit(final Activity activity, GameExitCallBack exitCallBack) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listenerManager.setExitCallBack(exitCallBack);
                UserComponent.getInstance().exit(activity);
            }
        });
    }

    /**
     * 充值接口
     *
     * @param payParams    充值参数
     * @param payCallBack  充值回调
     */
    public void pay(final Activity activity, final PayParams payParams, GamePayCallBack payCallBack) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // tempParams and the pay callback are set before getPayWays, so mHandler finds the
                // current order when it handles a message.
                tempParams = payParams;
                listenerManager.setPayCallBack(payCallBack);
                PayManager.getInstance().getPayWays(mHandler,payParams);
            }
        });
    }

    /**
     * 充值接口(统一下单)
     */
    public synchronized void startPay(final Activity activity, final PayParams payParams, final GameNewPayCallBack callback) {
        // Requires a login result; without one the callback gets payFail and no request is sent.
        if (loginResult == null) { //未登录，不能下单
            callback.payFail();
            return;
        }
        try {
            // Uses channelInfo loaded by initSDK.
            SDKConfigData config = SDKZY.getInstance().getSDKParams();
            String logUrl = config.getValue ("logUrl");
            StringBuffer orderUrl = new StringBuffer (logUrl).append("api/order");
            String appkey = config.getValue("logKey");
            String appSecret = config.getValue("logSecret");
            String advChannel = config.getValue("advChannel");
            final Map<String, Object> params = new HashMap<String, Object>();
            params.put ("userId", loginResult.getUserId());
            params.put ("productId", payParams.getProductId());
            params.put ("gameZoneId", payParams.getServerId());
            params.put ("roleId", payParams.getRoleId());
            params.put ("roleName", payParams.getRoleName());
            params.put ("roleLevel", payParams.getRoleLevel());
            params.put ("money", payParams.getMoney());
            params.put ("appKey", appkey);
            params.put ("channel", advChannel);
            params.put ("device", DeviceUtil.getLocalMacAddress(context) + "#" + DeviceUtil.getAndroidId(context));
            params.put ("deviceNo", DeviceUtil.getDeviceId(context));
            params.put ("gameOrderId", payParams.getOrderId());
            params.put ("cpPrivateInfo", payParams.getrExInfo());
            // exInfo is a JSON string repeating the product name and role fields; these put calls
            // are why the outer block catches JSONException.
            params.put ("exInfo", new JSONObject()
                    .put ("goods_name", payParams.getProductName())
                    .put ("role_name", payParams.getRoleName())
                    .put ("roleId", payParams.getRoleId())
                    .put ("roleLevel", payParams.getRoleLevel())
                    .put ("serverId", payParams.getServerId())
                    .toString());
            params.put ("notifyUrl", payParams.getNotifyUrl());
            // Signs the MD5 of userId, productId, advChannel, serverId, roleId, game order id,
            // money, appKey and appSecret joined in that order with no separators; the secret goes
            // into the hash but not into the request parameters.
            StringBuffer md5Str = new StringBuffer();
            md5Str.append(loginResult.getUserId());
            md5Str.append(payParams.getProductId());
            md5Str.append(advChannel);
            md5Str.append(payParams.getServerId());
            md5Str.append(payParams.getRoleId());
            md5Str.append(payParams.getOrderId());
            md5Str.append(payParams.getMoney());
            md5Str.append(appkey);
            md5Str.append(appSecret);
            String sign = CryptogramUtil.encryptMD5(md5Str.toString());
            params.put ("sign", sign);
            LogUtil.w(TAG + payParams.toString());
            LogUtil.e(TAG + orderUrl.toString());
            HttpConnectionUtil.asyncConnect(orderUrl.toString(),params,HttpConnectionUtil.HttpMethod.POST,null,new HttpConnectionUtil.HttpConnectionCallback() {
                @Override
                public void onFault() {
                    LogUtil.e(TAG+"order in client error");
                    callback.payFail();
                }

                @Override
                public void onComplete(String result, Object obj) {
                    LogUtil.i(TAG+result);
                    int code = 0;
                    String error_msg = "";
                    try {
                        // The answer must carry error_msg and data.transactionId, oExInfo and
                        // channelProduct; if any is missing the catch reports payFail whatever the
                        // code.
                        final JSONObject jsonObj = new JSONObject (result);
                        code = jsonObj.getInt ("code");
                        error_msg = jsonObj.getString("error_msg");
                        String transactionId = jsonObj.getJSONObject ("data").getString("transactionId");
                        String oExInfo = jsonObj.getJSONObject ("data").getString("oExInfo");
                        String channelProductId = jsonObj.getJSONObject ("data").getString("channelProduct");
                        if (code == 200) {
                            // The server transaction id replaces the game's order id in payParams
                            // before the order goes on to pay.
                            payParams.setOrderId(transactionId);
                            payParams.setoExInfo(oExInfo);
                            payParams.setChannelProductId(channelProductId);
                            callback.payTransactionId(transactionId);
                            LogUtil.e(TAG+payParams.toString());
                            // Goes on to the pay-way request through the stored context; passing
                            // callback as the pay callback means GameNewPayCallBack is a
                            // GamePayCallBack.
                            SDKZY.this.pay(context,payParams,callback);
                        } else {
                            callback.payFail();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // code and error_msg keep 0 and the empty string if parsing failed before
                        // they were read.
                        LogUtil.e(TAG+"error order-->code:"+code+" message:"+error_msg);
                        callback.payFail();
                    }
                }
            });
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * 理论防沉迷功能
     *
     * @param activity
     */
    public void antiAddiction(final Activity activity, GameAntiAddictionCallBack antiAddictionCallback) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listenerManager.setAntiAddictionCallBack(antiAddictionCallback);
                UserComponent.getInstance().doAntiAddiction(activity);
            }
        });
    }

    /**
     * 发送插件消息
     *
     * @param activity
     * @param action
     * @param callback
     */
    public void onPluginMess(final Activity activity, final String action, SDKPluginMessCallBack callback) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listenerManager.setSdkPluginMessCallBack(callback);
                UserComponent.getInstance().setPluginMsg(activity, action);
            }
        });
    }

    /**
     * 设置浮标是否显示
     *
     * @param isVisible true代表显示，反之为否
     */
    public void setFloatVisible(boolean isVisible) {
        // Uses the stored context rather than a passed Activity, so initSDK or setContext must
        // have run first.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UserComponent.getInstance().setFloatVisible(isVisible);
            }
        });
    }


    /**
     * 分享方法
     *
     * @param activity
     */
    public void share(Activity activity, ShareParams shareParams, GameShareCallBack shareCallBack) {
        // Registered and run on the caller's thread with no UI-thread post, as are parise and
        // invite below.
        listenerManager.setShareCallBack(shareCallBack);
        ShareComponent.getInstance().share(activity, shareParams);
    }

    /**
     * 好评方法
     *
     * @param activity
     */
    public void parise(Activity activity, PariseParams pariseParams, GamePariseCallBack pariseCallBack) {
        listenerManager.setPariseCallBack(pariseCallBack);
        ShareComponent.getInstance().parise(activity, pariseParams);
    }

    /**
     * 邀请方法
     *
     * @param activity
     */
    public void invite(Activity activity, InviteParams inviteParams, GameInviteCallBack inviteCallBack) {
        listenerManager.setInviteCallBack(inviteCallBack);
        ShareComponent.getInstance().invite(activity, inviteParams);
    }


    /**
     * These getters read the current listener manager, so they return what was registered since
     * the latest initSDK.
     */
    public GameInitCallBack getInitCallBack(){
        return listenerManager.getInitCallBack();
    }

    public GameLoginCallBack getLoginCallBack(){
        return listenerManager.getLoginCallBack();
    }

    public GameExitCallBack getExitCallBack(){
        return listenerManager.getExitCallBack();
    }

    public GameInviteCallBack getInviteCallBack(){
        return listenerManager.getInviteCallBack();
    }

    public GameShareCallBack getShareCallBack(){
        return listenerManager.getShareCallBack();
    }

    public GameSubmitDataCallBack getSubmitDataCallBack(){
        return listenerManager.getSubmitDataCallBack();
    }

    public GameSetDataBack getSetDataCallBack(){
        return listenerManager.getSetDataBack();
    }

    public GameAntiAddictionCallBack getAntiAddictionCallBack(){
        return listenerManager.getAntiAddictionCallBack();
    }

    public GamePariseCallBack getPariseCallBack(){
        return listenerManager.getPariseCallBack();
    }

    public GamePayCallBack getPayCallBack(){
        return listenerManager.getPayCallBack();
    }

    public SDKChangeAccCallBack getChangeAcountCallBack(){
        return listenerManager.getChangeAcountCallBack();
    }

    public SDKPluginMessCallBack getPluginMessCallBack(){
        return listenerManager.getSdkPluginMessCallBack();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1001 counts as a payment cancel and goes to the registered pay callback
        // before the lifecycle listener sees the result, so a pay callback must be registered
        // whenever such a result can arrive.
        if (resultCode == 1001) {
            // 支付取消
            listenerManager.getPayCallBack().payCancel();
        }
        if (activityCallback != null) {
            activityCallback.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onBackPressed() {
        if (activityCallback != null) {
            activityCallback.onBackPressed();
        }
    }


    /**
     * Each lifecycle method here passes its call to the listener from setActivityCallback, and
     * only does so if the host Activity calls it from the matching lifecycle method.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (activityCallback != null) {
            activityCallback.onCreate(savedInstanceState);
        }
    }


    public void onPause() {
        if (activityCallback != null) {
            activityCallback.onPause();
        }
    }


    public void onSaveInstanceState(Bundle outState) {
        if (activityCallback != null) {
            activityCallback.onSaveInstanceState(outState);
        }
    }


    public void onConfigurationChanged(Configuration newConfig) {
        if (activityCallback != null) {
            activityCallback.onConfigurationChanged(newConfig);
        }
    }


    public void onResume() {
        if (activityCallback != null) {
            activityCallback.onResume();
        }
    }

    public void onStart() {
        if (activityCallback != null) {
            activityCallback.onStart();
        }
    }

    public void onRestart() {
        if (activityCallback != null) {
            activityCallback.onRestart();
        }
    }

    public void onNewIntent(Intent newIntent) {
        if (activityCallback != null) {
            activityCallback.onNewIntent(newIntent);
        }
    }

    public void onStop() {
        if (activityCallback != null) {
            activityCallback.onStop();
        }
    }

    public void onDestroy() {
        if (activityCallback != null) {
            activityCallback.onDestroy();
        }
    }

    /**
     * Replaces the Activity used by mHandler, startPay and setFloatVisible.
     */
    public final void setContext(Activity context) {
        this.context = context;
    }

    public final Activity getContext() {
        return context;
    }

    /**
     * Returns null until initSDK loads the config.
     */
    public final SDKConfigData getSDKParams() {
        return channelInfo;
    }

    /**
     * Takes the adapter type but stores it as an IActivityListener for the lifecycle relays.
     */
    public final void setActivityCallback(ActivityListenerAdapter activityCallback) {
        this.activityCallback = activityCallback;
    }

}
