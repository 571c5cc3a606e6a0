/*
 * Draws up to five rows around the selected index and turns vertical drags into selection steps.
 * offset holds the part of the drag not yet spent on whole rows and shifts every row while
 * dragging. indexAt maps row positions to data indexes and, through the loop flag, decides whether
 * the ends wrap or stop. Releasing drops the offset to zero and reports the text at the selected
 * index.
 */
package com.dorverel.app.lib_common_ui.utils.date;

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
 * A wheel of texts: the chosen one in the middle, its neighbours fading above and below. A drag
 * moves the choice row by row; on release the listener gets the chosen text.
 */
public class PickerView extends View {
    private static final int SHOWN_EACH_SIDE = 2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 40 dp per row, so the five shown rows ask for 200 dp of height.
     */
    private final float rowHeight;
    private List<String> dataList = new ArrayList<>();
    private int selected;
    private boolean canScroll = true;
    private boolean canScrollLoop;
    private float offset;
    private float lastY;
    private OnSelectListener onSelectListener;

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        rowHeight = 40 * density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * density);
    }

    public void setDataList(List<String> dataList) {
        // The list is kept by reference, not copied, and the selection goes back to the first
        // item.
        this.dataList = dataList;
        selected = 0;
        invalidate();
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setCanScrollLoop(boolean canScrollLoop) {
        this.canScrollLoop = canScrollLoop;
    }

    public void setSelected(int index) {
        selected = index;
        invalidate();
    }

    public int getSelected() {
        return selected;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (rowHeight * (SHOWN_EACH_SIDE * 2 + 1));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        for (int i = -SHOWN_EACH_SIDE; i <= SHOWN_EACH_SIDE; i++) {
            int index = indexAt(selected + i);
            if (index < 0) {
                continue;
            }
            float y = centerY + i * rowHeight + offset;
            // Fades linearly over three rows. For example, the row two away at rest is 80 dp from
            // centre out of 120 dp, giving alpha 255 × 1/3 = 85.
            float distance = Math.min(1f, Math.abs(y - centerY) / (rowHeight * (SHOWN_EACH_SIDE + 1)));
            paint.setColor(i == 0 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            paint.setAlpha((int) (255 * (1 - distance)));
            // Subtracting half of descent plus ascent puts the text's vertical middle on y rather
            // than its baseline.
            canvas.drawText(dataList.get(index), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    /**
     * The data index of a row, wrapping when looping; -1 past either end otherwise.
     */
    private int indexAt(int position) {
        int size = dataList.size();
        if (size == 0) {
            return -1;
        }
        if (canScrollLoop) {
            // The double modulo keeps negatives in range, e.g. -1 with 12 items gives ((-1 % 12) +
            // 12) % 12 = 11.
            return ((position % size) + size) % size;
        }
        return position >= 0 && position < size ? position : -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canScroll || dataList.isEmpty()) {
            // Returning false leaves the gesture to other views when the wheel is locked or empty.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Each half row of drag becomes one step. For example, a 25 dp drag down with 40
                // dp rows passes 20, moves to the previous item and leaves offset at -15 dp. At a
                // non-looping end the loop stops and offset just keeps growing.
                while (offset > rowHeight / 2 && indexAt(selected - 1) >= 0) {
                    selected = indexAt(selected - 1);
                    offset -= rowHeight;
                }
                while (offset < -rowHeight / 2 && indexAt(selected + 1) >= 0) {
                    selected = indexAt(selected + 1);
                    offset += rowHeight;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The leftover partial row is dropped rather than animated.
                offset = 0;
                invalidate();
                if (onSelectListener != null) {
                    onSelectListener.onSelect(this, dataList.get(selected));
                }
                break;
            default:
                break;
        }
        return true;
    }

    public interface OnSelectListener {
        void onSelect(View view, String selected);
    }
}
