package com.galdador.model;

import java.io.Serializable;

/** One invoice of a quick claim; REPT_ID is its case (empty while the case is new). */
public class TInvoiceInfo implements Serializable {
    private String REPT_ID, INVOICE_CODE, INVOICE_NO, INVOICE_AMT, INVOICE_DT;

    public String getREPT_ID() { return REPT_ID; } public void setREPT_ID(String v) { REPT_ID = v; }
    public String getINVOICE_CODE() { return INVOICE_CODE; } public void setINVOICE_CODE(String v) { INVOICE_CODE = v; }
    public String getINVOICE_NO() { return INVOICE_NO; } public void setINVOICE_NO(String v) { INVOICE_NO = v; }
    public String getINVOICE_AMT() { return INVOICE_AMT; } public void setINVOICE_AMT(String v) { INVOICE_AMT = v; }
    public String getINVOICE_DT() { return INVOICE_DT; } public void setINVOICE_DT(String v) { INVOICE_DT = v; }
}
