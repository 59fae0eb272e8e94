package app.player.overlay;

/**
 * Receives the index of a row that was clicked.
 */
public interface IndexListener {
    /**
     * index is the row's position at the time the row was bound.
     */
    void onIndexSelected(int index);
}
