package com.galdador.ehealth.ui.health.quickFund;

/**
 * The "拍照" choice of ScanInvoiceActivity: a camera photo, read like ScanKitActivity's.
 */
public class HMSScanActivity extends ScanKitActivity {
}
