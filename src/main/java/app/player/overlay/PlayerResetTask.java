/*
 * Runnable whose run calls hidePopup on the ControlPanel given at construction.
 */
package app.player.overlay;

public final class PlayerResetTask implements Runnable {
    private final ControlPanel controller;

    public PlayerResetTask(ControlPanel controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.hidePopup();
    }
}
