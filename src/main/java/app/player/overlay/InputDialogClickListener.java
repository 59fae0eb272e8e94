/*
 * Bridges a dialog button press to ChannelMenu.clearAllData, handing over the EditText captured at
 * construction together with the dialog and the pressed button's which value.
 */
package app.player.overlay;

import android.content.DialogInterface;
import android.widget.EditText;

public final class InputDialogClickListener implements DialogInterface.OnClickListener {
    private final ChannelMenu menu;
    private final EditText input;

    public InputDialogClickListener(ChannelMenu menu, EditText input) {
        this.menu = menu;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        menu.clearAllData(input, dialog, which);
    }
}
