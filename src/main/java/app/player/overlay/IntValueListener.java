package app.player.overlay;

/**
 * Receives the index of a row that was long-pressed.
 */
public interface IntValueListener {
    /**
     * Kept apart from IndexListener, so that one object can take both clicks and long presses.
     */
    void onItemSelected(int index);
}
