/*
 * Both public entry points funnel into show with a width limit, either the screen width or 0 for
 * none. show picks the source by path prefix and hands the stream to decode. A failure from any
 * source is only logged, which leaves the view as it was, while a stream that decodes to null sets
 * a null bitmap.
 */
package com.galdador.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sets an image from a file path, a file:///android_asset/ path or an http(s) URL (fetched off the
 * main thread, set on it). load shrinks images wider than the screen; loadWithoutScale does not.
 */
public class ImageLoadUtils {

    private static final String ASSET = "file:///android_asset/";
    /**
     * One client is shared by all downloads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void load(Context context, String path, ImageView view) {
        show(context, path, view, context.getResources().getDisplayMetrics().widthPixels);
    }

    public static void loadWithoutScale(Context context, String path, ImageView view) {
        show(context, path, view, 0);
    }

    private static void show(Context context, String path, ImageView view, int maxWidth) {
        if (StringUtils.isEmpty(path)) return;
        if (path.startsWith("http")) {
            // Each remote load starts its own thread, and the bitmap is posted to the main looper
            // because views may only be changed there.
            new Thread(() -> {
                try (Response response = client.newCall(new Request.Builder().url(path).build()).execute()) {
                    Bitmap bitmap = decode(response.body().byteStream(), maxWidth);
                    new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bitmap));
                } catch (IOException e) {
                    LogUtils.v("image load failed: " + path + " " + e);
                }
            }).start();
            return;
        }
        try (InputStream in = path.startsWith(ASSET) ? context.getAssets().open(path.substring(ASSET.length()))
                : new FileInputStream(path.replaceFirst("^file://", ""))) {
            view.setImageBitmap(decode(in, maxWidth));
        } catch (IOException e) {
            LogUtils.v("image load failed: " + path + " " + e);
        }
    }

    private static Bitmap decode(InputStream in, int maxWidth) {
        Bitmap b = BitmapFactory.decodeStream(in);
        // A 1440 by 960 image with maxWidth 1080 becomes 1080 by 720 (960*1080/1440, integer
        // division).
        return b == null || maxWidth <= 0 || b.getWidth() <= maxWidth ? b
                : Bitmap.createScaledBitmap(b, maxWidth, b.getHeight() * maxWidth / b.getWidth(), true);
    }
}
