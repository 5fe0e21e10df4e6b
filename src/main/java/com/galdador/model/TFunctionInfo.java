/*
 * Serializable record of six strings: an ID, a name, an icon value, an ANDROID_CLASS value, a web
 * URL and MNG_LIST, each with a plain getter and setter. MNG_LIST is a single string here, not a
 * collection.
 */
package com.galdador.model;

import java.io.Serializable;

public class TFunctionInfo implements Serializable {
    private String FUNC_ID, FUNC_NAME, FUNC_ICON, ANDROID_CLASS, WEB_URL, MNG_LIST;

    public String getFUNC_ID() { return FUNC_ID; } public void setFUNC_ID(String v) { FUNC_ID = v; }
    public String getFUNC_NAME() { return FUNC_NAME; } public void setFUNC_NAME(String v) { FUNC_NAME = v; }
    public String getFUNC_ICON() { return FUNC_ICON; } public void setFUNC_ICON(String v) { FUNC_ICON = v; }
    public String getANDROID_CLASS() { return ANDROID_CLASS; } public void setANDROID_CLASS(String v) { ANDROID_CLASS = v; }
    public String getWEB_URL() { return WEB_URL; } public void setWEB_URL(String v) { WEB_URL = v; }
    public String getMNG_LIST() { return MNG_LIST; } public void setMNG_LIST(String v) { MNG_LIST = v; }
}
