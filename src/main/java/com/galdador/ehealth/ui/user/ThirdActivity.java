package com.galdador.ehealth.ui.user;

import android.os.Bundle;
import android.widget.EditText;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TUserInfo;

/**
 * Registration step 3: name, ID number and phone complete the "TUserInfo" of step 2, which is
 * then registered; RESULT_OK goes back through SecondActivity to the login screen.
 */
public class ThirdActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requireLogin = false;
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_register3, "注册");
        final TUserInfo user = (TUserInfo) getIntent().getSerializableExtra("TUserInfo");
        final EditText txtName = (EditText) findViewById(R.id.txtName);
        final EditText txtIDNo = (EditText) findViewById(R.id.txtIDNo);
        final EditText txtPhone = (EditText) findViewById(R.id.txtPhone);
        findViewById(R.id.btnRegister).setOnClickListener(v -> {
            user.setUSUS_NAME(txtName.getText().toString());
            user.setUSUS_CERT_NO(txtIDNo.getText().toString());
            user.setUSUS_PHONE(txtPhone.getText().toString());
            SecondActivity.register(this, user);
        });
    }
}
