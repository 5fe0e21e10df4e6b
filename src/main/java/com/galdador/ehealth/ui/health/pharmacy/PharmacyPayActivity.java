/*
 * Main direct-pay screen: it shows the remaining balance from the account API and links to
 * transaction history, the instructions page, the pharmacy list, a contact page and, for some
 * company IDs, a password reset page. ButterKnife fills the view fields through the generated
 * binding. onCreate adjusts captions per company ID before the first load. loadData picks between
 * a per-account list and a single total by company ID, and pull-to-refresh calls it again.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.adapter.pharmacyTotalAdapter;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.ehealth.ui.health.web.AboutUsActivity;
import com.galdador.ehealth.ui.user.WebViewActivity;
import com.galdador.model.Pharmacy.TpyAccount;

import java.util.List;

@SuppressWarnings("ALL")
public class PharmacyPayActivity extends BaseActivity {

    @BindView(R.id.txtFund)
    TextView txtFund;
    @BindView(R.id.txtYueComment)
    TextView txtYueComment;
    @BindView(R.id.queryTrans)
    RelativeLayout queryTrans;
    @BindView(R.id.PharmacyDesc)
    RelativeLayout pharmacyDesc;
    @BindView(R.id.allPharmacy)
    RelativeLayout allPharmacy;
    @BindView(R.id.PharmacyResetPwd)
    RelativeLayout pharmacyResetPwd;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.list_query)
    ListView queryList;
    @BindView(R.id.txtFunddesc)
    TextView txtFunddesc;
    @BindView(R.id.tvtitledesc)
    TextView tvtitledesc;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_pharmacy_pay,"药房直付");
        ButterKnife.bind(this);
        // The three-ID group gets a different balance caption and the reset-password row; other
        // IDs keep the layout's default visibility for both.
        if ("C000012_FH".equals(appContext.getCompID())||"C000012_ZH".equals(appContext.getCompID())||"C000050".equals(appContext.getCompID())) {
            txtYueComment.setText("当年剩余保额(元):");
            pharmacyResetPwd.setVisibility(View.VISIBLE);
        }
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // Posting defers the first load until the view is attached, so the refresh spinner shows
        // on a laid-out layout.
        swipeRefreshLayout.post(new Runnable() {

            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                loadData();
            }
        });
    }
    private void loadData() {

        // Only C000012_ZH uses the list: the single-total caption and amount are hidden, and the
        // list description and title are shown.
        if ("C000012_ZH".equals(appContext.getCompID())){
            txtYueComment.setVisibility(View.GONE);
            txtFund.setVisibility(View.GONE);
            txtFunddesc.setVisibility(View.VISIBLE);
            tvtitledesc.setVisibility(View.VISIBLE);

            AppApi.getInstance().queryTpyAccountList(new LoadingSubscriber<List<TpyAccount>>(this) {
                @Override
                public void onNext(List<TpyAccount> accountList) {
                    // An empty result only shows a toast, which leaves any adapter from an earlier
                    // load in place.
                    if (accountList.size()==0){
                        showToast("没有剩余保额信息！");
                    }else {
                        pharmacyTotalAdapter adapter = new pharmacyTotalAdapter(PharmacyPayActivity.this, accountList);
                        queryList.setAdapter(adapter);
                    }
                }
            });

        }else {

            // All other company IDs hide the list description and title, and show the account's
            // total as a string in txtFund.
            txtFunddesc.setVisibility(View.GONE);
            tvtitledesc.setVisibility(View.GONE);

            AppApi.getInstance().queryTpyAccount(new LoadingSubscriber<TpyAccount>(this) {
                @Override
                public void onNext(TpyAccount account) {
                    txtFund.setText(account.getTotal());
                }
            });
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @OnClick(R.id.PharmacyDesc)
    public void goPharmacyDesc(View view){
        Intent intent = new Intent(this, PharmacyDescActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.queryTrans)
    public void goTrans(View view){
        Intent intent = new Intent(this, TradeListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.allPharmacy)
    public void goPharmacies(View view){
        Intent intent = new Intent(this, PharmaciesActivity.class);
        startActivity(intent);
    }

    /**
     * PharmacyPhone has no field; it is bound only as a click target and opens the about-us page.
     */
    @OnClick(R.id.PharmacyPhone)
    public void goPharmacyPhone(View view){
        Intent intent = new Intent(this, AboutUsActivity.class);
        startActivity(intent);
    }

    /**
     * This row is made visible only for the three-ID group in onCreate. The reset page opens in
     * the shared WebViewActivity, with its address and title passed as the URL and Title extras.
     */
    @OnClick(R.id.PharmacyResetPwd)
    public void goPharmacyResetPwd(View view){
        String URL = "https://service.clinic-portal.example:9210/drugstore/tpyResetPassword";
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("URL", URL);
        intent.putExtra("Title", "重置密码");
        startActivity(intent);
    }
}
