/*
 * Shows the screen that confirms a filed report. onCreate reads the confirmation message, the case
 * info and two pass-through values from the launching intent, then adjusts the layout for
 * quick-claim cases and for specific company IDs. The print button opens TagPrintActivity with the
 * case details and a JSON text of key fields. The close button and the back key both go through
 * goBack, which chooses the next screen and finishes this one. caseInfo is saved and restored with
 * the instance state, and printTag and the PH branch of goBack read it.
 */
package com.galdador.ehealth.ui.health.report;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.galdador.ehealth.R;
import com.galdador.ehealth.app.AppManager;
import com.galdador.ehealth.ui.assistant.TagPrintActivity;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.ehealth.ui.health.quickFund.FundReportListActivity;
import com.galdador.ehealth.ui.health.quickFund.InvoiceListActivity;
import com.galdador.model.TReportCaseInfo;
import com.galdador.utils.DialogUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 完成报案
 */
public class ReportFinalActivity extends BaseActivity {
    @BindView(R.id.tvID)
    TextView tvID;
    @BindView(R.id.tlProcess)
    TableLayout tlProcess;
    @BindView(R.id.btnPrint)
    Button btnPrint;

    /**
     * The confirmation text shown in tvID. It is also searched for substrings that decide the
     * notice dialog and the REPT_ENABLE extra.
     */
    private String message;
    TReportCaseInfo caseInfo;
    /**
     * Non-empty only on the quick-claim path. TextUtils.isEmpty treats null and an empty string
     * alike, so either one means the normal path.
     */
    private String caseType;
    /**
     * Neither this nor CLBC_ORI_CLAIM_CNT is used on this screen: both are only passed on to
     * BatchReportListActivity in goBack.
     */
    private String CREATE_COMMENT;
    private String CLBC_ORI_CLAIM_CNT;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("caseinfo", caseInfo);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate, so when the activity is recreated the saved case replaces
        // whatever the intent supplied.
        caseInfo = (TReportCaseInfo) savedInstanceState.getSerializable("caseinfo");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBack = false;
        setContent(R.layout.activity_report_final, "完成报案");
        ButterKnife.bind(this);

        message = (String) getIntent().getSerializableExtra("REPT_CONFIRM_DESC");
        caseInfo = (TReportCaseInfo) getIntent().getSerializableExtra("CLBC_INFO");
        caseType = getIntent().getStringExtra("CaseType");
        CREATE_COMMENT = getIntent().getStringExtra("CREATE_COMMENT");
        CLBC_ORI_CLAIM_CNT = getIntent().getStringExtra("CLBC_ORI_CLAIM_CNT");
        //判断快速理赔
        if (!TextUtils.isEmpty(caseType)) {
            tlProcess.setVisibility(View.GONE);
        }
        tvID.setText(Html.fromHtml(String.format(message)));

        //部分公司隐藏流程表中的部分项
        if ("C000006_SH".equals(appContext.getCompID()) || "PH".equals(appContext.getCompID())) {
            // Children are hidden by position, so indices 2 and 3 in tableRow1 and index 1 in
            // tableRow2 depend on the column order in activity_report_final.
            TableRow tableRow1 = (TableRow) findViewById(R.id.tableRow1);
            tableRow1.getChildAt(2).setVisibility(View.GONE);
            tableRow1.getChildAt(3).setVisibility(View.GONE);
            TableRow tableRow2 = (TableRow) findViewById(R.id.tableRow2);
            tableRow2.getChildAt(1).setVisibility(View.GONE);
        }
        //被抽检时提示提交原件
        if ("C000015".equals(appContext.getCompID()) && message.contains("被抽检")) {
            String msg = "您此次提交的申请案件已被抽中，请于本月保险公司工作人员上门服务时提交此次理赔资料原件，如果超过两个月时间未交回此次理赔申请原件，系统将自动关闭您在线申请功能直至您交回后方可开通。感谢您的配合。";
            DialogUtil.showNoticeDialog(this, msg);
        }

        if ("PH".equals(appContext.getCompID())) {
            btnPrint.setVisibility(View.VISIBLE);
        }

        // For this company tvID keeps the text set above but is hidden.
        if ("C000007".equals(appContext.getCompID())) {
            tvID.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btnClose)
    protected void finalClose(View view) {
        goBack();
    }

    @OnClick(R.id.btnPrint)
    public void printTag(View view) {
        Intent intent = new Intent(this, TagPrintActivity.class);
        intent.putExtra("TagType", "Report");
        intent.putExtra("ReportID", caseInfo.getREPT_ID());
        intent.putExtra("ReportName", caseInfo.getMEME_NAME());
        intent.putExtra("CertID", caseInfo.getMEME_CERT_ID());
        intent.putExtra("ReportDate", caseInfo.getREPT_CREATE_DT());
        intent.putExtra("ReportAmt", caseInfo.getAPPL_AMT());

        // HashMap keeps no insertion order, so the keys may appear in any order in the JSON text.
        // MEME_CERT_NO carries the value of getMEME_CERT_ID.
        Map<String, String> qrcode = new HashMap<>();
        qrcode.put("CLBC_ID", caseInfo.getCLBC_ID());
        qrcode.put("REPT_ID", caseInfo.getREPT_ID());
        qrcode.put("MEME_NAME", caseInfo.getMEME_NAME());
        qrcode.put("MEME_CERT_NO", caseInfo.getMEME_CERT_ID());
        qrcode.put("REPT_DATE", caseInfo.getREPT_CREATE_DT());
        qrcode.put("APPL_AMT", caseInfo.getAPPL_AMT());

        String qrcodeText = JSON.toJSONString(qrcode);
        intent.putExtra("QrcodeText", qrcodeText);

        startActivity(intent);
    }

    @Override
    protected void goBack() {
        // Quick-claim cases go to the fund report list and also close any InvoiceListActivity that
        // AppManager is tracking.
        if (!TextUtils.isEmpty(caseType)) {
            startActivity(new Intent(this, FundReportListActivity.class));
            AppManager.getAppManager().finishActivity(InvoiceListActivity.class);
        } else if("PH".equals(appContext.getCompID())){
            Intent intent = new Intent(this, BatchReportListActivity.class);
            intent.putExtra("CLBC_ID", caseInfo.getCLBC_ID());
            intent.putExtra("CLBC_KY", caseInfo.getCLBC_KY());
            intent.putExtra("COMP_ID", caseInfo.getCOMP_ID());
            intent.putExtra("COMP_NAME", caseInfo.getCOMP_NAME());
            intent.putExtra("MNG_ID", caseInfo.getMNG_ID());
            intent.putExtra("MNG_NAME", caseInfo.getMNG_NAME());
            intent.putExtra("CREATE_COMMENT", CREATE_COMMENT);
            intent.putExtra("CLBC_ORI_CLAIM_CNT", CLBC_ORI_CLAIM_CNT);
            // REPT_ENABLE is set to N only when the message contains this text; otherwise the
            // extra is absent.
            if (message.contains("已完成")) {
                intent.putExtra("REPT_ENABLE", "N");
            }
            startActivity(intent);
            // A sticky event stays posted after delivery, so a subscriber that registers later
            // still receives the true value.
            EventBus.getDefault().postSticky(true);
        } else {
            startActivity(new Intent(this, ReportListActivity.class));
        }
        // Every branch ends here, so this screen is removed whichever destination was chosen.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Overriding back replaces the default close with the same routing that btnClose uses.
        goBack();
    }
}
