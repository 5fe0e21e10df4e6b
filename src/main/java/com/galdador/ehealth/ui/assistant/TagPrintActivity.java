/*
 * Shows a claim report's details, taken from Intent extras, as text, and draws the "QrcodeText"
 * extra as a 400 by 400 black-and-white QR image with ZXing. Any exception during encoding shows a
 * toast and leaves the image unset.
 */
package com.galdador.ehealth.ui.assistant;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

/**
 * 标签打印：显示报案标签信息和"QrcodeText"的二维码
 */
public class TagPrintActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_tag_print, "标签打印");
        // A missing string extra is concatenated as the text "null", so each label still appears.
        Intent in = getIntent();
        ((TextView) findViewById(R.id.tvTag)).setText("报案号：" + in.getStringExtra("ReportID")
                + "\n出险人：" + in.getStringExtra("ReportName")
                + "\n证件号：" + in.getStringExtra("CertID")
                + "\n报案日期：" + in.getStringExtra("ReportDate")
                + "\n申请金额：" + in.getStringExtra("ReportAmt"));
        try {
            // The CHARACTER_SET hint makes ZXing encode the text as UTF-8, so non-ASCII text such
            // as Chinese is kept.
            BitMatrix m = new QRCodeWriter().encode(in.getStringExtra("QrcodeText"), BarcodeFormat.QR_CODE, 400, 400,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            int[] px = new int[400 * 400];
            for (int y = 0; y < 400; y++) {
                for (int x = 0; x < 400; x++) {
                    // BitMatrix.get takes (x, y) while the pixel array is row-major, hence the
                    // index y*400+x; set bits become opaque black and clear bits opaque white.
                    px[y * 400 + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
            ((ImageView) findViewById(R.id.imgQrcode)).setImageBitmap(Bitmap.createBitmap(px, 400, 400, Bitmap.Config.ARGB_8888));
        } catch (Exception e) {
            showToast("二维码生成失败");
        }
    }
}
