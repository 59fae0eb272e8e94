package com.player.activity;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The TV's overlay of the framework's settings (robolectric.properties names it): the screen starts
 * out of touch mode, so a row that asks for the focus before it is attached gets it, as on a TV.
 */
@Implements(Resources.class)
public class TvResources extends ShadowResources {
    @RealObject Resources real;

    @Implementation
    protected boolean getBoolean(int id) {
        // Only config_defaultInTouchMode reads as false. Every other id goes to the real method.
        return id != com.android.internal.R.bool.config_defaultInTouchMode && reflector(Real.class, real).getBoolean(id);
    }

    @ForType(Resources.class)
    interface Real {
        @Direct
        boolean getBoolean(int id);
    }
}
