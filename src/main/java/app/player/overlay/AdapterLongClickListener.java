/*
 * Routes a long press on one channel row to the popup adapter, together with that row's holder.
 * The adapter's boolean result decides whether the press is consumed.
 */
package app.player.overlay;

import android.view.View;

public final class AdapterLongClickListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View view) {
            return adapter.onItemLongClick(holder, view);
    }
    
    private final PopupChannelAdapter adapter;
    
    private final PopupChannelAdapter.ChannelHolder holder;

    public AdapterLongClickListener(PopupChannelAdapter adapter, PopupChannelAdapter.ChannelHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
