package app.player.overlay;

import android.view.View;

/**
 * Click listener for the channel list adapter.
 */
public final class ChannelClickListener implements ChannelAdapter2.ClickListener {

    private final ItemListener itemListener;
    private final int index;

    public ChannelClickListener(ItemListener itemListener, int position) {
        this.itemListener = itemListener;
        index = position;
    }

    @Override
    public final void onItemClick(View view, int position) {
        // index is passed first, and the clicked position follows it.
        itemListener.onChannelClick(index, view, position);
    }
}
