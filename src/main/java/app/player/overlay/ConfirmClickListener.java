/*
 * Forwards every click on its view to the confirm popup's onConfirmClick, passing along the
 * clicked view.
 */
package app.player.overlay;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {

    private final ConfirmPopup popup;

    public ConfirmClickListener(ConfirmPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.onConfirmClick(v);
    }

}
