/*
 * Collects image Uris from repeated picks in the system picker, shows them in a three-column grid,
 * and on confirm uploads them one request at a time. onActivityResult appends to the list, the
 * adapter reads it by position, and upload walks it by index, with each success reply starting the
 * next request. At the end the case and the last reply go to the final screen, and this screen
 * closes along with two earlier ones.
 */
package com.galdador.ehealth.ui.upload;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.app.AppManager;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.ehealth.ui.health.report.ReportFinalActivity;
import com.galdador.ehealth.ui.health.report.ReportListActivity;
import com.galdador.model.TReportCaseInfo;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okio.Okio;

/**
 * 影像上传：选择图片，逐张上传并显示进度，完成后进入ReportFinalActivity
 */
public class UploadActivity extends BaseActivity {
    // 由UploadActivity_ViewBinding绑定
    LinearLayout topContainer, layBottom, layBottomProgress, layout_mention;
    RecyclerView list;
    Button btnConfirmImage;
    ProgressBar progress;
    TextView percent;

    /**
     * Picked images in pick order; an entry's index is its grid position and, plus one, the
     * sequence number sent with it. Picking the same image twice keeps both entries.
     */
    private final List<Uri> images = new ArrayList<>();
    /**
     * Read from the "TReportCaseInfo" extra; upload reads its REPT_KY for every image, so the
     * extra must be present.
     */
    private TReportCaseInfo caseInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_upload, "影像上传");
        ButterKnife.bind(this);
        caseInfo = (TReportCaseInfo) getIntent().getSerializableExtra("TReportCaseInfo");
        // Request code 1 isn't checked in onActivityResult, so any OK result carrying a Uri is
        // added.
        topContainer.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1));
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView iv = new ImageView(parent.getContext());
                iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new RecyclerView.ViewHolder(iv) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Each bind decodes the full image again; a failed open shows a toast and leaves
                // the recycled view showing whatever it held.
                try (InputStream in = getContentResolver().openInputStream(images.get(position))) {
                    ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeStream(in));
                } catch (Exception e) {
                    showToast("读取影像失败");
                }
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        images.add(data.getData());
        list.getAdapter().notifyDataSetChanged();
    }

    @OnClick(R.id.btnConfirmImage)
    public void confirmImage(View v) {
        if (images.isEmpty()) {
            showToast("请添加影像资料");
            return;
        }
        layBottom.setVisibility(View.GONE);
        layBottomProgress.setVisibility(View.VISIBLE);
        progress.setMax(images.size());
        upload(0, null);
    }

    /**
     * Sends image i and calls itself with i + 1 from the success reply, so at most one request
     * runs and desc is the reply to the previous image. With three images, the calls for i = 0, 1,
     * 2 send numbers 1, 2, 3, and i = 3 ends the chain.
     */
    private void upload(final int i, String desc) {
        progress.setProgress(i);
        // Integer percent: with three images, i = 1 shows 33% and i = 2 shows 66%; confirmImage's
        // empty check keeps the divisor above zero.
        percent.setText(i * 100 / images.size() + "%");
        if (i == images.size()) {
            Intent intent = new Intent(this, ReportFinalActivity.class);
            intent.putExtra("REPT_CONFIRM_DESC", desc);
            intent.putExtra("CLBC_INFO", caseInfo);
            startActivity(intent);
            // 完成页关闭时会重新打开报案列表
            AppManager.getAppManager().finishActivity(UploadImageMessActivity.class);
            AppManager.getAppManager().finishActivity(ReportListActivity.class);
            finish();
            return;
        }
        String data;
        // The whole image is read into memory and Base64-encoded; a read failure stops the chain
        // with the progress row still showing.
        try (InputStream in = getContentResolver().openInputStream(images.get(i))) {
            data = Okio.buffer(Okio.source(in)).readByteString().base64();
        } catch (Exception e) {
            showToast("读取影像失败");
            return;
        }
        AppApi.getInstance().uploadImage(new LoadingSubscriber<String>(this) {
            @Override
            public void onNext(String s) {
                upload(i + 1, s);
            }
        }, caseInfo.getREPT_KY(), i + 1, data);
    }
}
