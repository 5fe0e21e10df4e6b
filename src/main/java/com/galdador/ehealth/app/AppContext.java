/*
 * Application subclass that also serves as a process-wide store. onCreate publishes the instance
 * and reads the company ID, server address and geocoder URL from string resources, so getInstance
 * returns null until the application exists. The logged-in user, log, members and configuration
 * live only in memory and are set after login. The module and banner getters fall back to new
 * empty lists. Hot modules and AppReference share one SharedPreferences file. Location comes from
 * a last known fix, without requesting updates.
 */
package com.galdador.ehealth.app;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import com.galdador.ehealth.R;
import com.galdador.model.TBarImg;
import com.galdador.model.TFunctionInfo;
import com.galdador.model.TLogInfo;
import com.galdador.model.TMemberInfo;
import com.galdador.model.TUserInfo;

import java.util.ArrayList;
import java.util.List;

public class AppContext extends Application {
    /**
     * Set once in onCreate.
     */
    private static AppContext instance;

    private String compID, domin, qmapUrl;
    private TUserInfo user;
    private TLogInfo log;
    private List<TMemberInfo> memebers;
    private AppConfig appConfig;
    private AppReference reference;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        compID = getString(R.string.comp_id);
        domin = getString(R.string.domin);
        qmapUrl = getString(R.string.qmap_url);
        reference = new AppReference(this);
    }

    public String getCompID() { return compID; }
    /**
     * Appends the slash so callers can add paths such as api/Login directly.
     */
    public String getHttpUrl() { return domin + "/"; }
    public String getQmapUrl() { return qmapUrl; }
    public AppReference getReference() { return reference; }

    public TUserInfo getUserInfo() { return user; }
    public void setUserInfo(TUserInfo user) { this.user = user; }
    public TLogInfo getLog() { return log; }
    public void setLog(TLogInfo log) { this.log = log; }
    public List<TMemberInfo> getMemebers() { return memebers; }
    public void setMemebers(List<TMemberInfo> memebers) { this.memebers = memebers; }
    public AppConfig getAppConfig() { return appConfig; }
    public void setAppConfig(AppConfig appConfig) { this.appConfig = appConfig; }

    public List<TFunctionInfo> getHealthModules() {
        // A new empty list is returned on each call when the config is missing, so edits to it are
        // lost; when the config is present, its own list is returned and edits change it.
        return appConfig == null || appConfig.getHealthFunctions() == null ? new ArrayList<TFunctionInfo>() : appConfig.getHealthFunctions();
    }

    public List<TFunctionInfo> getAssistantModules() {
        return appConfig == null || appConfig.getAssistantFunctions() == null ? new ArrayList<TFunctionInfo>() : appConfig.getAssistantFunctions();
    }

    public List<TBarImg> getImgList() {
        return appConfig == null || appConfig.getImgList() == null ? new ArrayList<TBarImg>() : appConfig.getImgList();
    }

    /** Comma-separated FUNC_IDs of the modules on the home grid. */
    public String getHotModules() {
        // The same file as AppReference, under a separate key; empty string when never set.
        return getSharedPreferences("AppReference", MODE_PRIVATE).getString("HotModules", "");
    }

    public void setHotModules(String modules) {
        getSharedPreferences("AppReference", MODE_PRIVATE).edit().putString("HotModules", modules).apply();
    }

    public String getProvince() {
        // Null before login.
        return user == null ? null : user.getPROVINCE();
    }

    /** Empty without a location fix. */
    public String getLatitude() {
        Location l = lastLocation();
        return l == null ? "" : String.valueOf(l.getLatitude());
    }

    public String getLongitude() {
        Location l = lastLocation();
        return l == null ? "" : String.valueOf(l.getLongitude());
    }

    private Location lastLocation() {
        try {
            LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
            // getProviders(true) lists only enabled providers; the first one with a cached fix is
            // used, in the order the system returns them, so the fix may be old.
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null) return l;
            }
        } catch (SecurityException e) {
            // no location permission: treated as no location
        }
        return null;
    }
}
