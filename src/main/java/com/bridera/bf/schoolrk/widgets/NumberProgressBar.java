/*
 * Draws a thin horizontal bar split at the current progress. The reached line comes first, then
 * the percentage text after a gap, then the unreached line after another gap. setMax and
 * setProgress check their input and redraw, and the height is measured from the text size.
 */
package com.bridera.bf.schoolrk.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal progress bar with the percentage drawn at the end of the reached part.
 */
public class NumberProgressBar extends View {
    private static final int REACHED_COLOR = 0xFF35BFB0;
    private static final int UNREACHED_COLOR = 0xFFCCCCCC;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp, kept so the gap in onDraw scales like the stroke and text size.
     */
    private final float density;
    private int max = 100;
    private int progress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        barPaint.setStrokeWidth(3 * density);
        textPaint.setColor(REACHED_COLOR);
        textPaint.setTextSize(12 * density);
    }

    public void setMax(int max) {
        // A zero or negative max is ignored, so onDraw never divides by zero.
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public void setProgress(int progress) {
        // Clamped to 0..max against the current max: 150 with max 100 becomes 100, and -5 becomes
        // 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits one line of text plus vertical padding; the 3 dp stroke is thinner than
        // the text.
        int height = (int) (textPaint.descent() - textPaint.ascent()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer arithmetic truncates: progress 37 of max 120 gives 3700 / 120 = 30, so the text
        // reads "30%".
        String text = progress * 100 / max + "%";
        float gap = 4 * density;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float textWidth = textPaint.measureText(text);
        float centerY = getHeight() / 2f;
        // The text and two gaps are taken off the track first; width 300, text 30 and gap 4 at
        // half progress give 0 + (300 - 30 - 8) * 50 / 100 = 131.
        float reachedEnd = left + (right - left - textWidth - 2 * gap) * progress / max;
        // At progress 0, reachedEnd equals left, so no reached line is drawn.
        if (reachedEnd > left) {
            barPaint.setColor(REACHED_COLOR);
            canvas.drawLine(left, centerY, reachedEnd, centerY, barPaint);
        }
        float textStart = reachedEnd + gap;
        // Subtracting half of descent + ascent centres the glyphs vertically on the bar instead of
        // sitting them on it.
        canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float unreachedStart = textStart + textWidth + gap;
        // At full progress, unreachedStart lands exactly on right, so no unreached line is drawn.
        if (unreachedStart < right) {
            barPaint.setColor(UNREACHED_COLOR);
            canvas.drawLine(unreachedStart, centerY, right, centerY, barPaint);
        }
    }
}
