/*
 * Two login paths feed one LoginSubscriber: the typed ID and password go to login, and a matched
 * fingerprint sends the stored fingerprint account to loginNew. On any success reply the
 * subscriber opens the main screen and closes this one, while the register button starts the
 * sign-up chain instead.
 */
package com.galdador.ehealth.ui.user;

import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.View;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.ehealth.ui.main.MainActivity;
import com.galdador.model.TUserInfo;
import com.galdador.utils.StringUtils;
import com.galdador.view.EditTextWithDelete;

/**
 * Launcher: user ID and password, or the fingerprint of the account bound in the "更多" tab.
 */
public class LoginActivity extends BaseActivity {

    private EditTextWithDelete txtUID, txtPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This screen turns off the base class's login requirement and back button, setting both
        // flags before super.onCreate runs.
        requireLogin = false;
        showBack = false;
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_login, "登录");
        txtUID = (EditTextWithDelete) findViewById(R.id.txtUID);
        txtPwd = (EditTextWithDelete) findViewById(R.id.txtPwd);
        findViewById(R.id.btnLogin).setOnClickListener(v -> login());
        findViewById(R.id.btnRegister).setOnClickListener(v -> {
            Intent intent = new Intent(this, SecondActivity.class);
            // Sign-up begins with an empty user object under "TUserInfo"; later steps fill its
            // fields before registering it.
            intent.putExtra("TUserInfo", new TUserInfo());
            startActivity(intent);
        });
        View btnFingerprint = findViewById(R.id.btnFingerprint);
        // The fingerprint button is shown only when the stored preference enables fingerprint
        // login.
        btnFingerprint.setVisibility(appContext.getReference().getLoginByFigurePrint() ? View.VISIBLE : View.GONE);
        btnFingerprint.setOnClickListener(v -> fingerprint());
    }

    private void login() {
        String uid = txtUID.getText().toString();
        String pwd = txtPwd.getText().toString();
        if (StringUtils.isEmpty(uid)) {
            showToast("请输入用户名！");
        } else if (StringUtils.isEmpty(pwd)) {
            showToast("请输入密码！");
        } else {
            AppApi.getInstance().login(new LoginSubscriber(), uid, pwd);
        }
    }

    private void fingerprint() {
        showToast("请验证指纹");
        // With a null crypto object and a null handler, the callbacks run on the main thread's
        // looper; each tap starts a fresh session.
        getSystemService(FingerprintManager.class).authenticate(null, new CancellationSignal(), 0,
                new FingerprintManager.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                        // The stored password is already the MD5 one, hence loginNew.
                        AppApi.getInstance().loginNew(new LoginSubscriber(),
                                appContext.getReference().getFigurePrintUserID(),
                                appContext.getReference().getFigurePrintUserPWD());
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        // Called for a fingerprint that was read but not matched; the sensor keeps
                        // listening, so the user can retry without tapping again.
                        showToast("指纹验证失败，请重试");
                    }
                }, null);
    }

    private class LoginSubscriber extends LoadingSubscriber<TUserInfo> {
        LoginSubscriber() {
            super(LoginActivity.this);
        }

        @Override
        public void onNext(TUserInfo userInfo) {
            // Finishing after starting the main screen drops login from the back stack, so
            // pressing back from there does not return here.
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finish();
        }
    }
}
