/*
 * Formats the current time in the default zone as a 14-digit stamp from year to second.
 */
package com.galdador.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /** Now as yyyyMMddHHmmss. */
    public static String getDateTimeNow1() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }
}
