/*
 * Captures a day position at construction. On each click, it reports that position and the clicked
 * view to the weekday adapter's notifyDayClick.
 */
package app.player.overlay;

import android.view.View;

public final class DayClickListener implements View.OnClickListener {

    private final WeekdayAdapter notifier;

    private final int position;

    public DayClickListener(WeekdayAdapter weekdayAdapter, int position) {
        this.notifier = weekdayAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        notifier.notifyDayClick(position, v);
    }

}
