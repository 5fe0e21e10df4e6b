/*
 * Lists the user's payout accounts and lets the user add one. A single ArrayAdapter is created
 * empty in onCreate and filled through show(), first by the getAccountList response and then by
 * each account that addAccount returns. New entries are appended at the end, without reloading the
 * list.
 */
package com.galdador.ehealth.ui.health.report;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TAccountInfo;

import java.util.List;

public class ReportAccountListActivity extends BaseActivity {
    @BindView(R.id.list1) ListView list1;
    @BindView(R.id.btnAdd) Button btnAdd;

    /**
     * Lives as long as the activity; the shown code only ever appends rows and never removes any.
     */
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_report_account_list, "收款账户");
        ButterKnife.bind(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list1.setAdapter(adapter);
        AppApi.getInstance().getAccountList(new LoadingSubscriber<List<TAccountInfo>>(this) {
            @Override
            public void onNext(List<TAccountInfo> list) {
                for (TAccountInfo info : list) {
                    show(info);
                }
            }
        });
    }

    private void show(TAccountInfo info) {
        // Row text: holder name and bank on the first line, account number on the second.
        adapter.add(info.getACCT_NAME() + "  " + info.getBANK_NAME() + "\n" + info.getACCT_NO());
    }

    @OnClick(R.id.btnAdd)
    public void AddAccount(View view) {
        // A new dialog view is inflated on each click, so the fields start empty every time.
        final View v = getLayoutInflater().inflate(R.layout.dialog_add_account, null);
        new AlertDialog.Builder(this).setTitle("添加账户").setView(v)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // No field is validated before sending; empty inputs go out as empty
                        // strings.
                        TAccountInfo info = new TAccountInfo();
                        info.setACCT_NAME(text(v, R.id.txtAccName));
                        info.setBANK_NAME(text(v, R.id.txtBankName));
                        info.setACCT_NO(text(v, R.id.txtAccNo));
                        AppApi.getInstance().addAccount(new LoadingSubscriber<TAccountInfo>(ReportAccountListActivity.this) {
                            @Override
                            public void onNext(TAccountInfo added) {
                                // The account returned by the server is shown rather than the
                                // local one, so the row reflects what was stored.
                                show(added);
                            }
                        }, info);
                    }
                }).setNegativeButton("取消", null).show();
    }

    /**
     * The id must name an EditText inside dialog_add_account, or the cast fails.
     */
    private static String text(View v, int id) {
        return ((EditText) v.findViewById(id)).getText().toString();
    }
}
