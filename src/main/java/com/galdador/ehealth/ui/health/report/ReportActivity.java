/*
 * Collects an individual claim report, submits it, and provides static form helpers that
 * BatchReportActivity also uses. Choosing a member sets memeKy and clears any chosen policy. The
 * policy dialog then loads policies for that member, or for the logged-in user when no member was
 * chosen. Submitting validates the form, sends it with MEME_KY and PLPL_ID through addReport, and
 * hands the new case to UploadImageMessActivity before closing.
 */
package com.galdador.ehealth.ui.health.report;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.galdador.ehealth.R;
import com.galdador.ehealth.adapter.PolicyAdapter;
import com.galdador.ehealth.adapter.UserAdapter;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.ehealth.ui.upload.UploadImageMessActivity;
import com.galdador.model.TMemberInfo;
import com.galdador.model.TPolicyInfo;
import com.galdador.model.TReportCaseInfo;
import com.galdador.utils.DialogUtil;
import com.galdador.view.EditTextWithDelete;

import java.util.Calendar;
import java.util.List;

/**
 * 报案：填写案件信息，提交后进入影像上传
 */
public class ReportActivity extends BaseActivity {
    // 由ReportActivity_ViewBinding绑定
    TextView txtREPT_TYPE, txtSTART_DT, txtEND_DT, txtPLPL_ID, tvGarrison;
    EditTextWithDelete txtMEME_NAME, txtAPPL_AMT, txtDEDE_NAME, txtIMG_COUNT, txtCLIV_COUNT, txtHPHP_NAME, txtPhone_Num, txtMEME_CERT_NO;
    LinearLayout layType, layName, layStart, layEnd, layout_mention, layoutPhoneNum, layoutMEME_CERT_NO, layoutPLPL_ID, llGarrison;
    ImageButton btnSearch;
    ImageView imgPhone;

    private String memeKy;
    private String plplId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_report, "报案");
        ButterKnife.bind(this);
    }

    /** 从字符串数组中选一项填入tv */
    static void pick(Context c, int arr, TextView tv) {
        // The label is looked up again from the same array resource by the tapped index, so tv
        // receives the display text.
        new AlertDialog.Builder(c).setItems(arr, (d, i) -> tv.setText(c.getResources().getStringArray(arr)[i])).show();
    }

    /** 选日期填入tv，格式yyyy-MM-dd */
    static void pickDate(Context c, TextView tv) {
        Calendar cal = Calendar.getInstance();
        // DatePickerDialog reports months from 0, hence m + 1, and %02d pads single digits, so
        // month index 2 and day 5 give "-03-05". The dialog opens at the current date.
        new DatePickerDialog(c, (v, y, m, d) -> tv.setText(String.format("%d-%02d-%02d", y, m + 1, d)),
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** 逐项检查必填，空的提示其hint */
    static boolean filled(BaseActivity a, TextView... required) {
        for (TextView tv : required) {
            // Only emptiness is checked, so a lone space passes. The first empty field ends the
            // loop, so at most one toast appears.
            if (tv.getText().length() == 0) {
                // The message is built from the field's hint, so each required field needs a hint
                // in its layout.
                a.showToast(tv.getHint() + "不能为空");
                return false;
            }
        }
        return true;
    }

    /** 成对的(键, 输入框)组成报案JSON */
    static JSONObject json(Object... pairs) {
        JSONObject o = new JSONObject();
        // Arguments must alternate a String key and a TextView; an odd count fails with
        // ArrayIndexOutOfBoundsException on the last key, and a wrong type fails with
        // ClassCastException.
        for (int i = 0; i < pairs.length; i += 2) {
            // A repeated key overwrites its earlier value; callers add non-text values such as
            // MEME_KY with put afterwards.
            o.put((String) pairs[i], ((TextView) pairs[i + 1]).getText().toString());
        }
        return o;
    }

    @OnClick(R.id.CASE_TYPE)
    public void getCaseType(View v) {
        pick(this, R.array.report_case_type, txtREPT_TYPE);
    }

    @OnClick(R.id.llGarrison)
    public void getADDRESS(View v) {
        pick(this, R.array.report_garrison, tvGarrison);
    }

    @OnClick(R.id.VISIT_FRM_DT)
    public void getStartDt(View v) {
        pickDate(this, txtSTART_DT);
    }

    @OnClick(R.id.VISIT_TO_DT)
    public void getEndDt(View v) {
        pickDate(this, txtEND_DT);
    }

    @OnClick(R.id.btnSearch)
    public void queryMember(View v) {
        DialogUtil.showSelectDialog(this, "请选择出险人", new UserAdapter(this, appContext.getMemebers()),
                new DialogUtil.SelectDialogListener<TMemberInfo>() {
                    @Override
                    public void OnSelect(TMemberInfo item) {
                        txtMEME_NAME.setText(item.getMEME_NAME());
                        txtMEME_CERT_NO.setText(item.getMEME_CERT_ID_NUM());
                        txtPhone_Num.setText(appContext.getUserInfo().getUSUS_PHONE());
                        memeKy = item.getMEME_KY();
                        // 保单属于上一个出险人，需重选
                        txtPLPL_ID.setText("");
                        plplId = null;
                    }
                });
    }

    @OnClick(R.id.PLPL_ID)
    public void getPLPL_ID(View v) {
        // Policies are queried for the picked member if there is one, otherwise for the logged-in
        // user's own MEME_KY.
        AppApi.getInstance().getXFPolicyInfo(new LoadingSubscriber<List<TPolicyInfo>>(this) {
            @Override
            public void onNext(List<TPolicyInfo> list) {
                // A null or empty list only shows a toast; any earlier policy choice stays as it
                // was.
                if (list == null || list.isEmpty()) {
                    showToast("暂无保单信息！");
                    return;
                }
                DialogUtil.showSelectDialog(ReportActivity.this, "请选择保单", new PolicyAdapter(ReportActivity.this, list),
                        new DialogUtil.SelectDialogListener<TPolicyInfo>() {
                            @Override
                            public void OnSelect(TPolicyInfo item) {
                                // The field shows the coverage period, while plplId keeps the key
                                // that is actually sent.
                                txtPLPL_ID.setText(item.getPSPS_START_DT() + "到" + item.getPSPS_END_DT());
                                plplId = item.getPLPL_ID();
                            }
                        });
            }
        }, memeKy != null ? memeKy : appContext.getUserInfo().getMEME_KY());
    }

    @OnClick(R.id.btnNext)
    public void goNext(View v) {
        // txtPLPL_ID and plplId are set and cleared together, so a non-empty policy field means
        // plplId is set. tvGarrison, txtDEDE_NAME, txtHPHP_NAME and the two counts are not
        // required.
        if (!filled(this, txtREPT_TYPE, txtMEME_NAME, txtMEME_CERT_NO, txtPhone_Num, txtPLPL_ID, txtSTART_DT, txtEND_DT, txtAPPL_AMT)) {
            return;
        }
        JSONObject rept = json("REPT_TYPE", txtREPT_TYPE, "MEME_NAME", txtMEME_NAME, "MEME_CERT_ID", txtMEME_CERT_NO,
                "PHONE_NUM", txtPhone_Num, "GARRISON", tvGarrison, "START_DT", txtSTART_DT, "END_DT", txtEND_DT,
                "APPL_AMT", txtAPPL_AMT, "DEDE_NAME", txtDEDE_NAME, "HPHP_NAME", txtHPHP_NAME, "IMG_COUNT", txtIMG_COUNT,
                "CLIV_COUNT", txtCLIV_COUNT);
        // memeKy is null when no member was picked from the dialog, and it is put as it is.
        rept.put("MEME_KY", memeKy);
        rept.put("PLPL_ID", plplId);
        AppApi.getInstance().addReport(new LoadingSubscriber<TReportCaseInfo>(this) {
            @Override
            public void onNext(TReportCaseInfo caseInfo) {
                Intent intent = new Intent(ReportActivity.this, UploadImageMessActivity.class);
                intent.putExtra("TReportCaseInfo", caseInfo);
                startActivity(intent);
                // The case now exists on the server, and finishing this form keeps back navigation
                // from the upload screen from returning to it.
                finish();
            }
        }, rept);
    }
}
