/*
 * Click listener that passes every click on its view, together with that view, to
 * ControlPanel.onPlayClick of the panel given at construction.
 */
package app.player.overlay;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    
    private final ControlPanel controller;

            @Override
            public final void onClick(View view) {
                controller.onPlayClick(view);
            }

    public ToggleClickListener(ControlPanel controlPanel) {
        this.controller = controlPanel;
    }

}
