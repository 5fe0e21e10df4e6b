/*
 * Starts the signature pad for the logged-in user's name and, when the pad comes back with result
 * code 999, loads the saved image path into the signature view. Other screens reuse the static
 * sign helper, and each of them must handle the same 999 reply in its own onActivityResult.
 */
package com.galdador.ehealth.autherization.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.utils.ImageLoadUtils;

public class AutherizationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_autherization, "电子授权");
        findViewById(R.id.btn_sign).setOnClickListener(v -> sign(this, appContext.getUserInfo().getUSUS_NAME()));
    }

    /** Opens the signature pad for name; it answers the calling screen (by class name) with 999 and "png_path". */
    public static void sign(Activity from, String name) {
        Intent intent = new Intent(from, SignatureActivity.class);
        // The caller's simple class name goes as a plain string, because an Intent extra cannot
        // carry the live Activity.
        intent.putExtra("Context", from.getClass().getSimpleName());
        intent.putExtra("SignatureText", name);
        // Request code 0 is never checked on return; onActivityResult tests only the result code.
        from.startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 999) {
            ImageLoadUtils.load(this, data.getStringExtra("png_path"), (ImageView) findViewById(R.id.img_sign));
        }
    }
}
