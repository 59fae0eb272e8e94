/*
 * Click listener that forwards every click on its view to the host popup's onNextClick.
 */
package app.player.overlay;

import android.view.View;

public final class NextClickListener implements View.OnClickListener {
    private final ChannelListPopup host;

    public NextClickListener(ChannelListPopup host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        this.host.onNextClick(view);
    }
}
