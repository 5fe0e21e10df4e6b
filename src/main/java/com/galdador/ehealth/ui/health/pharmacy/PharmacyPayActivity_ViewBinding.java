/*
 * Connects PharmacyPayActivity's annotated fields and click handlers to views in the given source
 * hierarchy, and clears them again in unbind. The constructor looks up each id in turn and fails
 * with the quoted description if a required view is missing or has the wrong type. It keeps its
 * own reference to each clickable view so that unbind can detach that view's listener. unbind can
 * run once; a second call throws, because it nulls target at the end.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class PharmacyPayActivity_ViewBinding<T extends PharmacyPayActivity> implements Unbinder {
  protected T target;

  private View pharmacyDescView;

  private View queryTransView;

  private View allPharmacyView;

  private View pharmacyResetPwdView;

  private View pharmacyPhoneView;

  /**
   * A view with both a field and a click method is found once, cast into the field, stored locally
   * and given a listener that forwards to the activity method.
   */
  public PharmacyPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtFund = Utils.findRequiredViewAsType(source, R.id.txtFund, "field 'txtFund'", TextView.class);
    target.txtYueComment = Utils.findRequiredViewAsType(source, R.id.txtYueComment, "field 'txtYueComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.queryTrans, "field 'queryTrans' and method 'goTrans'");
    target.queryTrans = Utils.castView(view, R.id.queryTrans, "field 'queryTrans'", RelativeLayout.class);
    queryTransView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current one, so a quick double tap does not start TradeListActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTrans(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.PharmacyDesc, "field 'pharmacyDesc' and method 'goPharmacyDesc'");
    target.pharmacyDesc = Utils.castView(view, R.id.PharmacyDesc, "field 'pharmacyDesc'", RelativeLayout.class);
    pharmacyDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPharmacyDesc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allPharmacy, "field 'allPharmacy' and method 'goPharmacies'");
    target.allPharmacy = Utils.castView(view, R.id.allPharmacy, "field 'allPharmacy'", RelativeLayout.class);
    allPharmacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPharmacies(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.PharmacyResetPwd, "field 'pharmacyResetPwd' and method 'goPharmacyResetPwd'");
    target.pharmacyResetPwd = Utils.castView(view, R.id.PharmacyResetPwd, "field 'pharmacyResetPwd'", RelativeLayout.class);
    pharmacyResetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPharmacyResetPwd(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.queryList = Utils.findRequiredViewAsType(source, R.id.list_query, "field 'queryList'", ListView.class);
    target.txtFunddesc = Utils.findRequiredViewAsType(source, R.id.txtFunddesc, "field 'txtFunddesc'", TextView.class);
    target.tvtitledesc = Utils.findRequiredViewAsType(source, R.id.tvtitledesc, "field 'tvtitledesc'", TextView.class);
    // The description names only the method, because PharmacyPhone is a click target with no
    // matching field in the activity.
    view = Utils.findRequiredView(source, R.id.PharmacyPhone, "method 'goPharmacyPhone'");
    pharmacyPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPharmacyPhone(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target serves as the bound flag: it is null only after an earlier unbind has finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to views, so any later read of these
    // fields returns null.
    target.txtFund = null;
    target.txtYueComment = null;
    target.queryTrans = null;
    target.pharmacyDesc = null;
    target.allPharmacy = null;
    target.pharmacyResetPwd = null;
    target.swipeRefreshLayout = null;
    target.tvInfo = null;
    target.queryList = null;
    target.txtFunddesc = null;
    target.tvtitledesc = null;

    // Listeners are removed through the views stored here, because PharmacyPhone has no activity
    // field and the other fields were nulled just above.
    queryTransView.setOnClickListener(null);
    queryTransView = null;
    pharmacyDescView.setOnClickListener(null);
    pharmacyDescView = null;
    allPharmacyView.setOnClickListener(null);
    allPharmacyView = null;
    pharmacyResetPwdView.setOnClickListener(null);
    pharmacyResetPwdView = null;
    pharmacyPhoneView.setOnClickListener(null);
    pharmacyPhoneView = null;

    // Clearing target last makes any later unbind call hit the guard and throw.
    this.target = null;
  }
}
