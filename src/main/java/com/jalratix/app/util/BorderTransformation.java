/*
 * A Picasso transformation that crops the loaded bitmap to its central square, paints that square
 * as a circle through a shader, and strokes a ring on top when the width is positive. The key
 * includes the width and colour, so Picasso caches each combination separately.
 */
package com.jalratix.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Crops an image to a circle and draws a border of the given width and colour around it.
 */
public class BorderTransformation implements Transformation {
    private final int borderWidth;
    private final int borderColor;

    public BorderTransformation(int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // For example, a 300x200 source gives a size of 200 and an x offset of 50, so the middle
        // square is kept.
        Bitmap squared = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        // createBitmap can return the source itself when it is already square. Recycling it then
        // would destroy the bitmap still being drawn, so the source is released only when a
        // separate copy exists.
        if (squared != source) {
            source.recycle();
        }
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);
        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(borderWidth);
            border.setColor(borderColor);
            // A stroke is centred on its path, so shrinking the radius by half the width keeps the
            // ring inside the bitmap; for example, width 4 on size 200 draws at radius 98.
            canvas.drawCircle(radius, radius, radius - borderWidth / 2f, border);
        }
        squared.recycle();
        return result;
    }

    @Override
    public String key() {
        return "border(" + borderWidth + "," + borderColor + ")";
    }
}
