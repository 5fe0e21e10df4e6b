/*
 * Serializable record of seven strings keyed by CLIM_KY and GETDUTY_CD, the two fields it shares
 * with TDutybaseInfo.
 */
package com.galdador.model;

import java.io.Serializable;

public class TClivbaseInfo implements Serializable {
    /**
     * The from and to dates and both amounts are kept as text, so any sums or comparisons must
     * parse them first.
     */
    private String CLIM_KY, GETDUTY_CD, HPHP_NAME, CLIV_FROM_DT, CLIV_TO_DT, CLIV_AMT, CLIV_PAY_AMT;

    public String getCLIM_KY() { return CLIM_KY; } public void setCLIM_KY(String v) { CLIM_KY = v; }
    public String getGETDUTY_CD() { return GETDUTY_CD; } public void setGETDUTY_CD(String v) { GETDUTY_CD = v; }
    public String getHPHP_NAME() { return HPHP_NAME; } public void setHPHP_NAME(String v) { HPHP_NAME = v; }
    public String getCLIV_FROM_DT() { return CLIV_FROM_DT; } public void setCLIV_FROM_DT(String v) { CLIV_FROM_DT = v; }
    public String getCLIV_TO_DT() { return CLIV_TO_DT; } public void setCLIV_TO_DT(String v) { CLIV_TO_DT = v; }
    public String getCLIV_AMT() { return CLIV_AMT; } public void setCLIV_AMT(String v) { CLIV_AMT = v; }
    public String getCLIV_PAY_AMT() { return CLIV_PAY_AMT; } public void setCLIV_PAY_AMT(String v) { CLIV_PAY_AMT = v; }
}
