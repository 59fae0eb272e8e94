package app.player.overlay;

import app.strings.codec.s;

public class DialogCallbackC extends s.q {

    public final ChannelListOverlay owner;

    public DialogCallbackC(ChannelListOverlay owner) {
        this.owner = owner;
    }

    @Override
    public void a(s p, int level) {
        // Ignores its arguments and schedules a hide.
        owner.scheduleHide();
    }
}
