package app.player.overlay;

import android.view.View;

/**
 * Takes the channel overlay from its programme panel back to the group and channel lists when the
 * attached view is clicked.
 */
public final class SourcePanelClickListener implements View.OnClickListener {
    private final ChannelListOverlay settings;

    public SourcePanelClickListener(ChannelListOverlay settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored, so any view carrying this listener makes the same switch.
        settings.showChannelLists();
    }
}
