// Stand-in for the Xiaomi game platform's MiCommplatform (sign-in and billing service), written
// from the calls in MyApplication and XIAOMISDK. It answers at once, on the caller's thread.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

public class MiCommplatform {
    private static final String TAG = "MiCommplatform";
    private static final int PAY_UNPAID = -18003;
    private static final int EXIT_CONFIRMED = 10001;

    private static MiCommplatform instance;
    private static MiAppInfo appInfo;
    // 测试用：只作用于下一次调用
    private static Integer nextLoginResult;
    private static Integer nextPayResult;

    public static void Init(Context context, MiAppInfo info) {
        appInfo = info;
        Log.i(TAG, "Init appId=" + info.getAppId() + " appKey=" + info.getAppKey());
    }

    public static synchronized MiCommplatform getInstance() {
        if (instance == null) {
            instance = new MiCommplatform();
        }
        return instance;
    }

    public static synchronized void setNextLoginResult(int code) {
        nextLoginResult = code;
    }

    public static synchronized void setNextPayResult(int code) {
        nextPayResult = code;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        int code = 0;
        synchronized (MiCommplatform.class) {
            if (nextLoginResult != null) {
                code = nextLoginResult;
                nextLoginResult = null;
            }
        }
        MiAccountInfo account = null;
        if (code == 0) {
            // uid 由应用 id 和设备的 ANDROID_ID 得出，同一安装不变；session 每次新生成
            String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            String appId = appInfo == null ? "" : appInfo.getAppId();
            long uid = (appId + "#" + androidId).hashCode() & 0x7fffffffL;
            account = new MiAccountInfo(String.valueOf(uid), UUID.randomUUID().toString());
            Log.i(TAG, "miLogin -> 0 uid=" + account.getUid() + " session=" + account.getSessionId());
        } else {
            Log.i(TAG, "miLogin -> " + code);
        }
        listener.finishLoginProcess(code, account);
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        int code = PAY_UNPAID;
        synchronized (MiCommplatform.class) {
            if (nextPayResult != null) {
                code = nextPayResult;
                nextPayResult = null;
            }
        }
        Log.i(TAG, "miUniPay cpOrderId=" + buyInfo.getCpOrderId() + " productCode=" + buyInfo.getProductCode()
                + " count=" + buyInfo.getCount() + " -> " + code);
        listener.finishPayProcess(code);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        Log.i(TAG, "miAppExit -> " + EXIT_CONFIRMED);
        listener.onExit(EXIT_CONFIRMED);
    }
}
