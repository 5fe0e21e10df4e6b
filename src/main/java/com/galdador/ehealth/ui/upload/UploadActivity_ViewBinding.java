/*
 * Connects UploadActivity's view fields to views found in the source layout, wires the confirm
 * button to confirmImage, and undoes both in unbind. Required lookups throw when the id is missing
 * or the view has the wrong type, while layout_mention is optional and may be left null.
 */
package com.galdador.ehealth.ui.upload;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class UploadActivity_ViewBinding<T extends UploadActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener from the confirm button.
     */
    private View btnConfirmImageView;

    public UploadActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.topContainer = Utils.findRequiredViewAsType(source, R.id.topContainer, "field 'topContainer'", LinearLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        // The confirm button is fetched once as a plain View and cast separately, because the same
        // view serves both the field and the click binding.
        View view = Utils.findRequiredView(source, R.id.btnConfirmImage, "field 'btnConfirmImage' and method 'confirmImage'");
        target.btnConfirmImage = Utils.castView(view, R.id.btnConfirmImage, "field 'btnConfirmImage'", Button.class);
        btnConfirmImageView = view;
        // The debouncing listener drops rapid repeat clicks, so one double tap does not run
        // confirmImage twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirmImage(p0);
            }
        });
        target.layBottom = Utils.findRequiredViewAsType(source, R.id.layBottom, "field 'layBottom'", LinearLayout.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.percent = Utils.findRequiredViewAsType(source, R.id.percent, "field 'percent'", TextView.class);
        target.layBottomProgress = Utils.findRequiredViewAsType(source, R.id.layBottomProgress, "field 'layBottomProgress'", LinearLayout.class);
        target.layout_mention = Utils.findOptionalViewAsType(source, R.id.layout_mention, "field 'layout_mention'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice is an error: target is nulled at the end of the first call, so a second
        // call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topContainer = null;
        target.list = null;
        target.btnConfirmImage = null;
        target.layBottom = null;
        target.progress = null;
        target.percent = null;
        target.layBottomProgress = null;
        target.layout_mention = null;

        // Removing the listener drops its hold on the activity, along with the field references
        // cleared above.
        btnConfirmImageView.setOnClickListener(null);
        btnConfirmImageView = null;

        this.target = null;
    }
}
