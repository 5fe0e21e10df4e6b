/*
 * ButterKnife binding for WelcomFragment: the constructor finds three views in the root view and
 * stores them in the fragment's fields, and unbind clears them so the fragment no longer holds the
 * views.
 */
package com.galdador.ehealth.ui.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class WelcomFragment_ViewBinding<T extends WelcomFragment> implements Unbinder {
  protected T target;

  public WelcomFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView1, "field 'gridView'", GridView.class);
    target.dotLayout = Utils.findRequiredViewAsType(source, R.id.dotLayout, "field 'dotLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.gridView = null;
    target.dotLayout = null;

    this.target = null;
  }
}
