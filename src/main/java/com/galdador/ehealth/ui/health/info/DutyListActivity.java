/*
 * Shows one claim's details and its duty list, and opens the cliv list, the claim images or a
 * notice file for it. onCreate reads the claim and the duty list from intent extras, fills the
 * header, and shows or hides views by company ID. The notice button asks one of two APIs for a URL
 * and passes a file name taken from it to openOrDownload. openOrDownload opens a saved copy, or
 * downloads it on a worker thread that posts progress, finish or failure messages to the handler,
 * which updates the dialog on the UI thread. The fields url, fileString, progress and
 * isDownloading are written by one side and read by the other.
 */
package com.galdador.ehealth.ui.health.info;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.adapter.DutyAdapter;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.api.utils.FileUtils;
import com.galdador.ehealth.response.AdviceNoteResponse;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.ehealth.ui.health.web.AboutUsActivity;
import com.galdador.model.TClaimImage;
import com.galdador.model.TClaimInfo;
import com.galdador.model.TClivbaseInfo;
import com.galdador.model.TDutybaseInfo;
import com.galdador.utils.TimeUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import rx.Subscriber;

public class DutyListActivity extends BaseActivity {

    @BindView(R.id.txtMEME_NAME)
    TextView txtMEMENAME;
    @BindView(R.id.txtReturnDt)
    TextView txtReturnDt;
    @BindView(R.id.txtPSPS_DT)
    TextView txtPSPSDT;
    @BindView(R.id.txtBANK_NAME)
    TextView txtBANKNAME;
    @BindView(R.id.txtACC_NO)
    TextView txtACCNO;
    @BindView(R.id.btnImage)
    Button btnImage;
    /**
     * Made visible in onCreate only for the four company IDs that showClaimNotify handles.
     */
    @Nullable
    @BindView(R.id.btnNotify)
    Button btnNotify;
    /**
     * For company C000006_SH its children at index 2 and 3 are hidden in onCreate.
     */
    @BindView(R.id.layTop) LinearLayout layTop;

    @BindView(R.id.list1)
    ListView list1;

    /**
     * Set once in onCreate and read for the claim key by the image and notice requests.
     */
    TClaimInfo claimInfo;
    private Dialog downloadDialog;
    private ProgressBar progressBar;
    /**
     * Message codes the download thread sends to the handler.
     */
    private final static int DOWNLOAD = 1;
    private final static int DOWNLOAD_FINISH = 2;
    private final static int DOWNLOAD_FAILED = 3;
    /**
     * Notice URL from the last successful response; the download thread reads this field, so a
     * later response replaces what it would fetch.
     */
    private String url;
    /**
     * Full path of the file being downloaded, opened by the handler on DOWNLOAD_FINISH.
     */
    private String fileString;
    /**
     * Percent written by the download thread and read by the handler on each DOWNLOAD message.
     */
    private int progress;
    /**
     * Set before the download thread starts and cleared only by the handler on finish or failure,
     * so a second download is refused meanwhile.
     */
    private boolean isDownloading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_duty_list, "责任信息");
        ButterKnife.bind(this);

        // The extra must be present, because the next lines call its getters straight away.
        claimInfo = (TClaimInfo) getIntent().getSerializableExtra("TClaimInfo");
        txtMEMENAME.setText(claimInfo.getCLIM_INSURED_NAME());
        txtReturnDt.setText(claimInfo.getCLIM_TPA_RETURN_DT());
        txtPSPSDT.setText(claimInfo.getPSPS_START_DT() + "到" + claimInfo.getPSPS_END_DT());
        txtBANKNAME.setText(claimInfo.getBANK_NAME());
        txtACCNO.setText(claimInfo.getACCNO());


        if (appContext.getCompID().equals("C000006_SH")) {
            layTop.getChildAt(2).setVisibility(View.GONE);
            layTop.getChildAt(3).setVisibility(View.GONE);
        }

        if ("C000015".equals(appContext.getCompID())
                || "C000023".equals(appContext.getCompID())
                || "C000002".equals(appContext.getCompID())
                || "C000012_ZH".equals(appContext.getCompID())
                ) {
            btnNotify.setVisibility(View.VISIBLE);
        }

        // Row index i in the click listener is used as an index into this same list, so it must
        // match the adapter's order.
        final List<TDutybaseInfo> dutyList = (List<TDutybaseInfo>) getIntent().getSerializableExtra("TDutybaseInfo");
        final DutyAdapter adapter = new DutyAdapter(this, dutyList, appContext.getCompID());
        list1.setAdapter(adapter);


        // For company C000021 no click listener is set, so rows open nothing.
        if (!appContext.getCompID().equals("C000021")) {
            list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Fetches the cliv list for the tapped row's claim key and duty code.
                    AppApi.getInstance().getClivInfoNew(new LoadingSubscriber<List<TClivbaseInfo>>(DutyListActivity.this) {
                        @Override
                        public void onNext(List<TClivbaseInfo> tClivbaseInfos) {
                            Intent intent = new Intent(DutyListActivity.this, ClivListActivity.class);
                            // The cast fails with ClassCastException if the returned list's class
                            // is not Serializable.
                            intent.putExtra("TClivbaseInfo", (Serializable) tClivbaseInfos);
                            startActivity(intent);
                        }
                    }, dutyList.get(i).getCLIM_KY(), dutyList.get(i).getGETDUTY_CD());
                }
            });
        }
    }

    @OnClick(R.id.btnImage)
    public void showClaimImage(View v) {
        // Requests the images for this claim's key, with an empty string as the second argument.
        AppApi.getInstance().getImgInfoNew(new LoadingSubscriber<List<TClaimImage>>(DutyListActivity.this) {
            @Override
            public void onNext(List<TClaimImage> tClaimImages) {
                Intent intent = new Intent(DutyListActivity.this, ImageListActivity.class);
                intent.putExtra("TClaimImage", (Serializable) tClaimImages);
                startActivity(intent);
            }
        }, claimInfo.getCLIM_KY(), "");
    }

    @OnClick(R.id.btnNotify)
    public void showClaimNotify(View view) {
        // C000015 uses getAdviceNote; the other three IDs use getReportNote with the same
        // handling.
        if ("C000015".equals(appContext.getCompID())) {
            AppApi.getInstance().getAdviceNote(new Subscriber<AdviceNoteResponse>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    showToast("通知书获取异常:" + e.toString());
                }

                @Override
                public void onNext(AdviceNoteResponse adviceNoteResponse) {
                    // A result code of 0 counts as success; any other code only shows a toast.
                    if (adviceNoteResponse.getResult().getResultCode() == 0) {
                        url = adviceNoteResponse.getUrl();
                        String[] src = url.split("/");
                        // The last path segment becomes the file name, so a URL ending in
                        // /notes/123.pdf gives 123.pdf, and a later tap finds that file and opens
                        // it without downloading.
                        String fileName = src[src.length - 1];
                        openOrDownload(fileName);
                    } else {
                        DutyListActivity.this.showToast("通知书获取异常");
                    }
                }
            }, claimInfo.getCLIM_KY());
        } else if ("C000023".equals(appContext.getCompID())
                || "C000002".equals(appContext.getCompID())
                || "C000012_ZH".equals(appContext.getCompID())
                ) {
            AppApi.getInstance().getReportNote(new Subscriber<AdviceNoteResponse>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    showToast("通知书获取异常:" + e.toString());
                }

                @Override
                public void onNext(AdviceNoteResponse adviceNoteResponse) {
                    if (adviceNoteResponse.getResult().getResultCode() == 0) {
                        url = adviceNoteResponse.getUrl();
                        String[] src = url.split("/");
                        // The current time from TimeUtil is put in front of the name, so each tap
                        // gives a new file name and openOrDownload downloads again instead of
                        // reusing a saved copy.
                        String fileName = TimeUtil.getDateTimeNow1() + src[src.length - 1];
                        openOrDownload(fileName);
                    } else {
                        DutyListActivity.this.showToast("通知书获取异常");
                    }
                }
            }, claimInfo.getCLIM_KY());
        }
    }

    private void openOrDownload(final String fileName) {
        //保存路径
        final String savePath = Environment.getExternalStorageDirectory() + "/com.galdador.ehealth/Download/";
        final File noticeFile = new File(savePath, fileName);

        // A file already saved under this name is opened with no network call.
        if (noticeFile.exists()) {
            openNoticeFile(noticeFile.toString());
        } else {
            //sd卡存在这执行下载操作
            if (!isDownloading && isSDok() && !("".equals(url)) && url != null) {
                //提示对话框
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setTitle("正在下载");
                View v = LayoutInflater.from(this).inflate(R.layout.update_progress, null);
                progressBar = (ProgressBar) v.findViewById(R.id.update_process);
                builder.setView(v);
                downloadDialog = builder.create();
                downloadDialog.setCanceledOnTouchOutside(false);
                // Back can close the dialog but a touch outside cannot; closing it does not stop
                // the thread, and isDownloading stays true until the handler gets a message.
                downloadDialog.setCancelable(true);
                downloadDialog.show();

                // Resets the bar so it does not show the previous download's progress.
                progress = 0;
                progressBar.setProgress(progress);

                // Set on the UI thread before the thread starts, so a second tap during the
                // download is refused at once.
                isDownloading = true;
                fileString = noticeFile.toString();

                // Network and file I/O run off the UI thread; all UI work goes back through
                // handler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        URL downUrl;
                        try {
                            downUrl = new URL(url);
                            HttpURLConnection conn = (HttpURLConnection) downUrl.openConnection();
                            conn.connect();
                            // getContentLength returns -1 when the length is unknown, and the next
                            // check then treats the download as failed.
                            final int length = conn.getContentLength();
                            if (length > 0 && conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                InputStream is = conn.getInputStream();
                                File file = new File(savePath);
                                // Creates the save directory before the output stream opens the
                                // file inside it.
                                if (!file.exists()) {
                                    file.mkdirs();
                                }
                                FileOutputStream fos = new FileOutputStream(noticeFile);
                                int count = 0;
                                byte buf[] = new byte[1024];
                                int numread;
                                do {
                                    numread = is.read(buf);
                                    count += numread;
                                    // Percent of the expected length, e.g. 512 of 2048 bytes gives
                                    // 25.
                                    progress = (int) (((float) count / length) * 100);
                                    //更新进度
                                    handler.sendEmptyMessage(DOWNLOAD);
                                    // read returns -1 at end of stream; the finish message is sent
                                    // and the loop ends before writing.
                                    if (numread <= 0) {
                                        //下载完成通知
                                        handler.sendEmptyMessage(DOWNLOAD_FINISH);
                                        break;
                                    }
                                    fos.write(buf, 0, numread);
                                } while (numread > 0);
                                fos.close();
                                is.close();
                            } else {
                                // The handler shows the toast on the UI thread because this code
                                // runs on the download thread.
                                handler.sendEmptyMessage(DOWNLOAD_FAILED);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A partly written notice would later be taken for the saved one.
                            noticeFile.delete();
                            handler.sendEmptyMessage(DOWNLOAD_FAILED);
                        }
                    }
                }).start();
            } else {
                showToast("通知书下载/打开异常");
            }
        }
    }

    /**
     * True only when the external storage state is MEDIA_MOUNTED.
     */
    private Boolean isSDok() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * A Handler built with no Looper argument binds to the creating thread's looper, here the UI
     * thread, so handleMessage can touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:
                    progressBar.setProgress(progress);
                    break;
                // Clears the flag, then opens the saved file and closes the dialog.
                case DOWNLOAD_FINISH:
                    isDownloading = false;
                    openNoticeFile(fileString);
                    downloadDialog.dismiss();
                    break;
                // Clears the flag so a new download can start, then closes the dialog and shows a
                // toast.
                case DOWNLOAD_FAILED:
                    isDownloading = false;
                    downloadDialog.dismiss();
                    showToast("无法获取通知书");
                    break;
                default:
                    break;
            }
        }
    };

    private void openNoticeFile(String fileName) {
        // A null or empty name does nothing; the empty-string check comes first because
        // "".equals(null) is false.
        if (!"".equals(fileName) && fileName != null) {
            try {
                // Any exception from building the intent or starting the activity, such as no app
                // to open the file, becomes a toast.
                Intent intent = FileUtils.openFile(this, fileName);
                startActivity(intent);
            } catch (Exception e) {
                showToast("文件打开失败");
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        if ("C000012_FH".equals(appContext.getCompID()) || "C000012_ZH".equals(appContext.getCompID()) || "C000050".equals(appContext.getCompID())) {
            // Group 2, item ID 12, order 3; ID 12 is what onOptionsItemSelected matches.
            menu.add(2, 12, 3, "服务热线");
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The super result is ignored and true is always returned.
        super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case 12:
                Intent intent = new Intent(this, AboutUsActivity.class);
                startActivity(intent);
                break;
        }

        return true;
    }

}
