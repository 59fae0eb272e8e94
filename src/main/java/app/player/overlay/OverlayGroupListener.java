/*
 * Forwards an index-based click to ChannelListOverlay.selectGroup on the overlay given at
 * construction.
 */
package app.player.overlay;

public final class OverlayGroupListener implements ClickListener {
    private final ChannelListOverlay settings;

    public OverlayGroupListener(ChannelListOverlay settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(int i) {
        settings.selectGroup(i);
    }
}
