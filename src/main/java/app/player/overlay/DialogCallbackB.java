package app.player.overlay;

import app.strings.codec.s;

public class DialogCallbackB extends s.q {

    public final ChannelListOverlay owner;

    public DialogCallbackB(ChannelListOverlay owner) {
        this.owner = owner;
    }

    @Override
    public void a(s p, int level) {
        // Ignores p and level; every callback schedules a hide.
        owner.scheduleHide();
    }
}
