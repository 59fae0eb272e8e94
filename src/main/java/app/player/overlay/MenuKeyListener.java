/*
 * Routes key events from the view it is attached to into ChannelMenu.onKeyDown, whose boolean
 * result tells Android whether the key was consumed.
 */
package app.player.overlay;

import android.view.KeyEvent;
import android.view.View;

public final class MenuKeyListener implements View.OnKeyListener {
    private final ChannelMenu menu;

    public MenuKeyListener(ChannelMenu menu) {
        this.menu = menu;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        return menu.onKeyDown(view, keyCode, event);
    }
}
