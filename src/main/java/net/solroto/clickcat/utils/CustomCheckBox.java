/*
 * The click listener set in the constructor is the only path that notifies the listener; calling
 * setChecked from code just changes the state and redraws. onDraw sizes everything from the view's
 * smaller side and draws in its top-left square, so a view that is not square leaves its extra
 * space empty.
 */
package net.solroto.clickcat.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round check box drawn by itself: a grey ring when unchecked, a blue disc with a white tick
 * when checked. A tap toggles it and tells the listener.
 */
public class CustomCheckBox extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CustomCheckBox checkBox, boolean status);
    }

    private boolean checked;
    private OnCheckedChangeListener listener;
    /**
     * A single Paint is reused for every draw, which is why each branch sets its own style and
     * colour before drawing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();

    public CustomCheckBox(Context context) {
        this(context, null);
    }

    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is flipped before the listener runs, so the listener receives the new
                // value.
                setChecked(!checked);
                if (listener != null) {
                    listener.onCheckedChanged(CustomCheckBox.this, checked);
                }
            }
        });
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float r = size / 2f;
        // Stroke is one twelfth of the side with a floor of 2 px: a 48 px side gives 4 px, and any
        // side of 24 px or less gives 2 px.
        float stroke = Math.max(2f, size / 12f);
        paint.setStrokeWidth(stroke);
        if (checked) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#2D8CF0"));
            canvas.drawCircle(r, r, r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            tick.reset();
            // The tick points are fractions of the side; for 48 px they are (12.96, 24), (21.12,
            // 32.16) and (35.52, 17.28).
            tick.moveTo(size * 0.27f, size * 0.5f);
            tick.lineTo(size * 0.44f, size * 0.67f);
            tick.lineTo(size * 0.74f, size * 0.36f);
            canvas.drawPath(tick, paint);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.LTGRAY);
            // The stroke is centred on the circle, so a radius of r - stroke/2 keeps the whole
            // ring inside the view.
            canvas.drawCircle(r, r, r - stroke / 2, paint);
        }
    }
}
