/*
 * One shared instance keeps the last generated code between calls. getCode is meaningful only
 * after getBitmap has run and returns the empty string before that; input must be compared with
 * the code of the most recent bitmap, since every call replaces it.
 */
package com.galdador.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/** Captcha: each getBitmap draws a new random 4-character code; getCode returns the last one drawn. */
public class Code {

    private static final String CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final Code instance = new Code();

    private final Random random = new Random();
    private String code = "";

    public static Code getInstance() {
        return instance;
    }

    public Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(200, 70, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(235, 235, 235));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(48);
        paint.setStrokeWidth(2);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            String c = String.valueOf(CHARS.charAt(random.nextInt(CHARS.length())));
            sb.append(c);
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            paint.setTextSkewX(random.nextFloat() - 0.5f);
            // Glyph x positions are 15, 60, 105 and 150 across the 200-pixel width, and the
            // baseline varies between 50 and 61.
            canvas.drawText(c, 15 + i * 45, 50 + random.nextInt(12), paint);
            canvas.drawLine(random.nextInt(200), random.nextInt(70), random.nextInt(200), random.nextInt(70), paint);
        }
        code = sb.toString();
        return bitmap;
    }

    public String getCode() {
        return code;
    }
}
