package app.player.overlay;

import android.view.View;

/**
 * Forwards a long click on a channel row to the adapter, together with its holder.
 */
public final class AdapterLongClickListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View view) {
            return adapter.onItemLongClick(holder, view);
    }
    
    private final ChannelAdapter2 adapter;
    
    private final ChannelAdapter2.ChannelHolder holder;

    public AdapterLongClickListener(ChannelAdapter2 adapter, ChannelAdapter2.ChannelHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
