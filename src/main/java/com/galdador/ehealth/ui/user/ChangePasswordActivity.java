/*
 * Change-password screen: it rejects an empty old or new password, sends both as typed, and on a
 * success reply updates the locally kept password, shows the server's message and closes.
 */
package com.galdador.ehealth.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.utils.MD5Utils;
import com.galdador.utils.StringUtils;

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
                String oldPwd = txtOldPwd.getText().toString();
                final String newPwd = txtNewPwd.getText().toString();
                // The old password is checked first, so with both fields empty only its toast
                // appears.
                if (StringUtils.isEmpty(oldPwd)) {
                    showToast("请输入原密码！");
                    return;
                }
                if (StringUtils.isEmpty(newPwd)) {
                    showToast("请输入新密码！");
                    return;
                }
                // Both passwords go to the server as typed; only the copies kept on the device are
                // hashed.
                AppApi.getInstance().changePassword(new LoadingSubscriber<String>(ChangePasswordActivity.this) {
                    @Override
                    public void onNext(String msg) {
                        // The logged-in user and a fingerprint login bound to it keep the new password.
                        String md5 = MD5Utils.md5Encode(newPwd);
                        appContext.getUserInfo().setUSUS_PWD(md5);
                        // equals is called on the session user's ID, so that ID must be set; a
                        // missing fingerprint user ID compares unequal and leaves the stored
                        // fingerprint password as it was.
                        if (appContext.getUserInfo().getUSUS_ID().equals(appContext.getReference().getFigurePrintUserID())) {
                            appContext.getReference().setFigurePrintUserPWD(md5);
                        }
                        showToast(msg);
                        finish();
                    }
                }, oldPwd, newPwd);
            }
        });
    }
}
