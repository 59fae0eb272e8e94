package app.player.overlay;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Bound to one overlay. Any scroll state change of the group list calls owner.scheduleHide.
 */
public class GroupListScrollListener extends RecyclerView.OnScrollListener {

    public final ChannelListOverlay owner;

    public GroupListScrollListener(ChannelListOverlay owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Every scroll state change, whatever the new state, schedules a hide.
        owner.scheduleHide();
    }
}
