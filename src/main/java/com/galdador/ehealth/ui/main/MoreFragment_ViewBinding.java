/*
 * Connects each clickable row of the MoreFragment layout to its handler method, in the form
 * ButterKnife produces for @OnClick. The constructor looks up each view, keeps it in a field, and
 * sets a DebouncingOnClickListener that forwards the click to the matching target method. unbind
 * removes those listeners and clears the fields and the target. Utils.findRequiredView throws if
 * an ID is absent, so the bound view must contain all nine IDs.
 */
package com.galdador.ehealth.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class MoreFragment_ViewBinding<T extends MoreFragment> implements Unbinder {
  /**
   * The fragment that receives the clicks. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Each view field keeps its bound view so that unbind can remove the listener later.
   */
  private View reChangePwdView;

  private View btnLogoutView;

  private View reAboutView;

  private View reUsView;

  private View reChatView;

  private View reHelpView;

  private View reReportAccountView;

  private View fingerPrintView;

  private View reUpdateView;

  /**
   * The third argument to findRequiredView names the bound method and appears in the exception
   * message if the view is missing.
   */
  public MoreFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.reChangePwd, "method 'changePwd'");
    reChangePwdView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap does
    // not start the same activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePwd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogout, "method 'logout'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reAbout, "method 'showAbout'");
    reAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAbout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reUs, "method 'showRelationWays'");
    reUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRelationWays(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reChat, "method 'showChat'");
    reChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showChat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reHelp, "method 'showHelp'");
    reHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHelp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reReportAccount, "method 'showReportAccount'");
    reReportAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showReportAccount(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fingerPrint, "method 'fingerPrint'");
    fingerPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fingerPrint(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reUpdate, "method 'update'");
    reUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null. Listeners are
   * removed before the fields are cleared, so the views stop holding references back to the
   * fragment.
   */
  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    reChangePwdView.setOnClickListener(null);
    reChangePwdView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    reAboutView.setOnClickListener(null);
    reAboutView = null;
    reUsView.setOnClickListener(null);
    reUsView = null;
    reChatView.setOnClickListener(null);
    reChatView = null;
    reHelpView.setOnClickListener(null);
    reHelpView = null;
    reReportAccountView.setOnClickListener(null);
    reReportAccountView = null;
    fingerPrintView.setOnClickListener(null);
    fingerPrintView = null;
    reUpdateView.setOnClickListener(null);
    reUpdateView = null;

    this.target = null;
  }
}
