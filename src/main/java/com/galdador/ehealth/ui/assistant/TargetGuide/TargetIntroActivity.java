/*
 * Takes a search term from a text field and sends it with the user's province to a target search
 * API. A successful reply's list is passed to TargetListActivity, and any other reply shows a
 * short "no information" toast. The province is read once in onCreate, and the click handler is
 * wired through ButterKnife.
 */
package com.galdador.ehealth.ui.assistant.TargetGuide;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.response.CommonResponse;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TargetInfo;

import java.io.Serializable;
import java.util.List;

public class TargetIntroActivity extends BaseActivity {

    @BindView(R.id.edtTargetInput)
    EditText edtTargetInput;
    /**
     * Defaults to an empty string so the search always sends a non-null province, even when the
     * app context has none.
     */
    private String province = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_target_intro, "靶向治疗");
        ButterKnife.bind(this);

        if (!TextUtils.isEmpty(appContext.getProvince())) {
            province = appContext.getProvince();
        }
        // Keeps the soft keyboard closed when the screen opens, even though the layout holds an
        // input field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @OnClick(R.id.btnTargetSearch)
    public void searchTarget(View view) {
        // The term is read from the field at click time; the LoadingSubscriber is built with this
        // activity, and its onNext handles the reply.
        AppApi.getInstance().searchTarget(new LoadingSubscriber<CommonResponse<List<TargetInfo>>>(this) {
            @Override
            public void onNext(CommonResponse<List<TargetInfo>> listCommonResponse) {
                // A result code of 0 counts as success; a null response or any other code falls
                // through to the toast.
                if (listCommonResponse != null && (listCommonResponse.getResult().getResultCode() == 0)) {
                    List<TargetInfo> targetInfos = listCommonResponse.getModel();
                    Intent intent = new Intent(TargetIntroActivity.this, TargetListActivity.class);
                    // The List is cast to Serializable so it can travel as an Intent extra under
                    // the key "TargetInfos"; this needs the runtime list and its TargetInfo items
                    // to be serializable.
                    intent.putExtra("TargetInfos", (Serializable) targetInfos);
                    startActivity(intent);
                } else {
                    showToast("暂无信息");
                }
            }
        }, edtTargetInput.getText().toString(), province);

    }
}
