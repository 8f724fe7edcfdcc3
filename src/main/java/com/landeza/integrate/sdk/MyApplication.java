/*
 * Initialises the Xiaomi game-center SDK once at process start, using the app id and key read from
 * the integration SDK's config data under "thirdAppId" and "thirdAppKey".
 */
package com.landeza.integrate.sdk;

import android.app.Application;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.landeza.integrate.ComponentFactory;
import com.landeza.integrate.bean.SDKConfigData;

public class MyApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		
		SDKConfigData channelInfo = ComponentFactory.getInstance().getSDKConfigData(this);
		String appId =channelInfo.getValue("thirdAppId");
		String appKey=channelInfo.getValue("thirdAppKey");
		MiAppInfo appInfo = new MiAppInfo();
		appInfo.setAppId(appId);
		appInfo.setAppKey(appKey);
		MiCommplatform.Init(this, appInfo);
		
	}
}
