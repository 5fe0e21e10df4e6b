/*
 * Exercises pharmacy direct payment and the signature flow: the pay screen's balance and trades,
 * the signed and company-specific page URLs, the licence path from agreement through ID check,
 * signature and review, and the signature pad's own checks. draw builds a stroke out of touch
 * events. save hands a SignatureActivity's result back to the screen that started it, because
 * results are passed by hand here. Company switches between steps change which page or message the
 * same screens show.
 */
package com.galdador.ehealth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;

import com.galdador.ehealth.autherization.view.*;
import com.galdador.ehealth.ui.health.pharmacy.*;
import com.galdador.ehealth.ui.main.MainActivity;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class PharmacyTest extends AppTestBase {

    /**
     * Sends one DOWN at (20,20), then moves stepping 15 px right and 8 px down each, then UP at
     * the last point; with moves of 4 the stroke ends at (80,52).
     */
    static void draw(View pad, int moves) {
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= moves; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(0, i, MotionEvent.ACTION_MOVE, 20 + 15 * i, 20 + 8 * i, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(0, moves + 1, MotionEvent.ACTION_UP, 20 + 15 * moves, 20 + 8 * moves, 0));
    }

    /** Saves, hands the result to from; returns the image path. */
    String save(SignatureActivity sig, Activity from) {
        sig.findViewById(R.id.save_button).performClick();
        waitFor(sig::isFinishing);
        // Result code 999 marks a saved signature; the result goes to from with the signature's
        // own intent as the request, and png_path must name a non-empty file.
        assertEquals(999, shadowOf(sig).getResultCode());
        Intent result = shadowOf(sig).getResultIntent();
        shadowOf(from).receiveResult(sig.getIntent(), 999, result);
        String png = result.getStringExtra("png_path");
        assertTrue(new File(png).length() > 0);
        return png;
    }

    @Test
    public void payShowsBalanceOrListAndTrades() {
        MainActivity main = login();
        tapTile(main, PharmacyPayActivity.class);
        PharmacyPayActivity pay = startedFrom(main, PharmacyPayActivity.class);
        // The balance loads asynchronously, so the test waits for the server's value.
        waitFor(() -> "2000.00".equals(text(pay, R.id.txtFund)));
        pay.findViewById(R.id.queryTrans).performClick();
        // Trades open in their own screen, whose adapter is set once the list arrives.
        ListView trades = (ListView) startedFrom(pay, TradeListActivity.class).findViewById(R.id.listView);
        waitFor(() -> trades.getAdapter() != null);
        assertEquals(2, trades.getCount());
        assertTrue(trades.getItemAtPosition(1).toString().contains("金象大药房"));

        // This company shows balances as a list, with its own label and a visible reset-password
        // row.
        setCompany("C000012_ZH");
        tapTile(main, PharmacyPayActivity.class);
        PharmacyPayActivity zh = startedFrom(main, PharmacyPayActivity.class);
        ListView balances = (ListView) zh.findViewById(R.id.list_query);
        waitFor(() -> balances.getAdapter() != null);
        assertEquals(2, balances.getCount());
        assertEquals("当年剩余保额(元):", text(zh, R.id.txtYueComment));
        assertEquals(View.VISIBLE, zh.findViewById(R.id.PharmacyResetPwd).getVisibility());
    }

    @Test
    public void pharmacyPagesLoadSignedAndCompanyUrls() throws Exception {
        MainActivity main = login();
        tapTile(main, PharmacyPayActivity.class);
        PharmacyPayActivity pay = startedFrom(main, PharmacyPayActivity.class);
        pay.findViewById(R.id.allPharmacy).performClick();
        PharmaciesActivity all = startedFrom(pay, PharmaciesActivity.class);
        // The pharmacies page URL carries the user's ID number as userCode.
        Uri url = Uri.parse(shadowOf((WebView) all.findViewById(R.id.webview_pharmacies)).getLastLoadedUrl());
        String user = "110101198001011234";
        assertEquals(user, url.getQueryParameter("userCode"));
        // sign must equal the lowercase hex MD5 of userCode, a fixed key and signTime; %032x pads
        // it to 32 digits, so leading zero bytes survive the BigInteger conversion.
        byte[] md5 = MessageDigest.getInstance("MD5").digest((user + "YOUR_SECRET_KEY" + url.getQueryParameter("signTime")).getBytes());
        assertEquals(String.format("%032x", new BigInteger(1, md5)), url.getQueryParameter("sign"));

        setCompany("C000002");
        waitFor(() -> true);
        pay.findViewById(R.id.PharmacyDesc).performClick();
        PharmacyDescActivity desc = startedFrom(pay, PharmacyDescActivity.class);
        // The description page URL ends in the company code, so after the switch the page for
        // C000002 is loaded.
        assertEquals(app.getHttpUrl() + "ShowMess/TImageShowC000002.aspx",
                shadowOf((WebView) desc.findViewById(R.id.webview_pharmacyDesc)).getLastLoadedUrl());
    }

    @Test
    public void licenceSignedAndConfirmedOpensPay() {
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // For test002 the pharmacy tile opens the licence screen rather than the pay screen.
        MainActivity main = login("test002", "123456");
        tapTile(main, PharmacyPayActivity.class);
        LicenseActivity licence = startedFrom(main, LicenseActivity.class);
        licence.findViewById(R.id.btn_agree).performClick();
        IdCardCheckActivity check = startedFrom(licence, IdCardCheckActivity.class);
        ((EditText) check.findViewById(R.id.et_phone)).setText("13700137000");
        ((EditText) check.findViewById(R.id.et_pwd)).setText("888888");
        // With the phone and password fields filled, the sign button opens the pad.
        check.findViewById(R.id.btn_sign).performClick();
        SignatureActivity sig = startedFrom(check, SignatureActivity.class);
        draw(sig.findViewById(R.id.view_draw_line_path), 4);
        // A four-move stroke is accepted; the saved image path goes back to the ID check, which
        // starts the review with that same path.
        String png = save(sig, check);
        LicenseReviewActivity review = startedFrom(check, LicenseReviewActivity.class);
        assertEquals(png, review.getIntent().getStringExtra("imagePath"));
        assertNotNull(((ImageView) review.findViewById(R.id.lincese)).getDrawable());
        // Confirming finishes both the review and the ID check, then shows the success message.
        review.findViewById(R.id.btn_ok).performClick();
        waitFor(review::isFinishing);
        assertTrue(check.isFinishing());
        assertEquals("授权成功，药房直付已开通", text(startedFrom(review, RegisterReivewDescActivity.class), R.id.tv_comment));
        // After registration the same tile opens the pay screen.
        tapTile(main, PharmacyPayActivity.class);
        startedFrom(main, PharmacyPayActivity.class);

        setCompany("C000002");
        // The review is rebuilt from the same intent to check the activation wording for C000002.
        LicenseReviewActivity rt = Robolectric.buildActivity(LicenseReviewActivity.class, review.getIntent()).setup().get();
        rt.findViewById(R.id.btn_ok).performClick();
        waitFor(rt::isFinishing);
        assertEquals("激活成功，药房直付已开通", text(startedFrom(rt, RegisterReivewDescActivity.class), R.id.tv_comment));

        setCompany("C000050");
        // With an empty Password extra, C000050 shows a dialog on start, and its positive button
        // finishes the review.
        Intent noPwd = new Intent(review.getIntent()).putExtra("Password", "");
        LicenseReviewActivity c50 = Robolectric.buildActivity(LicenseReviewActivity.class, noPwd).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(c50::isFinishing);
    }

    @Test
    public void signatureModuleChecksClearsSavesAndShows() {
        MainActivity main = login();
        tapTile(main, AutherizationActivity.class);
        AutherizationActivity auth = startedFrom(main, AutherizationActivity.class);
        auth.findViewById(R.id.btn_sign).performClick();
        SignatureActivity sig = startedFrom(auth, SignatureActivity.class);
        // The background view's private mText field is read by reflection and holds the expected
        // name.
        assertEquals("张三", ReflectionHelpers.getField(sig.findViewById(R.id.signatureBackground), "mText"));
        View pad = sig.findViewById(R.id.view_draw_line_path);
        View saveButton = sig.findViewById(R.id.save_button);
        // A one-move stroke is rejected with a toast; clearing disables save and clear until a
        // three-move stroke enables save again.
        draw(pad, 1);
        saveButton.performClick();
        assertEquals("请正确签名", lastToast());
        sig.findViewById(R.id.clear_button).performClick();
        assertFalse(saveButton.isEnabled() || sig.findViewById(R.id.clear_button).isEnabled());
        draw(pad, 3);
        assertTrue(saveButton.isEnabled());
        save(sig, auth);
        assertNotNull(((ImageView) auth.findViewById(R.id.img_sign)).getDrawable());

        // Started directly with only the Context extra, the pad has no background text and shows a
        // toast; a one-move stroke is still saved here.
        SignatureActivity blank = Robolectric.buildActivity(SignatureActivity.class,
                new Intent(auth, SignatureActivity.class).putExtra("Context", "AutherizationActivity")).setup().get();
        waitFor(() -> "签字背景为空".equals(lastToast()));
        draw(blank.findViewById(R.id.view_draw_line_path), 1);
        save(blank, auth);
    }
}
