/*
 * ButterKnife binder that fills DutyListActivity's view fields from a source view and wires two
 * buttons to the activity's click methods through debouncing listeners; unbind nulls every field
 * and detaches the listeners. Required views throw if absent, with the field named in the message,
 * while btnNotify may be missing. The binder keeps its own references to the button views, so
 * unbind can detach them after the target's fields are cleared, and a second unbind throws
 * IllegalStateException.
 */
package com.galdador.ehealth.ui.health.info;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class DutyListActivity_ViewBinding<T extends DutyListActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings are already cleared.
   */
  protected T target;

  private View btnImageView;

  private View btnNotifyView;

  /**
   * Lookups run in order, so the first required view that is missing throws and leaves every later
   * field unset.
   */
  public DutyListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtMEMENAME = Utils.findRequiredViewAsType(source, R.id.txtMEME_NAME, "field 'txtMEMENAME'", TextView.class);
    target.txtReturnDt = Utils.findRequiredViewAsType(source, R.id.txtReturnDt, "field 'txtReturnDt'", TextView.class);
    target.txtPSPSDT = Utils.findRequiredViewAsType(source, R.id.txtPSPS_DT, "field 'txtPSPSDT'", TextView.class);
    target.txtBANKNAME = Utils.findRequiredViewAsType(source, R.id.txtBANK_NAME, "field 'txtBANKNAME'", TextView.class);
    target.txtACCNO = Utils.findRequiredViewAsType(source, R.id.txtACC_NO, "field 'txtACCNO'", TextView.class);
    // The description names both the field and the method, so a missing-view error shows
    // everything that depends on this button.
    view = Utils.findRequiredView(source, R.id.btnImage, "field 'btnImage' and method 'showClaimImage'");
    target.btnImage = Utils.castView(view, R.id.btnImage, "field 'btnImage'", Button.class);
    btnImageView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap does not run showClaimImage
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showClaimImage(p0);
      }
    });
    // btnNotify is @Nullable: a layout without it leaves the field null and binds no click.
    view = target.btnNotify = Utils.findOptionalViewAsType(source, R.id.btnNotify, "field 'btnNotify'", Button.class);
    btnNotifyView = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showClaimNotify(p0);
        }
      });
    }
    target.layTop = Utils.findRequiredViewAsType(source, R.id.layTop, "field 'layTop'", LinearLayout.class);
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtMEMENAME = null;
    target.txtReturnDt = null;
    target.txtPSPSDT = null;
    target.txtBANKNAME = null;
    target.txtACCNO = null;
    target.btnImage = null;
    target.btnNotify = null;
    target.layTop = null;
    target.list1 = null;

    // Uses the binder's own reference, because the target's btnImage field was already nulled
    // above.
    btnImageView.setOnClickListener(null);
    btnImageView = null;
    // The stored view is null when the layout had no btnNotify, so the guard skips it.
    if (btnNotifyView != null) {
      btnNotifyView.setOnClickListener(null);
      btnNotifyView = null;
    }

    this.target = null;
  }
}
