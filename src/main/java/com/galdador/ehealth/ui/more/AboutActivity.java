/*
 * Screen titled 关于 that fills the shared text layout with the app name and, on the next line after
 * 版本：, the version name of this build.
 */
package com.galdador.ehealth.ui.more;

import android.os.Bundle;
import android.widget.TextView;

import com.galdador.ehealth.BuildConfig;
import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_more_text, "关于");
        ((TextView) findViewById(R.id.txtContent)).setText(getString(R.string.app_name) + "\n版本：" + BuildConfig.VERSION_NAME);
    }
}
