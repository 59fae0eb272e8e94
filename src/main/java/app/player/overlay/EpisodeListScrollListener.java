/*
 * On every scroll-state change of the recycler view, asks the owning overlay to schedule its hide.
 * The new state value is ignored.
 */
package app.player.overlay;

import androidx.recyclerview.widget.RecyclerView;

public class EpisodeListScrollListener extends RecyclerView.OnScrollListener {

    public final ChannelListOverlay owner;

    public EpisodeListScrollListener(ChannelListOverlay owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        owner.scheduleHide();
    }
}
