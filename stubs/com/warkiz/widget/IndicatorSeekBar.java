// Stand-in for the modified warkiz IndicatorSeekBar fork (not served): the members the program calls.
// Like warkiz's bar it keeps the progress within [min, max], but in longs, as in catch-up the bar
// holds epoch seconds and a float would lose the 30 s steps. It draws the track, the buffered part
// and the progress.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.widget.seekbar.SeekChangeListener;

/**
 * A horizontal seek bar with a buffer level.
 */
public class IndicatorSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long min;
    private long max = 100;
    private long progress;
    private long bufferPercent;
    private SeekChangeListener listener;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = Math.max(min, Math.min(max, progress));
        invalidate();
    }

    /** The lowest progress; a max below it is raised to it. */
    public void setMin(long min) {
        this.min = min;
        max = Math.max(min, max);
        setProgress(progress);
    }

    /** The highest progress, not below min. */
    public void setMax(long max) {
        this.max = Math.max(min, max);
        setProgress(progress);
    }

    /** Sets the progress and the buffered level (percent of the bar). */
    public void setProgress(long progress, long bufferPercent) {
        this.bufferPercent = Math.max(0, Math.min(100, bufferPercent));
        setProgress(progress);
    }

    public void setOnSeekChangeListener(SeekChangeListener listener) {
        // Kept but never called, and the bar takes no touch, unlike warkiz's bar, which reports
        // the user's seeks to its listener.
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f, r = getHeight() / 4f, left = r, width = getWidth() - 2 * r;
        float at = left + (max > min ? width * (progress - min) / (max - min) : 0);
        paint.setStrokeWidth(r / 2);
        paint.setColor(0x66ffffff);
        canvas.drawLine(left, y, left + width, y, paint);
        paint.setColor(0xaaffffff);
        canvas.drawLine(left, y, left + width * bufferPercent / 100, y, paint);
        paint.setColor(0xff2196f3);
        canvas.drawLine(left, y, at, y, paint);
        canvas.drawCircle(at, y, r, paint);
    }
}
