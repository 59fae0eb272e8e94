package app.player.overlay;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Every scroll state change pushes back the menu's auto-hide, so scrolling keeps the menu open.
 */
public class MenuChangeAdapter extends RecyclerView.OnScrollListener {
    public final ChannelMenu menu;

    public MenuChangeAdapter(ChannelMenu channelMenu) {
        this.menu = channelMenu;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        this.menu.scheduleHide();
    }
}
