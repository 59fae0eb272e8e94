/*
 * Remembers a list position at construction and, on each click, hands it with the clicked view to
 * the group adapter's notifyChannelClick.
 */
package app.player.overlay;

import android.view.View;

public final class ListClickListener implements View.OnClickListener {

    private final GroupAdapter notifier;

    private final int position;

    public ListClickListener(GroupAdapter groupAdapter, int position) {
        this.notifier = groupAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        notifier.notifyChannelClick(position, v);
    }

}
