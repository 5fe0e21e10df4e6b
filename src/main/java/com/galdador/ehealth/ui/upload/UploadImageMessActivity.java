/*
 * Shows an upload guide page in a WebView. When the read button is tapped, it opens UploadActivity
 * for report images and passes on the caller's case info, operation type and age.
 */
package com.galdador.ehealth.ui.upload;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.ehealth.ui.upload.model.UploadType;

public class UploadImageMessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_imagemess, "影像上传提示与指南");
        ButterKnife.bind(this);
        WebView mWebView = (WebView) findViewById(R.id.webview_imageHelp);
        // The address is the domin string resource plus a mac parameter from 0 to 99, e.g.
        // Math.random returning 0.42 gives mac=42, so the URL differs between loads.
        String url = getString(R.string.domin) + "/App/C12JZH.html?" + "mac=" + (int) (Math.random() * 100);
        mWebView.loadUrl(url);
    }

    @OnClick(R.id.btnYiYuedDu)
    public void btnYiYudDu(View view) {
        Intent intent = new Intent(this, UploadActivity.class);
        intent.putExtra("TReportCaseInfo", getIntent().
                getSerializableExtra("TReportCaseInfo"));
        intent.putExtra("operType", getIntent().
                getStringExtra("operType"));
        intent.putExtra("UploadType", UploadType.ReportImage);
        // Age falls back to 0 when the caller sent none.
        intent.putExtra("Age", getIntent().getIntExtra("Age", 0));
        startActivityForResult(intent, 0);
    }
}
