/*
 * Hosts two fragments in one container and switches between them by hiding and showing rather than
 * replacing, so both instances and their views stay alive across tab changes.
 */
package com.galdador.ehealth.ui.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;

/**
 * Two tabs: home (WelcomFragment) and more (MoreFragment). Results of the fragments'
 * startActivityForResult reach them through FragmentActivity.onActivityResult.
 */
public class MainActivity extends BaseActivity {

    /**
     * Both fragments are created with the activity and added once in onCreate; after that only
     * their visibility changes.
     */
    private final Fragment welcom = new WelcomFragment(), more = new MoreFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        showBack = false;
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_main, getString(R.string.app_name));
        // The home tab starts visible because the more fragment is hidden in the same transaction
        // that adds both.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, welcom).add(R.id.container, more).hide(more).commit();
        findViewById(R.id.tabHome).setOnClickListener(v -> showTab(welcom, more));
        findViewById(R.id.tabMore).setOnClickListener(v -> showTab(more, welcom));
    }

    private void showTab(Fragment show, Fragment hide) {
        getSupportFragmentManager().beginTransaction().show(show).hide(hide).commit();
    }
}
