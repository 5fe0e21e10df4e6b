package com.galdador.ehealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.galdador.ehealth.app.AppContext;
import com.galdador.ehealth.ui.main.MainActivity;
import com.galdador.ehealth.ui.user.LoginActivity;
import com.galdador.model.TFunctionInfo;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts stubs/server.js once per JVM on a free port and points the app at it; tests then drive the
 * app from its launcher.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected AppContext app;

    static synchronized String stubUrl() throws Exception {
        String url = System.getProperty("ehealth.stub");
        if (url == null) {
            int port;
            try (ServerSocket s = new ServerSocket(0)) {
                port = s.getLocalPort();
            }
            ProcessBuilder pb = new ProcessBuilder("node", "stubs/server.js");
            pb.environment().put("PORT", String.valueOf(port));
            pb.redirectErrorStream(true).redirectOutput(new File("target/stub-server.log"));
            Process server = pb.start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            for (int i = 0; ; i++) {
                try (Socket so = new Socket("127.0.0.1", port)) {
                    break;
                } catch (Exception e) {
                    if (i > 100) throw e;
                    Thread.sleep(100);
                }
            }
            url = "http://127.0.0.1:" + port;
            System.setProperty("ehealth.stub", url);
        }
        return url;
    }

    @Before
    public void pointAtStub() throws Exception {
        app = (AppContext) RuntimeEnvironment.getApplication();
        ReflectionHelpers.setField(app, "domin", stubUrl());
        ReflectionHelpers.setField(app, "qmapUrl", stubUrl() + "/ws/geocoder/v1/");
    }

    /** Sends the app's server calls to s instead of the stub. */
    protected void pointAt(MockWebServer s) {
        ReflectionHelpers.setField(app, "domin", s.url("").toString().replaceAll("/$", ""));
    }

    /** ButterKnife drops taps until the main looper runs again, and that state outlives a test. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void setCompany(String id) {
        ReflectionHelpers.setField(app, "compID", id);
    }

    /** Runs the main looper until the condition holds; server replies arrive from OkHttp's threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected MainActivity login() {
        return login("test001", "123456");
    }

    /** Logs in through the launcher's own views and returns the MainActivity it starts. */
    protected MainActivity login(String uid, String pwd) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.txtUID)).setText(uid);
        ((EditText) a.findViewById(R.id.txtPwd)).setText(pwd);
        a.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return startedFrom(a, MainActivity.class);
    }

    /** Builds the activity that a started last, with the intent a sent. */
    protected <T extends Activity> T startedFrom(Activity a, Class<T> c) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing started", i);
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** Taps the home grid's tile of module screen c, and waits until it started a screen. */
    protected static void tapTile(MainActivity main, Class<?> c) {
        GridView grid = (GridView) main.findViewById(R.id.gridView1);
        int i = 0;
        while (!c.getName().equals(((TFunctionInfo) grid.getItemAtPosition(i)).getANDROID_CLASS())) i++;
        grid.performItemClick(null, i, i);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
    }

    protected <T extends Activity> T tile(MainActivity main, Class<T> c) {
        tapTile(main, c);
        return startedFrom(main, c);
    }

    protected <T extends Activity> T tile(Class<T> c) {
        return tile(login(), c);
    }

    /** A tap on a bound view; ButterKnife takes the next tap only once the looper ran. */
    protected static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
