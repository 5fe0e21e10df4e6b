/*
 * Lists the user's quick claims and offers a button that starts a new claim in
 * InvoiceListActivity. onCreate sets up the button handler and the list request independently. The
 * list is fetched only once per creation, so it shows the server state at the moment this screen
 * was created.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TReportCaseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's quick claims; "新增" starts a new one in InvoiceListActivity.
 */
public class FundReportListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_fund_report_list, "快速理赔");
        final ListView lvFundReport = (ListView) findViewById(R.id.lvFundReport);
        findViewById(R.id.btnNewFund).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FundReportListActivity.this, InvoiceListActivity.class);
                // An empty TReportCaseInfo is sent as extra "TReportCaseInfo"; InvoiceListActivity
                // passes its unset REPT_ID to getInvoiceList and later submits this object as the
                // claim.
                intent.putExtra("TReportCaseInfo", new TReportCaseInfo());
                startActivity(intent);
            }
        });
        AppApi.getInstance().getQuickClaimList(new LoadingSubscriber<List<TReportCaseInfo>>(this) {
            @Override
            public void onNext(List<TReportCaseInfo> cases) {
                List<String> rows = new ArrayList<>();
                for (TReportCaseInfo c : cases) {
                    // Each case becomes two lines: the report ID, then the creation date and the
                    // applied amount.
                    rows.add("报案号：" + c.getREPT_ID() + "\n报案日期：" + c.getREPT_CREATE_DT() + "  金额：" + c.getAPPL_AMT());
                }
                lvFundReport.setAdapter(new ArrayAdapter<>(FundReportListActivity.this, android.R.layout.simple_list_item_1, rows));
            }
        });
    }
}
