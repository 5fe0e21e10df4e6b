/*
 * Serializable record of five strings, CLIM_KY, GETDUTY_CD, GETDUTY_NAME, APPL_AMT and PAY_AMT;
 * both amounts are text, so arithmetic needs parsing, and every getter returns null until set.
 */
package com.galdador.model;

import java.io.Serializable;

public class TDutybaseInfo implements Serializable {
    private String CLIM_KY, GETDUTY_CD, GETDUTY_NAME, APPL_AMT, PAY_AMT;

    public String getCLIM_KY() { return CLIM_KY; } public void setCLIM_KY(String v) { CLIM_KY = v; }
    public String getGETDUTY_CD() { return GETDUTY_CD; } public void setGETDUTY_CD(String v) { GETDUTY_CD = v; }
    public String getGETDUTY_NAME() { return GETDUTY_NAME; } public void setGETDUTY_NAME(String v) { GETDUTY_NAME = v; }
    public String getAPPL_AMT() { return APPL_AMT; } public void setAPPL_AMT(String v) { APPL_AMT = v; }
    public String getPAY_AMT() { return PAY_AMT; } public void setPAY_AMT(String v) { PAY_AMT = v; }
}
