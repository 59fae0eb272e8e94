package app.codec5;

import app.player.codec6.ExtraGroups;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import setting.MySettings;

/**
 * The channel groups built from a channel-list text, with the favourites as group 0. The text has
 * one line a group or channel: "name,#genre#" starts a category ("name,#genre#,key" a locked one,
 * "name,#province#" a province's), and "name,url#url2$label..." is a channel with its lines, each
 * with an optional label after '$'. Hidden categories and the provinces not chosen are left out.
 * The statics describe what plays now; they outlive a rebuild of the list.
 */
public class ChannelList extends ArrayList<ChannelGroup> {
    public static final String FAVORITES = "收藏";
    /** Every category name of the text, hidden ones included. */
    public static List<String> categories = new ArrayList<>();
    /** The group and channel that play, where the lists open. */
    public static int defaultGroup = 1;
    public static int defaultChannel;
    /** The line of the channel that plays. */
    public static int lineIndex;
    /** The folder of the cached channel-list file. */
    public static String cachePath = "";
    /** The live address that plays, its query and its line label. */
    public static String url = "";
    public static String extraParam = "";
    public static String dates = "";
    /** Catch-up: on while a past window plays, its title ("" for timeshift) and bounds in epoch seconds. */
    public static boolean playbackMode;
    public static String title = "";
    public static long startTime;
    public static long endTime;
    public static long minTime;
    public static boolean seekEnabled;
    public static boolean quickSeek;
    public static boolean seekRequested;

    public ChannelList(String text) {
        // A new list is made on every build. The earlier list is not emptied.
        categories = new ArrayList<>();
        // Province names are gathered again on every build.
        ExtraGroups.extraGroups.clear();
        MySettings settings = MySettings.get();
        ChannelGroup favorites = new ChannelGroup();
        favorites.name = FAVORITES;
        // Favourites always sit at index 0, ahead of every category.
        add(favorites);
        ChannelGroup group = null;
        // Numbers start at 1 and run across all groups, hidden ones and unchosen provinces
        // included.
        int number = 0;
        for (String line : text.split("\n")) {
            // The line is split at the first comma only, so a lock key stays in parts[1]. Lines
            // with no comma are skipped.
            String[] parts = line.trim().split(",", 2);
            if (parts.length < 2) {
                continue;
            }
            String name = parts[0].trim();
            if (parts[1].startsWith("#genre#") || parts[1].startsWith("#province#")) {
                boolean province = parts[1].startsWith("#province#");
                if (province) {
                    ExtraGroups.extraGroups.add(name);
                } else {
                    categories.add(name);
                }
                group = new ChannelGroup();
                group.name = name;
                // For example, "#genre#,abc" gives the key "abc" and "#genre#" gives "".
                String[] key = parts[1].split(",", 2);
                group.key = key.length > 1 ? key[1].trim() : "";
                // A province shows only when it is the chosen one, and a category only when it is
                // not hidden. Channels of a group left out are still built and can reach
                // favourites.
                if (province ? name.equals(settings.getProvince()) : !settings.isCategoryHide(name)) {
                    add(group);
                }
            } else if (group != null) {
                Channel channel = new Channel();
                channel.name = name;
                channel.number = String.valueOf(++number);
                // For example, "a$HD#b" gives the sources "a" and "b" with the labels "HD" and "".
                for (String source : parts[1].trim().split("#")) {
                    int at = source.indexOf('$');
                    channel.sources.add(at < 0 ? source : source.substring(0, at));
                    channel.lineLabels.add(at < 0 ? "" : source.substring(at + 1));
                }
                group.channels.add(channel);
                if (settings.isChannelFavored(channel)) {
                    channel.favored = true;
                    // Favourites are kept once per name. A later favoured channel with the same
                    // name is marked but not added.
                    if (!getChannelsByGroup(0).containsKey(name)) {
                        favorites.channels.add(channel);
                    }
                }
            }
        }
    }

    public ChannelGroup getDefaultGroup() {
        // An index past the end falls back to favourites.
        return get(defaultGroup < size() ? defaultGroup : 0);
    }

    /**
     * The channel that plays; an empty one when the list has none there.
     */
    public Channel getCurrentChannel() {
        List<Channel> list = getDefaultGroup().channels;
        // The empty channel belongs to no group.
        return defaultChannel < list.size() ? list.get(defaultChannel) : new Channel();
    }

    /**
     * Today's programmes of the channel that plays.
     */
    public DayPrograms getDefaultSource() {
        List<DayPrograms> days = getCurrentChannel().programDays;
        // A guide that is not loaded has fewer than seven days, so this gives an empty day.
        return days.size() > 6 ? days.get(6) : new DayPrograms();
    }

    /**
     * The channels of a group by name.
     */
    public Map<String, Channel> getChannelsByGroup(int index) {
        Map<String, Channel> map = new HashMap<>();
        for (Channel channel : get(index).channels) {
            // When names repeat, the last channel wins.
            map.put(channel.name, channel);
        }
        return map;
    }
}
