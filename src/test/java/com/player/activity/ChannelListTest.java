package com.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.codec5.ChannelList;
import app.codec5.Program;
import app.player.overlay.GroupAdapter;
import app.player.overlay.ChannelListAdapter;
import app.player.overlay.ChannelListOverlay;
import app.player.overlay.ProgramGridAdapter;
import com.xihongshi.live.R;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import setting.MySettings;

/** The column channel list with its guide, from the start: groups | channels | days | programmes. */
@RunWith(RobolectricTestRunner.class)
public class ChannelListTest {
    Device device;

    /** Starts with ChannelDataTest's list (A: A1 A2, B: B1, C locked: C1) and its guide of A1. */
    Device start() throws Exception {
        // a zone where it is about noon now, so that no programme crosses midnight
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 12 - System.currentTimeMillis() / 3600000 % 24)));
        Device.resetState();
        MySettings.get().saveChannelUrl(ChannelDataTest.file("list.txt", ChannelDataTest.LIST));
        MySettings.get().saveEpgUrl(ChannelDataTest.file("epg.xml", guide()));
        return device = Device.start();
    }

    /** A1's guide, C1's too: "Past", "Now" and "Later" today, half an hour or more apart from now, and "Yesterday". */
    static String guide() {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US);
        long now = System.currentTimeMillis(), m = 1800000;
        long[] at = {now - 4 * m, now - m, now + m, now + 4 * m, now - 48 * m, now - 47 * m};
        String[] titles = {"Past", "Now", "Later", "Yesterday"};
        StringBuilder xml = new StringBuilder("<tv><channel id=\"A1\"><display-name>C1</display-name></channel>");
        for (int i = 0; i < 4; i++) {
            xml.append(String.format("<programme start=\"%s\" stop=\"%s\" channel=\"A1\"><title>%s</title></programme>",
                    f.format(at[i == 3 ? 4 : i]), f.format(at[i == 3 ? 5 : i + 1]), titles[i]));
        }
        return xml.append("</tv>").toString();
    }

    void send(String... lines) {
        for (String line : lines) device.send(line);
    }

    ChannelListOverlay overlay() {
        return device.activity.overlay;
    }

    String playing() {
        return device.activity.videoView.mediaPlayer.getDataSource();
    }

    static <T extends RecyclerView.ViewHolder> T row(RecyclerView list, int pos) {
        return (T) list.findViewHolderForAdapterPosition(pos);
    }

    static boolean highlighted(View row) {
        Drawable bg = row.getBackground();
        return !(bg instanceof ColorDrawable) && shadowOf(bg).getCreatedFromResId() == R.drawable.draw0063;
    }

    @Test
    public void downThenOkOpensTheListAtThePlayingChannel() throws Exception {
        start();
        send("down", "ok");
        assertEquals(2, Device.windows().size());
        assertEquals(1, ChannelListOverlay.groupIndex);
        assertEquals(1, ChannelListOverlay.channelIndex);
        ChannelListAdapter.ChannelViewHolder a2 = row(overlay().channelList, 1);
        assertEquals("A2", a2.channelName.getText().toString());
        assertTrue(highlighted(a2.itemView));
        assertEquals(View.VISIBLE, a2.playingIcon.getVisibility());
    }

    @Test
    public void downAndOkPlaysTheNextChannel() throws Exception {
        start();
        send("ok", "down", "ok", "wait 0.5");
        assertEquals("http://a/2", playing());
        assertEquals(1, ChannelList.defaultChannel);
        assertEquals(View.VISIBLE, ((ChannelListAdapter.ChannelViewHolder) row(overlay().channelList, 1)).playingIcon.getVisibility());
    }

    @Test
    public void holdingOkAddsTheChannelToFavourites() throws Exception {
        start();
        send("ok", "hold ok", "wait 0.5");
        assertEquals("http://a/1", playing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("A1"));
        assertTrue(MySettings.get().isChannelFavored(PlayerActivity.channels.get(1).channels.get(0)));
        send("left", "up");
        assertEquals(1, overlay().channelAdapter.getItemCount());
        assertEquals("A1", ((ChannelListAdapter.ChannelViewHolder) row(overlay().channelList, 0)).channelName.getText().toString());
    }

    @Test
    public void removingTheLastFavouriteInTheFavouritesGroupKeepsTheSelectionOnARow() throws Exception {
        start();
        send("ok", "hold ok", "down", "hold ok", "left", "up", "right", "down", "menu");
        assertEquals(1, overlay().channelAdapter.getItemCount());
        assertEquals(0, ChannelListOverlay.channelIndex);
        send("menu");
        assertEquals(0, overlay().channelAdapter.getItemCount());
        // the emptied group has no row: these keys do nothing, and the list stays
        send("menu", "down", "hold ok", "right", "right", "right");
        assertEquals(2, Device.windows().size());
    }

    /** Right opens the guide of today at the programme on air, right twice more enters it. */
    void openGuide() {
        send("ok", "right", "right", "right");
        assertEquals(3, ChannelListOverlay.focusArea);
        assertEquals(1, ChannelListOverlay.episodeIndex);
    }

    @Test
    public void aPastProgrammePlaysBack() throws Exception {
        start();
        openGuide();
        send("up", "ok", "wait 0.5");
        Program past = PlayerActivity.channels.get(1).channels.get(0).programDays.get(6).get(0);
        assertTrue(ChannelList.playbackMode);
        assertEquals("Past", ChannelList.title);
        assertEquals(past.start, ChannelList.startTime);
        assertEquals(past.end, ChannelList.endTime);
        assertEquals(0, ChannelListOverlay.savedEpisodeIndex);
        send("down");
        ProgramGridAdapter.ProgramViewHolder row = row(overlay().episodeList, 0);
        assertEquals(device.activity.getColor(R.color.color0034), row.subtitleText.getCurrentTextColor());
    }

    @Test
    public void aLaterProgrammeIsBooked() throws Exception {
        start();
        openGuide();
        send("down");
        String before = ((ProgramGridAdapter.ProgramViewHolder) row(overlay().episodeList, 2)).statusText.getText().toString();
        send("ok", "wait 0.5");
        Program later = PlayerActivity.channels.get(1).channels.get(0).programDays.get(6).get(2);
        MySettings settings = MySettings.get();
        assertEquals(1, settings.getAppointment(1));
        assertEquals(0, settings.getAppointment(2));
        assertEquals(6, settings.getAppointment(3));
        assertEquals(2, settings.getAppointment(4));
        assertEquals(later.start, settings.getAppointTs());
        assertNotEquals(before, ((ProgramGridAdapter.ProgramViewHolder) row(overlay().episodeList, 2)).statusText.getText().toString());
        assertEquals("http://a/1", playing());
        assertFalse(ChannelList.playbackMode);
    }

    @Test
    public void tappingYesterdaysTabShowsItsProgrammes() throws Exception {
        start();
        send("ok", "right");
        device.tap(row(overlay().sourceList, 5).itemView);
        assertEquals(5, ChannelListOverlay.sourceIndex);
        assertTrue(device.screen().contains("Yesterday"));
    }

    @Test
    public void tappingAChannelPlaysItLiveAndForgetsTheReplayOfYesterday() throws Exception {
        start();
        send("ok", "right", "right", "up", "right", "ok", "wait 0.5");
        assertEquals("Yesterday", ChannelList.title);
        assertEquals(5, ChannelListOverlay.savedSourceIndex);
        device.tap(row(overlay().channelList, 1).itemView);
        assertEquals("http://a/2", playing());
        assertFalse(ChannelList.playbackMode);
        assertEquals(6, ChannelListOverlay.savedSourceIndex);
    }

    @Test
    public void theListHidesAfterTenSecondsAndReopensAtThePlayingChannel() throws Exception {
        start();
        send("ok", "down", "ok", "wait 0.5", "down", "wait 8.5");
        assertEquals(0, ChannelListOverlay.channelIndex);
        assertEquals(2, Device.windows().size());
        send("wait 2");
        assertEquals(1, Device.windows().size());
        send("ok");
        assertEquals(1, ChannelListOverlay.channelIndex);
        assertTrue(highlighted(row(overlay().channelList, 1).itemView));
    }

    @Test
    public void upOnTheFirstChannelWrapsToTheLast() throws Exception {
        start();
        send("ok", "up", "ok", "wait 0.5");
        assertEquals("http://a/2", playing());
        send("down", "down");
        assertEquals(1, ChannelListOverlay.channelIndex);
    }

    @Test
    public void aLockedGroupShowsOnePlaceholderThatNeitherPlaysNorIsFavoured() throws Exception {
        start();
        send("ok", "left", "down", "down", "right");
        assertEquals(3, ChannelListOverlay.groupIndex);
        assertEquals(1, overlay().channelAdapter.getItemCount());
        assertNotEquals("C1", ((ChannelListAdapter.ChannelViewHolder) row(overlay().channelList, 0)).channelName.getText().toString());
        send("ok", "wait 0.5", "menu");
        assertEquals("http://a/1", playing());
        assertTrue(PlayerActivity.channels.get(0).channels.isEmpty());
        // its guide opens, but a past programme of it plays nothing back
        send("right", "right", "right", "up", "ok", "wait 0.5");
        assertEquals(3, ChannelListOverlay.focusArea);
        assertEquals("http://a/1", playing());
        assertFalse(ChannelList.playbackMode);
    }

    /** The group column binds its rows from the data, and its highlight follows the selection. */
    @Test
    public void theGroupColumnBindsItsRowsAndItsHighlightFollowsTheSelection() throws Exception {
        start();
        send("ok");
        RecyclerView groups = overlay().groupList;
        for (int i = 0; i < PlayerActivity.channels.size(); i++) {
            assertEquals(PlayerActivity.channels.get(i).name, ((GroupAdapter.ChannelViewHolder) row(groups, i)).label.getText().toString());
        }
        int selected = device.activity.getColor(R.color.color006b), plain = device.activity.getColor(R.color.color004b);
        assertEquals(selected, ((GroupAdapter.ChannelViewHolder) row(groups, 1)).label.getCurrentTextColor());
        assertEquals(plain, ((GroupAdapter.ChannelViewHolder) row(groups, 2)).label.getCurrentTextColor());
        send("left");
        assertTrue(highlighted(row(groups, 1).itemView));
        send("down");
        assertFalse(highlighted(row(groups, 1).itemView));
        assertTrue(highlighted(row(groups, 2).itemView));
        // a tapped group that holds no playing channel takes the focus, so menu favours nothing
        send("up", "right");
        device.tap(row(groups, 2).itemView);
        send("menu");
        assertEquals(0, ChannelListOverlay.focusArea);
        assertTrue(highlighted(row(groups, 2).itemView));
    }
}
