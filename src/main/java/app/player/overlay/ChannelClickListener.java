/*
 * Adapts ChannelListPopup to PopupChannelAdapter.ClickListener: each item click becomes
 * popup.onItemSelected with the fixed index given at construction, plus the clicked view and
 * position.
 */
package app.player.overlay;

import android.view.View;

/**
 * Click listener for the channel list adapter.
 */
public final class ChannelClickListener implements PopupChannelAdapter.ClickListener {

    private final ChannelListPopup popup;
    private final int index;

    public ChannelClickListener(ChannelListPopup popup, int position) {
        this.popup = popup;
        index = position;
    }

    @Override
    public final void onItemClick(View view, int position) {
        popup.onItemSelected(index, view, position);
    }
}
