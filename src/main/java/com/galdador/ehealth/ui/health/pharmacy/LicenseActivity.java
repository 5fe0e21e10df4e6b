/*
 * Shows the pharmacy direct-pay authorization screen. Agreeing opens IdCardCheckActivity and
 * finishes this screen, so going back from the next screen does not return here.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;

public class LicenseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_license, "药房直付授权");
        findViewById(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LicenseActivity.this, IdCardCheckActivity.class));
                finish();
            }
        });
    }
}
