package com.galdador.utils;

import java.security.MessageDigest;

public class MD5Utils {

    /** MD5 of the UTF-8 bytes as upper-case hex (passwords). */
    public static String md5Encode(String s) {
        return md5EncodeOth(s).toUpperCase();
    }

    /** MD5 of the UTF-8 bytes as lower-case hex (signatures). */
    public static String md5EncodeOth(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
