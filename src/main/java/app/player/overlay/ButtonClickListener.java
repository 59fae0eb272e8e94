package app.player.overlay;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {

    private final ConfirmPopup popup;

    public ButtonClickListener(ConfirmPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        // Forwards the clicked view to the popup.
        popup.onConfirmClick(v);
    }

}
