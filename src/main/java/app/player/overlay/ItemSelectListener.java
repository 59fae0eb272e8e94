package app.player.overlay;

import android.view.View;

import app.player.overlay.ChannelAdapter2.FocusListener;

/**
 * Forwards item focus from the list view to ChannelListPopup.onChannelSelected with the same view
 * and position.
 */
public final class ItemSelectListener implements FocusListener {
    private final ChannelListPopup listener;

    public ItemSelectListener(ChannelListPopup listener) {
        this.listener = listener;
    }

    @Override
    public final void onItemFocus(View hostView, int hostPii) {
        this.listener.onChannelSelected(hostView, hostPii);
    }
}
