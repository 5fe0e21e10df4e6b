/*
 * Common base for the app's screens. On create it registers the screen with AppManager and, if
 * requireLogin is set and no user is stored, opens LoginActivity and finishes itself; on destroy
 * it unregisters the screen. setContent sets the layout and the action-bar title. The up arrow and
 * the back key both go through goBack, so a subclass that overrides goBack changes both. Toasts
 * are posted to the UI thread, so any thread can show them.
 */
package com.galdador.ehealth.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.Toast;

import com.galdador.ehealth.app.AppContext;
import com.galdador.ehealth.app.AppManager;
import com.galdador.ehealth.ui.user.LoginActivity;

/**
 * Base of the app's screens: login check, action-bar title with up arrow, toasts.
 * Subclasses change requireLogin/showBack before super.onCreate / setContent.
 */
public class BaseActivity extends AppCompatActivity {

    protected AppContext appContext;
    protected boolean requireLogin = true;
    protected boolean showBack = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = (AppContext) getApplication();
        AppManager.getAppManager().addActivity(this);
        // finish() does not stop the subclass's onCreate, so code after super.onCreate still runs
        // while the screen is leaving.
        if (requireLogin && appContext.getUserInfo() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    protected void setContent(int layoutId, String title) {
        setContentView(layoutId);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setTitle(title);
            bar.setDisplayHomeAsUpEnabled(showBack);
        }
    }

    protected void goBack() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the item id the action bar gives the up arrow.
        if (item.getItemId() == android.R.id.home) {
            goBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The back key skips the default handling; goBack by default just finishes.
        goBack();
    }

    public void showToast(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public void showLongToast(String msg) {
        toast(msg, Toast.LENGTH_LONG);
    }

    private void toast(String msg, int length) {
        runOnUiThread(() -> Toast.makeText(this, msg, length).show());
    }
}
