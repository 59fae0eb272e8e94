package app.player.overlay;

/**
 * Lets ChannelListPopup.dismiss be posted to run later, for example through a Handler or View.post.
 */
public final class PopupHideTask implements Runnable {

    private final ChannelListPopup popup;

    public PopupHideTask(ChannelListPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void run() {
        // Keeping this instance lets a caller remove it with removeCallbacks before it runs.
        popup.dismiss();
    }
}
