/*
 * Serializable record of one claim's eight string fields, keyed by CLIM_KY, the same key name that
 * TClaimImage, TClivbaseInfo and TDutybaseInfo carry.
 */
package com.galdador.model;

import java.io.Serializable;

public class TClaimInfo implements Serializable {
    /**
     * Dates, bank name and account number are all plain strings; nothing here parses or checks
     * them, and each getter returns null until its setter runs.
     */
    private String CLIM_KY, MEME_KY, CLIM_INSURED_NAME, CLIM_TPA_RETURN_DT, PSPS_START_DT, PSPS_END_DT, BANK_NAME, ACCNO;

    public String getCLIM_KY() { return CLIM_KY; } public void setCLIM_KY(String v) { CLIM_KY = v; }
    public String getMEME_KY() { return MEME_KY; } public void setMEME_KY(String v) { MEME_KY = v; }
    public String getCLIM_INSURED_NAME() { return CLIM_INSURED_NAME; } public void setCLIM_INSURED_NAME(String v) { CLIM_INSURED_NAME = v; }
    public String getCLIM_TPA_RETURN_DT() { return CLIM_TPA_RETURN_DT; } public void setCLIM_TPA_RETURN_DT(String v) { CLIM_TPA_RETURN_DT = v; }
    public String getPSPS_START_DT() { return PSPS_START_DT; } public void setPSPS_START_DT(String v) { PSPS_START_DT = v; }
    public String getPSPS_END_DT() { return PSPS_END_DT; } public void setPSPS_END_DT(String v) { PSPS_END_DT = v; }
    public String getBANK_NAME() { return BANK_NAME; } public void setBANK_NAME(String v) { BANK_NAME = v; }
    public String getACCNO() { return ACCNO; } public void setACCNO(String v) { ACCNO = v; }
}
