/*
 * Binds TargetItemActivity's nine detail TextViews and its navigation image in the ButterKnife
 * style. The constructor fills each field from the source view and routes image clicks to
 * goNavigation; unbind nulls the same fields, detaches the listener and clears target, so it can
 * run only once.
 */
package com.galdador.ehealth.ui.assistant.TargetGuide;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class TargetItemActivity_ViewBinding<T extends TargetItemActivity> implements Unbinder {
    protected T target;

    private View imgNavigationView;

    public TargetItemActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the field's name if its id is missing from the layout or is not
        // a TextView, so the activity never sees a null field.
        target.tvIllness = Utils.findRequiredViewAsType(source, R.id.tvIllness, "field 'tvIllness'", TextView.class);
        target.tvDrugName = Utils.findRequiredViewAsType(source, R.id.tvDrugName, "field 'tvDrugName'", TextView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
        target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tvProvince, "field 'tvProvince'", TextView.class);
        target.tvDrugStore = Utils.findRequiredViewAsType(source, R.id.tvDrugStore, "field 'tvDrugStore'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvDrugAddress = Utils.findRequiredViewAsType(source, R.id.tvDrugAddress, "field 'tvDrugAddress'", TextView.class);
        target.tvDrugTel = Utils.findRequiredViewAsType(source, R.id.tvDrugTel, "field 'tvDrugTel'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
        // Only the image's click is bound; its view is kept so unbind can detach the listener
        // later.
        view = Utils.findRequiredView(source, R.id.imgNavigation, "method 'goNavigation'");
        imgNavigationView = view;
        // The debouncing listener drops rapid repeated taps, so a burst of taps sends one
        // geocoding request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.goNavigation(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind again after bindings are cleared throws instead of nulling fields a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls every view field bound in the constructor so the activity no longer refers to the
        // destroyed layout.
        target.tvIllness = null;
        target.tvDrugName = null;
        target.tvProductName = null;
        target.tvProvince = null;
        target.tvDrugStore = null;
        target.tvPrice = null;
        target.tvDrugAddress = null;
        target.tvDrugTel = null;
        target.tvRemark = null;

        // Clears the click listener, which holds the activity through the anonymous class, before
        // the view reference is dropped.
        imgNavigationView.setOnClickListener(null);
        imgNavigationView = null;

        // Clearing target marks this binding as used up; the null check at the start of unbind
        // relies on it.
        this.target = null;
    }
}
