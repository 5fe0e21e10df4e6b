/*
 * Collects a phone number and a password, starts the signature pad for the user's name, and when
 * the pad returns result 999 opens LicenseReviewActivity with the inputs, the user's key and the
 * signature image path. The screen is registered on EventBus from create to destroy and finishes
 * itself when a PharmacyRegisterEvent is posted, so it closes once a later screen confirms
 * registration.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.galdador.ehealth.R;
import com.galdador.ehealth.autherization.view.AutherizationActivity;
import com.galdador.ehealth.event.PharmacyRegisterEvent;
import com.galdador.ehealth.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IdCardCheckActivity extends BaseActivity {
    private EditText etPhone;
    private EditText etPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_id_card_check, "身份验证");
        etPhone = (EditText) findViewById(R.id.et_phone);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        findViewById(R.id.btn_sign).setOnClickListener(v -> AutherizationActivity.sign(this, appContext.getUserInfo().getUSUS_NAME()));
        // Registering needs the @Subscribe method below; onDestroy undoes it so the bus stops
        // holding this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onRegistered(PharmacyRegisterEvent e) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 999) {
            Intent intent = new Intent(this, LicenseReviewActivity.class);
            // The fields are read when the result arrives, so whatever was typed before signing is
            // sent.
            intent.putExtra("YFZF_MEME_MOBILE_PHONE", etPhone.getText().toString());
            intent.putExtra("Password", etPwd.getText().toString());
            intent.putExtra("yfUserky", appContext.getUserInfo().getYFZF_USER_KY());
            intent.putExtra("imagePath", data.getStringExtra("png_path"));
            startActivity(intent);
        }
    }
}
