/*
 * Tests the quick-claim module: the claim list, then adding invoices by scanning a QR code from a
 * camera photo, by picking an album image or by typing the fields, and finally submitting the
 * claim. next takes each queued intent, and build checks its target and creates the screen from
 * it; results are passed back by hand up the chain of screens. Images are drawn with ZXing and
 * encoded with native graphics, so the app's decoder reads real pixels.
 */
package com.galdador.ehealth;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galdador.ehealth.ui.health.quickFund.*;
import com.galdador.ehealth.ui.health.report.ReportFinalActivity;
import com.galdador.ehealth.ui.main.MainActivity;
import com.galdador.model.TReportCaseInfo;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

/**
 * Native graphics make bitmap pixels and PNG encoding real, which the QR decode needs.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuickFundTest extends AppTestBase {
    /**
     * Four comma-separated parts: the manual test types them into the code, number, amount and
     * date fields in that order, and the scan test expects the second part in the number field.
     */
    private static final String QR = "044031900111,12345678,256.50,20261201";

    private static byte[] png(String text) throws Exception {
        // A 300×300 white image; with text, each set module of the 300×300 matrix is painted
        // black, and with null it stays blank, so no code can be found.
        Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        if (text != null) {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            for (int x = 0; x < 300; x++)
                for (int y = 0; y < 300; y++)
                    if (m.get(x, y)) b.setPixel(x, y, Color.BLACK);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static Intent next(Activity a) {
        // Takes the next queued start off the shadow, or null if nothing was started.
        return shadowOf(a).getNextStartedActivity();
    }

    private static <T extends Activity> T build(Class<T> c, Intent i) {
        // The intent's target is checked before building, so a start to the wrong screen fails
        // here.
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private InvoiceListActivity invoiceList() {
        login();
        // The invoice list needs a case object extra; an empty TReportCaseInfo is enough for a new
        // claim.
        return build(InvoiceListActivity.class,
                new Intent(app, InvoiceListActivity.class).putExtra("TReportCaseInfo", new TReportCaseInfo()));
    }

    private static int rows(ListView lv) {
        // -1 means there is no adapter yet, which keeps "not loaded" apart from an empty list of
        // 0.
        return lv.getAdapter() == null ? -1 : lv.getAdapter().getCount();
    }

    @Test
    public void moduleListsQuickClaimsAndNewOpensEmptyInvoiceList() {
        MainActivity main = login();
        // The claim list must load at least one existing claim.
        FundReportListActivity funds = tile(main, FundReportListActivity.class);
        ListView lv = (ListView) funds.findViewById(R.id.lvFundReport);
        waitFor(() -> rows(lv) > 0);
        funds.findViewById(R.id.btnNewFund).performClick();
        ListView invoices = (ListView) startedFrom(funds, InvoiceListActivity.class).findViewById(R.id.lvInvoice);
        // The invoice list of a new claim loads, but it is empty.
        waitFor(() -> rows(invoices) == 0);
    }

    @Test
    public void cameraPhotoOfQrCodeFillsInvoice() throws Exception {
        InvoiceListActivity list = invoiceList();
        list.findViewById(R.id.btnContinueInput).performClick();
        ScanInvoiceActivity scan = build(ScanInvoiceActivity.class, next(list));
        // The scan screen first asks for CAMERA; after the grant and the callback the last request
        // is unchanged, so no second request is made.
        PermissionsRequest asked = shadowOf(scan).getLastRequestedPermission();
        assertEquals(CAMERA, asked.requestedPermissions[0]);
        shadowOf(app).grantPermissions(CAMERA, READ_EXTERNAL_STORAGE);
        scan.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        assertEquals(asked, shadowOf(scan).getLastRequestedPermission());

        scan.findViewById(R.id.ivScanQRcode).performClick();
        Intent kitIntent = next(scan);
        ScanKitActivity kit = build(ScanKitActivity.class, kitIntent);
        // The kit screen asks the camera for a full photo written to its EXTRA_OUTPUT URI.
        Intent camera = next(kit);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        try (OutputStream out = app.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(png(QR)); // the camera app saves its photo where the app asked
        }
        // Results go back in order, camera to kit and then kit's result to scan, which opens the
        // invoice with the decoded number.
        shadowOf(kit).receiveResult(camera, RESULT_OK, null);
        shadowOf(scan).receiveResult(kitIntent, RESULT_OK, shadowOf(kit).getResultIntent());
        InvoiceActivity invoice = build(InvoiceActivity.class, next(scan));
        assertEquals("12345678", ((EditText) invoice.findViewById(R.id.etInvoiceNo)).getText().toString());
    }

    @Test
    public void albumImageWithoutCodeToasts() throws Exception {
        InvoiceListActivity list = invoiceList();
        shadowOf(app).grantPermissions(CAMERA, READ_EXTERNAL_STORAGE);
        list.findViewById(R.id.btnContinueInput).performClick();
        ScanInvoiceActivity scan = build(ScanInvoiceActivity.class, next(list));
        scan.findViewById(R.id.btnClickAndScan).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent photoIntent = next(scan);
        PhotographActivity photo = build(PhotographActivity.class, photoIntent);
        Intent pick = next(photo);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri image = Uri.parse("content://media/external/images/media/7");
        byte[] blank = png(null);
        // The picked URI reads back a blank PNG, so decoding finds nothing and the scan screen
        // shows a toast.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(image, () -> new ByteArrayInputStream(blank));
        shadowOf(photo).receiveResult(pick, RESULT_OK, new Intent().setData(image));
        shadowOf(scan).receiveResult(photoIntent, RESULT_OK, shadowOf(photo).getResultIntent());
        assertEquals("未识别出信息", lastToast());
    }

    @Test
    public void savedInvoiceIsListedAndClaimSubmitted() {
        InvoiceListActivity list = invoiceList();
        shadowOf(app).grantPermissions(CAMERA, READ_EXTERNAL_STORAGE);
        list.findViewById(R.id.btnContinueInput).performClick();
        Intent scanIntent = next(list);
        ScanInvoiceActivity scan = build(ScanInvoiceActivity.class, scanIntent);
        scan.findViewById(R.id.tvManualInput).performClick();
        Intent invoiceIntent = next(scan);
        InvoiceActivity invoice = build(InvoiceActivity.class, invoiceIntent);
        int[] ids = {R.id.etInvoiceCode, R.id.etInvoiceNo, R.id.etInvoiceAmt, R.id.etInvoiceDate};
        // The four QR parts fill the four fields by index.
        for (int i = 0; i < 4; i++) ((EditText) invoice.findViewById(ids[i])).setText(QR.split(",")[i]);
        invoice.findViewById(R.id.btnSaveInvoice).performClick();
        waitFor(invoice::isFinishing);
        // The invoice's own result code and data go to scan, which finishes; scan's code then goes
        // to the list, which reloads and shows the one saved invoice.
        shadowOf(scan).receiveResult(invoiceIntent, shadowOf(invoice).getResultCode(), shadowOf(invoice).getResultIntent());
        assertTrue(scan.isFinishing());
        shadowOf(list).receiveResult(scanIntent, shadowOf(scan).getResultCode(), null);
        ListView lv = (ListView) list.findViewById(R.id.lvInvoice);
        waitFor(() -> rows(lv) == 1 && lv.getAdapter().getItem(0).toString().contains("12345678"));

        list.findViewById(R.id.btnFundNext).performClick();
        // Submitting shows the bottom progress at once, before the final screen starts.
        assertEquals(View.VISIBLE, list.findViewById(R.id.layBottomProgress_sign).getVisibility());
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        ReportFinalActivity fin = startedFrom(list, ReportFinalActivity.class);
        // When submission ends the percent reads 100%, and the final screen hides its process
        // table.
        assertEquals("100%", ((TextView) list.findViewById(R.id.percent_sign)).getText().toString());
        assertEquals(View.GONE, fin.findViewById(R.id.tlProcess).getVisibility());
    }
}
