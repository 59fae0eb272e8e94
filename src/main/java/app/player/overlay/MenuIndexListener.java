/*
 * Forwards an index-based click to ChannelMenu.selectChannel, passing the index through unchanged.
 */
package app.player.overlay;

public final class MenuIndexListener implements ClickListener {
    private final ChannelMenu menu;

    public MenuIndexListener(ChannelMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(int index) {
        menu.selectChannel(index);
    }
}
