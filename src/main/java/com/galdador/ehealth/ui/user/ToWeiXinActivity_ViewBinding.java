/*
 * ButterKnife binding for ToWeiXinActivity: the constructor stores two input fields and the next
 * button in the activity and routes button clicks to its next method, and unbind clears the fields
 * and the listener.
 */
package com.galdador.ehealth.ui.user;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;
import com.galdador.view.EditTextWithDelete;

public class ToWeiXinActivity_ViewBinding<T extends ToWeiXinActivity> implements Unbinder {
  protected T target;

  private View btnNextView;

  public ToWeiXinActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtyfPhone = Utils.findRequiredViewAsType(source, R.id.txtyfPhone, "field 'txtyfPhone'", EditTextWithDelete.class);
    target.txtyfName = Utils.findRequiredViewAsType(source, R.id.txtyfName, "field 'txtyfName'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'next'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    // Kept so unbind can detach the listener, which holds the target.
    btnNextView = view;
    // ButterKnife's debouncing listener ignores a click that comes before the previous click's
    // re-enable has run, so a quick double tap calls next once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtyfPhone = null;
    target.txtyfName = null;
    target.btnNext = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
