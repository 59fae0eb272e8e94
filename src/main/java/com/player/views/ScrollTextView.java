package com.player.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One-line text that scrolls (marquee) when it is too long, with or without focus.
 */
public class ScrollTextView extends TextView {

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee without end.
        setMarqueeRepeatLimit(-1);
    }

    /**
     * Always focused, so the marquee runs.
     */
    @Override
    public boolean isFocused() {
        // TextView runs a marquee only while focused. Reporting focus lets each instance scroll
        // without holding real focus.
        return true;
    }
}
