/*
 * Wires the read button on UploadImageMessActivity to btnYiYudDu through a debouncing click
 * listener and removes that listener in unbind; no view fields are assigned.
 */
package com.galdador.ehealth.ui.upload;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class UploadImageMessActivity_ViewBinding<T extends UploadImageMessActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can clear the listener; the constructor throws if the button id is
     * missing from the layout.
     */
    private View btnYiYuedDuView;

    public UploadImageMessActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.btnYiYuedDu, "method 'btnYiYudDu'");
        btnYiYuedDuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnYiYudDu(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws because the first call nulls target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        btnYiYuedDuView.setOnClickListener(null);
        btnYiYuedDuView = null;

        this.target = null;
    }
}
