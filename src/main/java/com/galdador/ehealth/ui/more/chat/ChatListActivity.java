/*
 * Web screen titled 在线咨询 that loads the server's chat list page into the webview_html view,
 * passing the caller's "type" extra as a query parameter.
 */
package com.galdador.ehealth.ui.more.chat;

import android.os.Bundle;
import android.webkit.WebView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseWebViewActivity;

public class ChatListActivity extends BaseWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_html, "在线咨询");
        // An absent extra is concatenated as the text null, giving type=null.
        loadPage(appContext.getHttpUrl() + "Chat/List.html?type=" + getIntent().getStringExtra("type"), true);
    }

    @Override
    protected WebView getWebView() {
        return (WebView) findViewById(R.id.webview_html);
    }

    @Override
    protected void onWebClick(String url) {
    }
}
