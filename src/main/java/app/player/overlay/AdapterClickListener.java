/*
 * Click listener bound to one channel holder. It passes each click, with the clicked view, to the
 * adapter's onItemClick, and the adapter decides what happens.
 */
package app.player.overlay;

import android.view.View;

/**
 * A OnClickListener for the channel items.
 */
public final class AdapterClickListener implements View.OnClickListener {

    private final PopupChannelAdapter.ChannelHolder item;

    private final PopupChannelAdapter receiver;

    public AdapterClickListener(PopupChannelAdapter receiver,
                       PopupChannelAdapter.ChannelHolder item) {
        this.item = item;
        this.receiver = receiver;
    }

    @Override
    public final void onClick(View v) {
        receiver.onItemClick(item, v);
    }

}
