/*
 * Covers the assistant modules against the stub server: the drug shopping web page, the
 * target-drug search from keyword to detail screen, and navigation from a drug's address to an
 * installed map app. Each scenario begins with a fresh login through tile. Outcomes are read from
 * the intents the screens start or from the toasts they show.
 */
package com.galdador.ehealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.galdador.ehealth.ui.assistant.Drug.DrugShoppingActivity;
import com.galdador.ehealth.ui.assistant.TargetGuide.*;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AssistantTest extends AppTestBase {

    private static void search(TargetIntroActivity t, String keyword) {
        ((EditText) t.findViewById(R.id.edtTargetInput)).setText(keyword);
        // Only taps; callers wait for the outcome themselves.
        t.findViewById(R.id.btnTargetSearch).performClick();
    }

    /** Searches keyword in the target module and opens the first result. */
    private TargetItemActivity firstResult(String keyword) {
        TargetIntroActivity t = tile(TargetIntroActivity.class);
        search(t, keyword);
        waitFor(() -> shadowOf(t).peekNextStartedActivity() != null);
        TargetListActivity list = startedFrom(t, TargetListActivity.class);
        ((ListView) list.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        // Row 0 is tapped without waiting, and startedFrom asserts that the detail screen was
        // started.
        return startedFrom(list, TargetItemActivity.class);
    }

    private static void install(String pkg) {
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        // Registering the package makes it visible to the app's package manager queries.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
    }

    @Test
    public void drugShoppingLoadsTheConfiguredPage() throws Exception {
        DrugShoppingActivity d = tile(DrugShoppingActivity.class);
        WebView web = (WebView) d.findViewById(R.id.wvDrugShopping);
        // The page URL is the server base plus a fixed path.
        assertEquals(stubUrl() + "/App/DrugShopping.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void searchInOwnProvinceListsAndShowsTheDrug() {
        TargetItemActivity item = firstResult("肺癌");
        assertEquals("吉非替尼片", text(item, R.id.tvDrugName));
        assertEquals("北京", text(item, R.id.tvProvince));
        assertEquals("￥2280", text(item, R.id.tvPrice));
        assertEquals("需凭处方购买", text(item, R.id.tvRemark));

        TargetIntroActivity t = tile(TargetIntroActivity.class);
        search(t, "泰瑞沙"); // only sold in 上海
        waitFor(() -> "暂无信息".equals(lastToast()));
        // No list screen was started for a search without results.
        assertNull(shadowOf(t).getNextStartedActivity());
    }

    @Test
    public void navigationPicksTheInstalledMapApp() {
        TargetItemActivity item = firstResult("吉非替尼");
        nav(item);
        // Checked with no wait: with neither map app installed, the toast appears at once.
        assertEquals("未安装高德/百度地图", lastToast());

        install("com.baidu.BaiduMap");
        Intent baidu = navigate(item);
        // With only Baidu installed its URI scheme is used, latitude before longitude.
        assertEquals("baidumap://map/navi?location=39.908823,116.46107", baidu.getDataString());

        install("com.autonavi.minimap");
        Intent amap = navigate(item);
        // With both installed the AutoNavi package is chosen.
        assertEquals("com.autonavi.minimap", amap.getPackage());
        assertTrue(amap.getDataString().contains("&lat=39.908823&lon=116.46107"));

        nav(firstResult("格列卫")); // address the geocoder lacks
        // Geocoding depends on a server reply, so this failure toast needs a wait; the 暂缺 case
        // below fails at once.
        waitFor(() -> "地址解析失败".equals(lastToast()));
        nav(firstResult("赫赛汀")); // address "暂缺"
        assertEquals("地址无效", lastToast());
    }

    /** Taps the navigation icon (after idling: ButterKnife ignores a tap until its last one is handled). */
    private static void nav(Activity a) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.imgNavigation).performClick();
    }

    private static Intent navigate(Activity a) {
        nav(a);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        // Consumes the intent, so the next call sees only the one it triggered.
        return shadowOf(a).getNextStartedActivity();
    }
}
