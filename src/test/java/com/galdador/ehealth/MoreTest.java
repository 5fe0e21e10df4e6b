/*
 * Covers the More tab reached after a login: which rows each company shows, the screens the rows
 * open, password change, logout and exit, payee accounts, fingerprint login and the update check.
 * The main field holds the activity the helpers act on. more() sets the company, logs in and
 * switches tabs, so it must run before v, open or rows. Dialogs are read from the latest one
 * Robolectric recorded and confirmed with their positive button. The update test swaps in a
 * MockWebServer to serve the version reply and the download.
 */
package com.galdador.ehealth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.*;

import com.galdador.ehealth.ui.health.report.ReportAccountListActivity;
import com.galdador.ehealth.ui.main.MainActivity;
import com.galdador.ehealth.ui.more.*;
import com.galdador.ehealth.ui.more.chat.ChatListActivity;
import com.galdador.ehealth.ui.user.*;

import okhttp3.mockwebserver.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

public class MoreTest extends AppTestBase {
    /**
     * Reassigned by each more() call and by rowsPerCompany; every view lookup in this class reads
     * it.
     */
    private MainActivity main;

    private void more(String comp) {
        setCompany(comp);
        main = login();
        click(v(R.id.tabMore));
    }

    private String rows() {
        // Each row id maps to the letter at the same index in CTRHPU, read in this fixed order;
        // for example, C000002 shows only the change-password and report-account rows and so gives
        // "CR".
        int[] ids = {R.id.reChangePwd, R.id.reChat, R.id.reReportAccount, R.id.reHelp, R.id.rePrivacy, R.id.reUs};
        String r = "";
        for (int i = 0; i < ids.length; i++) {
            if (v(ids[i]).getVisibility() == View.VISIBLE) r += "CTRHPU".charAt(i);
        }
        return r;
    }

    private View v(int id) {
        return main.findViewById(id);
    }

    /**
     * Clicks a row on the main screen and returns the screen it started, failing if that screen is
     * of another class.
     */
    private <T extends Activity> T open(int id, Class<T> c) {
        click(v(id));
        return startedFrom(main, c);
    }

    private static void put(View v, String text) {
        ((TextView) v).setText(text);
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void confirm(String message) {
        // A null message skips the text check; in both cases the latest dialog's positive button
        // is pressed.
        if (message != null) assertEquals(message, ((TextView) dialog().findViewById(android.R.id.message)).getText());
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void rowsPerCompany() {
        // Each entry is company=expected letters, and the whole entry is the assertion message, so
        // a failure names the company.
        for (String c : "C000001=CTRH C000012=CTRHP C000002=CR PH=H C000006_SH=CHU C000059=CTH C000040=CTRH".split(" ")) {
            more(c.split("=")[0]);
            assertEquals(c, c.split("=")[1], rows());
        }
        // With ACCT_STS off, a fresh MainActivity for the last company, built without a new login
        // or tab click, loses the R row: CTRH becomes CTH.
        app.getReference().setACCT_STS(false);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("CTH", rows());
    }

    @Test
    public void privacyOpensCompanyPage() {
        more("C000050");
        WebViewActivity a = open(R.id.rePrivacy, WebViewActivity.class);
        String url = shadowOf((android.webkit.WebView) a.findViewById(R.id.webview_html)).getLastLoadedUrl();
        // The privacy page path holds the company code, so each company loads its own page.
        assertEquals(app.getHttpUrl() + "Files/confer/C000050/TPYYSV1.html", url);
        assertEquals("隐私政策", a.getSupportActionBar().getTitle());
    }

    /**
     * Fills the old and new password, saves and waits for the given toast; the caller then checks
     * whether the screen finished, which only a successful change does.
     */
    private Activity changePwd(String old, String pwd, String answer) {
        Activity a = open(R.id.reChangePwd, ChangePasswordActivity.class);
        put(a.findViewById(R.id.txtOldPwd), old);
        put(a.findViewById(R.id.txtNewPwd), pwd);
        a.findViewById(R.id.btnSave).performClick();
        waitFor(() -> answer.equals(lastToast()));
        return a;
    }

    @Test
    public void changePassword() {
        more("C000001");
        assertFalse(changePwd("", "654321", "请输入原密码！").isFinishing());
        assertFalse(changePwd("123456", "", "请输入新密码！").isFinishing());
        assertFalse(changePwd("000000", "654321", "原密码错误").isFinishing());
        // With a fingerprint user set, a successful change also updates the saved fingerprint
        // password, so both fields end up holding the same hash.
        app.getReference().setFigurePrintUserID("test001");
        assertTrue(changePwd("123456", "654321", "密码修改成功").isFinishing());
        String md5 = "C33367701511B4F6020EC61DED352059";
        assertEquals(md5, app.getUserInfo().getUSUS_PWD());
        assertEquals(md5, app.getReference().getFigurePrintUserPWD());
        changePwd("654321", "123456", "密码修改成功"); // the new one holds; back for later tests
    }

    @Test
    public void logoutButton() {
        more("C000001");
        // With this SYSV_KY value the logout is refused: the toast shows and the main screen stays
        // open.
        app.getLog().setSYSV_KY("S0");
        click(v(R.id.btnLogout));
        waitFor(() -> "登录已失效".equals(lastToast()));
        assertFalse(main.isFinishing());
        // With no log object the button goes straight to the login screen.
        app.setLog(null);
        click(v(R.id.btnLogout));
        startedFrom(main, LoginActivity.class);
        // After a fresh login, logout finishes the main screen and clears the app config before
        // the login screen starts.
        more("C000001");
        click(v(R.id.btnLogout));
        waitFor(main::isFinishing);
        assertNull(app.getAppConfig());
        startedFrom(main, LoginActivity.class);
    }

    @Test
    public void exitRow() {
        more("C000001");
        LogoutActivity a = open(R.id.reLogout, LogoutActivity.class);
        a.findViewById(R.id.btnConfirm).performClick();
        assertTrue(a.isFinishing());
        // The exit screen returns result code 9, and main finishes when it receives that code.
        assertEquals(9, shadowOf(a).getResultCode());
        shadowOf(main).receiveResult(a.getIntent(), 9, null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void plainScreens() throws Exception {
        more("C000001");
        Activity a = open(R.id.reAbout, AboutActivity.class);
        // The about text ends with the version name.
        assertTrue(((TextView) a.findViewById(R.id.txtContent)).getText().toString().endsWith("1.1"));
        open(R.id.reHelp, HelpActivity.class);
        Activity c = open(R.id.reChat, ChatListActivity.class);
        String url = shadowOf((android.webkit.WebView) c.findViewById(R.id.webview_html)).getLastLoadedUrl();
        assertEquals(app.getHttpUrl() + "Chat/List.html?type=ALL", url);
        // Opening the loaded URL throws an IOException unless the test server answers that chat
        // page.
        new java.net.URL(url).openStream().close();
        // C000006_SH shows the U row, so the contact-us screen can be opened there.
        more("C000006_SH");
        open(R.id.reUs, RelationUsActivity.class);
    }

    @Test
    public void payeeAccounts() {
        more("C000001");
        Activity a = open(R.id.reReportAccount, ReportAccountListActivity.class);
        ListView list = (ListView) a.findViewById(R.id.list1);
        // The account list first loads one entry from the server, before the add dialog is used.
        waitFor(() -> list.getCount() == 1);
        click(a.findViewById(R.id.btnAdd));
        put(dialog().findViewById(R.id.txtAccName), "张三");
        put(dialog().findViewById(R.id.txtBankName), "招商银行");
        put(dialog().findViewById(R.id.txtAccNo), "622588");
        // The dialog's fields are filled by id and confirmed without a message check; the list
        // then grows to two, and the new row ends with the account number.
        confirm(null);
        waitFor(() -> list.getCount() == 2);
        assertTrue(list.getItemAtPosition(1).toString().endsWith("622588"));
    }

    @Test
    public void fingerprint() {
        more("C000001");
        // The shadows start with no hardware, no secure lock screen and no enrolled fingerprints;
        // each is enabled in turn, so each refusal toast is seen once.
        ShadowFingerprintManager fm = Shadow.extract(main.getSystemService("fingerprint"));
        ShadowKeyguardManager km = Shadow.extract(main.getSystemService("keyguard"));
        View row = v(R.id.fingerPrint);
        click(row);
        assertEquals("您的手机暂不支持指纹识别", lastToast());
        fm.setIsHardwareDetected(true);
        click(row);
        assertTrue(lastToast().startsWith("您还未设置锁屏"));
        km.setIsKeyguardSecure(true);
        click(row);
        assertTrue(lastToast().startsWith("您至少需要"));
        fm.setDefaultFingerprints(1);
        String on = "使用指纹登录账户：test001 ?";
        // Three taps alternate between enable, disable and enable, each confirmed after its
        // message is checked, so fingerprint login ends on for test001.
        for (String m : new String[]{on, "指纹登录已开启，确定关闭 ？", on}) {
            click(row);
            confirm(m);
        }
        assertEquals("test001", app.getReference().getFigurePrintUserID());
        // Once the user is cleared, a new login screen shows the fingerprint button, and a
        // successful authentication starts MainActivity.
        app.setUserInfo(null);
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View b = l.findViewById(R.id.btnFingerprint);
        assertEquals(View.VISIBLE, b.getVisibility());
        b.performClick();
        fm.authenticationSucceeds();
        waitFor(() -> shadowOf(l).peekNextStartedActivity() != null);
        startedFrom(l, MainActivity.class);
    }

    @Test
    public void update() throws Exception {
        more("C000001");
        // Against the default server the check finds no newer version.
        click(v(R.id.reUpdate));
        waitFor(() -> "已是最新版本".equals(lastToast()));
        MockWebServer s = new MockWebServer();
        // The first queued reply describes version 1.2 with an APK link pointing back at the same
        // mock server; the second reply is that download's body.
        s.enqueue(new MockResponse().setBody("{Result:{ResultCode:0},Model:{VERSION_CODE:396,VERSION_NAME:'1.2',APK_URL:'"
                + s.url("/a.apk") + "'}}"));
        s.enqueue(new MockResponse().setBody("apk"));
        pointAt(s);
        click(v(R.id.reUpdate));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        confirm("发现新版本 1.2，是否下载更新？");
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // After the download the app starts an activity whose intent carries the APK MIME type.
        assertEquals("application/vnd.android.package-archive", shadowOf(main).getNextStartedActivity().getType());
        s.shutdown();
    }
}
