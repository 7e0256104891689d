/*
 * Shows one adapter view at a time and moves between positions by timer or by fling. setSelection
 * is the single path for every move. It clamps the target, offers the current child to the adapter
 * for reuse, swaps the child only when a different view comes back, and updates the indicator. The
 * advance runnable and the fling listener both call it. Attaching and detaching restart and stop
 * the timer while keeping the autoFlow flag.
 */
package com.bridera.bf.schoolrk.widgets.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * A banner showing one view of its adapter at a time. It moves to the next position every
 * timeSpan ms once startAutoFlow is called, and to the next or previous one on a horizontal fling.
 * Taps reach the shown view.
 */
public class ViewFlow extends FrameLayout {
    /**
     * Bound to the main looper, so advance runs on the UI thread where views may be changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final GestureDetector gestureDetector;
    private Adapter adapter;
    /** Number of real pages behind a looping adapter; the indicator shows this many dots. */
    private int sideBuffer;
    private CircleFlowIndicator indicator;
    /**
     * The delay in milliseconds between automatic steps. A change takes effect from the next
     * posting.
     */
    private long timeSpan = 3000;
    private int position;
    private boolean autoFlow;

    /**
     * Reposts itself after every step, so it repeats until removeCallbacks. At the last position,
     * position + 1 is clamped back to the last index and the view stays.
     */
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            setSelection(position + 1);
            handler.postDelayed(this, timeSpan);
        }
    };

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Flings that are mostly vertical are left unhandled.
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                // A negative velocity (finger moving left) shows the next position, and a positive
                // one shows the previous position.
                setSelection(velocityX < 0 ? position + 1 : position - 1);
                // Restarting the timer gives a full timeSpan after a fling before the next
                // automatic step.
                if (autoFlow) {
                    startAutoFlow();
                }
                return true;
            }
        });
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // Children of the previous adapter are dropped, so none of them is offered for reuse.
        removeAllViews();
        setSelection(0);
    }

    public void setmSideBuffer(int sideBuffer) {
        this.sideBuffer = sideBuffer;
    }

    public void setFlowIndicator(CircleFlowIndicator indicator) {
        this.indicator = indicator;
        updateIndicator();
    }

    public void setTimeSpan(long timeSpan) {
        this.timeSpan = timeSpan;
    }

    /** Shows the adapter's view for the position (kept within the adapter's range). */
    public void setSelection(int position) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        // With 5 items, 7 becomes 4 and -1 becomes 0.
        this.position = Math.max(0, Math.min(position, adapter.getCount() - 1));
        View current = getChildCount() > 0 ? getChildAt(0) : null;
        View view = adapter.getView(this.position, current, this);
        if (view != current) {
            removeAllViews();
            addView(view);
        }
        updateIndicator();
    }

    public void startAutoFlow() {
        autoFlow = true;
        // Removing first keeps at most one advance pending, however often this is called.
        handler.removeCallbacks(advance);
        handler.postDelayed(advance, timeSpan);
    }

    private void updateIndicator() {
        // With sideBuffer 3 and position 7, the indicator gets dot 7 % 3 = 1 of 3. Without a
        // sideBuffer, the adapter count is used.
        int count = sideBuffer > 0 ? sideBuffer : (adapter == null ? 0 : adapter.getCount());
        if (indicator != null && count > 0) {
            indicator.onSwitched(position % count, count);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // For ACTION_UP, onTouchEvent returns true when the onFling above returned true.
        if (gestureDetector.onTouchEvent(ev) && ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // A fling is no tap on the shown view.
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }
        super.dispatchTouchEvent(ev);
        // Always returning true keeps this view receiving the rest of each gesture.
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // autoFlow stays set, so onAttachedToWindow resumes the timer.
        handler.removeCallbacks(advance);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoFlow) {
            startAutoFlow();
        }
    }
}
