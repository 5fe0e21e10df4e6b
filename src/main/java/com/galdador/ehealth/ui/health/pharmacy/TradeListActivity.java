/*
 * Fetches the user's pharmacy trades once in onCreate and shows them as a plain list. The
 * subscriber's onNext turns each TTradeInfo into a two-line text row and installs a fresh
 * ArrayAdapter on the ListView, so nothing is kept between responses.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TTradeInfo;

import java.util.ArrayList;
import java.util.List;

public class TradeListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.list_screen, "交易查询");
        final ListView listView = (ListView) findViewById(R.id.listView);
        AppApi.getInstance().getTradeList(new LoadingSubscriber<List<TTradeInfo>>(this) {
            @Override
            public void onNext(List<TTradeInfo> trades) {
                List<String> rows = new ArrayList<>();
                for (TTradeInfo t : trades) {
                    // Row layout: date and store on the first line, trade number and the amount
                    // after ￥ on the second; a null field prints as "null" through string
                    // concatenation.
                    rows.add(t.getTRADE_DT() + "  " + t.getDRUG_STORE() + "\n" + t.getTRADE_NO() + "  ￥" + t.getTRADE_AMT());
                }
                listView.setAdapter(new ArrayAdapter<>(TradeListActivity.this, android.R.layout.simple_list_item_1, rows));
            }
        });
    }
}
