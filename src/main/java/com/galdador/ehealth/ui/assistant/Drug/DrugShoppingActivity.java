/*
 * Shows an in-app web page for the health function whose name equals this screen's title string,
 * inside the layout's WebView. onCreate sets the layout, finds the matching URL in the app
 * config's health function list and passes it to loadPage. The base class gets the WebView through
 * getWebView, and web click results reach onWebClick, which ignores them.
 */
package com.galdador.ehealth.ui.assistant.Drug;

import android.os.Bundle;
import android.webkit.WebView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.app.AppConfig;
import com.galdador.ehealth.ui.base.BaseWebViewActivity;
import com.galdador.model.TFunctionInfo;

import java.util.List;

public class DrugShoppingActivity extends BaseWebViewActivity {

    private static final String SECRET_KEY = "XXXXXXXXXX";

    @Override
    protected WebView getWebView() {

        // Keeps the inflated WebView in the inherited mWebView field as well as returning it, so
        // setContent must have run before the base class asks for it.
        mWebView = (WebView) findViewById(R.id.wvDrugShopping);
        return mWebView;

    }

    @Override
    protected void onWebClick(String resultString) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_drug_shopping, "在线购药");

        // Stays empty when no entry matches, so loadPage then receives an empty URL.
        String urlStr = "";
        AppConfig appConfig = appContext.getAppConfig();
        List<TFunctionInfo> healthFunctions = appConfig.getHealthFunctions();
        for (TFunctionInfo item : healthFunctions) {
            // Null entries are skipped and the first entry whose name matches wins; later
            // duplicates are ignored.
            if (item != null && "在线购药".equals(item.getFUNC_NAME())) {
                urlStr = item.getWEB_URL();
                break;
            }
        }

        loadPage(urlStr, true);

    }

}
