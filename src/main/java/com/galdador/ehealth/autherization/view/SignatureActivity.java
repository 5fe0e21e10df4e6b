/*
 * Collects a handwritten signature on a LinePathView drawn over a SignatureBackground, writes it
 * to a timestamped JPEG on external storage, and returns that path to the calling screen. onCreate
 * reads the "Context" and "SignatureText" extras, requests write permission, and wires the drawing
 * view's callbacks so the clear and save buttons are enabled only while strokes exist. A save
 * click checks the stroke count against the text length, then writes the file on a worker thread.
 * It then moves back to the UI thread to set the result and finish. The static folder helper and
 * the transparent-PNG routines write to a separate folder under the app's own directory.
 */
package com.galdador.ehealth.autherization.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.ehealth.ui.health.pharmacy.IdCardCheckActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

@SuppressWarnings({"AccessStaticViaInstance", "ResultOfMethodCallIgnored"})
public class SignatureActivity extends BaseActivity {

    // Value put into the "isSigned" extra of the result intent.
    public static final int IS_SIGNED = 1;

    // Request code sent with the permission request and matched in onRequestPermissionsResult.
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private String png_path;
    private LinePathView viewlinePath;
    // Caller name from the "Context" extra; it picks the result intent's target class and,
    // together with the company ID, the first flag passed to save.
    private String srcActivity;

    private Button mClearButton;
    private Button mSaveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestPermissions returns at once, so the layout is built while the system dialog is
        // shown; the answer arrives later in onRequestPermissionsResult.
        verifyStoragePermissions(this);

        setContentView(R.layout.activity_signature);
        srcActivity = getIntent().getStringExtra("Context");

        String signatureText = getIntent().getStringExtra("SignatureText");

        // Removing spaces makes "A B C" count as three characters, both for the move check and for
        // the four-character background cut.
        if (!TextUtils.isEmpty(signatureText) && signatureText.contains(" ")) {
            signatureText = signatureText.replace(" ", "");
        }

        mClearButton = (Button) findViewById(R.id.clear_button);
        mSaveButton = (Button) findViewById(R.id.save_button);

        viewlinePath = (LinePathView) findViewById(R.id.view_draw_line_path);
        // onSigned enables and onClear disables both buttons, so their state follows whether the
        // pad holds strokes.
        viewlinePath.setOnSignedListener(new LinePathView.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {
                mSaveButton.setEnabled(true);
                mClearButton.setEnabled(true);
            }

            @Override
            public void onClear() {
                mSaveButton.setEnabled(false);
                mClearButton.setEnabled(false);
            }
        });
        mClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewlinePath.clear(true);
            }
        });

        // This final copy lets the listener capture the text. It holds the text after spaces are
        // removed but before the four-character cut below, so the move check uses the full length.
        // Without a text it is empty.
        final String finalSignatureText = signatureText == null ? "" : signatureText;
        mSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view must be touched with at least one move per text character: for "ABC"
                // getMoveCount() must be 3 or more, while an empty text only needs a touch.
                if (viewlinePath.getTouched() && viewlinePath.getMoveCount() >= finalSignatureText.length()) {
                    String sdCard = Environment.getExternalStorageDirectory().getPath();
                    // Gives a path like <external>/signature/signature_<millis>.jpeg; the
                    // millisecond timestamp keeps successive saves in separate files.
                    final String target = sdCard + "/signature/" + String.format("signature_%d.jpeg", System.currentTimeMillis());
                    File file = new File(target).getParentFile();
                    // A failed mkdirs only shows a toast asking for file permission; the save
                    // still goes ahead below.
                    if (!file.exists()) {
                        boolean result = file.mkdirs();
                        if (!result) {
                            showToast("无法创建签名目录，请允许APP使用文件读写权限");
                        }
                    }

                    // The file is written off the UI thread; only the result and finish steps are
                    // posted back through runOnUiThread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The second save argument is false only for company ID "C000002"
                                // when called from IdCardCheckActivity, and true otherwise; both
                                // calls pass 10.
                                if ("C000002".equals(appContext.getCompID()) && "IdCardCheckActivity".equals(srcActivity)) {
                                    viewlinePath.save(target, false, 10);
                                } else {
                                    viewlinePath.save(target, true, 10);
                                }
                                SignatureActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent = null;
                                        // A "NotificationActivity" caller also gets an
                                        // IdCardCheckActivity intent; any other caller leaves the
                                        // intent null, so no result is set and the screen stays
                                        // open.
                                        if ("AutherizationActivity".equals(srcActivity)) {
                                            intent = new Intent(SignatureActivity.this, AutherizationActivity.class);
                                        } else if ("IdCardCheckActivity".equals(srcActivity)) {
                                            intent = new Intent(SignatureActivity.this, IdCardCheckActivity.class);
                                        } else if ("NotificationActivity".equals(srcActivity)) {
                                            intent = new Intent(SignatureActivity.this, IdCardCheckActivity.class);
                                        }

                                        if (intent != null) {
                                            intent.putExtra("png_path", target);
                                            intent.putExtra("isSigned", IS_SIGNED);
                                            // Result code 999 carries the JPEG path as "png_path"
                                            // and IS_SIGNED as "isSigned".
                                            setResult(999, intent);
                                            finish();
                                        }
                                    }
                                });
                            } catch (IOException e) {
                                // On an IOException no result is set and the activity stays open,
                                // so the user can try again.
                                showToast("保存签名异常，请重试. error:" + e.getMessage());
                            }
                        }
                    }).start();

                } else {
                    // Reached when the pad was not touched or has fewer moves than the text has
                    // characters.
                    Toast.makeText(SignatureActivity.this, "请正确签名", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The background gets at most the first four characters, e.g. "ABCDEF" shows "ABCD". With
        // no text it gets nothing and a toast is shown, unless the company ID is "C000015".
        if (!TextUtils.isEmpty(signatureText)) {
            int realTextLength = signatureText.length();
            if (!"C000015".equals(appContext.getCompID()) && realTextLength == 0) {
                showToast("签字背景为空");
            }

            if (realTextLength >= 4) {
                signatureText = signatureText.substring(0, 4);
            }
            SignatureBackground signatureBackground = (SignatureBackground) findViewById(R.id.signatureBackground);
            signatureBackground.setText(signatureText);
        } else {
            if (!"C000015".equals(appContext.getCompID())) {
                showToast("签字背景为空");
            }
        }
    }

    // Only the storage request code is handled; a grant does nothing further, and a denial or an
    // empty result shows a toast.
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "Cannot write images to external storage", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    // Returns <external>/com.galdador.ehealth/<albumName>/ after creating the root and then the
    // album folder; the mkdirs results are ignored, so the returned File may not exist.
    public static File getAlbumStorageDir(String albumName) {
        // Get (and create if needed) the album directory under the app folder on external storage.
        String root_folder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.galdador.ehealth/";
        File root_file = new File(root_folder);
        if (!root_file.exists()) {
            root_file.mkdirs();
        }

        String folder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.galdador.ehealth/" + albumName + "/";
        File file_folder = new File(folder);
        if (!file_folder.exists()) {
            try {
                file_folder.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file_folder;
    }

    // The source is drawn onto a new ARGB_8888 bitmap cleared to transparent, so the PNG keeps an
    // alpha channel; PNG is lossless, so the quality value of 100 has no effect.
    private void saveBitmapToTransPNG(Bitmap bitmap, File photo) throws IOException {
        // Save signature to transparent png image
        Bitmap alphaBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(alphaBitmap);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(bitmap, 0, 0, null);
        OutputStream stream = new FileOutputStream(photo);
        alphaBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        stream.close();
    }

    // Writes into the "signature_pad" folder, asks the media scanner to index the file, and
    // records its absolute path in png_path; returns false if the write throws an IOException.
    private boolean addTransPngSignatureToGallery(Bitmap signature) {
        boolean result = false;
        try {
            File photo = new File(getAlbumStorageDir("signature_pad"), String.format("signature_%d.png", System.currentTimeMillis()));
            saveBitmapToTransPNG(signature, photo);
            scanMediaFile(photo);
            png_path = photo.getAbsolutePath();
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    // Broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE with the file's Uri so the image is indexed by the
    // media store.
    private void scanMediaFile(File photo) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photo);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    // Asks for WRITE_EXTERNAL_STORAGE only when it is not already granted, so the dialog is not
    // shown again once permission is given.
    public static void verifyStoragePermissions(Activity activity) {

        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }
}
