/*
 * Exercises the claim screens under company codes set on the app. It covers the claim list leading
 * to a claim's duties, duty coverage and claim images, downloading and reopening a claim notice,
 * the hotline menu, and the balance query with its member and policy pickers. Helpers chain login,
 * tile, list taps and started intents, running the main looper while server replies arrive. The
 * notice test swaps in MockWebServer instances to force failures and then returns to the stub.
 */
package com.galdador.ehealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galdador.ehealth.ui.health.info.*;
import com.galdador.ehealth.ui.health.web.AboutUsActivity;
import com.galdador.ehealth.ui.main.MainActivity;

import java.io.File;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ClaimsTest extends AppTestBase {

    /** Logs in as company comp and opens the module tile whose screen is c. */
    private <T extends Activity> T tile(String comp, Class<T> c) {
        MainActivity main = login();
        // Set after login, so the module opened next sees this company whatever the login left in
        // place.
        setCompany(comp);
        return tile(main, c);
    }

    /** Taps row i of a's list (once filled) and returns the screen it opens. */
    private <T extends Activity> T tap(Activity a, int list, int i, Class<T> c) {
        ListView lv = (ListView) a.findViewById(list);
        // Rows come from an asynchronous reply, so the test waits until row i exists before
        // tapping.
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > i);
        lv.performItemClick(null, i, i);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return startedFrom(a, c);
    }

    private DutyListActivity duties(String comp, int claim) {
        return tap(tile(comp, ClaimListActivity.class), R.id.listView, claim, DutyListActivity.class);
    }

    /**
     * Consumes the started intent, so a later call waits for a new one.
     */
    private static Intent clickForIntent(Activity a, int id) {
        a.findViewById(id).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void claimListOpensTheClaimWithItsDuties() {
        DutyListActivity d = duties("C000001", 0);
        assertEquals("张三", text(d, R.id.txtMEME_NAME));
        assertEquals("2026-01-01到2026-12-31", text(d, R.id.txtPSPS_DT));
        assertEquals("6222020200001234567", text(d, R.id.txtACC_NO));
        // Bank fields are shown for this company, and the notice button below is hidden.
        assertTrue(d.findViewById(R.id.txtBANK_NAME).isShown());
        assertEquals(2, ((ListView) d.findViewById(R.id.list1)).getAdapter().getCount());
        assertEquals(View.GONE, d.findViewById(R.id.btnNotify).getVisibility());
    }

    @Test
    public void dutyOpensCoverageAndImageButtonOpensImages() {
        DutyListActivity d = duties("C000006_SH", 0);
        LinearLayout top = (LinearLayout) d.findViewById(R.id.layTop);
        // For this company the third and fourth children of the top layout are hidden.
        assertEquals(View.GONE, top.getChildAt(2).getVisibility());
        assertEquals(View.GONE, top.getChildAt(3).getVisibility());
        ClivListActivity cliv = tap(d, R.id.list1, 0, ClivListActivity.class);
        ListView lv = (ListView) cliv.findViewById(R.id.listView);
        assertEquals(2, lv.getAdapter().getCount());
        assertTrue(lv.getAdapter().getItem(0).toString().contains("北京协和医院"));
        d.findViewById(R.id.btnImage).performClick();
        waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        ImageListActivity img = startedFrom(d, ImageListActivity.class);
        ListView imgs = (ListView) img.findViewById(R.id.listView);
        assertEquals(2, imgs.getCount());
        // The first row's image is set asynchronously, so the test waits for a drawable.
        ImageView first = (ImageView) imgs.getAdapter().getView(0, null, imgs);
        waitFor(() -> first.getDrawable() != null);

        setCompany("C000021");
        // The same claim intent, rebuilt under another company, gets no row click listener, so
        // duties open nothing there.
        DutyListActivity plain = Robolectric.buildActivity(DutyListActivity.class, d.getIntent()).setup().get();
        assertNull(((ListView) plain.findViewById(R.id.list1)).getOnItemClickListener());
    }

    @Test
    public void noticeDownloadsOnceThenOpens() throws Exception {
        // Reports external storage as mounted before the notice screens run.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        DutyListActivity d = duties("C000015", 0);
        assertEquals(View.VISIBLE, d.findViewById(R.id.btnNotify).getVisibility());
        MockWebServer s = new MockWebServer(), gone = new MockWebServer(); // a refused download, then no connection
        // Starting and then stopping the server yields a real port with no listener.
        gone.start();
        gone.shutdown();
        // Notice reply template: result code 0, with %s filled in by the file URL.
        String note = "{Result:{ResultCode:0},Url:'%s'}", file = "/Files/notice/a.pdf";
        // Queue order matters: a notice reply pointing at s itself, the 404 that download then
        // gets, and a notice reply pointing at the dead server.
        s.enqueue(new MockResponse().setBody(String.format(note, s.url(file))));
        s.enqueue(new MockResponse().setResponseCode(404).setBody("none"));
        s.enqueue(new MockResponse().setBody(String.format(note, gone.url(file))));
        pointAt(s);
        for (int i = 0; i < 2; i++) {
            // Clears the previous round's toast so the wait sees a new one.
            ShadowToast.reset();
            d.findViewById(R.id.btnNotify).performClick();
            waitFor(() -> "无法获取通知书".equals(lastToast()));
            // The latest dialog is closed again after each failure.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        s.shutdown();
        // Back to the stub, which serves the notice and its file.
        pointAtStub();
        Intent open = clickForIntent(d, R.id.btnNotify);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        File f = new File(open.getData().getPath());
        assertEquals("LP2026000101.pdf", f.getName());
        // The saved file holds the stub's bytes, read back as UTF-8.
        assertTrue(new String(Files.readAllBytes(f.toPath()), "UTF-8").startsWith("stub file"));
        // With dialogs reset, a second tap must open the same file while showing no dialog.
        ShadowDialog.reset();
        assertEquals(f.getPath(), clickForIntent(d, R.id.btnNotify).getData().getPath());
        assertNull(ShadowDialog.getLatestDialog());

        DutyListActivity other = duties("C000015", 1);
        other.findViewById(R.id.btnNotify).performClick();
        // The second claim of the same company ends in a different error toast.
        waitFor(() -> "通知书获取异常".equals(lastToast()));
        // C000023 also yields a PDF of the same name.
        Intent report = clickForIntent(duties("C000023", 0), R.id.btnNotify);
        assertTrue(report.getData().getPath().endsWith("LP2026000101.pdf"));
    }

    @Test
    public void hotlineMenuOpensAboutUs() {
        DutyListActivity d = duties("C000050", 0);
        RoboMenu menu = new RoboMenu(d);
        d.onCreateOptionsMenu(menu);
        // Item id 12 is the hotline entry, and clicking it must open AboutUsActivity.
        assertEquals("服务热线", menu.findItem(12).getTitle());
        assertTrue(shadowOf(d).clickMenuItem(12));
        startedFrom(d, AboutUsActivity.class);
    }

    @Test
    public void balanceOfOwnPolicyThenOfPickedMember() {
        RBSAccountQueryActivity q = tile("C000001", RBSAccountQueryActivity.class);
        q.findViewById(R.id.btnQuery).performClick();
        waitFor(() -> "3560.00".equals(text(q, R.id.txtSpareAmount)));
        choose(q, R.id.layName, 1);
        assertEquals("李梅", text(q, R.id.txtName));
        // Picking another member resets the balance to -, and it stays that way until a new query.
        assertEquals("-", text(q, R.id.txtSpareAmount));
        choose(q, R.id.layPolicy, 0);
        assertEquals("2026-01-01到2026-12-31", text(q, R.id.txtPolicy));
        q.findViewById(R.id.btnQuery).performClick();
        waitFor(() -> "1800.00".equals(text(q, R.id.txtSpareAmount)));
        choose(q, R.id.layName, 0); // a new member drops the policy picked
        q.findViewById(R.id.btnQuery).performClick();
        // Back on member 0 with no policy chosen, the query gives the first balance again.
        waitFor(() -> "3560.00".equals(text(q, R.id.txtSpareAmount)));
    }

    /** Picks row i of the select dialog a click on id opens. */
    private static void choose(Activity a, int id, int i) {
        // Reset so that the latest dialog is the one this click opens.
        ShadowDialog.reset();
        a.findViewById(id).performClick();
        // Waits until the latest dialog is a shown AlertDialog, whatever came before it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getListView().performItemClick(null, i, i);
        // Runs the selection handler and its view updates before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
