/*
 * Serializable record of a MEME_KY key, a member name and MEME_CERT_ID_NUM, all strings; MEME_KY
 * is the same field name that TPolicyInfo and TUserInfo carry.
 */
package com.galdador.model;

import java.io.Serializable;

public class TMemberInfo implements Serializable {
    private String MEME_KY, MEME_NAME, MEME_CERT_ID_NUM;

    public String getMEME_KY() { return MEME_KY; } public void setMEME_KY(String v) { MEME_KY = v; }
    public String getMEME_NAME() { return MEME_NAME; } public void setMEME_NAME(String v) { MEME_NAME = v; }
    public String getMEME_CERT_ID_NUM() { return MEME_CERT_ID_NUM; } public void setMEME_CERT_ID_NUM(String v) { MEME_CERT_ID_NUM = v; }
}
