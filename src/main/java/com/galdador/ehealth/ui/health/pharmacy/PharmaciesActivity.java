/*
 * Opens a pharmacy list in a WebView. For three company IDs it loads a fixed URL. For every other
 * ID it builds a signed URL from the user's certificate number, the current time and, when
 * available, the device location.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseWebViewActivity;
import com.galdador.utils.MD5Utils;

@SuppressWarnings("ALL")
public class PharmaciesActivity extends BaseWebViewActivity {
    public static final String URL = "https://online-wx.j1cn.com/#/?origin=PEIHE";
    /**
     * Placed in the MD5 input between the user code and the timestamp, and never sent in the query
     * itself.
     */
    private static final String SECRET_KEY = "YOUR_SECRET_KEY";
    @Override
    protected void onWebClick(String url) {
    }

    @Override
    protected WebView getWebView() {
        mWebView = (WebView) findViewById(R.id.webview_pharmacies);
        return mWebView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_pharmacies,"药房查询");
        String url;
        if ("C000012_FH".equals(appContext.getCompID())||"C000012_ZH".equals(appContext.getCompID())||"C000050".equals(appContext.getCompID())){
            url = URL;
        }else {
            // signTime is epoch milliseconds, for example 1700000000000. It is hashed as userCode
            // + SECRET_KEY + signTime and also sent in plain form next to sign and userCode.
            String signTime = String.valueOf(System.currentTimeMillis());
            String userCode = appContext.getUserInfo().getUSUS_CERT_NO();
            String sign = MD5Utils.md5EncodeOth(userCode + SECRET_KEY + signTime);
            String latitude = appContext.getLatitude();
            String longitude = appContext.getLongitude();
            // Location is appended only when both coordinates are non-empty; longitude comes
            // before latitude in the query string.
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                url = String.format("http://boc.pukangbao.com/store-list?sign=%s&userCode=%s&signTime=%s&longitude=%s&latitude=%s", sign, userCode, signTime, longitude, latitude);
            } else {
                url = String.format("http://boc.pukangbao.com/store-list?sign=%s&userCode=%s&signTime=%s", sign, userCode, signTime);
            }
        }
        loadPage(url,true);
    }
}
