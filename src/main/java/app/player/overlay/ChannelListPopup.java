/*
 * Shows a side popup that lists the channels of one group at a time from a ChannelList; the arrow
 * buttons and left/right keys cycle through the groups. groupIndex and channelIndex are static, so
 * every instance shares them. refreshSelection seeds them from ChannelList.defaultGroup and
 * defaultChannel, then showGroup rebuilds the adapter for that group. Most interactions restart a
 * ten-second auto-hide timer on the handler. Dismissal cancels that timer, resets the selection
 * and notifies the player activity through playerBridge. Item clicks and the menu key toggle a
 * channel's favourite state, adding it to group 0 or removing it.
 */
package app.player.overlay;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.codec5.Channel;
import app.codec5.ChannelGroup;
import app.codec5.ChannelList;

import app.strings.quaternary.StringDecoderSeven;
import c.d.a.xorcodec.XorHexDecoderB;
import app.crypto.util.XorStringDecoderUtilA;
import support.compat.app.util.MessageUtils;

import com.player.activity.PlayerActivity;
import com.player.views.RVListView;
import com.xihongshi.live.R;

import setting.MySettings;


public class ChannelListPopup {

    public Context context;

    public PopupWindow popupWindow;

    /**
     * Static, so the current group and row are shared by all instances. refreshSelection
     * overwrites both on each show and each dismissal.
     */
    public static int groupIndex, channelIndex;
    public ChannelList channelData;
    /**
     * Must hold a PlayerActivity.PlayerActivityCallback by the time the popup is dismissed,
     * because onDismissed casts it to reach the activity.
     */
    public static ItemSelectListener playerBridge;
    public static int sentinel = -6797;
    /**
     * Receives row focus changes through onItemSelected; when it is null, focus changes are
     * ignored.
     */
    public ItemSelectListener selectListener;
    /**
     * Packed text source read as XOR-keyed slices. The constructor uses 0..19, toggleFavorite uses
     * 19..25 and 25..29, and showGroup uses 29..34 and 34..35. Together these cover all 35
     * elements, so any new slice must stay in range.
     */
    private static final short[] encodedStrings = {1620, 1620, 1620, 1621, 1609, 18552, 25565, 21775, -28766, -24590, -27027, 18552, 25565, 21775, -28766, -25412, 26721, -24843, -27081, 22299, 22847, 26465, 28639, -28890, -2584, 21941, 28017, -29304, -2234, -32241, -31125, 22685, 21054, 29177, 1072};
    public interface ItemSelectListener {
        void onSelect(int group, int position);
    }

    public Runnable hideRunnable;
    /**
     * A Handler built with no argument binds to the constructing thread's looper, so the popup
     * must be created on a thread with a looper.
     */
    public Handler handler = new Handler();
    public PopupChannelAdapter adapter;
    public LinearLayout titleBar;
    public TextView titleView;
    public ImageView prevButton;
    public ImageView nextButton;
    public RVListView channelList;

    public View contentView, rootView;

    /**
     * The first call creates the PopupHideTask; later calls cancel the pending one first, so only
     * one hide is ever queued. Each call pushes the hide back to 10000 ms from now.
     */
    public final void scheduleAutoHide() {
        if (hideRunnable == null) {
            hideRunnable = new PopupHideTask(this);
        } else
            handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, 10000);
    }

    public ChannelListPopup(Context context, ChannelList channels) {
        this.context = context;
        this.channelData = channels;

        LayoutInflater inflater = LayoutInflater.from(context);
        // contentView only anchors the first showAtLocation, while rootView holds the title bar,
        // arrows and list and becomes the window content.
        contentView = inflater.inflate(R.layout.layout001d, null);
        rootView = inflater.inflate(R.layout.layout0020, null);
        // view ids are XOR-masked and resolved at runtime
        titleBar = rootView.findViewById(0x7f12bd7f ^ 0x1fc ^ 0x6f1 ^ ObfuscationHelper.hashOf("\u06e4\u06e7\u06e7"));
        titleView = rootView.findViewById(0x7f0828a2 ^ 0x840 ^ 0x25d9 ^ ObfuscationHelper.hashOf("\u06e2\u06e2\u06e1") ^ ObfuscationHelper.hashOf("\u06e3\u06e4\u06e7"));
        prevButton = rootView.findViewById(0x7f12cadd ^ 0x3da ^ ObfuscationHelper.hashOf("\u06e8\u06e6\u06e0"));
        nextButton = rootView.findViewById(0x7f12d050 ^ 0xfe8 ^ 0xa11 ^ 0x14c4 ^ ObfuscationHelper.hashOf("\u06e6\u06e3\u06e3"));
        channelList = rootView.findViewById(0x7f086cd0 ^ 0xa41 ^ ObfuscationHelper.hashOf("\u06e8\u06df\u06e8") ^ ObfuscationHelper.hashOf("\u06e1\u06df\u06e5"));
        // Text size unit 0 is pixels, so the title is 10/9 of the shared size; for example, 27 px
        // becomes 30 px.
        titleView.setTextSize(0, Dimens.textSize * 10 / 9);
        // A throwaway TextView at the base size measures a decoded sample string. Its pixel width
        // becomes the title bar width, so the bar fits that text.
        TextView tempView = new TextView(this.context);
        tempView.setTextSize(0, Dimens.textSize);
        int textWidth = (int) (tempView.getPaint().measureText(XorHexDecoderB.decode(encodedStrings, 0, 19, 1636)));
        ViewGroup.LayoutParams layoutParams = titleBar.getLayoutParams();
        layoutParams.height = Dimens.itemHeight;
        layoutParams.width = textWidth;
        titleBar.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams1 = prevButton.getLayoutParams();
        // Both arrows are three fifths of the row height; for example, a 100 px row gives 60 px
        // arrows.
        layoutParams1.height = Dimens.itemHeight * 3 / 5;
        prevButton.setLayoutParams(layoutParams1);
        ViewGroup.LayoutParams layoutParams2 = nextButton.getLayoutParams();
        layoutParams2.height = Dimens.itemHeight * 3 / 5;
        nextButton.setLayoutParams(layoutParams2);
        // Runs after every view above is bound, because showGroup writes to titleView and sets the
        // adapter on channelList.
        refreshSelection();
        prevButton.setOnClickListener(new PrevClickListener(this));
        nextButton.setOnClickListener(new NextClickListener(this));
        // Every scroll state change, including drag, settle and idle, restarts the auto-hide
        // timer, so the popup stays open while the list moves.
        channelList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                scheduleAutoHide();
            }
        });
        rootView.setOnKeyListener(new KeyListener(this));
    }

    /**
     * Posts action as an empty message to the activity's mainHandler. It throws ClassCastException
     * unless activity is a PlayerActivity.
     */
    public static void handleActionOf(Object activity, int action) {
        ((PlayerActivity) activity).mainHandler.sendEmptyMessage(action);
    }

    public static boolean isRememberPlayOf(Object settings) {
        return ((MySettings) settings).isRememberPlay();
    }

    public static String substringOf(Object text, int start, int end) {
        return ((String) text).substring(start, end);
    }

    public static boolean canDrawOverlaysOf(Object context) {
        return Settings.canDrawOverlays((Context) context);
    }

    public static int indexOfString(Object text, Object part) {
        return ((String) text).indexOf((String) part);
    }

    public static void updateOf(Object state) {
        ((ChannelListOverlay) state).reset();
    }

    public static String userAgentOf(Object settings) {
        return ((MySettings) settings).getUserAgent();
    }

    public static void requestLayoutOf(Object surface) {
        ((SurfaceView) surface).requestLayout();
    }

    public static Object systemServiceOf(Object activity, Object name) {
        return ((Activity) activity).getSystemService((String) name);
    }

    public static boolean alwaysTrue() {
        return true;
    }

    /**
     * Same XOR slice decoding as in CancelClickListener: each char is data[offset + i] XOR key,
     * for length chars.
     */
    public static String decodeShortString(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (data[offset + index] ^ key);
        }
        return new String(chars);
    }

    public static Channel currentChannelOf(Object list) {
        return ((ChannelList) list).getCurrentChannel();
    }

    public static void setLayoutParamsOf(Object layout, Object params) {
        ((LinearLayout) layout).setLayoutParams((ViewGroup.LayoutParams) params);
    }

    /**
     * Re-showing an existing window anchors it to rootView, while the first call builds the window
     * and anchors it to contentView. Both paths restart the auto-hide timer.
     */
    public void show() {
        // the list opens at the channel that plays
        refreshSelection();
        if (popupWindow != null) {
            popupWindow.showAtLocation(rootView, Gravity.START, 0, 0);
        } else {
            // The width wraps the list and the height fills the screen height, so the popup forms
            // a full-height column at the start edge.
            popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // The transparent background together with setOutsideTouchable lets a touch outside
            // the window dismiss it. setFocusable lets D-pad keys reach the views inside.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // With clipping off, the window may be positioned partly beyond the screen edges
            // rather than being pushed inside them.
            popupWindow.setClippingEnabled(false);
            popupWindow.update();
            // Every dismissal, whether by touch, timer or code, goes through DismissListener and
            // onDismissed.
            popupWindow.setOnDismissListener(new DismissListener(this));
            popupWindow.showAtLocation(contentView, Gravity.START, 0, 0);
        }
        scheduleAutoHide();
    }

    /**
     * show must have run at least once, since popupWindow stays null until then.
     */
    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return null != popupWindow && popupWindow.isShowing();
    }

    /**
     * Rebuilds the adapter for group index. channelIndex becomes ChannelList.defaultChannel when
     * index is the default group, and 0 otherwise.
     */
    public final void showGroup(int index) {
        if (index == ChannelList.defaultGroup) {
            channelIndex = ChannelList.defaultChannel;
        } else {
            channelIndex = 0;
        }
        titleView.setText(channelData.get(index).name);
        ChannelGroup group = channelData.get(index);
        // A group with an empty key lists its own channels. Any other group is shown as one
        // placeholder row built from the decoded strings.
        if (group.key.isEmpty()) {
            adapter = new PopupChannelAdapter(context, group);
        } else {
            // groups with a source show a single placeholder entry
            ChannelGroup groupTemp = new ChannelGroup();
            Channel placeholder = new Channel();
            placeholder.name = ObfuscationHelper.decodeShorts(encodedStrings, 29, 5, 2552);
            placeholder.number = XorStringDecoderUtilA.decodeXorShorts(encodedStrings, 34, 1, 1050);
            groupTemp.channels.add(placeholder);
            adapter = new PopupChannelAdapter(context, groupTemp);
        }
        channelList.setAdapter(adapter);
        // The list scrolls so the selected row sits up to four rows below the top. For example,
        // channelIndex 10 scrolls to row 6, while channelIndex 2 clamps to row 0.
        channelList.getLayoutManager().scrollToPosition(Math.max(0, channelIndex - 4));
        // The listeners go onto the new adapter each time, because the previous adapter and its
        // listeners are discarded. ChannelClickListener receives the index of the group shown.
        adapter.clickListener = new ChannelClickListener(this, index);
        adapter.focusListener = new app.player.overlay.ItemSelectListener(this);
        adapter.longClickListener = new ItemClickAdapter(this);
        adapter.keyListener = new KeyListenerWrapper(this);
    }

    /**
     * Steps forward with wrap-around; for example, with 5 groups, index 4 goes to 0 and index 2
     * goes to 3.
     */
    public final void selectNextGroup() {
        if (groupIndex < channelData.size() - 1) {
            groupIndex++;
        } else {
            groupIndex = 0;
        }
        showGroup(groupIndex);
        scheduleAutoHide();
    }

    /**
     * Steps back with wrap-around: index 0 becomes size - 1 and any other index becomes index - 1.
     * For example, with 5 groups, 0 goes to 4 and 3 goes to 2.
     */
    public final void selectPreviousGroup() {
        int size;
        if (groupIndex > 0) {
            size = groupIndex;
        } else {
            size = channelData.size();
        }
        groupIndex = size - 1;
        showGroup(groupIndex);
        scheduleAutoHide();
    }

    public void onDismissed() {
        // Cancels the pending hide so it cannot fire after the window is gone. If hideRunnable is
        // still null, no hide was ever posted.
        handler.removeCallbacks(hideRunnable);
        // Resets the shared indices and the adapter to the default group and channel, so the next
        // show starts from the channel that plays.
        refreshSelection();
        PlayerActivity.onChannelListDismiss(((PlayerActivity.PlayerActivityCallback) playerBridge).activity);
    }

    public void refreshSelection() {
        if (null == channelData)
            return;
        // An out-of-range default group falls back to group 1 when at least two groups exist, and
        // to 0 otherwise, with channel 0. For example, defaultGroup 7 with 3 groups gives group 1,
        // channel 0. This writes back to ChannelList's static fields.
        if (ChannelList.defaultGroup >= channelData.size()) {
            if (channelData.size() > 1) {
                ChannelList.defaultGroup = 1;
            } else {
                ChannelList.defaultGroup = 0;
            }
            ChannelList.defaultChannel = 0;
        }
        groupIndex = ChannelList.defaultGroup;
        channelIndex = ChannelList.defaultChannel;
        showGroup(groupIndex);
    }

    /**
     * Records the focused row, scrolls it into view and keeps the popup open.
     */
    public void onChannelSelected(View view, int index) {
        channelIndex = index;
        channelList.scrollTo(channelIndex);
        scheduleAutoHide();
    }

    public final void toggleFavorite(int index) {
        ChannelGroup group = channelData.get(groupIndex);
        // Only groups with an empty key can be favourited; in any other group the call returns
        // with no change.
        if (!("".equals(group.key))) {
            return;
        }
        Channel channel = group.channels.get(index);
        String message;
        // Group 0's list and the stored setting change together: a favoured channel is removed
        // from both, and any other channel is added to both.
        if (MySettings.get().isChannelFavored(channel)) {
            channelData.get(0).channels.remove(channel);
            MySettings.get().setFavoredChannel(channel, false);
            message = channel.name + ObfuscationHelper.decodeShorts(encodedStrings, 19, 6, 2793);
        } else {
            channelData.get(0).channels.add(channel);
            MySettings.get().setFavoredChannel(channel, true);
            message = channel.name + StringDecoderSeven.decode(encodedStrings, 25, 4, 2119);
        }
        MessageUtils.show(message);
        // Flips the channel's own flag so that it matches the state just stored.
        channel.favored ^= true;
        // A row that left the favourites shown here hands the focus to the one that takes its place.
        channelIndex = Math.min(index, adapter.getItemCount() - 1);
        // The data set is rebuilt in full, because a row may have been added to or removed from
        // group 0.
        adapter.notifyDataSetChanged();
        scheduleAutoHide();
    }

    public void onPrevClick(View view) {
        selectPreviousGroup();
    }

    public void onNextClick(View view) {
        selectNextGroup();
    }

    public void onItemClick(View view, int index) {
        toggleFavorite(index);
    }

    /**
     * Only forwards the group and position to selectListener; channelIndex is left as it is.
     */
    public void onItemSelected(int group, View view, int position) {
        if (selectListener != null)
          this.selectListener.onSelect(group, position);
    }

    /**
     * Left and right step through the groups. Returning false leaves the event to other
     * handlers.
     */
    public boolean onRootKey(View view, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is handled, so one key press moves one group and the matching key-up is
        // ignored.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    selectPreviousGroup();
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    selectNextGroup();
                    break;
                default:
            }
        }
        return false;
    }

    /**
     * position is the row that received the key. Up and down only act at the ends of the list,
     * leaving normal movement to the list view.
     */
    public boolean onItemKey(View view, int keyCode, KeyEvent event, int position) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_MENU:
                    toggleFavorite(position);
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    // wrap from the first item to the last
                    if (position == 0) {
                        // Jumps to the last row; for example, a group of 12 channels goes to row
                        // 11. The scroll happens before the selection so that the row is laid out
                        // when it is selected.
                        channelIndex = channelData.get(groupIndex).channels.size() - 1;
                        channelList.getLayoutManager().scrollToPosition(channelIndex);
                        adapter.selectPosition(channelIndex);
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // wrap from the last item to the first
                    if (position == channelData.get(groupIndex).channels.size() - 1) {
                        channelIndex = 0;
                        channelList.getLayoutManager().scrollToPosition(channelIndex);
                        adapter.selectPosition(channelIndex);
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    selectPreviousGroup();
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    selectNextGroup();
                    break;
                default:
            }
        }
        // Returns false in every case, so the list view still gets the key and its default focus
        // movement runs as well.
        return false;
    }
}
