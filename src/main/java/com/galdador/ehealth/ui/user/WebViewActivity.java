package com.galdador.ehealth.ui.user;

import com.galdador.ehealth.ui.base.HtmlActivity;

/** Web page of extra "URL" under extra "Title" (see HtmlActivity). */
public class WebViewActivity extends HtmlActivity {
}
