/*
 * Gathers dimension resource ids under readable names, plus static adapters that take Object
 * arguments, cast them to concrete Android, player or app types, and forward one call. The casts
 * are the contract. An argument of another type throws ClassCastException at the cast, and a null
 * receiver passes the cast but throws NullPointerException when the forwarded method runs. No
 * method keeps state, so the adapters can be called in any order.
 */
package app.ui;

import android.view.ViewGroup;

import android.app.Activity;

import app.text2.ObfuscatedStrings;

import com.xihongshi.live.R;

import app.codec5.Channel;

/**
 * The class is final and has only static members, so callers reach everything through the class
 * name.
 */
public final class ViewHelper {
    public static boolean enabled;
    /**
     * Each constant copies an id from the generated R.dimen class. The name on the left is how
     * code refers to it, and the id on the right decides which dimension resource is loaded.
     */
    public static final int abc_action_bar_content_inset_material = R.dimen.dimen0000;
    public static final int abc_action_bar_content_inset_with_nav = R.dimen.dimen0001;
    public static final int abc_action_bar_default_height_material = R.dimen.dimen0002;
    public static final int abc_action_bar_default_padding_end_material = R.dimen.dimen0003;
    public static final int abc_action_bar_default_padding_start_material = R.dimen.dimen0004;
    public static final int abc_action_bar_elevation_material = R.dimen.dimen0005;
    public static final int abc_action_bar_icon_vertical_padding_material = R.dimen.dimen0006;
    public static final int abc_action_bar_overflow_padding_end_material = R.dimen.dimen0007;
    public static final int abc_action_bar_overflow_padding_start_material = R.dimen.dimen0008;
    public static final int abc_action_bar_stacked_max_height = R.dimen.dimen0009;
    public static final int abc_action_bar_stacked_tab_max_width = R.dimen.dimen000a;
    public static final int abc_action_bar_subtitle_bottom_margin_material = R.dimen.dimen000b;
    public static final int abc_action_bar_subtitle_top_margin_material = R.dimen.dimen000c;
    public static final int abc_action_button_min_height_material = R.dimen.dimen000d;
    public static final int abc_action_button_min_width_material = R.dimen.dimen000e;
    public static final int abc_action_button_min_width_overflow_material = R.dimen.dimen000f;
    public static final int abc_alert_dialog_button_bar_height = R.dimen.dimen0010;
    public static final int abc_alert_dialog_button_dimen = R.dimen.dimen0011;
    public static final int abc_button_inset_horizontal_material = R.dimen.dimen0012;
    public static final int abc_button_inset_vertical_material = R.dimen.dimen0013;
    public static final int abc_button_padding_horizontal_material = R.dimen.dimen0014;
    public static final int abc_button_padding_vertical_material = R.dimen.dimen0015;
    public static final int abc_cascading_menus_min_smallest_width = R.dimen.dimen0016;
    public static final int abc_config_prefDialogWidth = R.dimen.dimen0017;
    public static final int abc_control_corner_material = R.dimen.dimen0018;
    public static final int abc_control_inset_material = R.dimen.dimen0019;
    public static final int abc_control_padding_material = R.dimen.dimen001a;
    public static final int abc_dialog_corner_radius_material = R.dimen.dimen001b;
    public static final int abc_dialog_fixed_height_major = R.dimen.dimen001c;
    public static final int abc_dialog_fixed_height_minor = R.dimen.dimen001d;
    public static final int abc_dialog_fixed_width_major = R.dimen.dimen001e;
    public static final int abc_dialog_fixed_width_minor = R.dimen.dimen001f;
    public static final int abc_dialog_list_padding_bottom_no_buttons = R.dimen.dimen0020;
    public static final int abc_dialog_list_padding_top_no_title = R.dimen.dimen0021;
    public static final int abc_dialog_min_width_major = R.dimen.dimen0022;
    public static final int abc_dialog_min_width_minor = R.dimen.dimen0023;
    public static final int abc_dialog_padding_material = R.dimen.dimen0024;
    public static final int abc_dialog_padding_top_material = R.dimen.dimen0025;
    public static final int abc_dialog_title_divider_material = R.dimen.dimen0026;
    public static final int abc_disabled_alpha_material_dark = R.dimen.dimen0027;
    public static final int abc_disabled_alpha_material_light = R.dimen.dimen0028;
    public static final int abc_dropdownitem_icon_width = R.dimen.dimen0029;
    public static final int abc_dropdownitem_text_padding_left = R.dimen.dimen002a;
    public static final int abc_dropdownitem_text_padding_right = R.dimen.dimen002b;
    public static final int abc_edit_text_inset_bottom_material = R.dimen.dimen002c;
    public static final int abc_edit_text_inset_horizontal_material = R.dimen.dimen002d;
    public static final int abc_edit_text_inset_top_material = R.dimen.dimen002e;
    public static final int abc_floating_window_z = R.dimen.dimen002f;
    public static final int abc_list_item_height_large_material = R.dimen.dimen0030;
    public static final int abc_list_item_height_material = R.dimen.dimen0031;
    public static final int abc_list_item_height_small_material = R.dimen.dimen0032;
    public static final int abc_list_item_padding_horizontal_material = R.dimen.dimen0033;
    public static final int abc_panel_menu_list_width = R.dimen.dimen0034;
    public static final int abc_progress_bar_height_material = R.dimen.dimen0035;
    public static final int abc_search_view_preferred_height = R.dimen.dimen0036;
    public static final int abc_search_view_preferred_width = R.dimen.dimen0037;
    public static final int abc_seekbar_track_background_height_material = R.dimen.dimen0038;
    public static final int abc_seekbar_track_progress_height_material = R.dimen.dimen0039;
    public static final int abc_select_dialog_padding_start_material = R.dimen.dimen003a;
    public static final int abc_switch_padding = R.dimen.dimen003b;
    public static final int abc_text_size_body_1_material = R.dimen.dimen003c;
    public static final int abc_text_size_body_2_material = R.dimen.dimen003d;
    public static final int abc_text_size_button_material = R.dimen.dimen003e;
    public static final int abc_text_size_caption_material = R.dimen.dimen003f;
    public static final int abc_text_size_display_1_material = R.dimen.dimen0040;
    public static final int abc_text_size_display_2_material = R.dimen.dimen0041;
    public static final int abc_text_size_display_3_material = R.dimen.dimen0042;
    public static final int abc_text_size_display_4_material = R.dimen.dimen0043;
    public static final int abc_text_size_headline_material = R.dimen.dimen0044;
    public static final int abc_text_size_large_material = R.dimen.dimen0045;
    public static final int abc_text_size_medium_material = R.dimen.dimen0046;
    public static final int abc_text_size_menu_header_material = R.dimen.dimen0047;
    public static final int abc_text_size_menu_material = R.dimen.dimen0048;
    public static final int abc_text_size_small_material = R.dimen.dimen0049;
    public static final int abc_text_size_subhead_material = R.dimen.dimen004a;
    public static final int abc_text_size_subtitle_material_toolbar = R.dimen.dimen004b;
    public static final int abc_text_size_title_material = R.dimen.dimen004c;
    public static final int abc_text_size_title_material_toolbar = R.dimen.dimen004d;
    /**
     * The compat_, notification_ and tooltip_ groups follow the same pattern. Renaming a left-hand
     * name breaks each reference not renamed with it, and changing a right-hand id points that
     * name at a different resource.
     */
    public static final int compat_button_inset_horizontal_material = R.dimen.dimen0050;
    public static final int compat_button_inset_vertical_material = R.dimen.dimen0051;
    public static final int compat_button_padding_horizontal_material = R.dimen.dimen0052;
    public static final int compat_button_padding_vertical_material = R.dimen.dimen0053;
    public static final int compat_control_corner_material = R.dimen.dimen0054;
    public static final int compat_notification_large_icon_max_height = R.dimen.dimen0055;
    public static final int compat_notification_large_icon_max_width = R.dimen.dimen0056;
    public static final int disabled_alpha_material_dark = R.dimen.dimen0057;
    public static final int disabled_alpha_material_light = R.dimen.dimen0058;
    public static final int highlight_alpha_material_colored = R.dimen.dimen005c;
    public static final int highlight_alpha_material_dark = R.dimen.dimen005d;
    public static final int highlight_alpha_material_light = R.dimen.dimen005e;
    public static final int hint_alpha_material_dark = R.dimen.dimen005f;
    public static final int hint_alpha_material_light = R.dimen.dimen0060;
    public static final int hint_pressed_alpha_material_dark = R.dimen.dimen0061;
    public static final int hint_pressed_alpha_material_light = R.dimen.dimen0062;
    public static final int notification_action_icon_size = R.dimen.dimen0068;
    public static final int notification_action_text_size = R.dimen.dimen0069;
    public static final int notification_big_circle_margin = R.dimen.dimen006a;
    public static final int notification_content_margin_start = R.dimen.dimen006b;
    public static final int notification_large_icon_height = R.dimen.dimen006c;
    public static final int notification_large_icon_width = R.dimen.dimen006d;
    public static final int notification_main_column_padding_top = R.dimen.dimen006e;
    public static final int notification_media_narrow_margin = R.dimen.dimen006f;
    public static final int notification_right_icon_size = R.dimen.dimen0070;
    public static final int notification_right_side_padding_top = R.dimen.dimen0071;
    public static final int notification_small_icon_background_padding = R.dimen.dimen0072;
    public static final int notification_small_icon_size_as_large = R.dimen.dimen0073;
    public static final int notification_subtext_size = R.dimen.dimen0074;
    public static final int notification_top_pad = R.dimen.dimen0075;
    public static final int notification_top_pad_large_text = R.dimen.dimen0076;
    public static final int tooltip_corner_radius = R.dimen.dimen0078;
    public static final int tooltip_horizontal_padding = R.dimen.dimen0079;
    public static final int tooltip_margin = R.dimen.dimen007a;
    public static final int tooltip_precise_anchor_extra_offset = R.dimen.dimen007b;
    public static final int tooltip_precise_anchor_threshold = R.dimen.dimen007c;
    public static final int tooltip_vertical_padding = R.dimen.dimen007d;
    public static final int tooltip_y_offset_non_touch = R.dimen.dimen007e;
    public static final int tooltip_y_offset_touch = R.dimen.dimen007f;

    /**
     * Both casts run before append, so builder must be a StringBuilder and text a String. A null
     * text appends the four letters "null". The same builder comes back, which lets calls chain.
     */
    public static StringBuilder appendText(Object builder, Object text) {
        return ((StringBuilder)builder).append((String)text);
    }
    /**
     * Returns 3924 on every call, with no input or state involved.
     */
    public static int getValue() {
        return 3924;
    }
    /**
     * o must be a String, and decoding is left to ObfuscatedStrings.
     */
    public static String decodeText(Object o) { return ObfuscatedStrings.hexXorDecode((String)o); }
    public static String decodeChars(short[] cp, int idx, int len, int key) {
        char[] out = new char[len];
        // Uses the same per-element XOR as the other decoders. Each short is sign-extended, XORed
        // with key and cut to 16 bits, so (short) -1 with key 0xFF gives char 0xFF00.
        for (int i = 0; i < len; i++) out[i] = (char)(cp[idx + i] ^ key);
        return new String(out);
    }

    /**
     * listener must be the list view's ItemClickListener, and view and holder must both be Views.
     * holder is handed over as the second View argument.
     */
    public static void invokeItemClick(Object listener, Object view, Object holder) {
        ((com.player.views.RVListView.ItemClickListener)listener).onItemClick((android.view.View)view, (android.view.View)holder);
    }
    /**
     * prefs must be a MySettings instance. index is passed on unchanged, with no range check in
     * this method.
     */
    public static void saveCategory(Object prefs, int index) {
        ((setting.MySettings)prefs).saveCategoryIndex(index);
    }

    /**
     * ch must be a Channel, and the result is whatever its getName returns.
     */
    public static String channelName(Object ch) { return ((Channel)ch).getName(); }
    /**
     * view must be a TextView or a subclass. visible is expected to be View.VISIBLE,
     * View.INVISIBLE or View.GONE and is passed through as given.
     */
    public static void setVisibility(Object view, int visible) {
        ((android.widget.TextView)view).setVisibility(visible);
    }

    /**
     * Attaches the holder's surface to the player so video frames are drawn there. player must
     * implement IMediaPlayer and holder must be a SurfaceHolder.
     */
    public static void setSurfaceDisplay(Object player, Object holder) {
        ((tv.danmaku.ijk.media.player.IMediaPlayer)player).setDisplay((android.view.SurfaceHolder)holder);
    }
    /**
     * view must be an Activity, and viewResId is a layout resource id.
     */
    public static void setContent(Object view, int viewResId) {
        ((Activity)view).setContentView(viewResId);
    }

    /**
     * view must be a FrameLayout. While the flag is true and the view is shown in a window,
     * Android keeps the screen from turning off.
     */
    public static void setKeepScreen(Object view, boolean screenOn) {
        ((android.widget.FrameLayout)view).setKeepScreenOn(screenOn);
    }

    /**
     * The receiver must be the IjkVideoView class, while the listener must be IMediaPlayer's
     * completion listener type. Both casts have to hold.
     */
    public static void setCompletionListener(Object player, Object listener) {
        ((com.player.views.media.IjkVideoView)player).setOnCompletionListener((tv.danmaku.ijk.media.player.IMediaPlayer.OnCompletionListener)listener);
    }

    /**
     * iconView must be an ImageView. getLayoutParams returns null when no layout parameters have
     * been set, for example before the view is added to a parent, so callers need to handle null.
     */
    public static ViewGroup.LayoutParams layoutParamsOf(Object iconView) {
        return ((android.widget.ImageView)iconView).getLayoutParams();
    }
}
