package app.player.overlay;

/**
 * Receives the index of a row that was clicked; it serves where an IndexListener is asked for.
 */
public interface ClickListener extends IndexListener {
    void onClick(int index);

    @Override
    default void onIndexSelected(int index) {
        // A ClickListener can be passed wherever an IndexListener is taken, with no wrapper.
        onClick(index);
    }
}
