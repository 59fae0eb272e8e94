/*
 * Passes each selected index from an IntValueListener callback to ChannelListOverlay.onItemClick
 * without change.
 */
package app.player.overlay;

public final class OverlayItemListener implements IntValueListener {
    private final ChannelListOverlay settings;

    public OverlayItemListener(ChannelListOverlay settings) {
        this.settings = settings;
    }

    @Override
    public final void onItemSelected(int i) {
        settings.onItemClick(i);
    }
}
