/*
 * Writes each message at verbose level under the fixed tag ehealth.
 */
package com.galdador.utils;

import android.util.Log;

public class LogUtils {

    public static void v(String msg) {
        Log.v("ehealth", msg);
    }
}
