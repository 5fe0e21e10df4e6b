/*
 * Second step of sign-up: collects a user ID, a password typed twice and a check code, validates
 * them, then writes the ID and the MD5 hash of the password onto the TUserInfo handed over by the
 * previous screen. Depending on the company ID from appContext, the filled user goes either to
 * ThirdActivity, whose result is awaited, or straight to AppApi registration. A RESULT_OK from
 * either path makes this screen finish with RESULT_OK as well, so success travels back along the
 * chain. Two buttons switch the password fields between masked and plain text.
 */
package com.galdador.ehealth.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TUserInfo;
import com.galdador.utils.Code;
import com.galdador.utils.MD5Utils;
import com.galdador.utils.StringUtils;
import com.galdador.view.EditTextWithDelete;

public class SecondActivity extends BaseActivity {
    @BindView(R.id.layTop) LinearLayout layTop;
    @BindView(R.id.txtUID) EditTextWithDelete txtUID;
    @BindView(R.id.txtPwd) EditTextWithDelete txtPwd;
    @BindView(R.id.btnDispPwd1) ImageButton btnDispPwd1;
    @BindView(R.id.txtPwd2) EditTextWithDelete txtPwd2;
    @BindView(R.id.btnDispPwd2) ImageButton btnDispPwd2;
    @BindView(R.id.txtChk) EditTextWithDelete txtChk;
    @BindView(R.id.imgChk) ImageView imgChk;
    @BindView(R.id.btnNext) Button btnNext;
    @BindView(R.id.tvPrompt) TextView tvPrompt;

    /**
     * Set from the "TUserInfo" extra in onCreate; next() writes the ID and hashed password into it
     * before passing it on.
     */
    private TUserInfo user;
    /**
     * Each flag records whether its field currently shows plain text; it starts false and flips on
     * every click of its button.
     */
    private boolean isDispPwd1 = false, isDispPwd2 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Cleared before super.onCreate, so it already holds false while the base class sets up;
        // this screen is used before any login exists.
        requireLogin = false;
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_register2,"注册");
        ButterKnife.bind(this);
        // Draws the first check code image; null stands in for the clicked view, which
        // changeCheckCode does not use.
        changeCheckCode(null);
        if(getIntent().hasExtra("TUserInfo")){
            user = (TUserInfo)getIntent().getSerializableExtra("TUserInfo");
        }
        // Hides views by position: children 3 and 4 of layTop's first row and child 2 of its
        // second row, so reordering the layout changes what disappears. This same company ID also
        // skips ThirdActivity in next().
        if(appContext.getCompID().equals("C000006_SH")){
            LinearLayout lay1 = (LinearLayout)layTop.getChildAt(0);
            LinearLayout lay2 = (LinearLayout)layTop.getChildAt(1);
            lay1.getChildAt(3).setVisibility(View.GONE);
            lay1.getChildAt(4).setVisibility(View.GONE);
            lay2.getChildAt(2).setVisibility(View.GONE);
        }
        // The ID field is prefilled with the user's certificate number and locked, so the user
        // cannot change it.
        if ("C000016_HKWS".equals(appContext.getCompID())){
            txtUID.setText(user.getUSUS_CERT_NO());
            txtUID.setEnabled(false);
            tvPrompt.setText("密码必须为大于6位字母或数字组合,不能包含中文和特殊符号");
        }
    }

    @OnClick(R.id.btnNext)//通过该注解默认添加了单击监听，而且自带防连点功能
    protected void next(View v){
        // The typed password reaches the user object only as its MD5 hash.
        if(checkInput()){
            user.setUSUS_ID(txtUID.getText().toString());
            user.setUSUS_PWD(MD5Utils.md5Encode(txtPwd.getText().toString()));
            // Request code 0 is not read back; onActivityResult reacts only to the result code.
            if(!appContext.getCompID().equals("C000006_SH")){
                Intent intent = new Intent(this, ThirdActivity.class);
                intent.putExtra("TUserInfo", user);
                startActivityForResult(intent,0);
            }else{
                register(this, user);
            }
        }
    }

    /** Registers the user from the last step, then tells the user to log in and closes with RESULT_OK. */
    static void register(final BaseActivity activity, TUserInfo user) {
        // Only onNext is overridden, so the passed activity, not necessarily this screen, is the
        // one given RESULT_OK and finished; other callbacks stay with LoadingSubscriber.
        AppApi.getInstance().register(new LoadingSubscriber<TUserInfo>(activity) {
            @Override
            public void onNext(TUserInfo userInfo) {
                activity.showLongToast("注册成功，请登录！");
                activity.setResult(RESULT_OK);
                activity.finish();
            }
        }, user);
    }

    @OnClick(R.id.btnDispPwd1)
    public void displayPassword1(View v){
        ImageButton btn = (ImageButton)v;
        // HideReturnsTransformationMethod shows the typed characters; PasswordTransformationMethod
        // masks them again, and the icon follows the same state.
        if(!isDispPwd1){
            txtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            btn.setBackgroundResource(R.drawable.display_pwd_checked);
        }else{
            txtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            btn.setBackgroundResource(R.drawable.display_pwd_unchecked);
        }
        // Flipped after the change, so the next click takes the other branch.
        isDispPwd1=!isDispPwd1;
        txtPwd.postInvalidate();
    }

    @OnClick(R.id.btnDispPwd2)
    public void displayPassword2(View v){
        ImageButton btn = (ImageButton)v;
        if(!isDispPwd2){
            txtPwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            btn.setBackgroundResource(R.drawable.display_pwd_checked);
        }else{
            txtPwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
            btn.setBackgroundResource(R.drawable.display_pwd_unchecked);
        }
        isDispPwd2=!isDispPwd2;
        txtPwd2.postInvalidate();
    }

    /**
     * Checks run in a fixed order and only the first failure is toasted; e.g. matching passwords
     * "abc" with a correct code pass every earlier test and stop at the password length rule,
     * returning false.
     */
    protected boolean checkInput(){
        boolean flag = false;
        if(StringUtils.isEmpty(txtUID.getText().toString())){
            showToast("请输入用户名！");
        }else if(StringUtils.isEmpty(txtPwd.getText().toString())){
            showToast("请输入密码！");
        }else if(StringUtils.isEmpty(txtPwd2.getText().toString())){
            showToast("请再次输入密码！");
        }else if(!txtPwd.getText().toString().equals(txtPwd2.getText().toString())){
            showToast("两次输入密码不一致，请重试！");
        }else if(StringUtils.isEmpty(txtChk.getText().toString())){
            showToast("请输入验证码！");
        }else if(!txtChk.getText().toString().toUpperCase().equals(Code.getInstance().getCode().toUpperCase())){
            showToast("验证码错误！");
        }else if(txtUID.getText().toString().trim().length()<6) {
            showToast("用户名至少为6位字母数字组合！");
        }else if(txtPwd.getText().toString().trim().length()<6){
            showToast("密码至少为6位字母数字组合！");
        }
        else{
            flag = true;
        }
        return flag;
    }

    @OnClick(R.id.imgChk)
    protected void changeCheckCode(View v){
        // checkInput compares the input with getCode() of the same shared Code instance, so the
        // shown image and the expected code must come from it together.
        imgChk.setImageBitmap(Code.getInstance().getBitmap());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as the user backing out of ThirdActivity, leaves this screen open
        // so the entries can be changed.
        switch (resultCode){
            case RESULT_OK:
                setResult(RESULT_OK);
                finish();
        }
    }
}
