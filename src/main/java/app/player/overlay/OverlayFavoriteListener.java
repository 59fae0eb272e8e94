/*
 * Passes each selected index from an IntValueListener callback to
 * ChannelListOverlay.onFavoriteClick without change.
 */
package app.player.overlay;

public final class OverlayFavoriteListener implements IntValueListener {
    private final ChannelListOverlay settings;

    public OverlayFavoriteListener(ChannelListOverlay settings) {
        this.settings = settings;
    }

    @Override
    public final void onItemSelected(int i) {
        settings.onFavoriteClick(i);
    }
}
