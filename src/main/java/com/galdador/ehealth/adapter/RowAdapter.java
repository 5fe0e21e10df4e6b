/*
 * Base for this package's list adapters: getView reuses the recycled row view when one is given,
 * otherwise inflates the subclass's layout, then calls the subclass's bind with the item at that
 * position. Item ids are just positions, and a null list counts as empty in getCount.
 */
package com.galdador.ehealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdador.ehealth.R;

import java.util.List;

/** List adapter of this package: inflates layout per row and lets bind fill it (item_row: title + description). */
abstract class RowAdapter<T> extends BaseAdapter {

    final Context context;
    private final List<T> list;
    private final int layout;

    RowAdapter(Context context, List<T> list, int layout) {
        this.context = context;
        this.list = list;
        this.layout = layout;
    }

    abstract void bind(View view, T item);

    /**
     * Works only on layouts that contain txtRowTitle and txtRowDesc, such as item_row.
     */
    static void setRow(View view, String title, String desc) {
        ((TextView) view.findViewById(R.id.txtRowTitle)).setText(title);
        ((TextView) view.findViewById(R.id.txtRowDesc)).setText(desc);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating against parent without attaching applies the layout's own size parameters but
        // leaves attaching the row to the list.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false);
        bind(view, list.get(position));
        return view;
    }
}
