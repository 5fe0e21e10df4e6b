/*
 * Lists the TargetInfo records handed over as the "TargetInfos" extra, one row each showing the
 * drug name and the store, and opens TargetItemActivity with the tapped record. The row list is
 * built in the same order as the record list, so a click position picks the matching record.
 */
package com.galdador.ehealth.ui.assistant.TargetGuide;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TargetInfo;

import java.util.ArrayList;
import java.util.List;

public class TargetListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.list_screen, "搜索结果");

        final List<TargetInfo> targetInfos = (List<TargetInfo>) getIntent().getSerializableExtra("TargetInfos");
        List<String> rows = new ArrayList<>();
        for (TargetInfo t : targetInfos) {
            rows.add(t.getDRUG_NAME() + "  " + t.getDRUG_STORE());
        }
        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener((parent, view, i, id) -> {
            Intent intent = new Intent(this, TargetItemActivity.class);
            // The record was read with getSerializableExtra, so it is passed on as the same
            // Serializable object for the next screen.
            intent.putExtra("TargetInfo", targetInfos.get(i));
            startActivity(intent);
        });
    }
}
