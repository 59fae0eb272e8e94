package app.player.overlay;

import lib.list.widget.Holder;

/**
 * Every bind pushes back the menu's auto-hide, so scrolling keeps the menu open.
 */
public class MenuChangeAdapter extends Holder.Adapter {
    public final ChannelMenu menu;

    public MenuChangeAdapter(ChannelMenu channelMenu) {
        this.menu = channelMenu;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        this.menu.scheduleHide();
    }
}
