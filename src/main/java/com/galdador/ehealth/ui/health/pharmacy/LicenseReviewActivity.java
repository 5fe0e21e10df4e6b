/*
 * Shows a license image passed in by the launching Intent and, when the user confirms, submits the
 * registration through one of two API paths chosen by the company ID. The phone number, password
 * and user key arrive as Intent extras in onCreate, and confirmAuth reads them later. On success,
 * either path posts a PharmacyRegisterEvent and opens the review description screen with the
 * server's message. The activity's own subscription to that event then finishes it. EventBus
 * registration in onCreate is paired with unregistration in onDestroy.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.event.PharmacyRegisterEvent;
import com.galdador.ehealth.response.DrugStoreBaseResponse;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.PharmacyRegisterResult;
import com.galdador.utils.DialogUtil;
import com.galdador.utils.ImageLoadUtils;
import com.galdador.view.PhotoView.PhotoView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@SuppressWarnings("ALL")
public class LicenseReviewActivity extends BaseActivity {
    @BindView(R.id.lincese)
    PhotoView license;

    /**
     * Copied from the Intent in onCreate; phoneNum and password feed the confirmRegister_FH path,
     * while yfUserky feeds the confirmRegister_RT path.
     */
    private String phoneNum;
    private String  password;
    private int yfUserky;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_lincense_review,"确认授权");
        ButterKnife.bind(this);
        // Registration lets onRegistered receive the event this activity posts after a successful
        // confirmation.
        EventBus.getDefault().register(this);

        phoneNum = getIntent().getStringExtra("YFZF_MEME_MOBILE_PHONE");
        password = getIntent().getStringExtra("Password");
        // Defaults to 0 when the yfUserky extra is absent.
        yfUserky = getIntent().getIntExtra("yfUserky",0);
        if ("C000012_FH".equals(appContext.getCompID())||"C000012_ZH".equals(appContext.getCompID())||"C000050".equals(appContext.getCompID())){
            // For these three company IDs, an empty or missing password blocks progress, because
            // confirming the dialog closes this screen.
            if (TextUtils.isEmpty(password)){
                DialogUtil.showNoticeDialog(LicenseReviewActivity.this, "密码记录异常，请返回上一步重试", new DialogUtil.NoticeDialogListener() {
                    @Override
                    public void OnConfirm() {
                        LicenseReviewActivity.this.finish();
                    }
                });
            }
        }
        // The image loads whether or not the password dialog appeared; its path comes from the
        // imagePath extra.
        ImageLoadUtils.loadWithoutScale(this,getIntent().getStringExtra("imagePath"),license);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.btn_ok)
    public void confirmAuth(View view){
        // C000002 uses a raw OkHttp callback keyed by yfUserky; every other company ID uses a
        // LoadingSubscriber with the phone number and password.
        if ("C000002".equals(appContext.getCompID())){
            AppApi.getInstance().confirmRegister_RT(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // OkHttp invokes callbacks off the main thread, so each UI action in this
                    // callback is posted through runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DialogUtil.showNoticeDialog(LicenseReviewActivity.this, "激活失败，请重试或联系客服");
                        }
                    });

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The whole body is read as one string and parsed into a wrapper with a Void
                    // payload, so only its success flag, code and message are used.
                    String result = response.body().string();
                    final DrugStoreBaseResponse<Void> drugResponse = JSON.parseObject(result, new TypeReference<DrugStoreBaseResponse<Void>>() {
                    });
                    // Success needs a non-null parse, isSuccess true and a code of exactly 0000;
                    // any other outcome shows the same dialog as a network failure.
                    if (drugResponse != null && drugResponse.isSuccess()&&"0000".equals(drugResponse.getCode())) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // With the default posting thread mode, this post runs
                                // onRegistered synchronously and calls finish(). startActivity
                                // below still runs, because finish only schedules the close.
                                EventBus.getDefault().post(new PharmacyRegisterEvent());
                                Intent intent = new Intent(LicenseReviewActivity.this, RegisterReivewDescActivity.class);
                                intent.putExtra("comment", drugResponse.getMsg());
                                startActivity(intent);
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogUtil.showNoticeDialog(LicenseReviewActivity.this, "激活失败，请重试或联系客服");
                            }
                        });
                    }
                }
            }, yfUserky);

        }else {
            // Only onNext is overridden here; the text passed to the next screen comes from the
            // nested result's resultDesc.
            AppApi.getInstance().confirmRegister_FH(new LoadingSubscriber<PharmacyRegisterResult>(this) {
                @Override
                public void onNext(PharmacyRegisterResult pharmacyRegisterResult) {
                    EventBus.getDefault().post(new PharmacyRegisterEvent());
                    Intent intent = new Intent(LicenseReviewActivity.this, RegisterReivewDescActivity.class);
                    intent.putExtra("comment", pharmacyRegisterResult.getResult().getResultDesc());
                    startActivity(intent);
                }
            },phoneNum,password);
        }
    }

    /**
     * Any PharmacyRegisterEvent posted while this activity is registered closes it, including the
     * one it posts itself after confirming.
     */
    @Subscribe
    public void onRegistered(PharmacyRegisterEvent e){
        finish();
    }
}
