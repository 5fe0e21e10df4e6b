/*
 * Serializable record of fifteen string fields with plain getters and setters. UploadActivity
 * reads it from the "TReportCaseInfo" extra, sends its REPT_KY with every uploaded image, and
 * passes the whole object on as "CLBC_INFO", which works because the class is Serializable.
 */
package com.galdador.model;

import java.io.Serializable;

public class TReportCaseInfo implements Serializable {
    /**
     * REPT_CONFIRM_DESC is also the extra key under which UploadActivity sends the last upload
     * reply; it passes that value separately and never writes this field.
     */
    private String REPT_KY, REPT_ID, REPT_CREATE_DT, MEME_KY, MEME_NAME, MEME_CERT_ID, PLPL_ID, APPL_AMT, CLBC_ID, CLBC_KY, COMP_ID, COMP_NAME, MNG_ID, MNG_NAME, REPT_CONFIRM_DESC;

    /**
     * REPT_KY must be set before upload, which passes it to uploadImage for every image.
     */
    public String getREPT_KY() { return REPT_KY; } public void setREPT_KY(String v) { REPT_KY = v; }
    public String getREPT_ID() { return REPT_ID; } public void setREPT_ID(String v) { REPT_ID = v; }
    public String getREPT_CREATE_DT() { return REPT_CREATE_DT; } public void setREPT_CREATE_DT(String v) { REPT_CREATE_DT = v; }
    public String getMEME_KY() { return MEME_KY; } public void setMEME_KY(String v) { MEME_KY = v; }
    public String getMEME_NAME() { return MEME_NAME; } public void setMEME_NAME(String v) { MEME_NAME = v; }
    public String getMEME_CERT_ID() { return MEME_CERT_ID; } public void setMEME_CERT_ID(String v) { MEME_CERT_ID = v; }
    public String getPLPL_ID() { return PLPL_ID; } public void setPLPL_ID(String v) { PLPL_ID = v; }
    public String getAPPL_AMT() { return APPL_AMT; } public void setAPPL_AMT(String v) { APPL_AMT = v; }
    public String getCLBC_ID() { return CLBC_ID; } public void setCLBC_ID(String v) { CLBC_ID = v; }
    public String getCLBC_KY() { return CLBC_KY; } public void setCLBC_KY(String v) { CLBC_KY = v; }
    public String getCOMP_ID() { return COMP_ID; } public void setCOMP_ID(String v) { COMP_ID = v; }
    public String getCOMP_NAME() { return COMP_NAME; } public void setCOMP_NAME(String v) { COMP_NAME = v; }
    public String getMNG_ID() { return MNG_ID; } public void setMNG_ID(String v) { MNG_ID = v; }
    public String getMNG_NAME() { return MNG_NAME; } public void setMNG_NAME(String v) { MNG_NAME = v; }
    public String getREPT_CONFIRM_DESC() { return REPT_CONFIRM_DESC; } public void setREPT_CONFIRM_DESC(String v) { REPT_CONFIRM_DESC = v; }
}
