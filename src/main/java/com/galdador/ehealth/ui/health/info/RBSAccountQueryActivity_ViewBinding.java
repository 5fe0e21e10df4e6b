/*
 * ButterKnife binder for RBSAccountQueryActivity: it looks up two layouts and three text views as
 * required fields and wires the query button to goNext through a debouncing listener. The button
 * is kept only by the binder, not in a target field, so unbind detaches the listener through the
 * binder's reference before dropping the target.
 */
package com.galdador.ehealth.ui.health.info;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class RBSAccountQueryActivity_ViewBinding<T extends RBSAccountQueryActivity> implements Unbinder {
  protected T target;

  private View btnQueryView;

  public RBSAccountQueryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.layName = Utils.findRequiredViewAsType(source, R.id.layName, "field 'layName'", LinearLayout.class);
    target.layPolicy = Utils.findRequiredViewAsType(source, R.id.layPolicy, "field 'layPolicy'", LinearLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtPolicy = Utils.findRequiredViewAsType(source, R.id.txtPolicy, "field 'txtPolicy'", TextView.class);
    target.txtSpareAmount = Utils.findRequiredViewAsType(source, R.id.txtSpareAmount, "field 'txtSpareAmount'", TextView.class);
    // The button is looked up only for its click, so the error description names just the method.
    view = Utils.findRequiredView(source, R.id.btnQuery, "method 'goNext'");
    btnQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layName = null;
    target.layPolicy = null;
    target.txtName = null;
    target.txtPolicy = null;
    target.txtSpareAmount = null;

    btnQueryView.setOnClickListener(null);
    btnQueryView = null;

    this.target = null;
  }
}
