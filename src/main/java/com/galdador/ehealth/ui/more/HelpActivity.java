/*
 * Screen titled 帮助 that shows the help_text string resource in the same text layout the about
 * screen uses.
 */
package com.galdador.ehealth.ui.more;

import android.os.Bundle;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;

public class HelpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_more_text, "帮助");
        ((TextView) findViewById(R.id.txtContent)).setText(R.string.help_text);
    }
}
