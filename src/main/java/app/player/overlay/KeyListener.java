/*
 * Passes each key event on its view to the popup's onRootKey and returns that result, so the popup
 * decides whether the key is consumed.
 */
package app.player.overlay;

import android.view.KeyEvent;
import android.view.View;

/**
 * Forwards key events to the popup.
 */
public final class KeyListener implements View.OnKeyListener {

    private final ChannelListPopup popup;

    public KeyListener(ChannelListPopup popup) {
        this.popup = popup;
    }

    @Override
    public final boolean onKey(View v, int k, KeyEvent e) {
        return popup.onRootKey(v, k, e);
    }

}
