package app.codec5;

import java.util.ArrayList;

/**
 * The programmes of one day of a channel's guide, in time order.
 */
public class DayPrograms extends ArrayList<Program> {
    /**
     * True when the channel's stream can play these programmes back.
     */
    public boolean playable;

    /**
     * The index of the programme on air now: the first that has not ended, or size() when all
     * have.
     */
    public int findIndex() {
        long now = System.currentTimeMillis() / 1000;
        int index = 0;
        // This relies on the programmes being sorted by start, as ProgramGuide leaves them.
        while (index < size() && get(index).end <= now) {
            index++;
        }
        return index;
    }

    /**
     * The title of the programme on air now, or "" when none is.
     */
    public String getTitle() {
        int index = findIndex();
        // In a gap between programmes, the next one has not started yet, so this gives "".
        return index < size() && get(index).start <= System.currentTimeMillis() / 1000 ? get(index).title : "";
    }
}
