/*
 * Relays each dismissal of the popup window to ChannelListPopup.onDismissed, which takes no
 * arguments.
 */
package app.player.overlay;

import android.widget.PopupWindow;

public final class DismissListener implements PopupWindow.OnDismissListener {

    private final ChannelListPopup popup;

    public DismissListener(ChannelListPopup receiver) {
        this.popup = receiver;
    }

    @Override
    public final void onDismiss() {
        popup.onDismissed();
    }

}
