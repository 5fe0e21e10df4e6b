/*
 * Serializable holder whose fields stay null until set, which is why AppContext's accessors
 * substitute empty lists.
 */
package com.galdador.ehealth.app;

import com.galdador.model.TBarImg;
import com.galdador.model.TFunctionInfo;

import java.io.Serializable;
import java.util.List;

/** Per-company configuration sent with the login reply: module lists and banner images. */
public class AppConfig implements Serializable {
    /**
     * Field names keep the capitalised reply keys, such as HealthFunctions.
     */
    private List<TFunctionInfo> HealthFunctions, AssistantFunctions;
    private List<TBarImg> ImgList;

    public List<TFunctionInfo> getHealthFunctions() { return HealthFunctions; } public void setHealthFunctions(List<TFunctionInfo> v) { HealthFunctions = v; }
    public List<TFunctionInfo> getAssistantFunctions() { return AssistantFunctions; } public void setAssistantFunctions(List<TFunctionInfo> v) { AssistantFunctions = v; }
    public List<TBarImg> getImgList() { return ImgList; } public void setImgList(List<TBarImg> v) { ImgList = v; }
}
