/*
 * Binds ReportActivity's form views and click handlers. The constructor looks up each view in
 * source by resource id and stores it in a target field, and for seven views it attaches a
 * debounced listener that calls the matching target method. Required lookups throw when the view
 * is absent, while the four optional ones leave the field null. Each clickable view is also kept
 * in a private field so that unbind can detach its listener, and unbind may run only once after
 * the constructor.
 */
package com.galdador.ehealth.ui.health.report;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;
import com.galdador.view.EditTextWithDelete;

public class ReportActivity_ViewBinding<T extends ReportActivity> implements Unbinder {
  protected T target;

  /**
   * These seven fields hold the clicked views for unbind, because btnNext has no field on target
   * and the target fields are nulled before the listeners are removed.
   */
  private View layTypeView;

  private View layStartView;

  private View layEndView;

  private View btnSearchView;

  private View layoutPLPLIDView;

  private View llGarrisonView;

  private View btnNextView;

  public ReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Field names and resource ids differ here: txtREPT_TYPE is read from txtCASE_TYPE and the
    // date fields from the visit date ids. The quoted string only names the field in the error
    // raised when the view is missing.
    target.txtREPT_TYPE = Utils.findRequiredViewAsType(source, R.id.txtCASE_TYPE, "field 'txtREPT_TYPE'", TextView.class);
    target.txtMEME_NAME = Utils.findRequiredViewAsType(source, R.id.etxtMEME_NAME, "field 'txtMEME_NAME'", EditTextWithDelete.class);
    target.txtAPPL_AMT = Utils.findRequiredViewAsType(source, R.id.etxtAPPL_AMT, "field 'txtAPPL_AMT'", EditTextWithDelete.class);
    target.txtSTART_DT = Utils.findRequiredViewAsType(source, R.id.txtVISIT_FRM_DT, "field 'txtSTART_DT'", TextView.class);
    target.txtEND_DT = Utils.findRequiredViewAsType(source, R.id.txtVISIT_TO_DT, "field 'txtEND_DT'", TextView.class);
    target.txtDEDE_NAME = Utils.findRequiredViewAsType(source, R.id.etxtDEDE_NAME, "field 'txtDEDE_NAME'", EditTextWithDelete.class);
    target.txtIMG_COUNT = Utils.findRequiredViewAsType(source, R.id.etxtIMG_COUNT, "field 'txtIMG_COUNT'", EditTextWithDelete.class);
    target.txtCLIV_COUNT = Utils.findRequiredViewAsType(source, R.id.etxtCLIV_COUNT, "field 'txtCLIV_COUNT'", EditTextWithDelete.class);
    target.txtHPHP_NAME = Utils.findRequiredViewAsType(source, R.id.etxtHPHP_NAME, "field 'txtHPHP_NAME'", EditTextWithDelete.class);
    // One lookup serves both as layType and as the click source for getCaseType, so the same view
    // is reused for the cast and the listener.
    View view = Utils.findRequiredView(source, R.id.CASE_TYPE, "field 'layType' and method 'getCaseType'");
    target.layType = Utils.castView(view, R.id.CASE_TYPE, "field 'layType'", LinearLayout.class);
    layTypeView = view;
    // The debouncing listener forwards a click only while no earlier click is still pending, so a
    // rapid double tap runs getCaseType once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCaseType(p0);
      }
    });
    target.layName = Utils.findRequiredViewAsType(source, R.id.MEME_NAME, "field 'layName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.VISIT_FRM_DT, "field 'layStart' and method 'getStartDt'");
    target.layStart = Utils.castView(view, R.id.VISIT_FRM_DT, "field 'layStart'", LinearLayout.class);
    layStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getStartDt(p0);
      }
    });
    // Although the description names only the method, the view is still cast and stored in
    // target.layEnd.
    view = Utils.findRequiredView(source, R.id.VISIT_TO_DT, "method 'getEndDt'");
    target.layEnd = Utils.castView(view, R.id.VISIT_TO_DT, "field 'layEnd'", LinearLayout.class);
    layEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEndDt(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'queryMember'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", ImageButton.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queryMember(p0);
      }
    });
    // Optional lookups return null when the layout has no such id, so code using layout_mention,
    // layoutPhoneNum, layoutMEME_CERT_NO or imgPhone must allow for null.
    target.layout_mention = Utils.findOptionalViewAsType(source, R.id.layout_mention, "field 'layout_mention'", LinearLayout.class);
    target.layoutPhoneNum = Utils.findOptionalViewAsType(source, R.id.layoutPhoneNum, "field 'layoutPhoneNum'", LinearLayout.class);
    // The phone input is required even though its container is optional, so a layout that omits it
    // fails binding.
    target.txtPhone_Num = Utils.findRequiredViewAsType(source, R.id.etxtPHONE_NUM, "field 'txtPhone_Num'", EditTextWithDelete.class);
    target.layoutMEME_CERT_NO = Utils.findOptionalViewAsType(source, R.id.MEME_CERT_NO, "field 'layoutMEME_CERT_NO'", LinearLayout.class);
    target.txtMEME_CERT_NO = Utils.findRequiredViewAsType(source, R.id.etxtMEME_CERT_NO, "field 'txtMEME_CERT_NO'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.PLPL_ID, "method 'getPLPL_ID'");
    target.layoutPLPL_ID = Utils.castView(view, R.id.PLPL_ID, "field 'layoutPLPL_ID'", LinearLayout.class);
    layoutPLPLIDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPLPL_ID(p0);
      }
    });
    target.txtPLPL_ID = Utils.findRequiredViewAsType(source, R.id.txtPLPL_ID, "field 'txtPLPL_ID'", TextView.class);
    target.imgPhone = Utils.findOptionalViewAsType(source, R.id.imgPhone, "field 'imgPhone'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llGarrison, "field 'llGarrison' and method 'getADDRESS'");
    target.llGarrison = Utils.castView(view, R.id.llGarrison, "field 'llGarrison'", LinearLayout.class);
    llGarrisonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getADDRESS(p0);
      }
    });
    target.tvGarrison = Utils.findRequiredViewAsType(source, R.id.tvGarrison, "field 'tvGarrison'", TextView.class);
    // btnNext has no target field: only its listener is set, and btnNextView is the only reference
    // unbind uses.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'goNext'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and checking it makes a second unbind throw instead of touching fields
    // that are already cleared.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field releases the views, so target no longer holds the old view tree
    // after unbinding.
    target.txtREPT_TYPE = null;
    target.txtMEME_NAME = null;
    target.txtAPPL_AMT = null;
    target.txtSTART_DT = null;
    target.txtEND_DT = null;
    target.txtDEDE_NAME = null;
    target.txtIMG_COUNT = null;
    target.txtCLIV_COUNT = null;
    target.txtHPHP_NAME = null;
    target.layType = null;
    target.layName = null;
    target.layStart = null;
    target.layEnd = null;
    target.btnSearch = null;
    target.layout_mention = null;
    target.layoutPhoneNum = null;
    target.txtPhone_Num = null;
    target.layoutMEME_CERT_NO = null;
    target.txtMEME_CERT_NO = null;
    target.layoutPLPL_ID = null;
    target.txtPLPL_ID = null;
    target.imgPhone = null;
    target.llGarrison = null;
    target.tvGarrison = null;

    // Each anonymous listener captures target, so removing it before dropping the view reference
    // keeps a live view from holding the activity.
    layTypeView.setOnClickListener(null);
    layTypeView = null;
    layStartView.setOnClickListener(null);
    layStartView = null;
    layEndView.setOnClickListener(null);
    layEndView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    layoutPLPLIDView.setOnClickListener(null);
    layoutPLPLIDView = null;
    llGarrisonView.setOnClickListener(null);
    llGarrisonView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    // This is cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
