package app.player.overlay;

import android.view.View;

/**
 * A long click callback that will handle item clicks.
 */
public final class ItemClickAdapter implements PopupChannelAdapter.LongClickListener {

    private final ChannelListPopup popup;

    public ItemClickAdapter(ChannelListPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onItemLongClick(View v, int position) {
        // A long click is delivered to the popup as an item click.
        popup.onItemClick(v, position);
    }

}
