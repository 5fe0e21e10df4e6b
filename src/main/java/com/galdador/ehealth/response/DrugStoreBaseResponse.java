/*
 * Generic envelope for the drug-store platform's replies, holding a success flag, a string code, a
 * message and a typed data payload; it is separate from CommonResponse and shares no fields with
 * it.
 */
package com.galdador.ehealth.response;

/** Reply of the drug-store platform: {"success":true,"code":"0000","msg":"..","data":..}. */
public class DrugStoreBaseResponse<T> {
    private boolean success;
    private String code, msg;
    private T data;

    public boolean isSuccess() { return success; } public void setSuccess(boolean v) { success = v; }
    public String getCode() { return code; } public void setCode(String v) { code = v; }
    public String getMsg() { return msg; } public void setMsg(String v) { msg = v; }
    public T getData() { return data; } public void setData(T v) { data = v; }
}
