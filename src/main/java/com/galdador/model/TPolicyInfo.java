/*
 * Serializable record of five strings, PLPL_ID, MEME_KY, GPGP_NAME and the PSPS start and end
 * dates; the dates stay text, and PLPL_ID and MEME_KY share names with fields of TpyAccount and
 * TMemberInfo.
 */
package com.galdador.model;

import java.io.Serializable;

public class TPolicyInfo implements Serializable {
    private String PLPL_ID, MEME_KY, GPGP_NAME, PSPS_START_DT, PSPS_END_DT;

    public String getPLPL_ID() { return PLPL_ID; } public void setPLPL_ID(String v) { PLPL_ID = v; }
    public String getMEME_KY() { return MEME_KY; } public void setMEME_KY(String v) { MEME_KY = v; }
    public String getGPGP_NAME() { return GPGP_NAME; } public void setGPGP_NAME(String v) { GPGP_NAME = v; }
    public String getPSPS_START_DT() { return PSPS_START_DT; } public void setPSPS_START_DT(String v) { PSPS_START_DT = v; }
    public String getPSPS_END_DT() { return PSPS_END_DT; } public void setPSPS_END_DT(String v) { PSPS_END_DT = v; }
}
