/*
 * Turns touch events into one smoothed Path, tracks the bounding box of every recorded point, and
 * draws that path either on screen or into an image file. onTouchEvent feeds the path and the
 * bounds, clear resets both, and save reuses the same Paint and bounds to crop its output. After a
 * clear, save writes a full-size plain white image. A listener, if one is set, hears when a stroke
 * starts, when a stroke with movement ends, and when a clear asks to notify.
 */
package com.galdador.ehealth.autherization.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

/** Signature pad: records finger strokes and saves them as an image. */
public class LinePathView extends View {

    public interface OnSignedListener {
        void onStartSigning();

        void onSigned();

        void onClear();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private OnSignedListener listener;
    /**
     * The min and max bounds are valid only while empty is false; lastX and lastY hold the
     * previous event's point, which serves as the curve control point.
     */
    private float lastX, lastY, minX, minY, maxX, maxY;
    /**
     * touched becomes true on the first move and empty becomes false on the first recorded event;
     * only clear resets them.
     */
    private boolean touched, empty = true;
    private int moveCount;

    public LinePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setOnSignedListener(OnSignedListener listener) {
        this.listener = listener;
    }

    /** True once a stroke has moved since the last clear. */
    public boolean getTouched() {
        return touched;
    }

    public int getMoveCount() {
        return moveCount;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            path.moveTo(x, y);
            if (listener != null) listener.onStartSigning();
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Curves from the current end, with the previous point as control, to the midpoint of
            // the previous and current points; e.g. last (0,0) and now (10,20) curve through
            // control (0,0) to (5,10), which smooths corners.
            path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            touched = true;
            moveCount++;
        } else if (action == MotionEvent.ACTION_UP) {
            path.lineTo(x, y);
            // onSigned fires only if some move has happened since the last clear, so a bare tap
            // does not count; touched stays true for every later stroke.
            if (touched && listener != null) listener.onSigned();
        } else {
            // Other actions, such as cancel, are consumed without touching the path, the bounds or
            // the last point.
            return true;
        }
        // The first event after a clear seeds the bounds with its own point instead of comparing
        // it with stale values.
        minX = empty ? x : Math.min(minX, x);
        minY = empty ? y : Math.min(minY, y);
        maxX = empty ? x : Math.max(maxX, x);
        maxY = empty ? y : Math.max(maxY, y);
        empty = false;
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    /** Wipes the strokes; notify tells the listener (onClear). */
    public void clear(boolean notify) {
        path.reset();
        touched = false;
        empty = true;
        moveCount = 0;
        invalidate();
        if (notify && listener != null) listener.onClear();
    }

    /** Writes the strokes on white to path (PNG for .png, else JPEG); clearBlank cuts it to the strokes plus blank px. */
    public void save(String path, boolean clearBlank, int blank) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(this.path, paint);
        // Half the stroke width makes the crop cover the stroke's outer edge, and blank adds the
        // margin; e.g. width 8 and blank 10 give pad 14, so minX 50 starts the crop at 36.
        float pad = paint.getStrokeWidth() / 2 + blank;
        int left = Math.max(0, (int) (minX - pad)), top = Math.max(0, (int) (minY - pad));
        // The +1 makes right and bottom exclusive edges that still include the pixel holding maxX
        // or maxY; each edge is clamped to the view size.
        int right = Math.min(getWidth(), (int) (maxX + pad) + 1), bottom = Math.min(getHeight(), (int) (maxY + pad) + 1);
        // Crops only when asked, when at least one point is recorded, and when the clamped box has
        // some area.
        if (clearBlank && !empty && right > left && bottom > top) {
            bitmap = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            // The extension test is case-sensitive, so any path not ending in lowercase .png,
            // including .PNG, is written as JPEG at quality 100.
            bitmap.compress(path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        }
    }
}
