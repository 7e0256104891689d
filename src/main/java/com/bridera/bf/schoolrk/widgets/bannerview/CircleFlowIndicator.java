/*
 * Draws count dots of a fixed 4 dp radius, evenly spaced and centred horizontally, and fills the
 * dot at current. Its state changes only through onSwitched and setFillColor, and both invalidate
 * to redraw. onSwitched is package-private, so only classes in bannerview can call it.
 */
package com.bridera.bf.schoolrk.widgets.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a ViewFlow: the current page's dot is filled with the fill colour, the others
 * are pale.
 */
public class CircleFlowIndicator extends View {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    /**
     * Stays 0 until the first onSwitched, so nothing is drawn before then.
     */
    private int count;
    private int current;

    public CircleFlowIndicator(Context context) {
        this(context, null);
    }

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 4 * context.getResources().getDisplayMetrics().density;
        fillPaint.setColor(0xFFFFFFFF);
        // Alpha 0x80 makes the inactive dots white at about half opacity.
        inactivePaint.setColor(0x80FFFFFF);
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    /** Called by ViewFlow when it shows another page; position is already within 0..count-1. */
    void onSwitched(int position, int count) {
        this.current = position;
        this.count = count;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits one dot's diameter plus vertical padding.
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centres 3 radii apart leave a gap of one radius between neighbouring dots.
        float spacing = 3 * radius;
        // The row from the first centre to the last spans spacing * (count - 1) and is centred in
        // the view; width 200, radius 8 and 3 dots give spacing 24 and x = (200 - 48) / 2 = 76, so
        // the centres are 76, 100 and 124.
        float x = (getWidth() - spacing * (count - 1)) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x + i * spacing, y, radius, i == current ? fillPaint : inactivePaint);
        }
    }
}
