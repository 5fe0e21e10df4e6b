/*
 * Lists the user's reports from getReportList and opens ReportActivity from the add button. The
 * static show builds the rows and is also used by BatchReportListActivity, so both screens need a
 * ListView with id lvReport.
 */
package com.galdador.ehealth.ui.health.report;

import android.content.Intent;
import android.os.Bundle;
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
 * 我的报案：服务器上本人的报案，"新增报案"进入ReportActivity
 */
public class ReportListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_report_list, "我的报案");
        // The list is loaded only in onCreate, so a report added through ReportActivity appears
        // after this screen is created again.
        findViewById(R.id.btnAdd).setOnClickListener(v -> startActivity(new Intent(this, ReportActivity.class)));
        AppApi.getInstance().getReportList(new LoadingSubscriber<List<TReportCaseInfo>>(this) {
            @Override
            public void onNext(List<TReportCaseInfo> list) {
                show(ReportListActivity.this, list);
            }
        });
    }

    /** 每条报案一行：报案号、出险人、金额、日期 */
    static void show(BaseActivity a, List<TReportCaseInfo> list) {
        List<String> rows = new ArrayList<>();
        for (TReportCaseInfo c : list) {
            // One line per case: report ID, member name, amount followed by 元, then the creation
            // date; an amount of 200 shows as "200元".
            rows.add(c.getREPT_ID() + "  " + c.getMEME_NAME() + "  " + c.getAPPL_AMT() + "元  " + c.getREPT_CREATE_DT());
        }
        ((ListView) a.findViewById(R.id.lvReport)).setAdapter(new ArrayAdapter<>(a, android.R.layout.simple_list_item_1, rows));
    }
}
