/*
 * Looks up the remaining balance for one insured member and policy. onCreate takes the cert number
 * and member and group keys from the logged-in user, if there is one. Tapping the name row opens a
 * member picker, which clears the policy and balance and arms the policy row to load that member's
 * policies; picking a policy sets policyId. The query button sends cert number, member key, group
 * key and policyId and shows the returned spare amount.
 */
package com.galdador.ehealth.ui.health.info;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.adapter.PolicyAdapter;
import com.galdador.ehealth.adapter.UserAdapter;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.response.RBSAmount;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TMemberInfo;
import com.galdador.model.TPolicyInfo;
import com.galdador.utils.DialogUtil;

import java.util.List;

/**
 * 余额查询
 */

public class RBSAccountQueryActivity extends BaseActivity {

    @BindView(R.id.layName)
    LinearLayout layName;
    @BindView(R.id.layPolicy)
    LinearLayout layPolicy;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtPolicy)
    TextView txtPolicy;
    @BindView(R.id.txtSpareAmount)
    TextView txtSpareAmount;

    /**
     * certNum and memeKy stay null until set from the user or a member pick; the query refuses to
     * run while either is null.
     */
    private String certNum = null;
    private String memeKy = null;
    /**
     * Defaults to "0" and is changed only from the user.
     */
    private String gpgpKy = "0";
    /**
     * Empty until a policy is picked and reset to empty on each member change, so a query may be
     * sent with no policy.
     */
    private String policyId = "";

    List<TPolicyInfo> cachedPolicyList = null;
    boolean bsetListenr = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_query_account, "余额查询");
        ButterKnife.bind(this);

        // Without a user no member listener is set, and certNum stays null so the query only
        // shows the error toast.
        if (appContext.getUserInfo() != null) {
            this.certNum = appContext.getUserInfo().getUSUS_CERT_NO();
            this.memeKy = appContext.getUserInfo().getMEME_KY();
            this.gpgpKy = appContext.getUserInfo().getGPGP_KY();
            initUser();
        }
    }

    /**
     * Sets the member row listener once; each tap builds the picker from appContext's members.
     */
    private void initUser() {

        layName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Clears policy and balance first so no value shown belongs to a previous member.
                txtPolicy.setText("请选择保单");
                txtSpareAmount.setText("-");
                policyId = "";

                UserAdapter adapter = new UserAdapter(RBSAccountQueryActivity.this, appContext.getMemebers());
                DialogUtil.showSelectDialog(RBSAccountQueryActivity.this, "请选择被保人", adapter, new DialogUtil.SelectDialogListener<TMemberInfo>() {

                    @Override
                    public void OnSelect(TMemberInfo item) {
                        txtName.setText(item.getMEME_NAME());
                        // The pick replaces the user's cert number and member key, but gpgpKy
                        // keeps the user's value.
                        certNum = item.getMEME_CERT_ID_NUM();
                        memeKy = item.getMEME_KY();
                        // The policy row does nothing until a member is picked; each pick replaces
                        // its listener with one for the new member.
                        initPolicy(item.getMEME_KY());
                    }

                });
            }
        });
    }

    private void initPolicy(String memeKy) {
        // The lambda captures the memeKy parameter, not the field.
        layPolicy.setOnClickListener(view -> fetchPolicyData(memeKy));
    }

    private void fetchPolicyData(String memeKy) {
        AppApi.getInstance().getXFPolicyInfo(new LoadingSubscriber<List<TPolicyInfo>>(this) {
            @Override
            public void onNext(List<TPolicyInfo> policyList) {
                // A null or empty list shows a toast instead of the picker.
                if (policyList == null || policyList.isEmpty()) {
                    showToast("暂无保单信息！");
                } else {
                    showPolicyDialog(policyList);
                }
            }
        }, memeKy);
    }

    private void showPolicyDialog(List<TPolicyInfo> policyList) {
        PolicyAdapter adapter = new PolicyAdapter(this, policyList);
        DialogUtil.showSelectDialog(this, "请选择保单", adapter, new DialogUtil.SelectDialogListener<TPolicyInfo>() {
            @Override
            public void OnSelect(TPolicyInfo item) {
                txtPolicy.setText(item.getPSPS_START_DT() + "到" + item.getPSPS_END_DT());
                txtPolicy.setFocusable(true);
                // This policy ID is sent with the next balance query.
                policyId = item.getPLPL_ID();
            }
        });
    }

    @OnClick(R.id.btnQuery)
    public void goNext(View v) {
        // Both certNum and memeKy come from the user or a member selection. gpgpKy is only taken
        // from the user.
        if (certNum != null && memeKy != null) {
            AppApi.getInstance().getRBSAccount(new LoadingSubscriber<RBSAmount>(this) {
                @Override
                public void onNext(RBSAmount rbsAmount) {
                    // A null result shows a toast; otherwise the spare amount text is shown.
                    if (rbsAmount != null) {
                        txtSpareAmount.setText(rbsAmount.getSpareAmt());
                    } else {
                        showToast("未查询到信息，请联系管理员。");
                    }
                }
            }, certNum, memeKy, gpgpKy, policyId);
        } else {
            showToast("用户信息异常，请联系管理员!");
        }
    }
}
