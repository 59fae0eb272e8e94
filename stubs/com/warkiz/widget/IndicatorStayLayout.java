// Stand-in for warkiz IndicatorSeekBar's IndicatorStayLayout (not served): the program uses it only
// as the layout that holds the seek bar.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The layout around an IndicatorSeekBar.
 */
public class IndicatorStayLayout extends LinearLayout {

    public IndicatorStayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
