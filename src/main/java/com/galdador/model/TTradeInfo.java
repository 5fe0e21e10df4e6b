/*
 * Serializable record of a trade number, trade date, drug store and trade amount, all strings with
 * plain getters and setters, so the amount and date are not parsed here.
 */
package com.galdador.model;

import java.io.Serializable;

public class TTradeInfo implements Serializable {
    private String TRADE_NO, TRADE_DT, DRUG_STORE, TRADE_AMT;

    public String getTRADE_NO() { return TRADE_NO; } public void setTRADE_NO(String v) { TRADE_NO = v; }
    public String getTRADE_DT() { return TRADE_DT; } public void setTRADE_DT(String v) { TRADE_DT = v; }
    public String getDRUG_STORE() { return DRUG_STORE; } public void setDRUG_STORE(String v) { DRUG_STORE = v; }
    public String getTRADE_AMT() { return TRADE_AMT; } public void setTRADE_AMT(String v) { TRADE_AMT = v; }
}
