/*
 * Reports lifecycle events (init, login, entering the game, user info and payment) to a logging
 * server. Configuration is read once from SDKZY's params when the class is first used. Each public
 * method returns early when logOpen is "0"; otherwise it fills a map with event fields, and
 * mergeMap adds device fields and an MD5 sign, then posts the map asynchronously, with replies
 * only logged. login caches its LoginResult in a static field, and enterGame, uploadUser and pay
 * read the userId from it, so they throw NullPointerException unless a login upload ran first with
 * logging on.
 */
package com.landeza.integrate.helper;

import android.content.Context;
import android.os.Build;

import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.LoginResult;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.bean.SDKConfigData;
import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.network.HttpConnectionUtil;
import com.landeza.integrate.util.ChannelUtil;
import com.landeza.integrate.util.CryptogramUtil;
import com.landeza.integrate.util.DateUtil;
import com.landeza.integrate.util.DeviceUtil;
import com.landeza.integrate.util.LogUtil;
import com.landeza.integrate.util.NetWorkUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
*  数据上报
 * */

public class UploadServer {

	/** SDKZY配置参数**/
	private static SDKConfigData params = SDKZY.getInstance().getSDKParams();
	/** SDKZY游戏ID**/
	private static String appId = params.getValue("appId").toString();
	/** SDKZY数据统计配置开关**/
	private static String logOpen = params.getValue("logOpen");
	/** SDKZY数据统计配置的地址**/
	private static String logUrl = params.getValue("logUrl");
	/** SDKZY数据统计配置的密钥**/
	private static String logKey = params.getValue("logKey");
	/** SDKZY的版本**/
	private static String sdkVersion = params.getValue("sdkVersion");
	/** SDKZY渠道号**/
	private static String advChannel = params.getValue("advChannel");

	/**
	 * Set only by login, and only while logging is on; it is shared by all later uploads and
	 * replaced by each new login.
	 */
	private static LoginResult result;
	private static String TAG = UploadServer.class.getName();


	/**
	 * 上传数据合并map数据
	 */

	private static void mergeMap(Context context, String url , Map<String,Object> map) {

		// network is 0 on Wi-Fi and 1 otherwise.
		map.put("network", NetWorkUtil.isWifiConnect(context) ? 0 :1);
		map.put("model", Build.MODEL);
		map.put("operatorOs","android" + Build.VERSION.RELEASE);
		map.put("deviceNo", DeviceUtil.getDeviceId(context));
		map.put("version", DeviceUtil.getVersion(context));
		map.put("sdkVersion", sdkVersion);
		// The device value joins the MAC address and the Android ID with "#".
		map.put("device", DeviceUtil.getLocalMacAddress(context) + "#" + DeviceUtil.getAndroidId(context));
		// clientTime uses the device clock and default time zone in the given pattern.
		map.put("clientTime", DateUtil. getTimeStringFormat(new Date(), "yyyy-MM-dd HH:mm:ss"));

		// sign = MD5(appId + source + advChannel + logKey), built from entries the caller already
		// put, so callers must set source and advChannel first. For example appId "7", source 1,
		// advChannel "55" and key K give MD5("7155K"). A missing entry is appended as the text
		// "null".
		StringBuffer md5Str = new StringBuffer();
		md5Str.append(appId);
		md5Str.append(map.get("source"));
		md5Str.append(map.get("advChannel"));
		md5Str.append(logKey);
		map.put("sign", CryptogramUtil.encryptMD5(md5Str.toString()));
		LogUtil.e("upload------>" + map.toString());
		// The post is fire-and-forget: the caller gets no result, and a failure is only logged,
		// with no retry.
		HttpConnectionUtil.asyncConnect(url, map,
				HttpConnectionUtil.HttpMethod.POST, null,
				new HttpConnectionUtil.HttpConnectionCallback() {

					@Override
					public void onFault() {
						LogUtil.e(TAG + "onFault...");
					}

					@Override
					public void onComplete(String response, Object custom) {
						LogUtil.w(TAG + response);
					}
				});
	}


	/**
	 * 获取子渠道号
	 */

	public static String getSubChannel(Context context) {
		String thirdSubChannelID;
		String subChannel;
		// A channel value of "900018" takes the sub-channel from manifest meta-data. Any other
		// value uses ChannelUtil's channel and falls back to advChannel itself when that is null.
		// A null advChannel throws here.
		if(advChannel.equals("900018")) {
			thirdSubChannelID = DeviceUtil.getMetaData(context, "com.snowfish.channelid");
		} else {
			subChannel = ChannelUtil.getChannel(context);
			if(subChannel != null) {
				thirdSubChannelID = subChannel;
			} else {
				thirdSubChannelID = advChannel;
			}
		}
		return thirdSubChannelID;
	}


	/**
	 * 数据上报接口-初始化
	 */
	public static void  init(Context context) {
		LogUtil.e(TAG + "upload init ===> " + logOpen);
		// Any value other than "0" turns uploads on, and a null logOpen throws
		// NullPointerException.
		if(!logOpen.equals("0")) {
			// The path is appended with no separator, so logUrl must end with "/" to give a valid
			// address.
			StringBuffer urlSb = new StringBuffer(logUrl);
			urlSb.append("api/submitInit");
			Map<String,Object> params=new HashMap<String, Object>();
			params.put("appKey", logKey);
			params.put("source", 1);
			params.put("advChannel", advChannel);
			params.put("advSubChannel", getSubChannel(context));
			mergeMap(context, urlSb.toString(), params);
		}
	}




	/**
	 * 数据上报接口-登录
	 */
	public static void  login(Context context, LoginResult result) {
		LogUtil.e(TAG + "upload login ===> " + logOpen);
		if(!logOpen.equals("0")) {
			// The result is cached only on this branch, so with logging off no result is stored.
			// The other uploads are off as well in that case, so they never read it.
			UploadServer.result = result;
			String userId = result.getUserId();
			StringBuffer urlSb = new StringBuffer(logUrl);
			urlSb.append("api/submitLogin");
			Map<String,Object> params=new HashMap<String, Object>();
			params.put("appKey", logKey);
			params.put("source", 1);
			params.put("userId", userId);
			params.put("advChannel", advChannel);
			params.put("advSubChannel", getSubChannel(context));
			mergeMap(context, urlSb.toString(), params);
		}
	}
	
	/**
	 * 数据上报接口-进入游戏
	 * */

	public static void enterGame(Context context, SubmitExtraDataParams data) {
		LogUtil.e(TAG + "upload enterGame ===> " + logOpen);
		if(!logOpen.equals("0")) {
			String gameZoneId = data.getServerId();
			String roleId = data.getRoleId();
			String level = data.getRoleLevel();
			// This needs a prior login upload; otherwise result is null and this line throws.
			String userId = result.getUserId();
			String roleName = data.getRoleName();
			String roleVIPLevel = data.getRoleVIPLevel();
			String guildName = data.getSociety();
			String gameZoneName = data.getServerName();

			StringBuffer urlSb = new StringBuffer(logUrl);
			urlSb.append("api/submitEntergame");
			Map<String,Object> params=new HashMap<String, Object>();
			params.put("appKey", logKey);
			params.put("source", 1);
			params.put("advChannel", advChannel);
			params.put("advSubChannel", getSubChannel(context));
			params.put("userId", userId);
			params.put("gameZoneId", gameZoneId);
			params.put("roleId", roleId);
			params.put("roleName", roleName);
			params.put("vipLevel", roleVIPLevel);
			params.put("guildName", guildName);
			params.put("thirdGameZoneName", gameZoneName);
			params.put("level", level);
			// submitType is sent as a String here, but uploadUser sends the raw value.
			params.put("submitType", String.valueOf(data.getSubmitType()));
			mergeMap(context, urlSb.toString(), params);
		}
	}

	/**
	 * 数据上报接口-用户数据
	 * */

	public static void uploadUser(Context context, SubmitExtraDataParams data) {
		LogUtil.e(TAG + "upload User ===> " + logOpen);
		if(!logOpen.equals("0")) {
			String gameZoneId = data.getServerId();
			String roleId = data.getRoleId();
			String level = data.getRoleLevel();
			String userId = result.getUserId();
			String roleName = data.getRoleName();
			String roleVIPLevel = data.getRoleVIPLevel();
			String guildName = data.getSociety();
			String gameZoneName = data.getServerName();
			StringBuffer urlSb = new StringBuffer(logUrl);
			urlSb.append("api/submitGameUserInfo");
			Map<String,Object> params=new HashMap<String, Object>();
			params.put("appKey", logKey);
			params.put("source", 1);
			params.put("advChannel", advChannel);
			params.put("advSubChannel", getSubChannel(context));
			params.put("userId", userId);
			params.put("roleId", roleId);
			params.put("roleName", roleName);
			params.put("level", level);
			params.put("vipLevel", roleVIPLevel);
			params.put("guildName", guildName);
			// This endpoint takes the zone id under thirdGameZoneId, while enterGame uses
			// gameZoneId.
			params.put("thirdGameZoneId", gameZoneId);
			params.put("thirdGameZoneName", gameZoneName);
			params.put("submitType", data.getSubmitType());
			params.put("appId", appId);
			mergeMap(context, urlSb.toString(), params);
		}
	}


	/**
	 * 数据上报接口-充值
	 */

	public static void pay(Context context, PayParams data) {
		LogUtil.e(TAG + "upload pay ===> " + logOpen);
		if(!logOpen.equals("0")) {
			String gameZoneId = data.getServerId();
			String roleId = data.getRoleId();
			// Concatenating with "" turns the role level into a String, whatever its type.
			String level = "" + data.getRoleLevel();
			String productId = data.getProductId();
			String gameOrderId = data.getOrderId();
			String userId = result.getUserId();
			StringBuffer urlSb = new StringBuffer(logUrl);
			// The same channel test as getSubChannel picks the payment endpoint, and each branch
			// uses a different path prefix.
			if(advChannel.equals("900018")) {
				urlSb.append("api/payment");
			} else {
				urlSb.append("client/log/payment");
			}
			Map<String,Object> params=new HashMap<String, Object>();
			// Payment sends appId but no appKey, unlike the other uploads; the sign still uses the
			// static appId and logKey.
			params.put("appId", appId);
			params.put("source", 1);
			params.put("advChannel", advChannel);
			params.put("advSubChannel", getSubChannel(context));
			params.put("userId", userId);
			params.put("gameOrderId", gameOrderId);
			params.put("gameZoneId", gameZoneId);
			params.put("roleId", roleId);
			params.put("level", level);
			params.put("productId", productId);
			mergeMap(context, urlSb.toString(), params);
		}

	}

}
