/*
 * When the popup window it is registered on is dismissed, calls exitPlayer on the
 * ChannelListOverlay held in settings.
 */
package app.player.overlay;

import android.widget.PopupWindow;

public final class OverlayDismissListener implements PopupWindow.OnDismissListener {
    private final ChannelListOverlay settings;

    public OverlayDismissListener(ChannelListOverlay settings) {
        this.settings = settings;
    }

    @Override
    public final void onDismiss() {
        settings.exitPlayer();
    }
}
