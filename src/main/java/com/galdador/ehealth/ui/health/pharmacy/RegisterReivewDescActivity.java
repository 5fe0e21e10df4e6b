/*
 * Shows the authorization result screen, with the "comment" extra as its text.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.os.Bundle;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;

public class RegisterReivewDescActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_register_review_desc, "授权结果");
        ((TextView) findViewById(R.id.tv_comment)).setText(getIntent().getStringExtra("comment"));
    }
}
