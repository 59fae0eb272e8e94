/*
 * Routes key events from the view it is attached to into ChannelListOverlay.handleKey, whose
 * boolean result tells Android whether the key was consumed.
 */
package app.player.overlay;

import android.view.KeyEvent;
import android.view.View;

public final class OverlayKeyListener implements View.OnKeyListener {
    private final ChannelListOverlay settings;

    public OverlayKeyListener(ChannelListOverlay settings) {
        this.settings = settings;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        return settings.handleKey(view, keyCode, event);
    }
}
