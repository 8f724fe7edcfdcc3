package com.landeza.integrate.helper;

import android.os.Handler;

import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.bean.SDKConfigData;
import com.landeza.integrate.network.HttpConnectionUtil;
import com.landeza.integrate.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询支付方式，结果交给SDKZY的Handler：
 * what=0,arg1=1,obj=应答JSONObject 成功；what=1 服务器返回错误；what=2 网络错误
 */
public class PayManager {
    private static PayManager instance;

    public static PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    public void getPayWays(final Handler handler, PayParams payParams) {
        SDKConfigData config = SDKZY.getInstance().getSDKParams();
        String logUrl = config.getValue("logUrl");
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appKey", config.getValue("logKey"));
        params.put("advChannel", config.getValue("advChannel"));
        params.put("productId", payParams.getProductId());
        params.put("money", payParams.getMoney());
        params.put("userId", SDKZY.getInstance().getLoginResult().getUserId());
        HttpConnectionUtil.asyncConnect(logUrl + "api/payWay", params,
                HttpConnectionUtil.HttpMethod.POST, null,
                new HttpConnectionUtil.HttpConnectionCallback() {
                    @Override
                    public void onFault() {
                        handler.obtainMessage(2).sendToTarget();
                    }

                    @Override
                    public void onComplete(String body, Object custom) {
                        LogUtil.d("payWay " + body);
                        try {
                            JSONObject jsonObj = new JSONObject(body);
                            if (jsonObj.getInt("code") == 200) {
                                handler.obtainMessage(0, 1, 0, jsonObj).sendToTarget();
                            } else {
                                handler.obtainMessage(1).sendToTarget();
                            }
                        } catch (JSONException e) {
                            handler.obtainMessage(1).sendToTarget();
                        }
                    }
                });
    }
}
