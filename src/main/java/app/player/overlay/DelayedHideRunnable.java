package app.player.overlay;

/**
 * Calls updateProgress on the control panel when it runs.
 */
public final class DelayedHideRunnable implements Runnable {

    @Override
    public final void run() {
        controller.updateProgress();
    }
    
    private final ControlPanel controller;

    public DelayedHideRunnable(ControlPanel controlPanel) {
        super();
        this.controller = controlPanel;
    }
}
