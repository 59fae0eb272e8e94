package app.player.overlay;

import android.view.View;

/**
 * Forwards clicks to ChannelListPopup.onNextClick with the clicked view.
 */
public final class SecondaryClickListener implements View.OnClickListener {
    private final ChannelListPopup host;

    public SecondaryClickListener(ChannelListPopup host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view2) {
        this.host.onNextClick(view2);
    }
}
