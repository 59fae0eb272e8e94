package app.player.overlay;

import app.strings.codec.s;

public class DialogCallbackA extends s.q {

    public final ChannelListOverlay owner;

    public DialogCallbackA(ChannelListOverlay owner) {
        this.owner = owner;
    }

    @Override
    public void a(s p, int level) {
        // Every callback, whatever the level, schedules a hide.
        owner.scheduleHide();
    }
}
