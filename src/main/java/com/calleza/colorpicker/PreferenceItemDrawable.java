/*
 * Paints a fixed-size swatch: a filled circle in the chosen color with a thin dark gray ring
 * around it. setColor swaps the fill color and calls invalidateSelf so that the view showing the
 * drawable redraws.
 */
package com.calleza.colorpicker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A simple Drawable for use in the preference. Shows a circle of 
 * a given color.
 */
public class PreferenceItemDrawable extends Drawable {

    private final Paint mColorPaint = new Paint();
    private final Paint mRingPaint;
    private int mColor = 0;
    
    public PreferenceItemDrawable(int color) {
        mColor = color;
        mColorPaint.setColor(mColor);
        
        mRingPaint = new Paint();
        mRingPaint.setColor(Color.DKGRAY);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(2);
        mRingPaint.setAntiAlias(true);
    }
    
    public void setColor(int newColor) {
        mColor = newColor;
        mColorPaint.setColor(mColor);
        invalidateSelf();
    }
    
    /**
     * Both intrinsic sizes are 100 pixels, matching the circle drawn around the center point 50,
     * 50.
     */
    @Override
    public int getIntrinsicHeight() {
        return 100;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public int getIntrinsicWidth() {
        return 100;
    }
    
    /**
     * The fill is drawn first so that the ring lies over its edge. A radius of 49 with a 2-pixel
     * stroke makes the ring reach from 48 to 50 pixels out, which stays inside the 100-pixel box.
     */
    @Override
    public void draw(Canvas canvas) {
        canvas.drawCircle(50, 50, 49, mColorPaint);
        canvas.drawCircle(50, 50, 49, mRingPaint);
    }
    
}
