/*
 * Binds each TpyAccount into the shared item_row: the member name is the title, and the
 * description joins the policy number and the remaining total under Chinese labels.
 */
package com.galdador.ehealth.adapter;

import android.content.Context;
import android.view.View;

import com.galdador.ehealth.R;
import com.galdador.model.Pharmacy.TpyAccount;

import java.util.List;

/** Rows of pharmacy accounts: member, policy and remaining amount. */
public class pharmacyTotalAdapter extends RowAdapter<TpyAccount> {

    public pharmacyTotalAdapter(Context context, List<TpyAccount> list) {
        super(context, list, R.layout.item_row);
    }

    @Override
    void bind(View view, TpyAccount item) {
        setRow(view, item.getMEME_NAME(), "保单号：" + item.getPLPL_ID() + "    剩余保额(元)：" + item.getTotal());
    }
}
