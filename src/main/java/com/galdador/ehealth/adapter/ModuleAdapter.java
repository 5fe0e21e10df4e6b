/*
 * Fills a module tile from a TFunctionInfo through RowAdapter's recycle-and-bind path: the icon
 * address goes to ImageLoadUtils with the adapter's stored context and the target image view, and
 * the name is set directly on the text view.
 */
package com.galdador.ehealth.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.model.TFunctionInfo;
import com.galdador.utils.ImageLoadUtils;

import java.util.List;

/** Grid tile of a module: its icon above its name. */
public class ModuleAdapter extends RowAdapter<TFunctionInfo> {

    public ModuleAdapter(Context context, List<TFunctionInfo> list) {
        super(context, list, R.layout.item_module);
    }

    @Override
    void bind(View view, TFunctionInfo item) {
        ImageLoadUtils.load(context, item.getFUNC_ICON(), (ImageView) view.findViewById(R.id.imgModuleIcon));
        ((TextView) view.findViewById(R.id.txtModuleName)).setText(item.getFUNC_NAME());
    }
}
