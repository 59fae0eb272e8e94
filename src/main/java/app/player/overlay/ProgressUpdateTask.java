/*
 * Runnable that calls ControlPanel.updateProgress when run, so the panel's progress refresh can be
 * posted to a Handler.
 */
package app.player.overlay;

public final class ProgressUpdateTask implements Runnable {

    @Override
    public final void run() {
        controller.updateProgress();
    }
    
    private final ControlPanel controller;

    public ProgressUpdateTask(ControlPanel controlPanel) {
        super();
        this.controller = controlPanel;
    }
}
