package com.galdador.ehealth.response;

import com.galdador.ehealth.app.AppConfig;
import com.galdador.model.TLogInfo;
import com.galdador.model.TMemberInfo;
import com.galdador.model.TUserInfo;

import java.util.List;

/** Model = the user; beside it the login record, the user's members and the app config. */
public class LoginResponse extends CommonResponse<TUserInfo> {
    private TLogInfo Log;
    private List<TMemberInfo> Members;
    private AppConfig AppConfig;

    public TLogInfo getLog() { return Log; } public void setLog(TLogInfo v) { Log = v; }
    public List<TMemberInfo> getMembers() { return Members; } public void setMembers(List<TMemberInfo> v) { Members = v; }
    public AppConfig getAppConfig() { return AppConfig; } public void setAppConfig(AppConfig v) { AppConfig = v; }
}
