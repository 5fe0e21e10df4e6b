/*
 * Robolectric tests that drive the user screens by typing into fields and clicking buttons, then
 * check the toast text or the next started activity. The helpers type, click and next form a small
 * driver, and click returns the newest toast so each failed submit can be checked against its
 * message. The first test covers the full path from login to SecondActivity to ThirdActivity and
 * back to a fresh login with the new account. The company-specific variants, the WeChat link
 * screen and the login screen's empty-field checks each run as a separate test.
 */
package com.galdador.ehealth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galdador.ehealth.ui.user.LoginActivity;
import com.galdador.ehealth.ui.user.SecondActivity;
import com.galdador.ehealth.ui.user.ThirdActivity;
import com.galdador.ehealth.ui.user.ToWeiXinActivity;
import com.galdador.model.TUserInfo;
import com.galdador.utils.Code;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Registration, the WeChat link and the login screen. */
public class RegisterTest extends AppTestBase {
    /**
     * One 18-character ID number, reused by the step-three form and the HKWS prefill test so both
     * compare against the same value.
     */
    private static final String ID = "110101199001011234";

    /**
     * Sets the text directly, with no key events; an id that is not an EditText fails with
     * ClassCastException.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** ButterKnife takes one click until the looper runs, so each click idles it. */
    private static String click(Activity a, int id) {
        a.findViewById(id).performClick();
        waitFor(() -> true);
        // Callers that move on to another screen ignore this value and check the started activity
        // instead.
        return lastToast();
    }

    /** User ID, password, repeat, captcha, then "下一步". */
    private static String next(Activity a, String... f) {
        int[] ids = {R.id.txtUID, R.id.txtPwd, R.id.txtPwd2, R.id.txtChk};
        // Every field is retyped on each call, so text from an earlier failed attempt never
        // carries over; f needs at least four entries or the loop throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 4; i++) type(a, ids[i], f[i]);
        return click(a, R.id.btnNext);
    }

    /**
     * Reaches the register screen the way a user does, from the login screen's register button,
     * rather than building SecondActivity directly.
     */
    private SecondActivity openRegister() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btnRegister).performClick();
        return startedFrom(login, SecondActivity.class);
    }

    @Test
    public void registrationChecksInputAndEndsInStepThree() {
        SecondActivity second = openRegister();
        // The millisecond suffix gives each run a new user name; for example "u" plus 13 digits is
        // 14 characters, well over the 6-character minimum checked below.
        String uid = "u" + System.currentTimeMillis(), pw = "abc123";
        // The failed submits below fix the order of the checks: user name, password, repeat,
        // match, captcha present, captcha correct, then the two length rules, which are only
        // reached once the captcha passes.
        assertEquals("请输入用户名！", next(second, "", "", "", ""));
        assertEquals("请输入密码！", next(second, uid, "", "", ""));
        assertEquals("请再次输入密码！", next(second, uid, pw, "", ""));
        assertEquals("两次输入密码不一致，请重试！", next(second, uid, pw, "abc124", ""));
        assertEquals("请输入验证码！", next(second, uid, pw, pw, ""));
        assertEquals("验证码错误！", next(second, uid, pw, pw, "0000"));
        String code = Code.getInstance().getCode();
        click(second, R.id.imgChk);
        // Arguments are evaluated left to right, so the first is the old captcha and the second
        // assigns and passes the new one after the imgChk click regenerates it.
        assertNotEquals(code, code = Code.getInstance().getCode());
        // The lower-cased captcha gets past the captcha check to the user-name rule, so the
        // captcha comparison ignores case; "abc12" has only 5 characters.
        assertEquals("用户名至少为6位字母数字组合！", next(second, "abc12", pw, pw, code.toLowerCase()));
        assertEquals("密码至少为6位字母数字组合！", next(second, uid, "abc12", "abc12", code));
        // Each pair is {field, eye button}: the first click shows plain text, the second restores
        // the password mask.
        for (int[] eye : new int[][]{{R.id.txtPwd, R.id.btnDispPwd1}, {R.id.txtPwd2, R.id.btnDispPwd2}}) {
            EditText e = (EditText) second.findViewById(eye[0]);
            click(second, eye[1]);
            assertFalse(e.getTransformationMethod() instanceof PasswordTransformationMethod);
            click(second, eye[1]);
            assertTrue(e.getTransformationMethod() instanceof PasswordTransformationMethod);
        }

        next(second, uid, pw, pw, code);
        // Peeked before startedFrom so the same request intent can later be answered with
        // receiveResult.
        Intent request = shadowOf(second).peekNextStartedActivity();
        ThirdActivity third = startedFrom(second, ThirdActivity.class);
        type(third, R.id.txtName, "王五");
        type(third, R.id.txtIDNo, ID);
        type(third, R.id.txtPhone, "13900139000");
        click(third, R.id.btnRegister);
        waitFor(third::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(third).getResultCode());
        // Robolectric does not pass ThirdActivity's result back on its own, so it is fed to
        // SecondActivity by hand, which must then finish too.
        shadowOf(second).receiveResult(request, Activity.RESULT_OK, null);
        assertTrue(second.isFinishing());

        login(uid, pw);
        // The name typed in step three shows up after logging in with the new account, so the
        // step-three data was stored with it.
        assertEquals("王五", app.getUserInfo().getUSUS_NAME());
    }

    @Test
    public void shRegistersAtOnceWithoutTheThirdStep() {
        setCompany("C000006_SH");
        SecondActivity second = openRegister();
        ViewGroup top = (ViewGroup) second.findViewById(R.id.layTop);
        ViewGroup steps = (ViewGroup) top.getChildAt(0), notes = (ViewGroup) top.getChildAt(1);
        // Step indicators 3 and 4 and note 2 are hidden under this company.
        for (View v : new View[]{steps.getChildAt(3), steps.getChildAt(4), notes.getChildAt(2)}) {
            assertEquals(View.GONE, v.getVisibility());
        }
        String uid = "s" + System.currentTimeMillis(), pw = "abc123";
        next(second, uid, pw, pw, Code.getInstance().getCode());
        // Here SecondActivity itself completes the registration and finishes, with no
        // ThirdActivity started.
        waitFor(second::isFinishing);
        assertEquals("注册成功，请登录！", lastToast());
        login(uid, pw);
    }

    @Test
    public void hkwsShowsTheHandedIdNumberLocked() {
        setCompany("C000016_HKWS");
        TUserInfo user = new TUserInfo();
        user.setUSUS_CERT_NO(ID);
        // The user arrives as an extra, and its ID number fills the user-ID field, which is then
        // disabled.
        EditText uid = (EditText) Robolectric.buildActivity(SecondActivity.class,
                new Intent().putExtra("TUserInfo", user)).setup().get().findViewById(R.id.txtUID);
        assertEquals(ID, uid.getText().toString());
        assertFalse(uid.isEnabled());
    }

    @Test
    public void weixinLinkOpensTheSignedUrl() throws Exception {
        ToWeiXinActivity wx = tile(ToWeiXinActivity.class);
        // Phone is checked before name.
        assertEquals("请输入手机号！", click(wx, R.id.btnNext));
        type(wx, R.id.txtyfPhone, "13800138000");
        assertEquals("请输入用户名！", click(wx, R.id.btnNext));
        type(wx, R.id.txtyfName, "张三");
        click(wx, R.id.btnNext);
        Intent view = shadowOf(wx).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().startsWith("weixin://dl/business/?appid="));
        // The "query" parameter holds a nested query string, and prefixing "x:/?" lets Uri.parse
        // read its parameters.
        Uri q = Uri.parse("x:/?" + view.getData().getQueryParameter("query"));
        // The signed text is key then value for each parameter, in ASCII key order ("yfUsusName"
        // sorts before "yfloginName" because 'U' comes before 'l'), with the same name used for
        // both name keys.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(("app_idYOUR_APP_IDapp_secretYOUR_APP_SECRETsource"
                + "peihetelephone13800138000timestamp" + q.getQueryParameter("timestamp")
                + "yfUsusName张三yfloginName张三").getBytes("UTF-8"));
        // BigInteger(1, ...) keeps the digest positive, and %032X pads it to 32 upper-case hex
        // digits, so a digest starting with zero bytes still matches.
        assertEquals(String.format("%032X", new BigInteger(1, md5)), q.getQueryParameter("sign"));
    }

    @Test
    public void loginScreenToastsEmptyFields() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The user name is checked before the password.
        assertEquals("请输入用户名！", click(a, R.id.btnLogin));
        type(a, R.id.txtUID, "test001");
        assertEquals("请输入密码！", click(a, R.id.btnLogin));
    }
}
