/*
 * Draws five stars along the width, each first in grey and then in gold, clipped from the left to
 * its filled fraction. setStar clamps the value and redraws. Touches map the finger's x position
 * to a whole number of stars.
 */
package net.solroto.applibrary.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of five stars showing a rating from 0 to 5 (fractions fill part of a star). When clickable,
 * touching a star sets the rating to that star.
 */
public class RatingBar extends View {

    private static final int COUNT = 5;
    private static final int COLOR_ON = 0xffffb400;
    private static final int COLOR_OFF = 0xffdddddd;

    private float star;
    private boolean mClickable = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the rating, kept within 0..5. */
    public void setStar(Number star) {
        this.star = Math.max(0, Math.min(COUNT, star == null ? 0 : star.floatValue()));
        invalidate();
    }

    public void setmClickable(boolean clickable) {
        this.mClickable = clickable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each star asks for 16 dp. At density 2 that is 32 px, so the view asks for 160 px plus
        // padding in width and 32 px plus padding in height, which resolveSize limits by the
        // parent's spec.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) COUNT;
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float r = Math.min(cell, h) / 2f * 0.9f;
        for (int i = 0; i < COUNT; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2f;
            float cy = getPaddingTop() + h / 2f;
            starPath(cx, cy, r);
            paint.setColor(COLOR_OFF);
            canvas.drawPath(path, paint);
            // The fraction of star i to fill: for a rating of 2.5 the stars get 1, 1, 0.5, 0 and
            // 0.
            float fill = Math.max(0, Math.min(1, star - i));
            if (fill > 0) {
                canvas.save();
                // The clip keeps only the left fill share of the star's bounding box, so a fill of
                // 0.5 colours the left half.
                canvas.clipRect(cx - r, cy - r, cx - r + 2 * r * fill, cy + r);
                paint.setColor(COLOR_ON);
                canvas.drawPath(path, paint);
                canvas.restore();
            }
        }
    }

    private void starPath(float cx, float cy, float r) {
        path.reset();
        // Ten vertices 36 degrees apart, starting straight up and alternating between the outer
        // radius and 0.45 of it, form the five points and the inner corners.
        for (int k = 0; k < 10; k++) {
            double a = Math.PI / 5 * k - Math.PI / 2;
            float rr = k % 2 == 0 ? r : r * 0.45f;
            float x = cx + (float) (rr * Math.cos(a));
            float y = cy + (float) (rr * Math.sin(a));
            if (k == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mClickable) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) COUNT;
            // Takes the touched cell index plus one. With 30 px cells and no padding, x 75 gives 3
            // stars. A touch less than one cell left of the padding still gives 1, because the
            // cast truncates toward zero, and touches past the end are capped at 5 by setStar.
            setStar((int) ((event.getX() - getPaddingLeft()) / cell) + 1);
        }
        // Returning true keeps move events coming, so dragging across the stars keeps updating the
        // rating.
        return true;
    }
}
