/*
 * Focus listener for one channel item. It forwards every focus gain or loss to the adapter's
 * onItemFocusChanged, together with the holder, the view and the position fixed when the listener
 * was built.
 */
package app.player.overlay;

import android.view.View;

/**
 * A OnFocusChangeListener for the channel items.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {

    private final int position;

    private final PopupChannelAdapter.ChannelHolder item;

    private final PopupChannelAdapter receiver;

    public FocusChangeListener(PopupChannelAdapter receiver,
                        PopupChannelAdapter.ChannelHolder item, int actualPosition) {
        this.item = item;
        this.position = actualPosition;
        this.receiver = receiver;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        receiver.onItemFocusChanged(item, position, v, hasFocus);
    }

}
