package com.player.activity;

import app.codec5.Program;
import app.player.overlay.ChannelListOverlay;

import setting.MySettings;

/**
 * What the channel lists ask of the player: play a channel live, play a past programme back, book a
 * later one. PlayerActivity.PlayerActivityCallback is this object under the names the lists call.
 */
public class PlayerActivityCallback {
    public final PlayerActivity activity;

    public PlayerActivityCallback(PlayerActivity activity) {
        this.activity = activity;
    }

    /** Plays the channel live; a locked group (with a key) plays nothing, as nothing here asks for its key. */
    public void playChannel(int group, int channel) {
        if (locked(group)) {
            return;
        }
        activity.play(group, channel);
        refresh();
    }

    /** Plays the channel live (the programme on air now was chosen). */
    public void playLive(int group, int channel) {
        playChannel(group, channel);
    }

    /** Plays programme pos of the day back (catch-up), unless the group is locked. */
    public void playReplay(int group, int channel, int day, int pos) {
        if (locked(group)) {
            return;
        }
        // The lock is checked before the programme is looked up, so a locked group never reaches
        // the day and position lookup.
        activity.playBack(group, channel, program(group, channel, day, pos));
        refresh();
    }

    /** Books programme pos of the day, which then shows as booked, unless the group is locked. */
    public void bookProgram(int group, int channel, int day, int pos) {
        if (locked(group)) {
            return;
        }
        // Only one booking exists: saving replaces any earlier one. Nothing is refreshed here.
        MySettings.get().saveAppointment(group, channel, day, pos, program(group, channel, day, pos).start);
    }

    /** A group with a key is locked: nothing of it plays or is booked. */
    private static boolean locked(int group) {
        // isEmpty is called on key directly, so a group whose key is null throws here rather than
        // counting as unlocked.
        return !PlayerActivity.channels.get(group).key.isEmpty();
    }

    private static Program program(int group, int channel, int day, int pos) {
        return PlayerActivity.channels.get(group).channels.get(channel).programDays.get(day).get(pos);
    }

    /** The column list's rows show the channel and the programme that play now. */
    private void refresh() {
        // Each adapter may be null on its own, so each is checked and refreshed separately.
        ChannelListOverlay overlay = activity.overlay;
        if (overlay != null && overlay.channelAdapter != null) {
            overlay.channelAdapter.notifyDataSetChanged();
        }
        if (overlay != null && overlay.episodeAdapter != null) {
            overlay.episodeAdapter.notifyDataSetChanged();
        }
    }
}
