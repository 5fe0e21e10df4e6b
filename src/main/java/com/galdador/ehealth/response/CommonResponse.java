/*
 * Generic envelope that server replies map onto: a Result with status code and text, plus a Model
 * payload whose type each subclass fixes.
 */
package com.galdador.ehealth.response;

/** Every server reply: {"Result":{"ResultCode":0,"ResultDesc":".."},"Model":..}. */
public class CommonResponse<T> {
    private Result Result;
    private T Model;

    public Result getResult() { return Result; } public void setResult(Result v) { Result = v; }
    public T getModel() { return Model; } public void setModel(T v) { Model = v; }
}
