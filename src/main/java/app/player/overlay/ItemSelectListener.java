/*
 * Adapts the popup adapter's focus callback to ChannelListPopup, passing each focused view and
 * position unchanged to onChannelSelected.
 */
package app.player.overlay;

import android.view.View;

import app.player.overlay.PopupChannelAdapter.FocusListener;

public final class ItemSelectListener implements FocusListener {
    private final ChannelListPopup listener;

    public ItemSelectListener(ChannelListPopup listener) {
        this.listener = listener;
    }

    @Override
    public final void onItemFocus(View view, int position) {
        this.listener.onChannelSelected(view, position);
    }
}
