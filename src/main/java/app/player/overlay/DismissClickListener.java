package app.player.overlay;

import android.content.DialogInterface;

/**
 * A dialog button that only closes the dialog.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    /**
     * A single shared instance serves every dialog, since it holds no state.
     */
    public static final DismissClickListener instance = new DismissClickListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
