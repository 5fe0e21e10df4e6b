/*
 * Robolectric tests for filing claim reports from start to finish. The single-report test fills
 * every picker and date, uploads two images, then sees the final screen and the new row in the
 * list. The batch test, under the "PH" company, submits a batch report, decodes the QR tag printed
 * for it and returns to that batch's list. The helpers choose, date and firstRow wrap the dialogs
 * and the list loading, so the tests read as sequences of user actions.
 */
package com.galdador.ehealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import com.alibaba.fastjson.JSON;
import com.galdador.ehealth.ui.assistant.TagPrintActivity;
import com.galdador.ehealth.ui.health.report.*;
import com.galdador.ehealth.ui.upload.UploadActivity;
import com.galdador.ehealth.ui.upload.UploadImageMessActivity;
import com.galdador.model.TReportCaseInfo;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.ByteArrayInputStream;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ReportTest extends AppTestBase {

    /**
     * Shortcut to the inherited click(View).
     */
    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Picks row i of the dialog that a click on id opens. */
    private static void choose(Activity a, int id, int i) {
        click(a, id);
        // The picker can open after loading its rows, so this waits until the newest dialog is a
        // showing AlertDialog before clicking row i.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getListView().performItemClick(null, i, i);
        // Dismissed here so the next choose's wait cannot pick up this dialog while it is still
        // showing.
        d.dismiss();
    }

    private static void date(Activity a, int id, int day) {
        // No wait here: the date dialog is taken to be open as soon as the click returns.
        click(a, id);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month is zero-based, so 0 is January; for example day 9 gives "2026-01-09" on screen.
        d.updateDate(2026, 0, day);
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** First row once loaded. */
    private static String firstRow(Activity a) {
        ListView lv = (ListView) a.findViewById(R.id.lvReport);
        // Rows come in after loading, so this waits for a non-empty adapter; the item's toString
        // is what later contains checks match.
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        return lv.getAdapter().getItem(0).toString();
    }

    /** Report module: new report, every picker, goNext. */
    private UploadImageMessActivity report() {
        ReportListActivity list = tile(ReportListActivity.class);
        click(list, R.id.btnAdd);
        ReportActivity r = startedFrom(list, ReportActivity.class);
        // Submitting with nothing chosen shows the case-type message, which is the first check the
        // screen makes.
        click(r, R.id.btnNext);
        assertEquals("案件类型不能为空", lastToast());
        // Row 1 of the case types is "住院", and row 0 of the member search fills name "张三" and
        // phone, as the asserts below confirm.
        choose(r, R.id.CASE_TYPE, 1);
        choose(r, R.id.btnSearch, 0);
        choose(r, R.id.PLPL_ID, 0);
        choose(r, R.id.llGarrison, 0);
        date(r, R.id.VISIT_FRM_DT, 3);
        date(r, R.id.VISIT_TO_DT, 9);
        ((TextView) r.findViewById(R.id.etxtAPPL_AMT)).setText("320.5");
        assertEquals("住院张三", text(r, R.id.txtCASE_TYPE) + text(r, R.id.etxtMEME_NAME));
        assertEquals("13800138000", text(r, R.id.etxtPHONE_NUM));
        assertTrue(text(r, R.id.txtPLPL_ID).contains("到"));
        assertEquals("2026-01-09", text(r, R.id.txtVISIT_TO_DT));
        click(r, R.id.btnNext);
        // The next screen starts after background work, so the test waits until an activity has
        // been queued.
        waitFor(() -> shadowOf(r).peekNextStartedActivity() != null);
        UploadImageMessActivity mess = startedFrom(r, UploadImageMessActivity.class);
        TReportCaseInfo c = (TReportCaseInfo) mess.getIntent().getSerializableExtra("TReportCaseInfo");
        assertTrue(c.getREPT_ID().startsWith("BA"));
        // The amount passes through as the same string that was typed, not as a parsed number.
        assertEquals("320.5", c.getAPPL_AMT());
        return mess;
    }

    @Test
    public void uploadThenFinalThenList() {
        UploadImageMessActivity mess = report();
        click(mess, R.id.btnYiYuedDu);
        UploadActivity up = startedFrom(mess, UploadActivity.class);
        for (int i = 0; i < 2; i++) {
            Uri uri = Uri.parse("content://media/external/images/media/" + i);
            // Registered before the pick so that the activity can open the returned uri, which
            // here yields three bytes.
            shadowOf(up.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(new byte[]{1, 2, 3}));
            click(up, R.id.topContainer);
            Intent pick = shadowOf(up).getNextStartedActivity();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            // Answering the ACTION_GET_CONTENT pick with the uri adds one image per loop, two in
            // all.
            shadowOf(up).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        }
        assertEquals(2, ((RecyclerView) up.findViewById(R.id.list)).getAdapter().getItemCount());
        click(up, R.id.btnConfirmImage);
        waitFor(() -> shadowOf(up).peekNextStartedActivity() != null);
        // Upload progress reads 100% by the time the final screen is queued.
        assertEquals("100%", text(up, R.id.percent));
        ReportFinalActivity fin = startedFrom(up, ReportFinalActivity.class);
        assertTrue(text(fin, R.id.tvID).contains("已上传影像 2 张"));
        click(fin, R.id.btnClose);
        ReportListActivity list = startedFrom(fin, ReportListActivity.class);
        // The new report appears as the list's first row.
        assertTrue(firstRow(list).contains("张三"));
    }

    @Test
    public void batchReportPrintsTagAndReturnsToBatch() throws Exception {
        setCompany("PH");
        BatchReportListActivity list = tile(BatchReportListActivity.class);
        click(list, R.id.btnAdd);
        BatchReportActivity b = startedFrom(list, BatchReportActivity.class);
        choose(b, R.id.llReportType, 0);
        choose(b, R.id.llCaseType, 0);
        choose(b, R.id.btnSearch, 0);
        choose(b, R.id.llCERT_TYPE_CODE, 0);
        choose(b, R.id.llMEME_SEX, 0);
        date(b, R.id.llMEME_BIRTHDAY, 1);
        date(b, R.id.llAPPLY_DT, 2);
        click(b, R.id.btnNext);
        // Every field but the visit date is filled at this point, so this message shows that the
        // visit date is the last missing required field.
        assertEquals("就诊日期不能为空", lastToast());
        date(b, R.id.llVisitDate, 3);
        ((TextView) b.findViewById(R.id.etxtAPPL_AMT)).setText("88");
        click(b, R.id.btnNext);
        waitFor(() -> shadowOf(b).peekNextStartedActivity() != null);
        ReportFinalActivity fin = startedFrom(b, ReportFinalActivity.class);
        // The third cell of the first row is hidden on the final screen for batch reports.
        assertEquals(View.GONE, ((TableRow) fin.findViewById(R.id.tableRow1)).getChildAt(2).getVisibility());
        click(fin, R.id.btnPrint);
        TagPrintActivity tag = startedFrom(fin, TagPrintActivity.class);
        Bitmap bm = ((BitmapDrawable) ((ImageView) tag.findViewById(R.id.imgQrcode)).getDrawable()).getBitmap();
        int[] px = new int[bm.getWidth() * bm.getHeight()];
        // Copies the QR image into ARGB ints, row stride = width, which RGBLuminanceSource turns
        // into the luminance grid ZXing reads; decode throws NotFoundException if no code is
        // found.
        bm.getPixels(px, 0, bm.getWidth(), 0, 0, bm.getWidth(), bm.getHeight());
        String qr = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bm.getWidth(), bm.getHeight(), px)))).getText();
        // The tag's payload is JSON holding the member name, report id and batch id.
        Map<?, ?> m = JSON.parseObject(qr);
        assertEquals("张三", m.get("MEME_NAME"));
        assertTrue(text(tag, R.id.tvTag).contains((String) m.get("REPT_ID")));
        click(fin, R.id.btnClose);
        BatchReportListActivity again = startedFrom(fin, BatchReportListActivity.class);
        // Closing returns to the batch list for the same batch id that the tag carries, and the
        // new report is its first row.
        assertEquals(m.get("CLBC_ID"), again.getIntent().getStringExtra("CLBC_ID"));
        assertTrue(firstRow(again).contains((String) m.get("REPT_ID")));
    }
}
