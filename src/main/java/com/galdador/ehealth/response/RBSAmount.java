/*
 * Holds one spare amount value, kept as text rather than as a number.
 */
package com.galdador.ehealth.response;

public class RBSAmount {
    private String SpareAmt;

    public String getSpareAmt() { return SpareAmt; } public void setSpareAmt(String v) { SpareAmt = v; }
}
