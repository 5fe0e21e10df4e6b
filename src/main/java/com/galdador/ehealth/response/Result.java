/*
 * Status part of every CommonResponse: an integer result code with its description, Serializable
 * so it can be put into an Intent or Bundle.
 */
package com.galdador.ehealth.response;

import java.io.Serializable;

public class Result implements Serializable {
    private int ResultCode;
    private String ResultDesc;

    public int getResultCode() { return ResultCode; } public void setResultCode(int v) { ResultCode = v; }
    public String getResultDesc() { return ResultDesc; } public void setResultDesc(String v) { ResultDesc = v; }
}
