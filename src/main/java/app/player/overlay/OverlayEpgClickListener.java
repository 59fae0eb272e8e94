/*
 * Forwards each view click to ChannelListOverlay.showEpgPanel together with the clicked view,
 * using the overlay stored at construction.
 */
package app.player.overlay;

import android.view.View;

public final class OverlayEpgClickListener implements View.OnClickListener {
    private final ChannelListOverlay settings;

    public OverlayEpgClickListener(ChannelListOverlay settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        settings.showEpgPanel(view);
    }
}
