package app.player.codec6;

import android.util.Xml;

import app.codec5.Channel;
import app.codec5.DayPrograms;
import app.codec5.Program;
import app.codec6.PlaybackUtils;

import com.player.activity.MyApplication;
import com.xihongshi.live.R;

import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;

import setting.MySettings;

/**
 * The programme guide, read from the XMLTV address of the settings (empty: the guide that ships
 * with the program) when a screen asks for a channel's programmes.
 */
public class ProgramGuide {
    /** True once a guide has been read. */
    public static boolean enabled;
    /**
     * The guide is read again only when the address setting changes.
     */
    private static String loadedUrl;
    private static String guide;

    /**
     * Fills the channel's nine days (6 days back, today at 6, 2 days on) from the guide. A guide
     * that can't be read leaves the channel as it was.
     */
    public static void load(Channel channel) {
        try {
            String url = MySettings.get().getEpgUrl();
            if (!url.equals(loadedUrl)) {
                // An empty address reads the raw resource epg.
                guide = url.isEmpty()
                        ? PlaybackUtils.readText(MyApplication.context.getResources().openRawResource(R.raw.epg))
                        : PlaybackUtils.readText(url);
                // This is set only after a read succeeds, so a failed read is tried again on the
                // next load.
                loadedUrl = url;
            }
            DayPrograms[] days = new DayPrograms[9];
            for (int i = 0; i < 9; i++) {
                days[i] = new DayPrograms();
            }
            // XMLTV times are date and time digits followed by a zone offset.
            SimpleDateFormat xmltvTime = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US);
            SimpleDateFormat clock = new SimpleDateFormat("HH:mm", Locale.US);
            LocalDate today = Instant.ofEpochMilli(System.currentTimeMillis()).atZone(ZoneId.systemDefault()).toLocalDate();
            Set<String> ids = new HashSet<>();
            // A programme matches by the channel's name, or by the id of any guide channel whose
            // display name equals it.
            ids.add(channel.name);
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(guide));
            String id = null;
            Program program = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                switch (parser.getName()) {
                    case "channel":
                        // display-name is paired with the id of the last channel tag, so it must
                        // come after that tag.
                        id = parser.getAttributeValue(null, "id");
                        break;
                    case "display-name":
                        if (parser.nextText().trim().equals(channel.name)) {
                            ids.add(id);
                        }
                        break;
                    case "programme":
                        // Cleared first, so titles of unmatched programmes are not written onto
                        // the last match.
                        program = null;
                        if (ids.contains(parser.getAttributeValue(null, "channel"))) {
                            program = new Program();
                            program.start = xmltvTime.parse(parser.getAttributeValue(null, "start")).getTime() / 1000;
                            program.end = xmltvTime.parse(parser.getAttributeValue(null, "stop")).getTime() / 1000;
                            program.timeStart = clock.format(program.start * 1000);
                            program.timeEnd = clock.format(program.end * 1000);
                            // A programme starting yesterday gives 5 and one two days on gives 8.
                            // Anything outside 0 to 8 is dropped.
                            long day = 6 + ChronoUnit.DAYS.between(today,
                                    Instant.ofEpochSecond(program.start).atZone(ZoneId.systemDefault()).toLocalDate());
                            if (day >= 0 && day < 9) {
                                days[(int) day].add(program);
                            }
                        }
                        break;
                    case "title":
                        if (program != null) {
                            program.title = parser.nextText().trim();
                        }
                        break;
                }
            }
            // The old days are replaced only after the whole guide has parsed, so an exception
            // keeps them.
            channel.programDays.clear();
            for (DayPrograms day : days) {
                // findIndex relies on this order.
                day.sort((a, b) -> Long.compare(a.start, b.start));
                channel.programDays.add(day);
            }
            enabled = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
