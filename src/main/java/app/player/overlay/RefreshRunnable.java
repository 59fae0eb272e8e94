package app.player.overlay;

/**
 * Lets ItemListener.refresh be posted to run later, for example through a Handler or View.post.
 */
public final class RefreshRunnable implements Runnable {

    private final ItemListener itemListener;

    public RefreshRunnable(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public final void run() {
        itemListener.refresh();
    }
}
