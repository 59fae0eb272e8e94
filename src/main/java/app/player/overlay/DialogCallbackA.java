package app.player.overlay;

import androidx.recyclerview.widget.RecyclerView;

public class DialogCallbackA extends RecyclerView.OnScrollListener {

    public final ChannelListOverlay owner;

    public DialogCallbackA(ChannelListOverlay owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView p, int level) {
        // Every callback, whatever the level, schedules a hide.
        owner.scheduleHide();
    }
}
