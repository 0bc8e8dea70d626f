package com.cybevia.android.lib_common.widget;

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
 * Vertical picker wheel of text rows. The row in the middle is the selected one. A drag moves the
 * rows, a quick swipe flings them further, and on release the nearest row snaps to the middle
 * and is reported to the listener.
 */
public class WheelView extends View {

    /** Rows visible at once; the middle one is selected. */
    private static final int VISIBLE_ITEMS = 5;
    /** A release within this time after the touch counts as a fling. */
    private static final long FLING_MILLIS = 200;
    /** A fling needs at least this many pixels of movement. */
    private static final int FLING_DISTANCE = 100;

    final WheelHandler handler = new WheelHandler(this);
    int itemHeight;
    final List<WheelItem> itemList = new ArrayList<>();
    OnSelectListener onSelectListener;

    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> data = new ArrayList<>();
    private int defaultIndex;
    private boolean enable = true;
    private boolean scrolling;
    private float downY;
    private long downTime;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        normalPaint.setColor(Color.GRAY);
        normalPaint.setTextSize(16 * density);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(Color.BLACK);
        selectedPaint.setTextSize(20 * density);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(density);
        itemHeight = (int) (40 * density);
    }

    public interface OnSelectListener {
        /** A row settled in the middle. */
        void onSelect(View view, int id, String text);

        /** The row passing the middle while the wheel moves. */
        void onSelecting(int id, String text);
    }

    /**
     * The same listener under the names onItemSelected / onItemScrolled.
     */
    public interface OnItemSelectListener extends OnSelectListener {
        void onItemSelected(View view, int position, String name);

        void onItemScrolled(int position, String name);

        @Override
        default void onSelect(View view, int id, String text) {
            onItemSelected(view, id, text);
        }

        @Override
        default void onSelecting(int id, String text) {
            onItemScrolled(id, text);
        }
    }

    /**
     * One row: its index, its text and the y of its top edge.
     */
    class WheelItem {
        final int id;
        final String itemText;
        int y;
        /** Offset of a drag in progress, added to y until the drag ends. */
        int moveY;

        WheelItem(int id, String itemText, int y) {
            this.id = id;
            this.itemText = itemText;
            this.y = y;
        }

        void move(int distance) {
            y += distance;
        }

        int top() {
            return y + moveY;
        }

        boolean isSelected() {
            int middle = centerTop();
            return top() > middle - itemHeight / 2 && top() <= middle + itemHeight / 2;
        }
    }

    public void setData(List<String> list) {
        data = list == null ? new ArrayList<String>() : new ArrayList<>(list);
        layoutItems(0);
        invalidate();
    }

    /**
     * Puts the row at index in the middle without telling the listener.
     */
    public void setDefault(int index) {
        if (index < 0 || index >= data.size()) {
            return;
        }
        defaultIndex = index;
        layoutItems(index);
        invalidate();
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    /**
     * The text of the row in the middle, or "" when there is none.
     */
    public String getSelectedText() {
        for (WheelItem item : itemList) {
            if (item.isSelected()) {
                return item.itemText;
            }
        }
        return "";
    }

    private void layoutItems(int selected) {
        itemList.clear();
        int top = centerTop() - selected * itemHeight;
        for (int i = 0; i < data.size(); i++) {
            itemList.add(new WheelItem(i, data.get(i), top + i * itemHeight));
        }
    }

    private int centerTop() {
        return (VISIBLE_ITEMS / 2) * itemHeight;
    }

    /**
     * Shows the drag in progress: every row is offset by distance from where the drag began.
     */
    void moveBy(int distance) {
        for (WheelItem item : itemList) {
            item.moveY = distance;
        }
        handler.sendEmptyMessage(1);
        for (final WheelItem item : itemList) {
            if (item.isSelected()) {
                // A fling moves the rows on a worker thread; the listener hears on the main thread.
                post(() -> {
                    if (onSelectListener != null) {
                        onSelectListener.onSelecting(item.id, item.itemText);
                    }
                });
                break;
            }
        }
    }

    /**
     * Ends a drag of distance pixels and snaps the nearest row (never beyond the first or last
     * row) into the middle on a worker thread, which then reports the selection.
     */
    void finishMove(int distance) {
        for (WheelItem item : itemList) {
            item.moveY = 0;
            item.move(distance);
        }
        if (itemList.isEmpty()) {
            return;
        }
        int middle = centerTop();
        int snap;
        WheelItem first = itemList.get(0);
        WheelItem last = itemList.get(itemList.size() - 1);
        if (first.y > middle) {
            snap = middle - first.y;
        } else if (last.y < middle) {
            snap = middle - last.y;
        } else {
            snap = Integer.MAX_VALUE;
            for (WheelItem item : itemList) {
                int d = middle - item.y;
                if (Math.abs(d) < Math.abs(snap)) {
                    snap = d;
                }
            }
        }
        scrolling = true;
        new Thread(new WheelSmoothScrollTask(this, snap)).start();
    }

    void onScrollFinished() {
        scrolling = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enable || scrolling) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                moveBy((int) (event.getY() - downY));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int distance = (int) (event.getY() - downY);
                if (System.currentTimeMillis() - downTime < FLING_MILLIS && Math.abs(distance) > FLING_DISTANCE) {
                    // The fling continues from where the finger left the rows.
                    finishMoveWithoutSnap(distance);
                    scrolling = true;
                    new Thread(new WheelScrollTask(this, distance)).start();
                } else {
                    finishMove(distance);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void finishMoveWithoutSnap(int distance) {
        for (WheelItem item : itemList) {
            item.moveY = 0;
            item.move(distance);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY && height > 0) {
            int selected = selectedIndex();
            itemHeight = height / VISIBLE_ITEMS;
            layoutItems(selected);
        } else {
            height = itemHeight * VISIBLE_ITEMS;
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    private int selectedIndex() {
        for (WheelItem item : itemList) {
            if (item.isSelected()) {
                return item.id;
            }
        }
        return defaultIndex;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int middle = centerTop();
        float x = getWidth() / 2f;
        for (WheelItem item : new ArrayList<>(itemList)) {
            int top = item.top();
            if (top < -itemHeight || top > getHeight()) {
                continue;
            }
            Paint paint = item.isSelected() ? selectedPaint : normalPaint;
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float baseline = top + itemHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(item.itemText, x, baseline, paint);
        }
        canvas.drawLine(0, middle, getWidth(), middle, linePaint);
        canvas.drawLine(0, middle + itemHeight, getWidth(), middle + itemHeight, linePaint);
    }
}
