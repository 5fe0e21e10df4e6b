package com.galdador.ehealth.autherization.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.utils.ImageLoadUtils;

public class AutherizationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_autherization, "电子授权");
        findViewById(R.id.btn_sign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AutherizationActivity.this, SignatureActivity.class);
                intent.putExtra("Context", "AutherizationActivity");
                intent.putExtra("SignatureText", appContext.getUser_2().getUSUS_NAME());
                startActivityForResult(intent, 0);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 999) {
            ImageLoadUtils.load(this, data.getStringExtra("png_path"), (ImageView) findViewById(R.id.img_sign));
        }
    }
}
