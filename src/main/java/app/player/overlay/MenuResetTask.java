/*
 * Runnable wrapper whose run calls ChannelMenu.dismissMenu on the menu given at construction.
 */
package app.player.overlay;

public final class MenuResetTask implements Runnable {
    private final ChannelMenu menu;

    public MenuResetTask(ChannelMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void run() {
        menu.dismissMenu();
    }
}
