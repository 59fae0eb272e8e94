package app.player.overlay;

import android.view.View;

/**
 * Click listener for the channel list adapter.
 */
public final class ChannelClickListener implements PopupChannelAdapter.ClickListener {

    private final ChannelListPopup itemListener;
    private final int index;

    public ChannelClickListener(ChannelListPopup itemListener, int position) {
        this.itemListener = itemListener;
        index = position;
    }

    @Override
    public final void onItemClick(View view, int position) {
        // index is passed first, and the clicked position follows it.
        itemListener.onItemSelected(index, view, position);
    }
}
