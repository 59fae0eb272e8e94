/*
 * Forwards a click on one settings row to SettingsAdapter.onItemClick, with the row position fixed
 * at construction. Each row therefore needs its own listener instance.
 */
package app.player.overlay;

import android.view.View;

public final class OptionClickListener implements View.OnClickListener {
    
            @Override
            public final void onClick(View view) {
                        target.onItemClick(position, view);
            }
    
    private final int position;

    public OptionClickListener(SettingsAdapter adapter, int position) {
        this.target = adapter;
        this.position = position;
    }

    private final SettingsAdapter target;

}
