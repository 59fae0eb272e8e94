package app.player.overlay;

import android.view.View;

/**
 * OnClickListener that forwards clicks together with the cell's indices.
 */
public final class ItemClickListener implements View.OnClickListener {

    /**
     * Receiver that will take care of click event
     */
    private final ProgramGridAdapter receiver;

    /**
     * Item position passed to the receiver.
     */
    private final int itemPos;

    /**
     * Role index passed to the receiver.
     */
    private final int roleIndex;

    /**
     * Construct a ItemClickListener with the required parameters.
     *
     * @param receiver the callback for receiving user's click events.
     * @param itemPos the item position for this view.
     * @param roleIndex the role index for this view.
     */
    public ItemClickListener(ProgramGridAdapter receiver, int itemPos,
                             int roleIndex) {
        // All three values are fixed at construction and forwarded unchanged on every click.
        this.receiver = receiver;
        this.itemPos = itemPos;
        this.roleIndex = roleIndex;
    }

    /**
     * Called when a view is clicked.
     *
     * @param v the view being clicked
     */
    @Override
    public final void onClick(View v) {
        // Passes the clicked view with the stored position and role index.
        receiver.handleCellClick(itemPos, roleIndex, v);
    }
}
