/*
 * Long-press listener for one row. It passes its fixed position and the pressed view to the
 * adapter's onChannelSelect, whose boolean result tells Android whether the press was consumed.
 */
package app.player.overlay;

import android.view.View;

public final class IndexedLongClickListener implements View.OnLongClickListener {

    private final int position;

    private final ChannelListAdapter adapter;
    
                @Override
                public final boolean onLongClick(View view) {
                        return this.adapter.onChannelSelect(this.position, view);
                }

    public IndexedLongClickListener(ChannelListAdapter channelListAdapter, int position) {
        this.adapter = channelListAdapter;
        this.position = position;
    }
}
