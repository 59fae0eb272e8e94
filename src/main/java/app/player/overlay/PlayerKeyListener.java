/*
 * Routes key events from the view it is attached to into ControlPanel.onKey, returning its result
 * so Android knows whether the key was consumed.
 */
package app.player.overlay;

import android.view.KeyEvent;
import android.view.View;

public final class PlayerKeyListener implements View.OnKeyListener {
    private final ControlPanel controller;

    public PlayerKeyListener(ControlPanel controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        return controller.onKey(view, keyCode, event);
    }
}
