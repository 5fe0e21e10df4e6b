/*
 * Shows the direct-pay instructions page in a WebView, picking its URL by company ID.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.os.Bundle;
import android.webkit.WebView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseWebViewActivity;

@SuppressWarnings("ALL")
public class PharmacyDescActivity extends BaseWebViewActivity {


    @Override
    protected void onWebClick(String url) {
    }

    @Override
    protected WebView getWebView() {
        mWebView = (WebView) findViewById(R.id.webview_pharmacyDesc);
        return mWebView;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_pharmacy_desc,"直付说明");
        // Default page for any company ID not matched below; the three-ID group and C000002 use
        // pages under the app's configured HTTP base URL instead.
        String url = "http://boc.pukangbao.com/user/manual";
        if ("C000012_FH".equals(appContext.getCompID())||"C000012_ZH".equals(appContext.getCompID())||"C000050".equals(appContext.getCompID())){
            // getHttpUrl is joined by plain concatenation, so the path only forms its own segment
            // if the base URL ends with a slash.
            url = appContext.getHttpUrl()+"ShowMess/TpyJyImageShow.aspx";
        }else if ("C000002".equals(appContext.getCompID())) {
            url = appContext.getHttpUrl() + "ShowMess/TImageShowC000002.aspx";
        }
        loadPage(url,true);
    }
}
