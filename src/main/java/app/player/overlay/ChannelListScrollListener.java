package app.player.overlay;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Bound to one overlay. Any scroll state change of the list calls owner.scheduleHide.
 */
public class ChannelListScrollListener extends RecyclerView.OnScrollListener {

    public final ChannelListOverlay owner;

    public ChannelListScrollListener(ChannelListOverlay owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Ignores its arguments; every scroll state change schedules a hide.
        owner.scheduleHide();
    }
}
