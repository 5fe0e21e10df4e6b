/*
 * Binds each TPolicyInfo into the shared item_row: the group name is the title, and the start and
 * end dates joined by 到 form the description.
 */
package com.galdador.ehealth.adapter;

import android.content.Context;
import android.view.View;

import com.galdador.ehealth.R;
import com.galdador.model.TPolicyInfo;

import java.util.List;

/** Rows of policies: group name and period. */
public class PolicyAdapter extends RowAdapter<TPolicyInfo> {

    public PolicyAdapter(Context context, List<TPolicyInfo> list) {
        super(context, list, R.layout.item_row);
    }

    @Override
    void bind(View view, TPolicyInfo item) {
        setRow(view, item.getGPGP_NAME(), item.getPSPS_START_DT() + "到" + item.getPSPS_END_DT());
    }
}
