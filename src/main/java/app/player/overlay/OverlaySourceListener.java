/*
 * Forwards an index-based click to ChannelListOverlay.setSourceIndex, so the clicked index becomes
 * the source index unchanged.
 */
package app.player.overlay;

public final class OverlaySourceListener implements ClickListener {
    private final ChannelListOverlay settings;

    public OverlaySourceListener(ChannelListOverlay settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(int i) {
        settings.setSourceIndex(i);
    }
}
