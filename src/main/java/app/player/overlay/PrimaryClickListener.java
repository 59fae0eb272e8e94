package app.player.overlay;

import android.view.View;

/**
 * Forwards clicks to ChannelListPopup.onPrevClick with the clicked view.
 */
public final class PrimaryClickListener implements View.OnClickListener {
    private final ChannelListPopup host;

    public PrimaryClickListener(ChannelListPopup host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view1) {
        this.host.onPrevClick(view1);
    }
}
