/*
 * Holds one drug record as nine text properties, each reached only through its own getter and
 * setter pair. There are no constructor arguments, validation or derived values, so whatever a
 * caller sets, null included, comes back unchanged; being Serializable, the whole record can go
 * through Java serialization.
 */
package com.galdador.model;

import java.io.Serializable;

public class TargetInfo implements Serializable {
    /**
     * Every field, PRICE included, is a String, so no number parsing or formatting happens here.
     */
    private String ILLNESS, DRUG_NAME, PRODUCT_NAME, PROVINCE, DRUG_STORE, PRICE, DRUG_ADDRESS, DRUG_TEL, REMARK;

    public String getILLNESS() { return ILLNESS; } public void setILLNESS(String v) { ILLNESS = v; }
    public String getDRUG_NAME() { return DRUG_NAME; } public void setDRUG_NAME(String v) { DRUG_NAME = v; }
    public String getPRODUCT_NAME() { return PRODUCT_NAME; } public void setPRODUCT_NAME(String v) { PRODUCT_NAME = v; }
    public String getPROVINCE() { return PROVINCE; } public void setPROVINCE(String v) { PROVINCE = v; }
    public String getDRUG_STORE() { return DRUG_STORE; } public void setDRUG_STORE(String v) { DRUG_STORE = v; }
    public String getPRICE() { return PRICE; } public void setPRICE(String v) { PRICE = v; }
    public String getDRUG_ADDRESS() { return DRUG_ADDRESS; } public void setDRUG_ADDRESS(String v) { DRUG_ADDRESS = v; }
    public String getDRUG_TEL() { return DRUG_TEL; } public void setDRUG_TEL(String v) { DRUG_TEL = v; }
    public String getREMARK() { return REMARK; } public void setREMARK(String v) { REMARK = v; }
}
