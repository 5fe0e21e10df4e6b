/*
 * Serializable account record carried between screens: the login screen starts sign-up with a
 * fresh instance, registration fills name, certificate number and phone, and the password screen
 * compares USUS_ID and rewrites USUS_PWD.
 */
package com.galdador.model;

import java.io.Serializable;

public class TUserInfo implements Serializable {
    private String USUS_ID, USUS_PWD, USUS_NAME, USUS_CERT_NO, USUS_PHONE, MEME_KY, GPGP_KY, PROVINCE, YFZF_REGISTER_STATE;
    /**
     * Primitive fields read 0 and false on a fresh instance, so a new sign-up object carries these
     * values until a setter changes them.
     */
    private int YFZF_USER_KY;
    private boolean ACCT_STS;

    public String getUSUS_ID() { return USUS_ID; } public void setUSUS_ID(String v) { USUS_ID = v; }
    /**
     * After a password change this holds the MD5 of the new password, not the typed text.
     */
    public String getUSUS_PWD() { return USUS_PWD; } public void setUSUS_PWD(String v) { USUS_PWD = v; }
    public String getUSUS_NAME() { return USUS_NAME; } public void setUSUS_NAME(String v) { USUS_NAME = v; }
    public String getUSUS_CERT_NO() { return USUS_CERT_NO; } public void setUSUS_CERT_NO(String v) { USUS_CERT_NO = v; }
    public String getUSUS_PHONE() { return USUS_PHONE; } public void setUSUS_PHONE(String v) { USUS_PHONE = v; }
    public String getMEME_KY() { return MEME_KY; } public void setMEME_KY(String v) { MEME_KY = v; }
    public String getGPGP_KY() { return GPGP_KY; } public void setGPGP_KY(String v) { GPGP_KY = v; }
    public String getPROVINCE() { return PROVINCE; } public void setPROVINCE(String v) { PROVINCE = v; }
    public String getYFZF_REGISTER_STATE() { return YFZF_REGISTER_STATE; } public void setYFZF_REGISTER_STATE(String v) { YFZF_REGISTER_STATE = v; }
    public int getYFZF_USER_KY() { return YFZF_USER_KY; } public void setYFZF_USER_KY(int v) { YFZF_USER_KY = v; }
    public boolean getACCT_STS() { return ACCT_STS; } public void setACCT_STS(boolean v) { ACCT_STS = v; }
}
