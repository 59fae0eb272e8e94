package com.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.codec5.Channel;
import app.codec5.ChannelList;
import app.codec5.DayPrograms;
import app.player.codec6.ExtraGroups;
import app.player.codec6.ProgramGuide;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import setting.MySettings;

@RunWith(RobolectricTestRunner.class)
public class ChannelDataTest {
    static final String LIST = "A,#genre#\nA1,http://a/1$HD#http://a/1b\nA2,http://a/2\n"
            + "B,#genre#\nB1,http://b/1\nC,#genre#,1234\nC1,http://c/1\n"
            + "P1,#province#\nP1a,http://p/1\nP2,#province#\nP2a,http://p/2\n";

    static String file(String name, String text) throws Exception {
        File f = new File(MyApplication.context.getFilesDir(), name);
        Files.write(f.toPath(), text.getBytes("UTF-8"));
        return f.getPath();
    }

    static List<String> names(ChannelList list) {
        List<String> names = new ArrayList<>();
        list.forEach(g -> names.add(g.name));
        return names;
    }

    @Test
    public void listLoadsIntoGroupsWithFavouritesHiddenCategoriesAndProvince() throws Exception {
        Device.resetState();
        MySettings settings = MySettings.get();
        settings.saveChannelUrl(file("list.txt", LIST));
        settings.toggleHideCategory("B");
        Channel favourite = new Channel();
        favourite.name = "A2";
        settings.setFavoredChannel(favourite, true);
        settings.saveProvince("P2");

        Device.start();
        ChannelList list = PlayerActivity.channels;
        assertEquals(Arrays.asList(ChannelList.FAVORITES, "A", "C", "P2"), names(list));
        assertEquals(Arrays.asList("A", "B", "C"), ChannelList.categories);
        assertEquals(Arrays.asList("P1", "P2"), ExtraGroups.extraGroups);
        assertEquals(1, list.get(0).channels.size());
        assertTrue(list.get(0).channels.get(0) == list.get(1).channels.get(1));
        Channel a1 = list.get(1).channels.get(0);
        assertEquals(Arrays.asList("http://a/1", "http://a/1b"), a1.sources);
        assertEquals(Arrays.asList("HD", ""), a1.lineLabels);
        assertEquals("1234", list.get(2).key);
        assertEquals("", list.get(1).key);
        assertEquals(a1, list.getCurrentChannel());
    }

    @Test
    public void unreadableAddressKeepsWhatTheProgramHad() throws Exception {
        Device.resetState();
        MySettings.get().saveChannelUrl(file("list.txt", LIST));
        Device device = Device.start();
        List<String> loaded = names(PlayerActivity.channels);

        MySettings.get().saveChannelUrl("http://127.0.0.1:9/none.txt");
        device.activity.mainHandler.sendEmptyMessage(1003);
        device.idle();
        assertEquals(loaded, names(PlayerActivity.channels));
        assertFalse(device.activity.isFinishing());

        // a new start with the address still broken takes the list cached last time
        MySettings.get().saveChannelUrl(new File(MyApplication.context.getFilesDir(), "missing.txt").getPath());
        app.player.config.PlaybackConfig.cachedText = "";
        device.activity.loadChannels();
        assertEquals(loaded, names(PlayerActivity.channels));
    }

    @Test
    public void settingsSurviveANewInstance() {
        Device.resetState();
        MySettings.get().saveScreenScale(2);
        MySettings.get().toggleShiJiListStyle();
        MySettings.get().toggleHideCategory("B");
        MySettings.get().saveAppointment(1, 2, 7, 3, 1234L);
        Device.resetState();
        MySettings settings = MySettings.get();
        assertEquals(2, settings.getScreenScale());
        assertTrue(settings.isShiJiListStyle());
        assertTrue(settings.isCategoryHide("B"));
        assertEquals(3, settings.getAppointment(4));
        assertEquals(1234L, settings.getAppointTs());
        settings.clearSettings();
        assertFalse(settings.isShiJiListStyle());
        assertEquals(-1, settings.getAppointment(1));
    }

    /** An XMLTV guide for channel A1: three programmes today around now, one yesterday. */
    static String guide() {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis() / 60000 * 60000;
        long[][] spans = {{-7200, -1800}, {-1800, 1800}, {1800, 3600}};
        StringBuilder xml = new StringBuilder("<tv><channel id=\"a1\"><display-name>A1</display-name></channel>");
        String[] titles = {"Past", "Now", "Later"};
        for (int i = 0; i < 3; i++) {
            xml.append("<programme start=\"").append(f.format(now + spans[i][0] * 1000)).append("\" stop=\"")
                    .append(f.format(now + spans[i][1] * 1000)).append("\" channel=\"a1\"><title>")
                    .append(titles[i]).append("</title></programme>");
        }
        xml.append("<programme start=\"").append(f.format(now - 86400000L)).append("\" stop=\"")
                .append(f.format(now - 86400000L + 60000)).append("\" channel=\"a1\"><title>Yesterday</title></programme></tv>");
        return xml.toString();
    }

    @Test
    public void guideGivesTheLiveIndexOfToday() throws Exception {
        // a zone where it is about noon now, so that no programme crosses midnight
        long utcHour = System.currentTimeMillis() / 3600000 % 24;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 12 - utcHour)));
        Device.resetState();
        MySettings.get().saveChannelUrl(file("list.txt", LIST));
        MySettings.get().saveEpgUrl(file("epg.xml", guide()));
        Device.start();
        Channel a1 = PlayerActivity.channels.get(1).channels.get(0);
        ProgramGuide.load(a1);
        assertEquals(9, a1.programDays.size());
        DayPrograms today = a1.programDays.get(6);
        assertEquals(1, today.findIndex());
        assertEquals("Now", today.getTitle());
        assertEquals("Yesterday", a1.programDays.get(5).get(0).title);
        assertEquals(0, a1.programDays.get(7).size());
        assertTrue(ProgramGuide.enabled);
    }
}
