/*
 * Binds ReportFinalActivity's tvID, tlProcess and btnPrint to views in source, and routes
 * debounced clicks on btnPrint to printTag and on btnClose to finalClose. unbind clears the fields
 * and both listeners and may run only once.
 */
package com.galdador.ehealth.ui.health.report;

import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class ReportFinalActivity_ViewBinding<T extends ReportFinalActivity> implements Unbinder {
  protected T target;

  private View btnPrintView;

  private View btnCloseView;

  public ReportFinalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvID = Utils.findRequiredViewAsType(source, R.id.tvID, "field 'tvID'", TextView.class);
    target.tlProcess = Utils.findRequiredViewAsType(source, R.id.tlProcess, "field 'tlProcess'", TableLayout.class);
    View view = Utils.findRequiredView(source, R.id.btnPrint, "field 'btnPrint' and method 'printTag'");
    target.btnPrint = Utils.castView(view, R.id.btnPrint, "field 'btnPrint'", Button.class);
    btnPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.printTag(p0);
      }
    });
    // btnClose has no target field, so btnCloseView is the only reference through which unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'finalClose'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finalClose(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvID = null;
    target.tlProcess = null;
    target.btnPrint = null;

    // Detaching the listeners drops the target they capture, so the button views no longer keep
    // the activity reachable.
    btnPrintView.setOnClickListener(null);
    btnPrintView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;

    this.target = null;
  }
}
