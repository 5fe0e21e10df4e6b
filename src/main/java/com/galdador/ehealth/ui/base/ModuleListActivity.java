/*
 * Builds one list with the health modules first and the assistant modules after them, and checks
 * each module whose id appears in the stored hot-module string. On save it rebuilds that string
 * from the checked rows in list order. Row index is also the index into funcs, so the adapter and
 * both loops must keep the same order.
 */
package com.galdador.ehealth.ui.base;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galdador.ehealth.R;
import com.galdador.model.TFunctionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Module picker: every health and assistant module with a check; saving stores the checked ids
 * as the hot modules ("A,B,") and returns RESULT_OK so the home grid is rebuilt.
 */
public class ModuleListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_module_list, "全部模块");
        final List<TFunctionInfo> funcs = new ArrayList<>(appContext.getHealthModules());
        funcs.addAll(appContext.getAssistantModules());
        List<String> names = new ArrayList<>();
        for (TFunctionInfo func : funcs) {
            names.add(func.getFUNC_NAME());
        }
        final ListView list = (ListView) findViewById(R.id.listModules);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        // The leading comma lets every id be matched as ",id,", even the first; e.g. hot "A,B,"
        // becomes ",A,B,", so id "A" matches but "AB" does not.
        String hot = "," + appContext.getHotModules();
        for (int i = 0; i < funcs.size(); i++) {
            list.setItemChecked(i, hot.contains("," + funcs.get(i).getFUNC_ID() + ","));
        }
        findViewById(R.id.btnSave).setOnClickListener(v -> {
            // Each id is followed by a comma, the last one too, which is the format the check
            // above relies on; with nothing checked, an empty string is saved.
            String selected = "";
            for (int i = 0; i < funcs.size(); i++) {
                if (list.isItemChecked(i)) {
                    selected += funcs.get(i).getFUNC_ID() + ",";
                }
            }
            appContext.setHotModules(selected);
            setResult(RESULT_OK);
            finish();
        });
    }
}
