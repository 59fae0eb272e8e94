package setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import app.codec5.Channel;

import com.player.activity.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import support.compat.app.util.MessageUtils;

/**
 * The persisted settings of the player, one shared instance over SharedPreferences. A value saved
 * here is read back by a later instance.
 */
public class MySettings {
    /**
     * The channel-list addresses that the interface option rotates through: the list that ships
     * with the program, the local TXT file in the storage folder, and the list that the web source
     * console last received.
     */
    public static ArrayList<String> channelUrls = new ArrayList<>(Arrays.asList("",
            new File(Environment.getExternalStorageDirectory(), MessageUtils.localListFolder() + "/tv.txt").getPath(),
            new File(MyApplication.context.getFilesDir(), "web.txt").getPath()));
    private static MySettings instance;
    private final SharedPreferences prefs;

    private MySettings(Context context) {
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * MyApplication.context must be set before first use. Loading this class also builds
     * channelUrls from it and from external storage.
     */
    public static MySettings get() {
        if (instance == null) {
            instance = new MySettings(MyApplication.context);
        }
        return instance;
    }

    public void clearSettings() {
        // Every getter then falls back to its default.
        prefs.edit().clear().apply();
    }

    private int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    private void putInt(String key, int value) {
        // apply writes to disk later, but the in-memory value is readable at once.
        prefs.edit().putInt(key, value).apply();
    }

    private String getString(String key) {
        // A missing key reads as "", not null.
        return prefs.getString(key, "");
    }

    private void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    private boolean flag(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    private void toggle(String key, boolean def) {
        // The current value is read with the same default. So the first toggle of "epg", which
        // defaults to true, stores false.
        prefs.edit().putBoolean(key, !flag(key, def)).apply();
    }

    /** An empty address means the channel list that ships with the program. */
    public String getChannelUrl() { return getString("channel_url"); }
    public void saveChannelUrl(String url) { putString("channel_url", url); }

    /** The XMLTV guide address; empty means the guide that ships with the program. */
    public String getEpgUrl() { return getString("epg_url"); }
    public void saveEpgUrl(String url) { putString("epg_url", url); }

    public int getScreenScale() { return getInt("screen_scale", 0); }
    public void saveScreenScale(int scale) { putInt("screen_scale", scale); }

    public int getMediaCodec() { return getInt("media_codec", 0); }
    public void saveMediaCodec(int codec) { putInt("media_codec", codec); }

    public int getTimeOut() { return getInt("time_out", 0); }
    public void saveTimeOut(int index) { putInt("time_out", index); }

    public int getChannelListStyle() { return getInt("list_style", 0); }
    public void saveChannelListStyle(int style) { putInt("list_style", style); }

    public void saveCategoryIndex(int index) { putInt("category_index", index); }

    public String getProvince() { return getString("province"); }
    public void saveProvince(String province) { putString("province", province); }

    /** The EPG line, saved as the label of its menu option. */
    public String getSelectedMenuTitle() { return getString("menu_title"); }
    public void saveMenuTitle(String title) { putString("menu_title", title); }

    public String getUserAgent() { return getString("user_agent"); }

    public String getSplashPng() { return getString("splash_png"); }

    private Set<String> getSet(String key) {
        // The set from getStringSet must not be changed in place. A copy is edited and then stored
        // as a new set.
        return new HashSet<>(prefs.getStringSet(key, new HashSet<>()));
    }

    private void putInSet(String key, String value, boolean in) {
        Set<String> set = getSet(key);
        if (in) {
            set.add(value);
        } else {
            set.remove(value);
        }
        prefs.edit().putStringSet(key, set).apply();
    }

    public boolean isCategoryHide(String category) { return getSet("hidden_categories").contains(category); }
    public void toggleHideCategory(String category) {
        putInSet("hidden_categories", category, !isCategoryHide(category));
    }

    /**
     * Favourites are keyed by name. Channels sharing a name share the mark, and a renamed channel
     * loses it.
     */
    public boolean isChannelFavored(Channel channel) { return getSet("favorites").contains(channel.name); }
    public void setFavoredChannel(Channel channel, boolean favored) {
        putInSet("favorites", channel.name, favored);
    }

    /** A booking: 1 group, 2 channel, 3 day (0..8), 4 programme position; -1 when none. */
    public int getAppointment(int part) { return getInt("appointment" + part, -1); }
    /**
     * 0 when nothing is booked.
     */
    public long getAppointTs() { return prefs.getLong("appoint_ts", 0); }
    public void saveAppointment(int group, int channel, int day, int position, long startSeconds) {
        // All five parts go in one edit and one apply, so they are stored together.
        prefs.edit().putInt("appointment1", group).putInt("appointment2", channel).putInt("appointment3", day)
                .putInt("appointment4", position).putLong("appoint_ts", startSeconds).apply();
    }

    public boolean isRememberPlay() { return flag("remember_play", false); }
    public void toggleRememberPlay() { toggle("remember_play", false); }

    public boolean isRememberURLIndex() { return flag("remember_url_index", false); }
    public void toggleRememberURLIndex() { toggle("remember_url_index", false); }

    public boolean isUseP2P() { return flag("use_p2p", false); }
    public void toggleUseP2p() { toggle("use_p2p", false); }

    public boolean isUseWebDiy() { return flag("use_web_diy", false); }
    public void toggleUseWebDiy() { toggle("use_web_diy", false); }

    public boolean isQuickExitStyle() { return flag("quick_exit", false); }
    public void toggleExitStyle() { toggle("quick_exit", false); }

    public boolean isReverseSwitchStyle() { return flag("reverse_switch", false); }
    public void toggleSwitchStyle() { toggle("reverse_switch", false); }

    public boolean isSwitchChannelInAll() { return flag("switch_in_all", false); }
    public void toggleSwitchChannelInAll() { toggle("switch_in_all", false); }

    public boolean isStartAtPowerOn() { return flag("start_at_power_on", false); }
    public void toggleStartAtPowerOn() { toggle("start_at_power_on", false); }

    public boolean isShowSeekBack() { return flag("show_seek_back", false); }
    public void toggleShowSeekBack() { toggle("show_seek_back", false); }

    public boolean isShowTime() { return flag("show_time", false); }
    public void toggleShowTime() { toggle("show_time", false); }

    public boolean isShowNetSpeed() { return flag("show_net_speed", false); }
    public void toggleShowNetSpeed() { toggle("show_net_speed", false); }

    public boolean isEyeProtectMode() { return flag("eye_protect", false); }
    public void toggleEyeProtectMode() { toggle("eye_protect", false); }

    public boolean isEpg() { return flag("epg", true); }
    public void toggleEpg() { toggle("epg", true); }

    public boolean isChannelNumHide() { return flag("channel_num_hide", false); }
    public void toggleHideChannelNum() { toggle("channel_num_hide", false); }

    /** True for the left-right channel list, false for the column list. */
    public boolean isShiJiListStyle() { return flag("shiji_list_style", false); }
    public void toggleShiJiListStyle() { toggle("shiji_list_style", false); }

    public boolean isShowEpgList() { return flag("show_epg_list", true); }
    public void toggleShowEpgList() { toggle("show_epg_list", true); }
}
