/*
 * Connects SecondActivity's views and click handlers to its layout. The constructor looks up each
 * required view in source by id, casts it and stores it in the activity's field; for the four
 * clickable views it also keeps the view and installs a listener that calls the matching activity
 * method. unbind undoes all of this, clearing the fields, removing the listeners and dropping the
 * target, and a second call throws.
 */
package com.galdador.ehealth.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;
import com.galdador.view.EditTextWithDelete;

public class SecondActivity_ViewBinding<T extends SecondActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so null marks bindings that are already cleared.
   */
  protected T target;

  /**
   * These four view references exist only so unbind can detach the click listeners it installed.
   */
  private View btnDispPwd1View;

  private View btnDispPwd2View;

  private View imgChkView;

  private View btnNextView;

  public SecondActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent from source or the view has another type;
    // the description string names the field in that error.
    target.layTop = Utils.findRequiredViewAsType(source, R.id.layTop, "field 'layTop'", LinearLayout.class);
    target.txtUID = Utils.findRequiredViewAsType(source, R.id.txtUID, "field 'txtUID'", EditTextWithDelete.class);
    target.txtPwd = Utils.findRequiredViewAsType(source, R.id.txtPwd, "field 'txtPwd'", EditTextWithDelete.class);
    // Found and cast in two steps because the same view also receives a listener, which is why the
    // description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.btnDispPwd1, "field 'btnDispPwd1' and method 'displayPassword1'");
    target.btnDispPwd1 = Utils.castView(view, R.id.btnDispPwd1, "field 'btnDispPwd1'", ImageButton.class);
    btnDispPwd1View = view;
    // DebouncingOnClickListener ignores a click arriving right after another one, so fast double
    // taps run the handler once; the clicked view is passed on, and displayPassword1 casts it to
    // ImageButton.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.displayPassword1(p0);
      }
    });
    target.txtPwd2 = Utils.findRequiredViewAsType(source, R.id.txtPwd2, "field 'txtPwd2'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.btnDispPwd2, "field 'btnDispPwd2' and method 'displayPassword2'");
    target.btnDispPwd2 = Utils.castView(view, R.id.btnDispPwd2, "field 'btnDispPwd2'", ImageButton.class);
    btnDispPwd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.displayPassword2(p0);
      }
    });
    target.txtChk = Utils.findRequiredViewAsType(source, R.id.txtChk, "field 'txtChk'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.imgChk, "field 'imgChk' and method 'changeCheckCode'");
    target.imgChk = Utils.castView(view, R.id.imgChk, "field 'imgChk'", ImageView.class);
    imgChkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the same method onCreate uses for the first image, here with the tapped view.
        target.changeCheckCode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'next'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Routes taps on btnNext to next(), which validates and then moves on or registers.
        target.next(p0);
      }
    });
    // tvPrompt is only bound; it has no listener, so unbind has nothing to detach for it.
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tvPrompt, "field 'tvPrompt'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against running unbind twice, since the fields and listeners were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layTop = null;
    target.txtUID = null;
    target.txtPwd = null;
    target.btnDispPwd1 = null;
    target.txtPwd2 = null;
    target.btnDispPwd2 = null;
    target.txtChk = null;
    target.imgChk = null;
    target.btnNext = null;
    target.tvPrompt = null;

    // Removing the listeners drops the anonymous listeners that hold the activity, so the views no
    // longer reach it.
    btnDispPwd1View.setOnClickListener(null);
    btnDispPwd1View = null;
    btnDispPwd2View.setOnClickListener(null);
    btnDispPwd2View = null;
    imgChkView.setOnClickListener(null);
    imgChkView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
