/*
 * Lets the user reach the invoice entry screen by scanning a code, picking an image or typing by
 * hand, and passes along the case details this screen was started with. onCreate reads the case
 * object and three strings from the starting intent, and every path forward copies them into an
 * intent for InvoiceActivity or opens a scanner screen. A scanner's result comes back through
 * onActivityResult, which hands any returned QRCode text to toInvoiceActivity. The activity
 * finishes with RESULT_OK when a child returns RESULT_OK without data, or when a true Boolean
 * arrives on the default EventBus, including a sticky one posted before it registered. Camera and
 * storage permissions are checked on each onStart.
 */
package com.galdador.ehealth.ui.health.quickFund;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.permission.AfterPermissionGranted;
import cn.finalteam.galleryfinal.permission.EasyPermissions;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.TReportCaseInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanInvoiceActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Not read here, only forwarded unchanged to InvoiceActivity together with the three strings
     * below.
     */
    private TReportCaseInfo reportCase;
    private String CREATE_COMMENT;
    private String CLBC_ORI_CLAIM_CNT;
    private String type;

    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;
    String path;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_scan_invoice, "发票扫描");
        ButterKnife.bind(this);
        // Registering delivers any sticky Boolean already posted, so onDataEvent can finish the
        // activity during onCreate itself.
        EventBus.getDefault().register(this);
        // If an extra is absent its field stays null and is forwarded as null.
        reportCase = (TReportCaseInfo) getIntent().getSerializableExtra("TReportCaseInfo");
        CREATE_COMMENT = getIntent().getStringExtra("CREATE_COMMENT");
        CLBC_ORI_CLAIM_CNT = getIntent().getStringExtra("CLBC_ORI_CLAIM_CNT");
        type = getIntent().getStringExtra("type");

    }

    @OnClick(R.id.ivScanQRcode)
    public void goScan(View v) {
        // The result returns with request code 0.
        Intent intent = new Intent(this, ScanKitActivity.class);
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.btnClickAndScan)
    public void goQRcodeScan(View v) {
        new AlertDialog.Builder(this)
                .setTitle("选择图像")
                .setItems(new String[]{"拍照", "相册", "取消"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the position in the item array. 0 opens HMSScanActivity and 1
                        // opens PhotographActivity, both with request code 1; 2 only closes the
                        // dialog.
                        switch (which) {
                            //拍照选取
                            case 0:
                               Intent i = new Intent(ScanInvoiceActivity.this,HMSScanActivity.class);
                                startActivityForResult(i,1);
                                break;
                            //相册选取
                            case 1:
                               Intent intent = new Intent(ScanInvoiceActivity.this, PhotographActivity.class);
                                startActivityForResult(intent, 1);
                                break;
                            //取消
                            case 2:
                                dialog.dismiss();
                                break;

                        }
                    }
                })
                .show();

    }

    @OnClick(R.id.tvManualInput)
    public void goInvoiceList(View v) {
        Intent intent = new Intent(this, InvoiceActivity.class);
        intent.putExtra("TReportCaseInfo", reportCase);
        intent.putExtra("type", type);
        // The "Manual" value tells InvoiceActivity that no QR text comes with this intent; the
        // scanned path sends "Scanned" instead.
        intent.putExtra("InputType", "Manual");
        intent.putExtra("CREATE_COMMENT", CREATE_COMMENT);
        intent.putExtra("CLBC_ORI_CLAIM_CNT", CLBC_ORI_CLAIM_CNT);
        startActivityForResult(intent, 0);
    }

    /**
     * A null or empty qrCode ends in a toast instead of navigation. Otherwise the intent carries
     * the same extras as the manual path plus the QR text and the path.
     */
    final void toInvoiceActivity(String qrCode, String path) {
        if (!TextUtils.isEmpty(qrCode)) {
            Intent intent = new Intent(this, InvoiceActivity.class);
            intent.putExtra("QRCode", qrCode);
            intent.putExtra("TReportCaseInfo", reportCase);
            intent.putExtra("type", type);
            intent.putExtra("path", path);
            intent.putExtra("InputType", "Scanned");
            intent.putExtra("CREATE_COMMENT", CREATE_COMMENT);
            intent.putExtra("CLBC_ORI_CLAIM_CNT", CLBC_ORI_CLAIM_CNT);
            startActivityForResult(intent, 0);
        } else {
            showToast("未识别出信息");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not examined, so any result carrying data, from any of the three
        // child screens, is treated as a scan result, and the path handed on is null. For example,
        // InvoiceActivity returning data without a "QRCode" extra leads to the toast.
        if (data != null) {
            String qrCode = data.getStringExtra("QRCode");
            toInvoiceActivity(qrCode, null);
        } else if (resultCode==RESULT_OK){
            setResult(RESULT_OK);
            finish();
            return;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so coming back from a child screen checks the permissions again;
        // nothing is requested when both are already held.
        requestCodeQRCodePermissions();
    }

    @Override
    public void onPermissionsGranted(List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to EasyPermissions, which calls the empty callbacks below and re-runs
        // the annotated method after a grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机的权限", REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every sticky event on the default bus, not only Boolean ones, so a leftover true
        // cannot finish the next instance of this screen as soon as it registers.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * POSTING runs the handler on the poster's thread. A false value is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onDataEvent(Boolean eventObject) {
        if(eventObject){
            setResult(RESULT_OK);
            finish();
        }


    }



}
