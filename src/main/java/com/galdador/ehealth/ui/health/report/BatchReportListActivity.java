/*
 * Lists the cases of one batch, found by CLBC_KY in the launching extras, with rows built by
 * ReportListActivity.show. The add button opens BatchReportActivity with the same extras, unless
 * REPT_ENABLE is "N".
 */
package com.galdador.ehealth.ui.health.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TReportCaseInfo;

import java.util.List;

/**
 * 批次报案（PH）：extras中批次（CLBC_ID、CLBC_KY…）的报案；不带批次时列出本人全部批次报案
 */
public class BatchReportListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_report_list, "批次报案");
        // This one intent is reused for the add button, so every batch extra reaches the form and,
        // through it, the final page.
        Intent in = getIntent();
        View btnAdd = findViewById(R.id.btnAdd);
        // 批次已完成时不能再添加
        if ("N".equals(in.getStringExtra("REPT_ENABLE"))) {
            btnAdd.setVisibility(View.GONE);
        }
        // The listener is set even when the button is hidden; a view that is GONE cannot be
        // clicked.
        btnAdd.setOnClickListener(v -> startActivity(new Intent(this, BatchReportActivity.class).putExtras(in)));
        AppApi.getInstance().getBatchReportList(new LoadingSubscriber<List<TReportCaseInfo>>(this) {
            @Override
            public void onNext(List<TReportCaseInfo> list) {
                ReportListActivity.show(BatchReportListActivity.this, list);
            }
        }, in.getStringExtra("CLBC_KY"));
    }
}
