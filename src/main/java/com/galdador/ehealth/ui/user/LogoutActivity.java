/*
 * Confirmation screen for leaving the app: confirm closes it with result code 9, and cancel closes
 * it without setting any result.
 */
package com.galdador.ehealth.ui.user;

import android.os.Bundle;
import android.view.View;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;

public class LogoutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_logout, "退出应用");
        findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MoreFragment finishes the main screen on result 9.
                setResult(9);
                finish();
            }
        });
        findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no result set, the caller gets RESULT_CANCELED instead of 9.
                finish();
            }
        });
    }
}
