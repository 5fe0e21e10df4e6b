package com.galdador.ehealth.adapter;

import android.content.Context;
import android.view.View;

import com.galdador.ehealth.R;
import com.galdador.model.TDutybaseInfo;

import java.util.List;

/** Rows of a claim's duties: name, applied and paid amounts (alike for every compID). */
public class DutyAdapter extends RowAdapter<TDutybaseInfo> {

    public DutyAdapter(Context context, List<TDutybaseInfo> list, String compID) {
        super(context, list, R.layout.item_row);
    }

    @Override
    void bind(View view, TDutybaseInfo item) {
        setRow(view, item.getGETDUTY_NAME(), "申请金额：" + item.getAPPL_AMT() + "    赔付金额：" + item.getPAY_AMT());
    }
}
