/*
 * Shows the invoices of one quick-claim case and drives the rest of the claim. The case arrives as
 * the "TReportCaseInfo" extra and is kept in reportCase. loadInvoices fetches the case's invoices
 * by REPT_ID. "Continue input" opens ScanInvoiceActivity for a result, and any RESULT_OK reloads
 * the list. "Next" submits the whole case, opens ReportFinalActivity and closes
 * FundReportListActivity.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.app.AppManager;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.ehealth.ui.health.report.ReportFinalActivity;
import com.galdador.model.TInvoiceInfo;
import com.galdador.model.TReportCaseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The invoices of a quick claim ("TReportCaseInfo"; a new case has no REPT_ID yet): add more, or
 * submit the claim.
 */
public class InvoiceListActivity extends BaseActivity {
    @BindView(R.id.layBottomProgress_sign)
    LinearLayout layBottomProgress_sign;
    @BindView(R.id.percent_sign)
    TextView percent_sign;
    @BindView(R.id.btnContinueInput)
    Button btnContinueInput;
    @BindView(R.id.btnFundNext)
    Button btnFundNext;

    private ListView lvInvoice;
    /**
     * Read once in onCreate and sent unchanged both to ScanInvoiceActivity and to
     * submitQuickClaim; it is not refreshed from the server here.
     */
    private TReportCaseInfo reportCase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_invoice_list, "发票列表");
        ButterKnife.bind(this);
        lvInvoice = (ListView) findViewById(R.id.lvInvoice);
        reportCase = (TReportCaseInfo) getIntent().getSerializableExtra("TReportCaseInfo");
        loadInvoices();
    }

    /**
     * Runs on creation and after each RESULT_OK. Each response replaces the adapter, so the list
     * shows the last response instead of appending to the earlier one.
     */
    private void loadInvoices() {
        AppApi.getInstance().getInvoiceList(new LoadingSubscriber<List<TInvoiceInfo>>(this) {
            @Override
            public void onNext(List<TInvoiceInfo> invoices) {
                List<String> rows = new ArrayList<>();
                for (TInvoiceInfo invoice : invoices) {
                    rows.add("发票号码：" + invoice.getINVOICE_NO() + "\n开票日期：" + invoice.getINVOICE_DT()
                            + "  金额：" + invoice.getINVOICE_AMT());
                }
                lvInvoice.setAdapter(new ArrayAdapter<>(InvoiceListActivity.this, android.R.layout.simple_list_item_1, rows));
            }
        }, reportCase.getREPT_ID());
    }

    @OnClick(R.id.btnContinueInput)
    public void continueInput(View view) {
        Intent intent = new Intent(this, ScanInvoiceActivity.class);
        intent.putExtra("TReportCaseInfo", reportCase);
        // Request code 0 is never checked in onActivityResult; only the result code matters there.
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.btnFundNext)
    public void goFundNext(View view) {
        // The bar shows 0% while the submit runs and 100% on success; no value in between is set
        // here.
        layBottomProgress_sign.setVisibility(View.VISIBLE);
        percent_sign.setText("0%");
        AppApi.getInstance().submitQuickClaim(new LoadingSubscriber<TReportCaseInfo>(this) {
            @Override
            public void onNext(TReportCaseInfo info) {
                percent_sign.setText("100%");
                Intent intent = new Intent(InvoiceListActivity.this, ReportFinalActivity.class);
                intent.putExtra("REPT_CONFIRM_DESC", info.getREPT_CONFIRM_DESC());
                // The full returned case goes as "CLBC_INFO", and "CaseType" marks this as the
                // QuickFund flow for the final page.
                intent.putExtra("CLBC_INFO", info);
                intent.putExtra("CaseType", "QuickFund");
                startActivity(intent);
                // 完成页关闭时会重新打开快速理赔列表
                AppManager.getAppManager().finishActivity(FundReportListActivity.class);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the progress bar is hidden again after the base subscriber has
                // handled the error.
                layBottomProgress_sign.setVisibility(View.GONE);
            }
        }, reportCase);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads the list, whichever request it answers; a cancelled child screen
        // leaves the list as it is.
        if (resultCode == RESULT_OK) {
            loadInvoices();
        }
    }
}
