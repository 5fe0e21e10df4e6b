/*
 * Connects BatchReportActivity to its layout. The constructor fills 24 of the activity's view
 * fields by id lookup in source and puts click listeners on nine views; eight of those views also
 * fill a field, and each click is routed to a method on the activity. unbind nulls all 24 fields,
 * removes the nine listeners and drops the target. A second unbind throws because the target is
 * then null. Fields and listeners are kept in step, so adding a bound view means changing both the
 * constructor and unbind.
 */
package com.galdador.ehealth.ui.health.report;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;
import com.galdador.view.EditTextWithDelete;

public class BatchReportActivity_ViewBinding<T extends BatchReportActivity> implements Unbinder {
  /**
   * Activity being bound; it stays non-null from construction until unbind.
   */
  protected T target;

  /**
   * The nine private View fields mirror each clickable view, so unbind can detach its listener
   * even though the matching activity field is nulled first. btnNext has no activity field at all.
   */
  private View llCaseTypeView;

  private View llVisitDateView;

  private View btnSearchView;

  private View llAPPLY_DTView;

  private View llMEME_SEXView;

  private View llMEME_BIRTHDAYView;

  private View llReportTypeView;

  private View llCERT_TYPE_CODEView;

  private View btnNextView;

  /**
   * Every lookup is required: a missing id or a view of another type throws, and the error names
   * the field or method. The layout must therefore contain all of these ids. The order of lookups
   * is free, since each one reads source independently.
   */
  public BatchReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Field names here can drop the underscores of the layout ids, e.g. field edtMEMENAME comes
    // from R.id.edtMEME_NAME, so searching by the id name will not find the field.
    target.edtMEMENAME = Utils.findRequiredViewAsType(source, R.id.edtMEME_NAME, "field 'edtMEMENAME'", EditTextWithDelete.class);
    target.edtMEMECERTNO = Utils.findRequiredViewAsType(source, R.id.edtMEME_CERT_NO, "field 'edtMEMECERTNO'", EditTextWithDelete.class);
    target.edtAPPLYNAME = Utils.findRequiredViewAsType(source, R.id.edtAPPLY_NAME, "field 'edtAPPLYNAME'", EditTextWithDelete.class);
    target.edtAPPLYCERTNO = Utils.findRequiredViewAsType(source, R.id.edtAPPLY_CERT_NO, "field 'edtAPPLYCERTNO'", EditTextWithDelete.class);
    target.txtCASETYPE = Utils.findRequiredViewAsType(source, R.id.txtCASE_TYPE, "field 'txtCASETYPE'", TextView.class);
    target.txtVISITFRMDT = Utils.findRequiredViewAsType(source, R.id.txtVISIT_FRM_DT, "field 'txtVISITFRMDT'", TextView.class);
    target.etxtAPPLAMT = Utils.findRequiredViewAsType(source, R.id.etxtAPPL_AMT, "field 'etxtAPPLAMT'", EditTextWithDelete.class);
    target.etxtIMGCOUNT = Utils.findRequiredViewAsType(source, R.id.etxtIMG_COUNT, "field 'etxtIMGCOUNT'", EditTextWithDelete.class);
    target.etxtCLIVCOUNT = Utils.findRequiredViewAsType(source, R.id.etxtCLIV_COUNT, "field 'etxtCLIVCOUNT'", EditTextWithDelete.class);
    target.etxtPHONE_NUM = Utils.findRequiredViewAsType(source, R.id.etxtPHONE_NUM, "field 'etxtPHONE_NUM'", EditTextWithDelete.class);
    View view;
    // For a view that is both a field and a click target, a single findRequiredView result is cast
    // into the field and also receives the listener, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.llCaseType, "field 'llCaseType' and method 'getCaseType'");
    target.llCaseType = Utils.castView(view, R.id.llCaseType, "field 'llCaseType'", LinearLayout.class);
    llCaseTypeView = view;
    // Debouncing listener, so a click that arrives right after another is dropped instead of
    // calling getCaseType twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCaseType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llVisitDate, "field 'llVisitDate' and method 'chooseVisitDate'");
    target.llVisitDate = Utils.castView(view, R.id.llVisitDate, "field 'llVisitDate'", LinearLayout.class);
    llVisitDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseVisitDate(p0);
      }
    });
    // The search button follows the same pattern: it fills btnSearch and sends its clicks to
    // searchMember.
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'searchMember'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchMember(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAPPLY_DT, "field 'llAPPLY_DT' and method 'getAPPLY_DT'");
    target.llAPPLY_DT = Utils.castView(view, R.id.llAPPLY_DT, "field 'llAPPLY_DT'", LinearLayout.class);
    llAPPLY_DTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAPPLY_DT(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMEME_SEX, "field 'llMEME_SEX' and method 'getMEME_SEX'");
    target.llMEME_SEX = Utils.castView(view, R.id.llMEME_SEX, "field 'llMEME_SEX'", LinearLayout.class);
    llMEME_SEXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMEME_SEX(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMEME_BIRTHDAY, "field 'llMEME_BIRTHDAY' and method 'getMEME_BIRTHDAY'");
    target.llMEME_BIRTHDAY = Utils.castView(view, R.id.llMEME_BIRTHDAY, "field 'llMEME_BIRTHDAY'", LinearLayout.class);
    llMEME_BIRTHDAYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMEME_BIRTHDAY(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llReportType, "field 'llReportType' and method 'getReportType'");
    target.llReportType = Utils.castView(view, R.id.llReportType, "field 'llReportType'", LinearLayout.class);
    llReportTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getReportType(p0);
      }
    });
    // Plain text views are bound between the clickable ones. They carry no listener, so unbind
    // only nulls them.
    target.txtAPPLY_DT = Utils.findRequiredViewAsType(source, R.id.txtAPPLY_DT, "field 'txtAPPLY_DT'", TextView.class);
    target.txtMEME_BIRTHDAY = Utils.findRequiredViewAsType(source, R.id.txtMEME_BIRTHDAY, "field 'txtMEME_BIRTHDAY'", TextView.class);
    target.txtMEME_SEX = Utils.findRequiredViewAsType(source, R.id.txtMEME_SEX, "field 'txtMEME_SEX'", TextView.class);
    target.txtREPORT_TYPE = Utils.findRequiredViewAsType(source, R.id.txtREPORT_TYPE, "field 'txtREPORT_TYPE'", TextView.class);
    target.txtPHONE_NUM = Utils.findRequiredViewAsType(source, R.id.txtPHONE_NUM, "field 'txtPHONE_NUM'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCERT_TYPE_CODE, "field 'llCERT_TYPE_CODE' and method 'getCERT_TYPE_CODE'");
    target.llCERT_TYPE_CODE = Utils.castView(view, R.id.llCERT_TYPE_CODE, "field 'llCERT_TYPE_CODE'", LinearLayout.class);
    llCERT_TYPE_CODEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCERT_TYPE_CODE(p0);
      }
    });
    target.txtCERT_TYPE_CODE = Utils.findRequiredViewAsType(source, R.id.txtCERT_TYPE_CODE, "field 'txtCERT_TYPE_CODE'", TextView.class);
    // btnNext is looked up only for its click, so the message names just the method. The handler
    // does not pass the clicked view on, because onViewClicked takes no argument.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The guard makes unbind one-shot: the target is cleared at the end, so any later call lands
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding views of a layout that is being
    // discarded.
    target.edtMEMENAME = null;
    target.edtMEMECERTNO = null;
    target.edtAPPLYNAME = null;
    target.edtAPPLYCERTNO = null;
    target.txtCASETYPE = null;
    target.txtVISITFRMDT = null;
    target.etxtAPPLAMT = null;
    target.etxtIMGCOUNT = null;
    target.etxtCLIVCOUNT = null;
    target.etxtPHONE_NUM = null;
    target.llCaseType = null;
    target.llVisitDate = null;
    target.btnSearch = null;
    target.llAPPLY_DT = null;
    target.llMEME_SEX = null;
    target.llMEME_BIRTHDAY = null;
    target.llReportType = null;
    target.txtAPPLY_DT = null;
    target.txtMEME_BIRTHDAY = null;
    target.txtMEME_SEX = null;
    target.txtREPORT_TYPE = null;
    target.txtPHONE_NUM = null;
    target.llCERT_TYPE_CODE = null;
    target.txtCERT_TYPE_CODE = null;

    // Detached through the private copies, because the matching activity fields were already
    // nulled above.
    llCaseTypeView.setOnClickListener(null);
    llCaseTypeView = null;
    llVisitDateView.setOnClickListener(null);
    llVisitDateView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    llAPPLY_DTView.setOnClickListener(null);
    llAPPLY_DTView = null;
    llMEME_SEXView.setOnClickListener(null);
    llMEME_SEXView = null;
    llMEME_BIRTHDAYView.setOnClickListener(null);
    llMEME_BIRTHDAYView = null;
    llReportTypeView.setOnClickListener(null);
    llReportTypeView = null;
    llCERT_TYPE_CODEView.setOnClickListener(null);
    llCERT_TYPE_CODEView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    // Cleared last, after the listeners are removed; from here on, any unbind call throws.
    this.target = null;
  }
}
