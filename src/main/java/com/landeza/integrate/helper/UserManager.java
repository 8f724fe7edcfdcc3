/*
 * Holds the current session token and user ids in a lazily created singleton, and runs the server
 * login. login posts device fields, the given token, the channel and an MD5 sign to logUrl +
 * "api/login". On code 200 it stores the returned token and userId on the singleton and reports
 * loginSuccess through SDKHelper; any other code, a network fault or a parse error reports
 * loginFail. SimulateSDK's login fail-or-cancel flag suppresses every report. Configuration is
 * read from SDKZY's params when the class is first used.
 */
package com.landeza.integrate.helper;

import android.app.Activity;
import android.os.Build;

import com.landeza.achive.SimulateSDK;
import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.LoginResult;
import com.landeza.integrate.bean.SDKConfigData;
import com.landeza.integrate.network.HttpConnectionUtil;
import com.landeza.integrate.util.ChannelUtil;
import com.landeza.integrate.util.CryptogramUtil;
import com.landeza.integrate.util.DateUtil;
import com.landeza.integrate.util.DeviceUtil;
import com.landeza.integrate.util.LogUtil;
import com.landeza.integrate.util.NetWorkUtil;
import com.landeza.integrate.util.UUIDGenerator;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 用户信息管理类
 */


public class UserManager {

    public static final String TAG = UserManager.class.getName();
    /**
     * Created by getInstance on first use, without locking.
     */
    private static UserManager  instance;
    private static SDKConfigData params = SDKZY.getInstance().getSDKParams();
    private static String  appKey = params.getValue("logKey");
    private static String  logUrl = params.getValue("logUrl");
    private static String  appId = params.getValue("thirdAppId");
    private static String  advChannel = params.getValue("advChannel");
    private static String  sdkVersion = params.getValue("sdkVersion");

    /**
     * Starts as a random UUID and is replaced by the server token after a login that returns code
     * 200.
     */
    private String token = UUIDGenerator.generatorUUID();
    private String thirdUserId;
    private String userId;

    public static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }

        return instance;
    }

    /**
     * The token parameter shadows the field, so the request carries the caller's token, not the
     * stored one.
     */
    public void login(Activity context, String token) {

        StringBuffer urlSb = new StringBuffer(logUrl);
        urlSb.append("api/login");
        LogUtil.d(TAG + urlSb.toString());
        Map<String,Object> params = new HashMap<String, Object>();
        params.put("network", NetWorkUtil.isWifiConnect(context) ? 0 :1);
        params.put("model", Build.MODEL);
        params.put("operatorOs","android" + Build.VERSION.RELEASE);
        params.put("deviceNo", DeviceUtil.getDeviceId(context));
        params.put("version", DeviceUtil.getVersion(context));
        params.put("sdkVersion", sdkVersion);
        params.put("device", DeviceUtil.getLocalMacAddress(context) + "#" + DeviceUtil.getAndroidId(context));
        params.put("clientTime", DateUtil. getTimeStringFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));
        params.put("appKey", appKey);
        params.put("token", token);
        params.put("advChannel", advChannel);
        // The raw channel is sent without UploadServer.getSubChannel's fallback, so this value can
        // be null.
        params.put("advSubChannel", ChannelUtil.getChannel(context));

        // sign = MD5(token + advChannel + logKey), a different recipe from UploadServer's. For
        // example token "t", channel "55" and key K give MD5("t55K").
        StringBuffer md5Str = new StringBuffer();
        md5Str.append(token);
        md5Str.append(advChannel);
        md5Str.append(appKey);
        String sign = CryptogramUtil.encryptMD5(md5Str.toString());
        params.put("sign", sign);
        // 只记录参数名，不输出令牌和签名
        LogUtil.d(TAG + "login params: " + params.keySet());

        HttpConnectionUtil.asyncConnect(urlSb.toString(), params,
                HttpConnectionUtil.HttpMethod.POST, null,
                new HttpConnectionUtil.HttpConnectionCallback() {
                    @Override
                    public void onFault() {
                        System.out.println("fail ...");
                        // A login that was already failed or cancelled gets no further report.
                        if (!SimulateSDK.getInstance().isLoginFailOrCancel()) {
                            SDKHelper.loginFail();
                        }
                    }

                    @Override
                    public void onComplete(String response, Object custom) {
                        LogUtil.d(TAG + "login response received");

                        try {

                            JSONObject jsonObj = new JSONObject(response);
                            // Code 200 reports success. Any other code, a network fault or a
                            // parse error reports loginFail, unless the login was already failed
                            // or cancelled.
                            if (jsonObj.getInt("code") == 200) {

                                // Both data.userId and data.token must be present; a missing one
                                // throws JSONException and ends in the failure path below.
                                String userId = jsonObj.getJSONObject("data").getString("userId");
                                String token = jsonObj.getJSONObject("data").getString("token");
                                // The singleton's token and userId are updated even when the
                                // fail-or-cancel flag then suppresses the success report.
                                UserManager.getInstance().setToken(token);
                                UserManager.getInstance().setUserId(userId);
                                LoginResult result = encodeLoginResult(token, userId);
                                if (!SimulateSDK.getInstance().isLoginFailOrCancel()) {
                                    SDKHelper.loginSuccess(result);
                                }
                            } else if (!SimulateSDK.getInstance().isLoginFailOrCancel()) {
                                SDKHelper.loginFail();
                            }

                        } catch (JSONException e) {
                            // A malformed body or a missing data field ends here.
                            e.printStackTrace();
                            if (!SimulateSDK.getInstance().isLoginFailOrCancel()) {
                                SDKHelper.loginFail();
                            }
                        }
                    }
                });
    }

    /**
     * The result carries only the token and userId; no other LoginResult fields are set.
     */
    public LoginResult encodeLoginResult(String token, String userId) {
        LoginResult result = new LoginResult();
        result.setToken(token);
        result.setUserId(userId);
        return result;
    }

    public String getThirdUserId() {
        return thirdUserId;
    }

    public void setThirdUserId(String thirdUserId) {
        this.thirdUserId = thirdUserId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
