/*
 * Binds TargetIntroActivity's input field and search button in the ButterKnife style. The
 * constructor assigns the required EditText and routes button clicks to searchTarget; unbind
 * reverses both and may run only once.
 */
package com.galdador.ehealth.ui.assistant.TargetGuide;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class TargetIntroActivity_ViewBinding<T extends TargetIntroActivity> implements Unbinder {
    protected T target;

    private View btnTargetSearchView;

    public TargetIntroActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming the field if the view is missing or is not an EditText.
        target.edtTargetInput = Utils.findRequiredViewAsType(source, R.id.edtTargetInput, "field 'edtTargetInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnTargetSearch, "method 'searchTarget'");
        btnTargetSearchView = view;
        // DebouncingOnClickListener filters rapid repeated taps, so one burst of clicks starts one
        // search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.searchTarget(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws instead of failing silently, because target is cleared at
        // the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.edtTargetInput = null;

        // Removes the listener so the view no longer holds the activity through the anonymous
        // class.
        btnTargetSearchView.setOnClickListener(null);
        btnTargetSearchView = null;

        this.target = null;
    }
}
