package app.player.overlay;

import androidx.recyclerview.widget.RecyclerView;

public class DialogCallbackB extends RecyclerView.OnScrollListener {

    public final ChannelListOverlay owner;

    public DialogCallbackB(ChannelListOverlay owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView p, int level) {
        // Ignores p and level; every callback schedules a hide.
        owner.scheduleHide();
    }
}
