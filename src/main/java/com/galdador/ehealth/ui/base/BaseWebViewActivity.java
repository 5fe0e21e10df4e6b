package com.galdador.ehealth.ui.base;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A screen showing one web page. Subclasses look up their WebView in getWebView (setting mWebView)
 * and hear about followed links in onWebClick.
 */
public abstract class BaseWebViewActivity extends BaseActivity {

    protected WebView mWebView;

    protected abstract WebView getWebView();

    protected abstract void onWebClick(String url);

    /** Loads url in the subclass's WebView; javaScript switches JavaScript on. Links stay in the view. */
    protected void loadPage(String url, boolean javaScript) {
        mWebView = getWebView();
        mWebView.getSettings().setJavaScriptEnabled(javaScript);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                onWebClick(link);
                return false;
            }
        });
        mWebView.loadUrl(url);
    }
}
