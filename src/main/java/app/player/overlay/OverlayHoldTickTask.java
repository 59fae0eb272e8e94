/*
 * Runnable whose run makes one call to onKeyHoldTick on the ChannelListOverlay given at
 * construction.
 */
package app.player.overlay;

public final class OverlayHoldTickTask implements Runnable {
    private final ChannelListOverlay settings;

    public OverlayHoldTickTask(ChannelListOverlay settings) {
        this.settings = settings;
    }

    @Override
    public final void run() {
        settings.onKeyHoldTick();
    }
}
