/*
 * Serializable record of an account name, bank name and account number, all strings with plain
 * getters and setters, so the number keeps its text as given.
 */
package com.galdador.model;

import java.io.Serializable;

public class TAccountInfo implements Serializable {
    private String ACCT_NAME, BANK_NAME, ACCT_NO;

    public String getACCT_NAME() { return ACCT_NAME; } public void setACCT_NAME(String v) { ACCT_NAME = v; }
    public String getBANK_NAME() { return BANK_NAME; } public void setBANK_NAME(String v) { BANK_NAME = v; }
    public String getACCT_NO() { return ACCT_NO; } public void setACCT_NO(String v) { ACCT_NO = v; }
}
