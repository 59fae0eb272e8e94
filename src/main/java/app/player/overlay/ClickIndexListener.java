/*
 * Ties a position fixed at construction to view clicks: each click calls the adapter's onItemClick
 * with that position and the clicked view.
 */
package app.player.overlay;

import android.view.View;

public final class ClickIndexListener implements View.OnClickListener {
    private final MenuCategoryAdapter handler;
    private final int position;

    public ClickIndexListener(MenuCategoryAdapter handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        handler.onItemClick(position, view);
    }
}
