/*
 * Connects three views of ScanInvoiceActivity's layout to its click methods: ivScanQRcode to
 * goScan, btnClickAndScan to goQRcodeScan and tvManualInput to goInvoiceList. No activity fields
 * are set. The views are held here only so unbind can detach their listeners, after which the
 * binding refuses a second unbind.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class ScanInvoiceActivity_ViewBinding<T extends ScanInvoiceActivity> implements Unbinder {
  protected T target;

  private View ivScanQRcodeView;

  private View btnClickAndScanView;

  private View tvManualInputView;

  public ScanInvoiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source, and the error message names the method that needed
    // it.
    view = Utils.findRequiredView(source, R.id.ivScanQRcode, "method 'goScan'");
    ivScanQRcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goScan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClickAndScan, "method 'goQRcodeScan'");
    btnClickAndScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goQRcodeScan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvManualInput, "method 'goInvoiceList'");
    tvManualInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goInvoiceList(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target marks an unbind that already finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    ivScanQRcodeView.setOnClickListener(null);
    ivScanQRcodeView = null;
    btnClickAndScanView.setOnClickListener(null);
    btnClickAndScanView = null;
    tvManualInputView.setOnClickListener(null);
    tvManualInputView = null;

    this.target = null;
  }
}
