/*
 * Wires InvoiceListActivity to its layout. The constructor looks up four views by id in the given
 * source view and stores each in the matching field of the activity. It also sends clicks on the
 * two buttons to the activity's continueInput and goFundNext. unbind reverses all of this: it
 * clears the fields, detaches both listeners and drops the target, so it can run only once per
 * binding.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class InvoiceListActivity_ViewBinding<T extends InvoiceListActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Kept apart from the activity's button field so unbind can still reach the view to remove its
   * listener after that field is nulled.
   */
  private View btnContinueInputView;

  private View btnFundNextView;

  /**
   * Each lookup throws if the id is missing from source or the view has another type, so a layout
   * lacking any of these four ids fails here rather than at first use.
   */
  public InvoiceListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.layBottomProgress_sign = Utils.findRequiredViewAsType(source, R.id.layBottomProgress_sign, "field 'layBottomProgress_sign'", LinearLayout.class);
    target.percent_sign = Utils.findRequiredViewAsType(source, R.id.percent_sign, "field 'percent_sign'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.btnContinueInput, "field 'btnContinueInput' and method 'continueInput'");
    target.btnContinueInput = Utils.castView(view, R.id.btnContinueInput, "field 'btnContinueInput'", Button.class);
    btnContinueInputView = view;
    // Debouncing listener, so a click that arrives right after another is dropped instead of
    // calling continueInput twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueInput(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFundNext, "field 'btnFundNext' and method 'goFundNext'");
    target.btnFundNext = Utils.castView(view, R.id.btnFundNext, "field 'btnFundNext'", Button.class);
    btnFundNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goFundNext(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so this call is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layBottomProgress_sign = null;
    target.percent_sign = null;
    target.btnContinueInput = null;
    target.btnFundNext = null;

    // Listeners are removed through the private copies, because the activity's fields were nulled
    // just above.
    btnContinueInputView.setOnClickListener(null);
    btnContinueInputView = null;
    btnFundNextView.setOnClickListener(null);
    btnFundNextView = null;

    this.target = null;
  }
}
