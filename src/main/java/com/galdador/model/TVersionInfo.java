/*
 * Serializable record of an int version code, a version name and an APK URL; the code reads 0
 * until set, and the name and URL read null.
 */
package com.galdador.model;

import java.io.Serializable;

public class TVersionInfo implements Serializable {
    private int VERSION_CODE;
    private String VERSION_NAME, APK_URL;

    public int getVERSION_CODE() { return VERSION_CODE; } public void setVERSION_CODE(int v) { VERSION_CODE = v; }
    public String getVERSION_NAME() { return VERSION_NAME; } public void setVERSION_NAME(String v) { VERSION_NAME = v; }
    public String getAPK_URL() { return APK_URL; } public void setAPK_URL(String v) { APK_URL = v; }
}
