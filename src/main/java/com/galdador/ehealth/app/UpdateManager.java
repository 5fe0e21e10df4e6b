/*
 * Runs the update flow from one activity. checkUpdate fetches version info behind a progress
 * dialog, compares the server's VERSION_CODE with the build's own, and on confirmation passes the
 * APK URL to download. download shows a progress dialog that cannot be cancelled and streams the
 * file on a new thread to update.apk in the app's external downloads directory. It then returns to
 * the UI thread to dismiss the dialog and either toast the error or launch FileUtils' view intent
 * for the file. The context passed in must be an Activity.
 */
package com.galdador.ehealth.app;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.galdador.ehealth.BuildConfig;
import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.api.utils.FileUtils;
import com.galdador.model.TVersionInfo;
import com.galdador.utils.DialogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Asks the server for the newest version; when newer, offers it, downloads the apk and opens the installer. */
public class UpdateManager {

    private final Activity activity;

    public UpdateManager(Context context) {
        // Throws ClassCastException at construction for any context that is not an Activity, such
        // as the application context.
        activity = (Activity) context;
    }

    /** showLatest: toast "已是最新版本" when nothing is newer. */
    public void checkUpdate(final boolean showLatest) {
        AppApi.getInstance().getVersion(new LoadingSubscriber<TVersionInfo>(activity) {
            @Override
            public void onNext(TVersionInfo info) {
                // Only a strictly higher code counts; an equal code or a null info falls through
                // to the showLatest branch.
                if (info != null && info.getVERSION_CODE() > BuildConfig.VERSION_CODE) {
                    DialogUtil.showAlertDialog(activity, "软件更新", "发现新版本 " + info.getVERSION_NAME() + "，是否下载更新？",
                            new DialogUtil.AlertDialogListener() {
                                @Override
                                public void OnPositiveClick() {
                                    download(info.getAPK_URL());
                                }

                                @Override
                                public void OnNegativeClick() {
                                }
                            });
                } else if (showLatest) {
                    Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void download(String url) {
        View view = View.inflate(activity, R.layout.update_progress, null);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.update_process);
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("正在更新").setView(view).setCancelable(false).show();
        // Fixed name, so each download overwrites the previous file.
        File apk = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        new Thread(() -> {
            String error = null;
            // Uses a new client, separate from AppApi's; try-with-resources closes the response
            // even when copying fails.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                // Turns a non-2xx status into an IOException, so it ends in the same failure
                // toast.
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                // contentLength is -1 when the server sends no length, and then the bar is left
                // untouched.
                long length = response.body().contentLength(), count = 0;
                apk.getParentFile().mkdirs();
                InputStream in = response.body().byteStream();
                try (FileOutputStream out = new FileOutputStream(apk)) {
                    byte[] buf = new byte[8192];
                    // count grows only after each loop body runs, so progress uses count + n, the
                    // bytes written including this chunk; for example, 4096 of 16384 bytes gives
                    // 25.
                    for (int n; (n = in.read(buf)) > 0; count += n) {
                        out.write(buf, 0, n);
                        if (length > 0) progressBar.setProgress((int) ((count + n) * 100 / length));
                    }
                }
            } catch (IOException e) {
                // Only IOException is caught; the toast shows the exception's own message.
                error = "下载失败：" + e.getMessage();
            }
            // Copied into an effectively final local so the UI lambda can capture it.
            String failure = error;
            activity.runOnUiThread(() -> {
                dialog.dismiss();
                if (failure != null) {
                    Toast.makeText(activity, failure, Toast.LENGTH_SHORT).show();
                } else {
                    activity.startActivity(FileUtils.openFile(activity, apk.getPath()));
                }
            });
        }).start();
    }
}
