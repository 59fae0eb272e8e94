/*
 * Runnable whose run calls dismissPopup on the ChannelListOverlay given at construction.
 */
package app.player.overlay;

public final class OverlayHideTask implements Runnable {
    private final ChannelListOverlay settings;

    public OverlayHideTask(ChannelListOverlay settings) {
        this.settings = settings;
    }

    @Override
    public final void run() {
        settings.dismissPopup();
    }
}
