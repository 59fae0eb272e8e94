package app.player.overlay;

import android.view.View;

/**
 * Opens the EPG panel of the channel overlay when the attached view is clicked.
 */
public final class SettingsClickListener implements View.OnClickListener {
    private final ChannelListOverlay settings;

    public SettingsClickListener(ChannelListOverlay settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        settings.showEpgPanel(view);
    }
}
