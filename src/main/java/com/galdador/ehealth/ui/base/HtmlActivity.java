/*
 * Shows a web page in the layout's WebView with JavaScript on. The URL comes from extra "url",
 * with "URL" as the fallback. setContent must run before loadPage, because getWebView finds the
 * view in the layout that setContent installs.
 */
package com.galdador.ehealth.ui.base;

import android.os.Bundle;
import android.webkit.WebView;

import com.galdador.ehealth.R;

/** Shows the page of extra "url" (or "URL") titled by extra "Title", else the app name. */
public class HtmlActivity extends BaseWebViewActivity {

    @Override
    protected WebView getWebView() {
        mWebView = (WebView) findViewById(R.id.webview_html);
        return mWebView;
    }

    @Override
    protected void onWebClick(String url) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("Title");
        String url = getIntent().getStringExtra("url");
        setContent(R.layout.activity_html, title == null ? getString(R.string.app_name) : title);
        loadPage(url == null ? getIntent().getStringExtra("URL") : url, true);
    }
}
