/*
 * Edits one invoice of a quick claim and saves it through AppApi. onCreate binds the four fields
 * in a fixed order (code, number, amount, date) and prefills them from the "QRCode" extra. save()
 * reads the same array by index, so the array order must match the comma order of the QR text.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TInvoiceInfo;
import com.galdador.model.TReportCaseInfo;

/**
 * One invoice of a quick claim, filled from "QRCode" (code, number, amount, date, comma separated)
 * or by hand; saving it to the case returns RESULT_OK with no data.
 */
public class InvoiceActivity extends BaseActivity {
    private EditText[] fields;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_invoice, "发票信息");
        fields = new EditText[]{(EditText) findViewById(R.id.etInvoiceCode), (EditText) findViewById(R.id.etInvoiceNo),
                (EditText) findViewById(R.id.etInvoiceAmt), (EditText) findViewById(R.id.etInvoiceDate)};
        String qrCode = getIntent().getStringExtra("QRCode");
        if (!TextUtils.isEmpty(qrCode)) {
            String[] values = qrCode.split(",");
            // Values beyond the fourth are ignored and missing ones leave their fields empty; for
            // example "A1, 0042 ,15.50" fills code "A1", number "0042" and amount "15.50" and
            // leaves the date blank.
            for (int i = 0; i < fields.length && i < values.length; i++) {
                fields[i].setText(values[i].trim());
            }
        }
        findViewById(R.id.btnSaveInvoice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // The invoice is tied to its case only by REPT_ID, read from the "TReportCaseInfo" extra
        // of the launching intent each time save runs.
        TReportCaseInfo reportCase = (TReportCaseInfo) getIntent().getSerializableExtra("TReportCaseInfo");
        TInvoiceInfo invoice = new TInvoiceInfo();
        invoice.setREPT_ID(reportCase.getREPT_ID());
        invoice.setINVOICE_CODE(fields[0].getText().toString());
        invoice.setINVOICE_NO(fields[1].getText().toString());
        invoice.setINVOICE_AMT(fields[2].getText().toString());
        invoice.setINVOICE_DT(fields[3].getText().toString());
        AppApi.getInstance().saveInvoice(new LoadingSubscriber<TInvoiceInfo>(this) {
            @Override
            public void onNext(TInvoiceInfo info) {
                // RESULT_OK is set only here, after the server returns the saved invoice, and it
                // carries no data.
                setResult(RESULT_OK);
                finish();
            }
        }, invoice);
    }
}
