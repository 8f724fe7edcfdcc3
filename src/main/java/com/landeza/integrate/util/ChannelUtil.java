/*
 * Reads the sub-channel from the application's manifest meta-data. It returns null when there is
 * no meta-data, no key, or any exception during the lookup.
 */
package com.landeza.integrate.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 子渠道号：application的meta-data "ZY_SUB_CHANNEL"
 */
public class ChannelUtil {
    private static final String CHANNEL_KEY = "ZY_SUB_CHANNEL";

    /**
     * @return 子渠道号，没有时为null
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null || info.metaData.get(CHANNEL_KEY) == null) {
                return null;
            }
            // String.valueOf also accepts non-string meta-data: an integer value 12 comes back as
            // "12".
            return String.valueOf(info.metaData.get(CHANNEL_KEY));
        } catch (Exception e) {
            return null;
        }
    }
}
