/*
 * Serializable record of four strings, an image path, TYPE, an ANDROID_CLASS value and a URL, each
 * with a plain getter and setter; the same ANDROID_CLASS field name appears in TFunctionInfo.
 */
package com.galdador.model;

import java.io.Serializable;

public class TBarImg implements Serializable {
    private String IMG_PATH, TYPE, ANDROID_CLASS, URL;

    public String getIMG_PATH() { return IMG_PATH; } public void setIMG_PATH(String v) { IMG_PATH = v; }
    public String getTYPE() { return TYPE; } public void setTYPE(String v) { TYPE = v; }
    public String getANDROID_CLASS() { return ANDROID_CLASS; } public void setANDROID_CLASS(String v) { ANDROID_CLASS = v; }
    public String getURL() { return URL; } public void setURL(String v) { URL = v; }
}
