/*
 * Serializable holder of three strings, MEME_NAME, PLPL_ID and Total, each with a plain getter and
 * setter; Total is kept as text, not a number.
 */
package com.galdador.model.Pharmacy;

import java.io.Serializable;

public class TpyAccount implements Serializable {
    private String MEME_NAME, PLPL_ID, Total;

    public String getMEME_NAME() { return MEME_NAME; } public void setMEME_NAME(String v) { MEME_NAME = v; }
    public String getPLPL_ID() { return PLPL_ID; } public void setPLPL_ID(String v) { PLPL_ID = v; }
    public String getTotal() { return Total; } public void setTotal(String v) { Total = v; }
}
