package app.player.overlay;

import android.view.KeyEvent;
import android.view.View;

/**
 * Forwards key events on a channel row to the adapter, together with its holder.
 */
public final class AdapterKeyListener implements View.OnKeyListener {

            @Override
            public final boolean onKey(View view, int key, KeyEvent event) {
                    return adapter.onItemKey(holder, view, key, event);
            }

    private final ChannelAdapter2 adapter;
    
    private final ChannelAdapter2.ChannelHolder holder;

    public AdapterKeyListener(ChannelAdapter2 channelAdapter2, ChannelAdapter2.ChannelHolder channelHolder) {
        this.adapter = channelAdapter2;
        this.holder = channelHolder;
    }

}
