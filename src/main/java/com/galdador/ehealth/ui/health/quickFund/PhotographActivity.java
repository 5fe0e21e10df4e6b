package com.galdador.ehealth.ui.health.quickFund;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Picks an album image and returns the QR code read from it as extra "QRCode".
 */
public class PhotographActivity extends ScanKitActivity {

    @Override
    protected Intent getImageIntent() {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    @Override
    protected Uri getImageUri(Intent data) {
        return data.getData();
    }
}
