/*
 * Holds view id constants copied from the generated R.id table, together with static helpers. Each
 * helper takes plain Object arguments, casts them to an Android, ijkplayer or app type, and
 * forwards one call. The helpers keep no state between calls. A wrongly typed argument makes its
 * cast throw ClassCastException, and a null target object leads to NullPointerException on the
 * forwarded call. decodeChars XORs a slice of shorts into chars in the same way as the decoder
 * classes, and versionCode returns a fixed number.
 */
package app.player.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import app.player.overlay.ChannelListPopup;

import com.anymediacloud.iptv.standard.ForceTV;
import com.player.activity.PlayerActivity;
import com.player.views.GVideoPlayer;
import com.xihongshi.live.R;

import setting.MySettings;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public final class PlayerViewIds {

    /**
     * Each constant copies one generated R.id value. The field name is only a label here, and
     * nothing in this class checks it against the resource it points to.
     */
    public static final int wrap_content = R.id.id0165;

public static final int action_bar = R.id.id002c;

    public static final int action_bar_activity_content = R.id.id002d;

    public static final int action_bar_container = R.id.id002e;

    public static final int action_bar_root = R.id.id002f;

    public static final int action_bar_spinner = R.id.id0030;

    public static final int action_bar_subtitle = R.id.id0031;

    public static final int action_bar_title = R.id.id0032;

    public static final int action_container = R.id.id0033;

    public static final int action_context_bar = R.id.id0034;

    public static final int action_divider = R.id.id0035;

    public static final int action_image = R.id.id0036;

    public static final int action_menu_divider = R.id.id0037;

    public static final int action_menu_presenter = R.id.id0038;

    public static final int action_mode_bar = R.id.id0039;

    public static final int action_mode_bar_stub = R.id.id003a;

    public static final int action_mode_close_button = R.id.id003b;

    public static final int action_text = R.id.id003c;

    public static final int actions = R.id.id003d;

    public static final int activity_chooser_view_content = R.id.id003e;

    public static final int add = R.id.id003f;

    public static final int alertTitle = R.id.id0040;

    public static final int async = R.id.id0047;

    public static final int blocking = R.id.id0050;

    public static final int bottom = R.id.id0051;

    public static final int buttonPanel = R.id.id0055;

    public static final int checkbox = R.id.id005c;

    public static final int chronometer = R.id.id005e;

    public static final int circular_bubble = R.id.id005f;

    public static final int content = R.id.id0063;

    public static final int contentPanel = R.id.id0064;

    public static final int custom = R.id.id0066;

    public static final int customPanel = R.id.id0067;

    public static final int decor_content_parent = R.id.id006a;

    public static final int default_activity_button = R.id.id006b;

    public static final int divider = R.id.id0074;

    public static final int edit_query = R.id.id007e;

    public static final int end = R.id.id007f;

    public static final int expand_activities_button = R.id.id0080;

    public static final int expanded_menu = R.id.id0081;

    public static final int forever = R.id.id0088;

    public static final int group_divider = R.id.id008c;

    public static final int home = R.id.id0090;

    public static final int icon = R.id.id0093;

    public static final int icon_group = R.id.id0094;

    public static final int image = R.id.id0099;

    public static final int indicator_arrow = R.id.id009a;

    public static final int indicator_container = R.id.id009b;

    public static final int info = R.id.id009c;

    public static final int isb_progress = R.id.id009e;

    public static final int italic = R.id.id00a0;

    public static final int left = R.id.id00af;

    public static final int line1 = R.id.id00b1;

    public static final int line3 = R.id.id00b2;

    public static final int listMode = R.id.id00b4;

    public static final int list_item = R.id.id00b5;

    public static final int message = R.id.id00cf;

    public static final int monospace = R.id.id00d1;

    public static final int multiply = R.id.id00d3;

    public static final int none = R.id.id00d6;

    public static final int normal = R.id.id00d7;

    public static final int notification_background = R.id.id00d8;

    public static final int notification_main_column = R.id.id00d9;

    public static final int notification_main_column_container = R.id.id00da;

    public static final int oval = R.id.id00dd;

    public static final int parentPanel = R.id.id00e0;

    public static final int progress_circular = R.id.id00e7;

    public static final int progress_horizontal = R.id.id00e8;

    public static final int radio = R.id.id00e9;

    public static final int rectangle = R.id.id00eb;

    public static final int right = R.id.id00f1;

    public static final int right_icon = R.id.id00f2;

    public static final int right_side = R.id.id00f3;

    public static final int rounded_rectangle = R.id.id00f6;

    public static final int sans = R.id.id00f7;

    public static final int screen = R.id.id00f9;

    public static final int scrollIndicatorDown = R.id.id00fa;

    public static final int scrollIndicatorUp = R.id.id00fb;

    public static final int scrollView = R.id.id00fc;

    public static final int search_badge = R.id.id00fd;

    public static final int search_bar = R.id.id00fe;

    public static final int search_button = R.id.id00ff;

    public static final int search_close_btn = R.id.id0100;

    public static final int search_edit_frame = R.id.id0101;

    public static final int search_go_btn = R.id.id0102;

    public static final int search_mag_icon = R.id.id0103;

    public static final int search_plate = R.id.id0104;

    public static final int search_src_text = R.id.id0105;

    public static final int search_voice_btn = R.id.id0106;

    public static final int select_dialog_listview = R.id.id0108;

    public static final int serif = R.id.id0109;

    public static final int shortcut = R.id.id010a;

    public static final int spacer = R.id.id0111;

    public static final int split_action_bar = R.id.id0113;

    public static final int square = R.id.id0116;

    public static final int src_atop = R.id.id0117;

    /**
     * Unlike the id constants, this field is a mutable static int, so any code can overwrite it
     * and every reader then sees the new value.
     */
    public static int offset = 0xffffe4ea;

    public static final int src_in = R.id.id0118;

    public static final int src_over = R.id.id0119;

    public static final int start = R.id.id011b;

    /**
     * Casts the argument to PlayerActivity and calls reloadPlayer on it; any other type throws
     * ClassCastException.
     */
    public static void reloadPlayer(Object obj) {
        ((PlayerActivity) obj).reloadPlayer();
    }

    public static final int submenuarrow = R.id.id0121;

    public static final int submit_area = R.id.id0122;

    /**
     * Forwards to PlayerActivity.resume on the cast argument.
     */
    public static void resumePlayerActivity(Object obj) {
        ((PlayerActivity) obj).resume();

    }

    public static final int tabMode = R.id.id0123;

    /**
     * Sets the drawable as the RelativeLayout's background; passing null as obj2 removes the
     * background.
     */
    public static void setLayoutBackground(Object obj, Object obj2) {
        ((RelativeLayout) obj).setBackground((Drawable) obj2);
    }


    public static final int tag_transition_group = R.id.id012a;

    public static final int tag_unhandled_key_event_manager = R.id.id012b;

    public static final int tag_unhandled_key_listeners = R.id.id012c;

    public static final int text = R.id.id012d;

    public static final int text2 = R.id.id012e;

    public static final int textSpacerNoButtons = R.id.id012f;

    public static final int textSpacerNoTitle = R.id.id0130;

    public static final int time = R.id.id0131;

    public static final int title = R.id.id0132;

    public static final int titleDividerNoCustom = R.id.id0133;

    public static final int title_template = R.id.id0134;

    /**
     * top is blank final, so it gets its value in the static block below, during class
     * initialization, in the same textual order as the other static fields.
     */
    public static final int top;

    static {

        top = R.id.id0136;

    }

    public static final int topPanel = R.id.id0137;


    /**
     * Builds a char array of the given length and fills it with data[from + i] XOR key, cut to 16
     * bits. For example, {0x28} with key 0x49 gives "a". from + length must stay inside the array,
     * or ArrayIndexOutOfBoundsException is thrown.
     */
    public static String decodeChars(short[] data, int from, int length, int key) {
        char[] result = new char[length];

        int i = 0;
        while (i < length) {
            result[i] = (char) (data[from + i] ^ key);
            i++;
        }

        return new String(result);
    }


    public static final int uniform = R.id.id015e;

    public static final int up = R.id.id015f;

    /**
     * Always returns the same literal, whatever the installed package reports.
     */
    public static int versionCode() {
        return 9939;
    }

    /**
     * Forwards to IjkMediaPlayer.setOption, where category picks the ijkplayer option group and
     * optionName names the option inside it. optionName must be a String, or the cast throws.
     */
    public static void setPlayerOption(Object player, int category, Object optionName, long optionValue) {
        ((IjkMediaPlayer) player).setOption(category, ((String) optionName), optionValue);
    }


    /**
     * The player must be a GVideoPlayer and the listener an IMediaPlayer.OnErrorListener; the
     * listener is registered on the player as given.
     */
    public static void setOnErrorListener(Object player, Object listener) {
        ((GVideoPlayer) player).setOnErrorListener(((IMediaPlayer.OnErrorListener) listener));
    }

    /**
     * Calls start on any IMediaPlayer implementation, so it works for the ijkplayer player as well
     * as for other IMediaPlayer types.
     */
    public static void startPlayer(Object player) {
        ((IMediaPlayer) player).start();
    }


    /**
     * Attaches the touch listener to the SurfaceView, and it then receives the surface's touch
     * events.
     */
    public static void setSurfaceTouchListener(Object surface, Object listener) {
        ((SurfaceView) surface).setOnTouchListener(((View.OnTouchListener) listener));
    }

    /**
     * Forwards deviceNum unchanged to ForceTV.start on the cast client.
     */
    public static void startForceTV(Object client, int deviceNum) {
        ((ForceTV) client).start(deviceNum);
    }


    /**
     * Returns whatever ChannelListPopup.isShowing reports for the cast popup.
     */
    public static boolean isPopupShowing(Object popup) {
        return ((ChannelListPopup) popup).isShowing();
    }


    /**
     * Reads isReverseSwitchStyle from the MySettings instance passed in.
     */
    public static boolean isReverseSwitch(Object setting) {
        return (((MySettings) setting).isReverseSwitchStyle());
    }

    /**
     * Returns the result of Activity.checkSelfPermission, which is
     * PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). The permission must be a
     * String, such as an android.permission name.
     */
    public static int checkSelfPermission(Object context, Object permission) {
        return ((Activity) context).checkSelfPermission(((String) permission));
    }


}
