/*
 * Turns the "TClivbaseInfo" list extra into rows of name, date range, charged amount and paid
 * amount, shown in a plain list.
 */
package com.galdador.ehealth.ui.health.info;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TClivbaseInfo;

import java.util.ArrayList;
import java.util.List;

/** 费用明细: the coverage details handed as "TClivbaseInfo". */
public class ClivListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.list_screen, "费用明细");

        List<String> rows = new ArrayList<>();
        for (TClivbaseInfo c : (List<TClivbaseInfo>) getIntent().getSerializableExtra("TClivbaseInfo")) {
            // Each row is one string with embedded newlines, so simple_list_item_1 shows it on
            // three lines.
            rows.add(c.getHPHP_NAME() + "\n" + c.getCLIV_FROM_DT() + "到" + c.getCLIV_TO_DT()
                    + "\n费用：" + c.getCLIV_AMT() + "    赔付：" + c.getCLIV_PAY_AMT());
        }
        ((ListView) findViewById(R.id.listView)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
