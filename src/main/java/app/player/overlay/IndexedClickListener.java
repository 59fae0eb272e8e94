/*
 * Click listener bound to a fixed row position. It calls the static
 * ChannelListAdapter.onChannelOpen with that position and the clicked view.
 */
package app.player.overlay;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    
    private final int position;

            @Override
            public final void onClick(View view) {
                            ChannelListAdapter.onChannelOpen(position, view);
            }

    public IndexedClickListener(int position) {
        this.position = position;
    }

}
