/*
 * Click listener that forwards every click on its view to the host popup's onPrevClick.
 */
package app.player.overlay;

import android.view.View;

public final class PrevClickListener implements View.OnClickListener {
    private final ChannelListPopup host;

    public PrevClickListener(ChannelListPopup host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        this.host.onPrevClick(view);
    }
}
