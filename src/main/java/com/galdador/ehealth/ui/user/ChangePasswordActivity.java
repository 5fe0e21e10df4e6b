package com.galdador.ehealth.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;

public class ChangePasswordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_change_pwd, "修改密码");
        final EditText txtOldPwd = (EditText) findViewById(R.id.txtOldPwd);
        final EditText txtNewPwd = (EditText) findViewById(R.id.txtNewPwd);
        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppApi.getInstance().changePassword(new LoadingSubscriber<String>(ChangePasswordActivity.this) {
                    @Override
                    public void onNext(String msg) {
                        showToast(msg);
                        finish();
                    }
                }, txtOldPwd.getText().toString(), txtNewPwd.getText().toString());
            }
        });
    }
}
