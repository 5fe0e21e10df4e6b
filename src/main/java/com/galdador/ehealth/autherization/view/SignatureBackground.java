/*
 * Draws a row of characters in light red, each inside a dashed guide box with center lines and
 * diagonals, as a backdrop for handwriting. Callers set the string with setText and may fix a size
 * in sp with setTextSize. onDraw calls drawText, which recomputes the glyph size, spacing and box
 * positions from the view's current width and height on every draw. Without a fixed size, the
 * glyph size is derived from the width and the character count.
 */
package com.galdador.ehealth.autherization.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.galdador.ehealth.R;
import com.galdador.utils.StringUtils;

public class SignatureBackground extends View {

    /**
     * Kept for the color, dimension and display-metric lookups done after construction.
     */
    private Context mContext;
    private final Paint mMiPaint = new Paint();
    private final Paint mDottedLinePaint = new Paint();

    float mSumHeight;
    float mSumWidth;

    Rect rect;
    private String mText;
    float mTextWidth;
    float mTextHeight;
    /**
     * Size in sp, applied only once setTextSize has set hasSetTextSize.
     */
    float mTextSize = 16;
    boolean hasSetTextSize = false;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawText(canvas);
    }

    /**
     * Multiplies by scaledDensity and adds 0.5: 16 sp at scaledDensity 2.0 gives 32.5.
     */
    public float sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return spValue * fontScale + 0.5f;
    }

    public SignatureBackground(Context context) {
        super(context);

        init(context);
    }

    public SignatureBackground(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SignatureBackground(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        initMi();
        initDottedLine();
    }

    private void initMi() {
        // The size set here is replaced in drawText on every draw; Context.getColor(int) needs API
        // 23.
        int miRed = mContext.getColor(R.color.lightRed);
        int textSize = (int) mContext.getResources().getDimension(R.dimen.dp_10);

        // Anti-alias
        mMiPaint.setAntiAlias(true);
        mMiPaint.setTextSize(textSize);
        mMiPaint.setStyle(Paint.Style.FILL);// Set paint style to FILL
        // 画笔宽度
        mMiPaint.setStrokeWidth(10f);
        // Set text color
        mMiPaint.setColor(miRed);

        rect = new Rect();
    }

    private void initDottedLine() {
        int dottedLineRed = mContext.getColor(R.color.lightRed);

        mDottedLinePaint.setStyle(Paint.Style.STROKE);
        // Anti-alias
        mDottedLinePaint.setAntiAlias(true);
        mDottedLinePaint.setStrokeWidth(2f);
        mDottedLinePaint.setColor(dottedLineRed);
        // Dashes are 4 px on and 4 px off, starting at phase 0.
        mDottedLinePaint.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0));
    }

    private void drawText(Canvas canvas) {
        // Nothing is drawn while StringUtils.isEmpty reports the text as empty.
        if (!StringUtils.isEmpty(mText)) {
            mSumWidth = this.getWidth();
            mSumHeight = this.getHeight();
            char[] chars = mText.toCharArray();
            if (hasSetTextSize) {
                mMiPaint.setTextSize(sp2px(mContext, mTextSize));
            } else {
                // Scales glyphs to the width: width 1000 with 4 characters gives 1000 / 4.6 ≈
                // 217.4.
                mMiPaint.setTextSize(mSumWidth / (chars.length + 0.6F));
            }
            // Every cell is measured from this one wide CJK glyph, so all boxes share one size
            // whatever the characters are.
            String testSize = "我";
            mMiPaint.getTextBounds(testSize, 0, testSize.length(), rect);
            mTextWidth = rect.width();
            mTextHeight = rect.height();
            // Puts the baseline a little below center: height 400 and glyph height 200 give y =
            // 200 + 80 = 280.
            float y = mSumHeight / 2 + mTextHeight / 2.5F;
            float centerY = mSumHeight / 2;
            int sum = chars.length + 1;
            for (int i = 0; i < chars.length; i++) {
                String txt = "" + chars[i];
                // The gap is the glyph width divided by (count + 1): with width 200 and 4
                // characters the gap is 40, giving x = 40, 280, 520 and 760.
                float x = i * (mTextWidth / sum + mTextWidth) + mTextWidth / sum;
                canvas.drawText(txt, x, y, mMiPaint);
                // Estimates the glyph's horizontal center; with width 200 this is x + about 107.5.
                float centerX = x + mTextWidth / 1.86F;
                this.drawDottedLine(centerX, centerY, canvas);
            }
        }
    }

    // Draws a dashed box with diagonals and center lines around one character.
    private void drawDottedLine(float centerX, float centerY, Canvas canvas) {
        // The box is 18% larger than the measured glyph. Its eight lines are the two diagonals,
        // the two center lines and the four edges.
        float rectW = 1.18f * mTextWidth;
        float rectH = 1.18f * mTextHeight;
        // left top line
        float startX = centerX - rectW / 2;
        float startY = centerY - rectH / 2;
        float endX = centerX + rectW / 2;
        float endY = centerY + rectH / 2;
        drawDottedLine(startX, startY, endX, endY, canvas);
        // horizontal line
        startX = centerX - rectW / 2;
        startY = centerY;
        endX = centerX + rectW / 2;
        endY = centerY;
        drawDottedLine(startX, startY, endX, endY, canvas);
        // top line
        startX = centerX - rectW / 2;
        startY = centerY - rectH / 2;
        endX = centerX + rectW / 2;
        endY = centerY - rectH / 2;
        drawDottedLine(startX, startY, endX, endY, canvas);
        // bottom line
        startX = centerX - rectW / 2;
        startY = centerY + rectH / 2;
        endX = centerX + rectW / 2;
        endY = centerY + rectH / 2;
        drawDottedLine(startX, startY, endX, endY, canvas);
        // lower right line
        startX = centerX - rectW / 2;
        startY = centerY + rectH / 2;
        endX = centerX + rectW / 2;
        endY = centerY - rectH / 2;
        drawDottedLine(startX, startY, endX, endY, canvas);
        // vertical line
        startX = centerX;
        startY = centerY - rectH / 2;
        endX = centerX;
        endY = centerY + rectH / 2;
        drawDottedLine(startX, startY, endX, endY, canvas);
        // left line
        startX = centerX - rectW / 2;
        startY = centerY - rectH / 2;
        endX = centerX - rectW / 2;
        endY = centerY + rectH / 2;
        drawDottedLine(startX, startY, endX, endY, canvas);
        // right line
        startX = centerX + rectW / 2;
        startY = centerY - rectH / 2;
        endX = centerX + rectW / 2;
        endY = centerY + rectH / 2;
        drawDottedLine(startX, startY, endX, endY, canvas);
    }

    private void drawDottedLine(float startX, float startY, float endX, float endY, Canvas canvas) {
        // A new Path is built for each segment, so no earlier segment is drawn again.
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        canvas.drawPath(path, mDottedLinePaint);
    }

    /**
     * Once called, this sp size replaces the width-based size on every later draw.
     */
    public void setTextSize(float textSize) {
        mTextSize = textSize;
        hasSetTextSize = true;
    }

    public void setText(String text) {
        mText = text;
    }
}
