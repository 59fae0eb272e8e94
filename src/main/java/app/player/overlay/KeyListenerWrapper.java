package app.player.overlay;

import android.view.KeyEvent;
import android.view.View;

/**
 * Adapts ChannelListPopup to the PopupChannelAdapter key callback. It forwards every argument
 * unchanged and returns the popup's result.
 */
public final class KeyListenerWrapper implements PopupChannelAdapter.KeyListener {
    private final ChannelListPopup handler;

    public KeyListenerWrapper(ChannelListPopup channelListPopup) {
        this.handler = channelListPopup;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent, int i2) {
        return this.handler.onItemKey(view, i, keyEvent, i2);
    }
}
