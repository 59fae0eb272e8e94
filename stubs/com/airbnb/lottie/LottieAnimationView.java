// A stand-in for Lottie's view, which the code uses only as a view (visibility, size); it shows a placeholder.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.xihongshi.live.R;

/**
 * Shows a red dot where the Lottie animation would play.
 */
public class LottieAnimationView extends ImageView {

    public LottieAnimationView(Context context) {
        this(context, null);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Shows a fixed placeholder image, whereas Lottie plays animations.
        setImageResource(R.drawable.anim_placeholder);
    }
}
