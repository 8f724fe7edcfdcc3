/*
 * Formats a Date with a caller-supplied SimpleDateFormat pattern, using the default locale and
 * time zone.
 */
package com.landeza.integrate.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    public static String getTimeStringFormat(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }
}
