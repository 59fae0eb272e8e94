package app.player.overlay;

import androidx.recyclerview.widget.RecyclerView;

public class DialogCallbackC extends RecyclerView.OnScrollListener {

    public final ChannelListOverlay owner;

    public DialogCallbackC(ChannelListOverlay owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView p, int level) {
        // Ignores its arguments and schedules a hide.
        owner.scheduleHide();
    }
}
