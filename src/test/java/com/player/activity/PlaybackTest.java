package com.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import app.codec5.ChannelList;
import app.codec5.Program;
import app.codec6.PlaybackUtils;
import app.player.overlay.ControlPanel;
import com.xihongshi.live.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import setting.MySettings;
import tv.danmaku.ijk.media.player.IMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    /** Starts the program on a list whose channel A1 has the address url. */
    static Device start(String url) throws Exception {
        Device.resetState();
        MySettings.get().saveChannelUrl(ChannelDataTest.file("list.txt", "A,#genre#\nA1," + url + "\nA2,http://a/2\n"));
        return Device.start();
    }

    /** An on-demand HLS playlist of an hour (ten 360 s segments). */
    static String hour() throws Exception {
        // Ten 360 s segments make 3600 s, which the bar shows as 1:00:00.
        return ChannelDataTest.file("hour.m3u8", "#EXTM3U\n" + "#EXTINF:360,\ns.ts\n".repeat(10) + "#EXT-X-ENDLIST\n");
    }

    static IMediaPlayer player(Device device) {
        return device.activity.videoView.mediaPlayer;
    }

    @Test
    public void channelPlaysWhenTheProgramStarts() throws Exception {
        Device device = start("http://a/1");
        assertEquals("http://a/1", player(device).getDataSource());
        assertTrue(player(device).isPlaying());
    }

    @Test
    public void rightShowsTheBarAndSeeksOneStepForward() throws Exception {
        Device device = start(hour());
        device.send("right");
        assertTrue(device.activity.control.popup.isShowing());
        assertTrue(device.screen().contains("1:00:00"));
        // The first right press seeks 30 s from 0.
        assertEquals(30, player(device).getCurrentPosition() / 1000);
        device.send("wait 1");
        // One more second of playback moves the bar to 31.
        assertEquals(31, device.activity.control.seekBar.getProgress());
        // Together with the earlier second, this is past the bar's ten-second hide.
        device.send("wait 10");
        assertFalse(device.activity.control.popup.isShowing());
    }

    @Test
    public void heldKeySeeksOnKeyUpWithGrowingSteps() throws Exception {
        Device device = start(hour());
        device.hold(KeyEvent.KEYCODE_DPAD_RIGHT);
        // 21 presses in a second: 30, 37, 46, 57, then 71 each time, sought on key-up
        assertEquals(30 + 37 + 46 + 57 + 17 * 71, player(device).getCurrentPosition() / 1000);
    }

    @Test
    public void okPausesAndResumes() throws Exception {
        Device device = start("http://a/1");
        device.send("right");
        device.send("ok");
        assertFalse(player(device).isPlaying());
        // draw007c is the paused icon and draw007b the playing one.
        assertEquals(R.drawable.draw007c, shadowOf(device.activity.control.playPauseIcon.getDrawable()).getCreatedFromResId());
        // While paused, the bar stays shown past the ten-second hide.
        device.send("wait 11");
        assertTrue(device.activity.control.popup.isShowing());
        device.send("ok");
        assertTrue(player(device).isPlaying());
        assertEquals(R.drawable.draw007b, shadowOf(device.activity.control.playPauseIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void catchUpStepsFromTheTimeThatPlaysAndPlaysTheRebuiltAddress() throws Exception {
        // The catch-up marker makes the address playable, as the last test checks.
        Device device = start("http://a/" + ControlPanel.catchUpMarkers[3] + "1.m3u8");
        Program program = new Program();
        program.title = "News";
        // The programme started an hour ago and ran 3000 s, so it ended 600 s ago.
        program.start = System.currentTimeMillis() / 1000 - 3600;
        program.end = program.start + 3000;
        device.activity.playBack(1, 0, program);
        String atStart = player(device).getDataSource();
        assertTrue(atStart.contains(program.start + ""));
        device.send("right");
        assertTrue(device.screen().contains("News"));
        // Right steps 30 s from the start, so the rebuilt address carries start+30.
        assertTrue(player(device).getDataSource().contains(program.start + 30 + ""));
        device.send("left");
        // Left from start+30 rebuilds exactly the start address.
        assertEquals(atStart, player(device).getDataSource());
        assertTrue(player(device).isPlaying());
        // a minute plays: the next step is from a minute after the start
        device.send("wait 60");
        device.send("right");
        // The address is start + 60 s played + 30 s step, which is start+90.
        assertTrue(player(device).getDataSource().contains(program.start + 90 + ""));
    }

    @Test
    public void withTimeshiftOnLeftOnALiveChannelPlaysFromBeforeNowAndUpADayBefore() throws Exception {
        Device device = start("http://a/" + ControlPanel.catchUpMarkers[3] + "1.m3u8");
        MySettings.get().toggleShowSeekBack();
        long now = System.currentTimeMillis() / 1000;
        device.send("left");
        assertTrue(ChannelList.playbackMode);
        // With timeshift on, left on a live channel plays from 30 s before now.
        assertTrue(player(device).getDataSource().contains(now - 30 + ""));
        device.send("up");
        // Up moves the same time one day, 86400 s, earlier.
        assertTrue(player(device).getDataSource().contains(now - 30 - 86400 + ""));
    }

    @Test
    public void playableOnlyWithACatchUpMarker() {
        for (String marker : ControlPanel.catchUpMarkers) {
            assertTrue(PlaybackUtils.isPlayable("http://h/" + marker + "/1.m3u8"));
        }
        // An address with none of the markers cannot be caught up.
        assertFalse(PlaybackUtils.isPlayable("http://h/live/1.m3u8"));
    }
}
