/*
 * Typed getters and setters over one private SharedPreferences file, each pair bound to its own
 * key. Setters write asynchronously with apply, and getters fall back to false or an empty string.
 * AppContext builds it in onCreate; the constructor is package-private.
 */
package com.galdador.ehealth.app;

import android.content.Context;
import android.content.SharedPreferences;

/** Settings kept across starts: account-status flag and the fingerprint login account. */
public class AppReference {
    /**
     * Same file name that AppContext uses for hot modules.
     */
    private final SharedPreferences sp;

    AppReference(Context context) {
        sp = context.getSharedPreferences("AppReference", Context.MODE_PRIVATE);
    }

    public boolean getACCT_STS() { return sp.getBoolean("ACCT_STS", false); }
    public void setACCT_STS(boolean v) { sp.edit().putBoolean("ACCT_STS", v).apply(); }
    public String getFigurePrintUserID() { return sp.getString("FigurePrintUserID", ""); }
    public void setFigurePrintUserID(String v) { sp.edit().putString("FigurePrintUserID", v).apply(); }
    public String getFigurePrintUserPWD() { return sp.getString("FigurePrintUserPWD", ""); }
    public void setFigurePrintUserPWD(String v) { sp.edit().putString("FigurePrintUserPWD", v).apply(); }
    public boolean getLoginByFigurePrint() { return sp.getBoolean("LoginByFigurePrint", false); }
    public void setLoginByFigurePrint(boolean v) { sp.edit().putBoolean("LoginByFigurePrint", v).apply(); }
}
