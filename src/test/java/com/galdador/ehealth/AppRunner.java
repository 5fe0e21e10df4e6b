/*
 * main passes its arguments on as system properties and runs the nested Session class through
 * JUnitCore, so Robolectric works outside a test suite, and the exit code reports the result.
 * Session logs in through the login views, polls until another screen starts or a toast appears,
 * then builds that screen. show numbers each screen through step, prints it and saves a picture of
 * it.
 */
package com.galdador.ehealth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galdador.ehealth.ui.user.LoginActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app in Robolectric against the server in R.string.domin (start stubs/server.js first):
 * the launcher, a login with the user and password given as arguments, then the screen it opens.
 * Prints each screen's texts and writes target/screen-N.png. Not a test: run it with
 * `mvn -B test-compile exec:exec@app -Dapp.user=test001 -Dapp.password=123456`.
 */
public class AppRunner {
    /**
     * Needs at least two arguments, user then password; with fewer it throws before anything runs.
     */
    public static void main(String[] args) {
        // system properties reach the Robolectric sandbox, whose class loader has its own statics
        System.setProperty("app.user", args[0]);
        System.setProperty("app.password", args[1]);
        Result r = JUnitCore.runClasses(Session.class);
        r.getFailures().forEach(f -> System.out.println("FAILED: " + f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Session {
        /**
         * Screen counter; a new Session instance starts at 0, so the first screen is 1.
         */
        int step;

        @Test
        public void run() throws Exception {
            String user = System.getProperty("app.user");
            Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            show(login);
            ((EditText) login.findViewById(R.id.txtUID)).setText(user);
            ((EditText) login.findViewById(R.id.txtPwd)).setText(System.getProperty("app.password"));
            login.findViewById(R.id.btnLogin).performClick();
            System.out.println("== 登录 " + user);
            long end = System.currentTimeMillis() + 15000;
            Intent next = null;
            // Stops at a started activity, at any toast such as a login error, or after 15
            // seconds.
            while (next == null && ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
                // Runs the main-thread work that server replies posted; the sleep gives OkHttp's
                // threads time.
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(login).getNextStartedActivity();
                Thread.sleep(20);
            }
            if (next == null) {
                // On timeout the toast text is null, and the run still ends without failing.
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
                return;
            }
            // Rebuilds whatever activity the intent names, passing the intent so its extras reach
            // the new screen.
            Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            show(Robolectric.buildActivity(c, next).setup().get());
        }

        void show(Activity a) throws Exception {
            shadowOf(Looper.getMainLooper()).idle();
            // Assumes each screen is an AppCompatActivity with a support action bar.
            System.out.println("== screen " + (++step) + ": " + a.getClass().getSimpleName() + " \""
                    + ((AppCompatActivity) a).getSupportActionBar().getTitle() + "\"");
            View root = a.getWindow().getDecorView();
            print(root, "  ");
            // createBitmap rejects a zero width or height, so an unmeasured window gives a 1 by 1
            // picture.
            Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(b));
            // The target directory must already exist.
            try (FileOutputStream out = new FileOutputStream("target/screen-" + step + ".png")) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  (picture: target/screen-" + step + ".png)");
        }

        void print(View v, String indent) {
            // Invisible or gone subtrees are skipped whole. Buttons and edit fields are TextViews
            // too, so their text is printed, and indent never grows, so the output is flat.
            if (v.getVisibility() != View.VISIBLE) return;
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                System.out.println(indent + ((TextView) v).getText());
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent);
            }
        }
    }
}
