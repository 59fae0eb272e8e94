/*
 * Handler task that hides its GestureHandler's volume text. onScroll posts it two seconds after
 * each volume change, replacing any pending one.
 */
package app.player.overlay;

public final class HideVolumeRunnable implements Runnable {

    @Override
    public final void run() {
        target.hideVolumeText();
    }
    
    private final GestureHandler target;

    public HideVolumeRunnable(GestureHandler gestureHandler) {
        super();
        this.target = gestureHandler;
    }
}
