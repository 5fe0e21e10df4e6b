/*
 * Drives the main screen's home tab after a login: the rotating banner, the grid of module tiles,
 * the module picker that rewrites the saved hot-module list, tile launches, and how the pharmacy
 * tile routes by register state. Private helpers read the grid adapter's items and fire item
 * clicks with freshly built tile views. next and tapBanners take queued activity starts off the
 * shadow, so each later check sees only what its own tap started. Tests change shared app state
 * (saved hot modules, company, cached register state) and rebuild the screen by logging in again.
 */
package com.galdador.ehealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galdador.ehealth.ui.base.HtmlActivity;
import com.galdador.ehealth.ui.base.ModuleListActivity;
import com.galdador.ehealth.ui.health.info.ClaimListActivity;
import com.galdador.ehealth.ui.health.pharmacy.LicenseActivity;
import com.galdador.ehealth.ui.health.pharmacy.PharmacyPayActivity;
import com.galdador.ehealth.ui.main.MainActivity;
import com.galdador.model.TFunctionInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

/** The home tab, one test a job, from the login. */
public class HomeTest extends AppTestBase {

    private static GridView grid(Activity main) {
        return (GridView) main.findViewById(R.id.gridView1);
    }

    /**
     * Tiles are the grid adapter's TFunctionInfo items; the cast fails if the adapter ever holds
     * another type.
     */
    private static TFunctionInfo item(Activity main, int i) {
        return (TFunctionInfo) grid(main).getAdapter().getItem(i);
    }

    /**
     * Collects tile names in grid order so a test can compare the whole grid at once; as the
     * assertions show, the list ends with a tile whose name is empty.
     */
    private static List<String> names(Activity main) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid(main).getCount(); i++) names.add(item(main, i).getFUNC_NAME());
        return names;
    }

    private static void tap(Activity main, int i) {
        GridView g = grid(main);
        // An item click needs a view for the position, so the adapter builds a fresh one; i is
        // passed as both position and id.
        g.performItemClick(g.getAdapter().getView(i, null, g), i, i);
    }

    private static Intent next(Activity a, Class<?> c) {
        // Waits until a start is queued, then removes it from the queue so the next check starts
        // clean; a start with no component fails here with a NullPointerException.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Taps each banner once and tells what each tap started: the screen, then the link it was given. */
    private static Set<String> tapBanners(Activity main) {
        // setCurrentItem without smooth scrolling attaches each page at once, but the ViewPager
        // also keeps neighbouring pages attached, so the HashSet drops the repeats and leaves one
        // view per banner.
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
        Set<View> pages = new HashSet<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            for (int c = 0; c < pager.getChildCount(); c++) pages.add(pager.getChildAt(c));
        }
        assertEquals(3, pages.size());
        Set<String> started = new TreeSet<>();
        for (View page : pages) {
            page.performClick();
            // Each click's start is taken off the queue; an explicit start is keyed by its class
            // and an implicit one by its action, and the link comes from the data URI or else the
            // url extra, so a start carrying neither ends in " null".
            Intent i = shadowOf(main).getNextStartedActivity();
            if (i != null) started.add((i.getComponent() == null ? i.getAction() : i.getComponent().getClassName())
                    + " " + (i.getData() == null ? i.getStringExtra("url") : i.getDataString()));
        }
        assertEquals(2, started.size()); // the "展示" banner opens nothing
        return started;
    }

    @Test
    public void bannerShowsServerImagesWithDotsAdvancesAndOpensItsLink() {
        MainActivity main = login();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
        LinearLayout dots = (LinearLayout) main.findViewById(R.id.dotLayout);
        // The server config gives three banner images, and each image gets its own dot.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        assertTrue(dots.getChildAt(0).isSelected());
        // The pager turns by itself and the selected dot follows it; the test then waits until the
        // rotation comes back to the first page.
        waitFor(() -> pager.getCurrentItem() == 1);
        assertTrue(dots.getChildAt(1).isSelected() && !dots.getChildAt(0).isSelected());
        waitFor(() -> pager.getCurrentItem() == 0);
        // Under the default company the link banner opens HtmlActivity with the page in its url
        // extra, while the claims banner opens ClaimListActivity with no link at all, hence the
        // literal " null".
        String link = app.getHttpUrl() + "App/Banner1.html", claims = ClaimListActivity.class.getName() + " null";
        assertEquals(new TreeSet<>(Arrays.asList(HtmlActivity.class.getName() + " " + link, claims)), tapBanners(main));
        FragmentManager fm = main.getSupportFragmentManager(); // the home tab goes, its pager on the last page
        fm.beginTransaction().remove(fm.getFragments().get(0)).commitNow();
        // 5.5 seconds of real time pass; if the rotation timer were still running after the
        // fragment was removed, the page would have moved off 2.
        long end = System.currentTimeMillis() + 5500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(2, pager.getCurrentItem()); // the timer ended with the screen

        // For this company the same link goes to an implicit ACTION_VIEW start with the page as
        // its data; the claims banner is unchanged.
        setCompany("C000050");
        assertEquals(new TreeSet<>(Arrays.asList(Intent.ACTION_VIEW + " " + link, claims)), tapBanners(login()));

        setCompany("PH"); // its config has no banner images
        assertEquals(View.GONE, login().findViewById(R.id.viewPager).getVisibility());
    }

    @Test
    public void hotModulesKeepTheSavedOrderOrDefaultToTheFirstEleven() {
        // The saved list is comma-separated with a trailing comma; the unknown code XX is skipped,
        // so two modules show, followed by the empty-named tile.
        app.setHotModules("A02,XX,H03,");
        MainActivity main = login();
        assertEquals(Arrays.asList("进入小程序", "在线报案", ""), names(main));

        // Doubling the health list gives sixteen modules so the default cut-off shows: with
        // nothing saved, the OK result rebuilds the grid from the first eleven, saves their codes
        // (the first seven, then the first four again) and appends the empty tile, twelve tiles in
        // all.
        List<TFunctionInfo> health = app.getHealthModules();
        health.addAll(new ArrayList<>(health)); // 16 modules now
        app.setHotModules("");
        // Tile 2 is the empty tile of the grid built above; the picker start is checked and its
        // request is fed back as an OK result.
        tap(main, 2);
        shadowOf(main).receiveResult(next(main, ModuleListActivity.class), Activity.RESULT_OK, null);
        assertEquals(12, grid(main).getCount());
        assertEquals("H01,H02,H03,H04,H05,H06,H07,H01,H02,H03,H04,", app.getHotModules());
        assertEquals("", item(main, 11).getFUNC_NAME());
    }

    @Test
    public void modulePickerSavesTheCheckedModulesAndTheGridIsRebuilt() {
        MainActivity main = login();
        // The last tile opens the picker; the request is peeked before startedFrom takes it, so it
        // can be answered later.
        tap(main, grid(main).getCount() - 1);
        Intent request = shadowOf(main).peekNextStartedActivity();
        ModuleListActivity picker = startedFrom(main, ModuleListActivity.class);
        ListView list = (ListView) picker.findViewById(R.id.listModules);
        // All nine modules start checked; clicking every row except positions 1 and 7 unchecks
        // them, and saving writes the two remaining codes in list order.
        assertEquals(9, list.getCount());
        assertEquals(9, list.getCheckedItemCount());
        for (int i = 0; i < 9; i++) if (i != 1 && i != 7) list.performItemClick(null, i, i);
        picker.findViewById(R.id.btnSave).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("H02,A01,", app.getHotModules());
        // The grid is rebuilt from the new list only when the OK result arrives: two names plus
        // the empty tile.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList("理赔查询", "靶向治疗", ""), names(main));
    }

    @Test
    public void aTileStartsItsModuleWithExtrasAndAnUnknownClassIsIgnored() throws Exception {
        MainActivity main = login();
        // Class.forName throws for any tile whose class name does not resolve, so every tile in
        // the grid must point at a real class.
        for (int i = 0; i < grid(main).getCount(); i++) Class.forName(item(main, i).getANDROID_CLASS());
        tap(main, 5);
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(item(main, 5).getANDROID_CLASS(), i.getComponent().getClassName());
        // Tile 5 hands its title, its page under the server URL and the MNG_LIST extra to the
        // screen it starts.
        assertEquals("在线购药", i.getStringExtra("ptitle"));
        assertEquals(app.getHttpUrl() + "App/DrugShopping.html", i.getStringExtra("pUrl"));
        assertTrue(i.hasExtra("MNG_LIST"));
        // With an unresolvable class the tap starts nothing instead of crashing.
        item(main, 0).setANDROID_CLASS("com.galdador.ehealth.ui.NoSuchActivity");
        tap(main, 0);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void pharmacyTileFollowsTheRegisterState() {
        MainActivity main = login(); // test001: state F on the server
        tapTile(main, PharmacyPayActivity.class);
        next(main, PharmacyPayActivity.class);
        // Changing the cached register state is enough: the next tap goes to the licence screen
        // instead of the pay screen.
        app.getUserInfo().setYFZF_REGISTER_STATE("R");
        tapTile(main, PharmacyPayActivity.class);
        next(main, LicenseActivity.class);

        MainActivity other = login("test003", "123456"); // state E
        tapTile(other, PharmacyPayActivity.class);
        next(other, LicenseActivity.class);
    }
}
