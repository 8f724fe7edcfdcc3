/*
 * Static helpers that read device and app facts from Android system services and the package
 * manager: a device id, the versionName, the WiFi MAC address, the Android id and a meta-data
 * value. The id, version, MAC and meta-data lookups turn the failure cases they check into a
 * fallback value instead of an exception.
 */
package com.landeza.integrate.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * 设备信息
 */
public class DeviceUtil {

    /**
     * 设备号；没有权限或取不到时用Android id
     */
    public static String getDeviceId(Context context) {
        String deviceId = null;
        try {
            // Only SecurityException is caught, which is what a missing phone-state permission
            // raises; the null check below covers that case and a device that reports no id.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
        } catch (SecurityException e) {
            LogUtil.w("getDeviceId: " + e);
        }
        if (deviceId == null) {
            deviceId = getAndroidId(context);
        }
        return deviceId;
    }

    /**
     * @return 应用的versionName
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Gives "" if the package manager cannot find this app's own package.
            return "";
        }
    }

    /**
     * @return WiFi连接的MAC地址，取不到时为""
     */
    public static String getLocalMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifi == null) {
            return "";
        }
        WifiInfo info = wifi.getConnectionInfo();
        // A missing connection info and a null address both give "".
        if (info == null || info.getMacAddress() == null) {
            return "";
        }
        return info.getMacAddress();
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * @return application的meta-data值，没有时为null
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Same lookup as ChannelUtil.getChannel but for any key; here only
            // NameNotFoundException is caught.
            if (info.metaData == null || info.metaData.get(key) == null) {
                return null;
            }
            return String.valueOf(info.metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
