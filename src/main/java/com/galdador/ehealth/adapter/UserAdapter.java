/*
 * Binds each TMemberInfo into the shared item_row: the member's name is the title and the
 * certificate ID number is the description.
 */
package com.galdador.ehealth.adapter;

import android.content.Context;
import android.view.View;

import com.galdador.ehealth.R;
import com.galdador.model.TMemberInfo;

import java.util.List;

/** Rows of insured members: name and ID number. */
public class UserAdapter extends RowAdapter<TMemberInfo> {

    public UserAdapter(Context context, List<TMemberInfo> list) {
        super(context, list, R.layout.item_row);
    }

    @Override
    void bind(View view, TMemberInfo item) {
        setRow(view, item.getMEME_NAME(), item.getMEME_CERT_ID_NUM());
    }
}
