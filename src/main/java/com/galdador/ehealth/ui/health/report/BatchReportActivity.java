/*
 * Enters one case into a claim batch and submits it, using the static form helpers of
 * ReportActivity. The batch is identified by the launching intent's extras. Picking a member fills
 * the name, certificate and phone and remembers memeKy. The next button validates the required
 * fields in order, builds the JSON with MEME_KY and CLBC_KY added, and sends it with
 * addBatchReport. On success it opens ReportFinalActivity with the batch extras and closes both
 * the batch list and this form.
 */
package com.galdador.ehealth.ui.health.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.galdador.ehealth.R;
import com.galdador.ehealth.adapter.UserAdapter;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.app.AppManager;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TMemberInfo;
import com.galdador.model.TReportCaseInfo;
import com.galdador.utils.DialogUtil;
import com.galdador.view.EditTextWithDelete;

/**
 * 批次报案（PH）：在extras给出的批次下录入一条报案并提交
 */
public class BatchReportActivity extends BaseActivity {
    // 由BatchReportActivity_ViewBinding绑定
    EditTextWithDelete edtMEMENAME, edtMEMECERTNO, edtAPPLYNAME, edtAPPLYCERTNO, etxtAPPLAMT, etxtIMGCOUNT, etxtCLIVCOUNT, etxtPHONE_NUM;
    TextView txtCASETYPE, txtVISITFRMDT, txtAPPLY_DT, txtMEME_BIRTHDAY, txtMEME_SEX, txtREPORT_TYPE, txtPHONE_NUM, txtCERT_TYPE_CODE;
    LinearLayout llCaseType, llVisitDate, llAPPLY_DT, llMEME_SEX, llMEME_BIRTHDAY, llReportType, llCERT_TYPE_CODE;
    Button btnSearch;

    /**
     * Key of the member chosen in searchMember; it stays null when no member was picked from the
     * dialog and is then put into the JSON as null.
     */
    private String memeKy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_batch_report, "批次报案");
        ButterKnife.bind(this);
    }

    @OnClick(R.id.llCaseType)
    public void getCaseType(View v) {
        // Each picker writes the chosen entry's display text into its TextView, and that text, not
        // an index, is what later goes into the JSON.
        ReportActivity.pick(this, R.array.report_case_type, txtCASETYPE);
    }

    @OnClick(R.id.llReportType)
    public void getReportType(View v) {
        ReportActivity.pick(this, R.array.report_type, txtREPORT_TYPE);
    }

    @OnClick(R.id.llMEME_SEX)
    public void getMEME_SEX(View v) {
        ReportActivity.pick(this, R.array.report_sex, txtMEME_SEX);
    }

    @OnClick(R.id.llCERT_TYPE_CODE)
    public void getCERT_TYPE_CODE(View v) {
        ReportActivity.pick(this, R.array.report_cert_type, txtCERT_TYPE_CODE);
    }

    @OnClick(R.id.llVisitDate)
    public void chooseVisitDate(View v) {
        ReportActivity.pickDate(this, txtVISITFRMDT);
    }

    @OnClick(R.id.llAPPLY_DT)
    public void getAPPLY_DT(View v) {
        ReportActivity.pickDate(this, txtAPPLY_DT);
    }

    @OnClick(R.id.llMEME_BIRTHDAY)
    public void getMEME_BIRTHDAY(View v) {
        ReportActivity.pickDate(this, txtMEME_BIRTHDAY);
    }

    @OnClick(R.id.btnSearch)
    public void searchMember(View v) {
        DialogUtil.showSelectDialog(this, "请选择出险人", new UserAdapter(this, appContext.getMemebers()),
                new DialogUtil.SelectDialogListener<TMemberInfo>() {
                    @Override
                    public void OnSelect(TMemberInfo item) {
                        edtMEMENAME.setText(item.getMEME_NAME());
                        edtMEMECERTNO.setText(item.getMEME_CERT_ID_NUM());
                        // The phone filled in is the logged-in user's phone, not one taken from
                        // the chosen member.
                        etxtPHONE_NUM.setText(appContext.getUserInfo().getUSUS_PHONE());
                        memeKy = item.getMEME_KY();
                    }
                });
    }

    @OnClick(R.id.btnNext)
    public void onViewClicked() {
        // Fields are checked in this order and only the first empty one is reported, by its hint;
        // the applicant name and certificate, image count and invoice count are not required.
        if (!ReportActivity.filled(this, txtREPORT_TYPE, txtCASETYPE, edtMEMENAME, txtCERT_TYPE_CODE, edtMEMECERTNO, txtMEME_SEX,
                txtMEME_BIRTHDAY, etxtPHONE_NUM, txtAPPLY_DT, txtVISITFRMDT, etxtAPPLAMT)) {
            return;
        }
        final Intent in = getIntent();
        // Values are the visible texts, so dates go as yyyy-MM-dd, picker choices go as their
        // labels, and empty optional fields go as empty strings.
        JSONObject rept = ReportActivity.json("REPORT_TYPE", txtREPORT_TYPE, "REPT_TYPE", txtCASETYPE, "MEME_NAME", edtMEMENAME,
                "CERT_TYPE_CODE", txtCERT_TYPE_CODE, "MEME_CERT_ID", edtMEMECERTNO, "MEME_SEX", txtMEME_SEX,
                "MEME_BIRTHDAY", txtMEME_BIRTHDAY, "PHONE_NUM", etxtPHONE_NUM, "APPLY_NAME", edtAPPLYNAME,
                "APPLY_CERT_NO", edtAPPLYCERTNO, "APPLY_DT", txtAPPLY_DT, "START_DT", txtVISITFRMDT,
                "APPL_AMT", etxtAPPLAMT, "IMG_COUNT", etxtIMGCOUNT, "CLIV_COUNT", etxtCLIVCOUNT);
        rept.put("MEME_KY", memeKy);
        // CLBC_KY from the launching extras links the case to its batch; BatchReportListActivity
        // passes its own extras through unchanged.
        rept.put("CLBC_KY", in.getStringExtra("CLBC_KY"));
        AppApi.getInstance().addBatchReport(new LoadingSubscriber<TReportCaseInfo>(this) {
            @Override
            public void onNext(TReportCaseInfo caseInfo) {
                // 完成页关闭时带着批次重新打开批次列表
                Intent intent = new Intent(BatchReportActivity.this, ReportFinalActivity.class).putExtras(in);
                // The final page gets every extra of the launching intent plus the new case and
                // its confirmation text.
                intent.putExtra("CLBC_INFO", caseInfo);
                intent.putExtra("REPT_CONFIRM_DESC", caseInfo.getREPT_CONFIRM_DESC());
                startActivity(intent);
                // The batch list opened before this case was added is closed here, and finish()
                // below removes this form as well.
                AppManager.getAppManager().finishActivity(BatchReportListActivity.class);
                finish();
            }
        }, rept);
    }
}
