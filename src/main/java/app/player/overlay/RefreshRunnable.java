package app.player.overlay;

/**
 * Lets ItemListener.refresh be posted to run later, for example through a Handler or View.post.
 */
public final class RefreshRunnable implements Runnable {

    private final ChannelListPopup itemListener;

    public RefreshRunnable(ChannelListPopup itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public final void run() {
        itemListener.dismiss();
    }
}
