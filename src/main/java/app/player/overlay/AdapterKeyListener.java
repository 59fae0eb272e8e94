/*
 * Forwards key events from one channel row to its popup adapter. It passes along the row holder
 * captured at construction, so the adapter knows which row received the key.
 */
package app.player.overlay;

import android.view.KeyEvent;
import android.view.View;

public final class AdapterKeyListener implements View.OnKeyListener {

            @Override
            public final boolean onKey(View view, int key, KeyEvent event) {
                    return adapter.onItemKey(holder, view, key, event);
            }

    private final PopupChannelAdapter adapter;
    
    private final PopupChannelAdapter.ChannelHolder holder;

    public AdapterKeyListener(PopupChannelAdapter adapter, PopupChannelAdapter.ChannelHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

}
