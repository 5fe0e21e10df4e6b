/*
 * Screen titled 联系我们 that shows the relation_us_text string resource in the shared text layout,
 * the same way the help screen works.
 */
package com.galdador.ehealth.ui.more;

import android.os.Bundle;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;

public class RelationUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_more_text, "联系我们");
        ((TextView) findViewById(R.id.txtContent)).setText(R.string.relation_us_text);
    }
}
