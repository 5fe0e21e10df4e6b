/*
 * ButterKnife binder for LicenseReviewActivity that binds the required license PhotoView and sends
 * OK button clicks to confirmAuth through a debouncing listener. unbind clears the field and the
 * listener, and throws if called twice.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;
import com.galdador.view.PhotoView.PhotoView;

public class LicenseReviewActivity_ViewBinding<T extends LicenseReviewActivity> implements Unbinder {
  protected T target;

  private View btn_okView;

  public LicenseReviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.license = Utils.findRequiredViewAsType(source, R.id.lincese, "field 'license'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'confirmAuth'");
    btn_okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmAuth(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.license = null;

    btn_okView.setOnClickListener(null);
    btn_okView = null;

    this.target = null;
  }
}
