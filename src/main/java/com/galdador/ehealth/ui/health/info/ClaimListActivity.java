/*
 * Fetches the user's claims through AppApi and lists each by insured name and return date. Tapping
 * a row requests that claim's duty list by the claim key and opens DutyListActivity with the claim
 * and its duties. Both requests go through LoadingSubscriber, and only onNext is handled here, so
 * the list and the click handler appear only once data arrives.
 */
package com.galdador.ehealth.ui.health.info;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TClaimInfo;
import com.galdador.model.TDutybaseInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 理赔查询: the user's claims; a tap fetches the claim's duties and opens DutyListActivity.
 */
public class ClaimListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.list_screen, "理赔查询");
        final ListView listView = (ListView) findViewById(R.id.listView);

        AppApi.getInstance().getClaimList(new LoadingSubscriber<List<TClaimInfo>>(this) {
            @Override
            public void onNext(final List<TClaimInfo> claims) {
                List<String> rows = new ArrayList<>();
                for (TClaimInfo c : claims) {
                    rows.add(c.getCLIM_INSURED_NAME() + "  " + c.getCLIM_TPA_RETURN_DT());
                }
                listView.setAdapter(new ArrayAdapter<>(ClaimListActivity.this, android.R.layout.simple_list_item_1, rows));
                // The listener is set inside onNext, so the claims list it captures is the same
                // one the rows were built from, and each position maps straight onto a claim.
                listView.setOnItemClickListener((parent, view, i, id) -> showDuties(claims.get(i)));
            }
        });
    }

    private void showDuties(final TClaimInfo claim) {
        AppApi.getInstance().getDutyList(new LoadingSubscriber<List<TDutybaseInfo>>(this) {
            @Override
            public void onNext(List<TDutybaseInfo> duties) {
                Intent intent = new Intent(ClaimListActivity.this, DutyListActivity.class);
                intent.putExtra("TClaimInfo", claim);
                // The cast selects the Serializable overload of putExtra; it holds only if the
                // returned list is a Serializable implementation such as ArrayList.
                intent.putExtra("TDutybaseInfo", (Serializable) duties);
                startActivity(intent);
            }
        }, claim.getCLIM_KY());
    }
}
