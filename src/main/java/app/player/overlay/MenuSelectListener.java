/*
 * Forwards an index-based click to ChannelMenu.selectGroup, passing the index through unchanged.
 */
package app.player.overlay;

public final class MenuSelectListener implements ClickListener {
    private final ChannelMenu menu;

    public MenuSelectListener(ChannelMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(int i) {
        menu.selectGroup(i);
    }
}
