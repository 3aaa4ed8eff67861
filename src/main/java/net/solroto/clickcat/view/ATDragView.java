/*
 * Lays out one label per entry of data, evenly spaced between the padded edges, under a grey track
 * with a blue segment and two round thumbs at the indexes left and right. On ACTION_DOWN the touch
 * picks a thumb. Each move snaps it to the nearest label while keeping left < right, and up or
 * cancel reports the pair. setData resets the selection to the whole range. With fewer than two
 * labels touches are ignored, and an empty list draws nothing.
 */
package net.solroto.clickcat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A range bar over a list of labels (e.g. prices): two thumbs snap to the labels' positions and
 * can be dragged; when a drag ends the listener gets the two label indexes (left < right).
 */
public class ATDragView extends View {

    public interface OnDragFinishedListener {
        void dragFinished(int leftPostion, int rightPostion);
    }

    private List<String> data = new ArrayList<>();
    private OnDragFinishedListener listener;
    /**
     * Selected label indexes. After setData with two or more labels, and after every move, 0 <=
     * left < right <= size - 1.
     */
    private int left;
    private int right;
    /**
     * The thumb the current gesture moves, chosen once at ACTION_DOWN.
     */
    private boolean draggingLeft;
    private final float density = getResources().getDisplayMetrics().density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ATDragView(Context context) {
        super(context);
    }

    public ATDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<String> data, OnDragFinishedListener listener) {
        this.data = data;
        this.listener = listener;
        left = 0;
        right = Math.max(0, data.size() - 1);
        invalidate();
    }

    /**
     * Thumb radius in pixels. The track starts and ends two radii inside the padding, so the
     * thumbs and the centred labels fit.
     */
    private float radius() {
        return 10 * density;
    }

    /**
     * Example: with 300px between the insets and 4 labels, index 2 sits at start + 300 * 2 / 3 =
     * start + 200. With fewer than two labels everything sits at start, which avoids dividing by
     * zero.
     */
    private float xOf(int index) {
        float start = getPaddingLeft() + 2 * radius();
        float width = getWidth() - getPaddingRight() - 2 * radius() - start;
        return data.size() < 2 ? start : start + width * index / (data.size() - 1);
    }

    /**
     * Finds the nearest label by distance. On a tie the lower index stays, because only a strictly
     * smaller distance replaces best; an empty list gives 0.
     */
    private int indexAt(float x) {
        int best = 0;
        for (int i = 1; i < data.size(); i++) {
            if (Math.abs(xOf(i) - x) < Math.abs(xOf(best) - x)) {
                best = i;
            }
        }
        return best;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 56dp plus the vertical padding, limited by the parent's spec; the width is
        // whatever the parent offers.
        int height = resolveSize((int) (56 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With fewer than two labels there is no range to drag, so the event is not consumed.
        if (data.size() < 2) {
            return false;
        }
        int index = indexAt(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Takes the nearer thumb, the left one on an equal distance. The exception is
                // adjacent thumbs with the nearest label at or past right, where the right thumb
                // is taken.
                draggingLeft = Math.abs(event.getX() - xOf(left)) <= Math.abs(event.getX() - xOf(right))
                        && !(left == right - 1 && index >= right);
                break;
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft) {
                    // Clamped one short of right so the thumbs never meet: with right 3, a drag to
                    // label 5 leaves left at 2.
                    left = Math.min(index, right - 1);
                } else {
                    // Likewise, right never drops below left + 1.
                    right = Math.max(index, left + 1);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The listener hears only at the end of a gesture, and a cancel reports the
                // indexes reached so far, as up does.
                if (listener != null) {
                    listener.dragFinished(left, right);
                }
                break;
        }
        // Once there are two labels every event is consumed, so MOVE and UP keep arriving after
        // DOWN.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) {
            return;
        }
        // The track's centre line lies two radii below the top padding; labels go three radii
        // further down.
        float cy = getPaddingTop() + 2 * radius();
        paint.setStrokeWidth(3 * density);
        paint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawLine(xOf(0), cy, xOf(data.size() - 1), cy, paint);
        paint.setColor(Color.parseColor("#2D8CF0"));
        canvas.drawLine(xOf(left), cy, xOf(right), cy, paint);
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < data.size(); i++) {
            // Labels inside the selection are dark and the others grey.
            paint.setColor(i >= left && i <= right ? Color.parseColor("#333333") : Color.GRAY);
            canvas.drawText(data.get(i), xOf(i), cy + 3 * radius(), paint);
        }
        // Each thumb is a white fill with a blue outline, drawn last so it covers the track. The
        // style goes back to FILL for the next draw.
        for (int i : new int[]{left, right}) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(xOf(i), cy, radius(), paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#2D8CF0"));
            canvas.drawCircle(xOf(i), cy, radius(), paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }
}
