/*
 * Runs a popup channel browser for a remote control, with four columns (groups, channels, sources
 * and a per-day episode list) moved through with the D-pad. The selection lives in static indices
 * shared by every instance. handleKey updates them on key down, and on key up refreshChannels or
 * refreshEpisodes rebuilds the column that depends on them. A center or enter press is timed by a
 * polled hold task: a short press reports a channel, source or episode to the callback, and a long
 * press in the channel column toggles a favorite. showPopup resets the selection to the defaults
 * before showing, and each key down or show restarts a ten-second timer that runs OverlayHideTask.
 */
package app.player.overlay;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;


import c.d.a.xorcodec.XorHexDecoderB;
import c.d.a.xorcodec.XorHexDecoderC;

import app.codec5.Channel;
import app.codec5.ChannelGroup;
import app.codec5.ChannelList;
import app.codec5.DayPrograms;
import app.codec6.PlaybackUtils;

import com.player.activity.PlayerActivity;
import com.player.views.RVListView;
import com.xihongshi.live.R;

import java.util.ArrayList;

import setting.MySettings;

import app.ui.LoopStringDecoder;
import support.compat.app.util.MessageUtils;


/**
 * Owns one PopupWindow, created on the first showPopup and shown again on later calls; the
 * selection indices are static, so every instance shares them and they outlive any one instance.
 */
public class ChannelListOverlay {

    /**
     * Static and shared; onKeyHoldTick casts it to PlayerActivity.PlayerActivityCallback and skips
     * playback while it is null, and exitPlayer casts it to reach the activity.
     */
    public static PlaybackCallback callback;
    // Focused column: 0 groups, 1 channels, 2 sources, 3 episodes
    public static int focusArea = 1;
    /**
     * Read by refreshEpisodes and onKeyHoldTick straight from the class rather than through
     * parameters; reset overwrites groupIndex and channelIndex from the ChannelList defaults, and
     * channelIndex is -1 when the shown group has no selected row.
     */
    public static int groupIndex = 1;
    public static int channelIndex;
    /**
     * Ranges from 0 to 8, since the down key stops at 8; 6 is the value refreshEpisodes and
     * onKeyHoldTick treat separately, and the key-up handler falls back to it.
     */
    public static int sourceIndex = 6;
    public static int episodeIndex;
    /**
     * Position last handed to onSourceSelected; reset copies both saved values into sourceIndex
     * and episodeIndex, and refreshEpisodes restores the episode when remember-play is on and the
     * source matches.
     */
    public static int savedSourceIndex = 6;
    public static int savedEpisodeIndex;
    /**
     * True between a center or enter key down and its key up; onKeyHoldTick reads it to tell a
     * hold from a press.
     */
    public boolean keyHeld;
    /**
     * When false, showPopup sets focusArea to -1, which no column case matches, so D-pad keys are
     * consumed without moving anything until selectGroup or a later reset picks a column.
     */
    public boolean autoFocus = true;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * overlay; the hide timer and the hold polling both run here.
     */
    public Handler handler = new Handler();
    /**
     * Made lazily by scheduleHide and reused, so removeCallbacks can cancel the one pending run.
     */
    public Runnable hideRunnable;
    /**
     * Told the group and channel index whenever the channel highlight moves or the channel column
     * regains focus.
     */
    public SelectionListener selectionListener;
    public LinearLayout sourcePanel;
    public LinearLayout listPanel;
    public RVListView groupList;
    public RVListView channelList;
    public RVListView episodeList;
    public RVListView sourceList;
    public TextView groupTitle;
    public TextView channelTitle;
    public TextView episodeTitle;
    public TextView sourceTitle;
    public TextView emptyText;
    public ImageView groupIcon;
    public ImageView channelIcon;
    public View epgView;
    public View anchorView;
    public View epgButton;
    public View contentView;
    /**
     * Used as a list of ChannelGroup, since refreshEpisodes assigns it to an
     * ArrayList<ChannelGroup>; group 0 receives the channels marked as favorites.
     */
    public ChannelList groups;
    /**
     * Day entry for the selected group, channel and source, set by refreshEpisodes and by reset.
     */
    public DayPrograms currentSource;
    public ChannelGroup currentGroup;
    public Context context;
    public PopupWindow popupWindow;
    public ChannelListAdapter channelAdapter;
    public ProgramGridAdapter episodeAdapter;
    public WeekdayAdapter sourceAdapter;
    /**
     * Milliseconds the center key has been polled, counted in 100 ms steps and cleared whenever a
     * tick ends the hold.
     */
    public int holdTime;
    public Runnable keyRepeatRunnable;
    public GroupAdapter groupAdapter;

    /**
     * Every view must be looked up before reset runs, because reset and refreshChannels attach
     * adapters to groupList and channelList. Column widths come from measured sample text, so they
     * scale with Dimens.textSize.
     */
    public ChannelListOverlay(Context context, ChannelList groups) {
        this.groups = groups;
        this.context = context;

        final LayoutInflater inflater = LayoutInflater.from(context);

        // Used only as the parent for the first showAtLocation.
        anchorView = inflater.inflate(R.layout.layout001d, null);

        // View ids are masked and resolved at runtime
        contentView = inflater.inflate(R.layout.layout001f, null);
        groupList = contentView.findViewById(0x7f128dd6 ^ 0x25c5 ^ 0x1036 ^ 0x6ed
                ^ ObfuscationHelper.hashOf("\u06e5\u06e3\u06e0"));
        channelList = contentView.findViewById(0x7f083e4f ^ 0xb27 ^ 0x75a ^ 0x249c
                ^ ObfuscationHelper.hashOf("\u06e0\u06e7\u06e8")
                ^ ObfuscationHelper.hashOf("\u06e5\u06e0\u06df"));
        episodeList = contentView.findViewById(0x7f086d30 ^ 0x1872 ^ 0x1fed
                ^ ObfuscationHelper.hashOf("\u06e0\u06e6\u06e6")
                ^ ObfuscationHelper.hashOf("\u06e6\u06e3\u06e4"));
        sourceList = contentView.findViewById(0x7f121be2 ^ 0x236f ^ 0x5ab ^ 0x20dd
                ^ ObfuscationHelper.hashOf("\u06e6\u06df\u06e8")
                ^ ObfuscationHelper.hashOf("\u06e4\u06e1"));
        epgView = contentView.findViewById(0x7f087c1f ^ 0x13f0 ^ ObfuscationHelper.hashOf("\u06e6\u06e1\u06e5")
                ^ ObfuscationHelper.hashOf("\u06e1\u06e2\u06df"));
        epgButton = contentView.findViewById(0x7f082cfc ^ 0x2468 ^ ObfuscationHelper.hashOf("\u06e6\u06e0\u06e1")
                ^ ObfuscationHelper.hashOf("\u06e8\u06e3\u06e5"));
        groupTitle = contentView.findViewById(0x7f0839be ^ 0x244d ^ ObfuscationHelper.hashOf("\u06e2\u06e0\u06e3")
                ^ ObfuscationHelper.hashOf("\u06e1\u06e1\u06e0"));
        channelTitle = contentView.findViewById(0x7f0808d3 ^ 0x1c10 ^ ObfuscationHelper.hashOf("\u06e1\u06e8\u06e6")
                ^ ObfuscationHelper.hashOf("\u06e4\u06e1\u06e8"));
        episodeTitle = contentView.findViewById(0x7f12abf8 ^ 0x19f2 ^ ObfuscationHelper.hashOf("\u06e2\u06e8\u06e0"));
        sourceTitle = contentView.findViewById(0x7f08f957 ^ 0x154b ^ 0x1731 ^ 0x26fe
                ^ ObfuscationHelper.hashOf("\u06e4\u06e6"));
        emptyText = contentView.findViewById(0x7f12e44f ^ 0x21db ^ ObfuscationHelper.hashOf("\u06e6\u06e7\u06df")
                ^ ObfuscationHelper.hashOf("\u06e2"));
        groupIcon = contentView.findViewById(0x7f12d4c8 ^ 0x581 ^ 0x146a
                ^ ObfuscationHelper.hashOf("\u06e7\u06e3\u06e3"));
        channelIcon = contentView.findViewById(0x7f12a14e ^ 0x1a84 ^ 0x1de ^ 0xc6e
                ^ ObfuscationHelper.hashOf("\u06e3\u06e8\u06e1"));
        listPanel = contentView.findViewById(0x7f12e4fd ^ 0x25fc
                ^ ObfuscationHelper.hashOf("\u06e6\u06e3\u06e2"));
        sourcePanel = contentView.findViewById(0x7f0820ea ^ 0x176e ^ 0x204b
                ^ ObfuscationHelper.hashOf("\u06e1\u06e1\u06e4")
                ^ ObfuscationHelper.hashOf("\u06e4\u06df\u06e3"));
        // Never shown; it only supplies a Paint at the base text size, and the pixel widths of the
        // sample strings measured with it become the column widths.
        TextView tempView = new TextView(context);

        tempView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
        // Each sample is cut from encodedStrings by offset and length. channelList, episodeList
        // and emptyText all take widths from the same sample, so the episode list and its empty
        // text match the channel column width.
        int listWidth1 = (int) tempView.getPaint().measureText(ObfuscationHelper.decodeShorts(encodedStrings, 0, 6, 543));
        String sampleText = ObfuscationHelper.decodeShorts(encodedStrings, 6, 14, 871);
        int listWidth2 = (int) tempView.getPaint().measureText(sampleText);
        int listWidth3 = (int) tempView.getPaint().measureText(sampleText);
        int listWidth4 = (int) tempView.getPaint().measureText(XorHexDecoderB.decode(encodedStrings, 20, 2, 3006));
        int listWidth5 = (int) tempView.getPaint().measureText(LoopStringDecoder.decode(encodedStrings, 22, 4, 1478));

        // Every view found above is dereferenced from here on, so each id must exist in the
        // inflated layout.
        ViewGroup.LayoutParams layoutParams = groupList.getLayoutParams();
        layoutParams.width = listWidth1;
        groupList.setLayoutParams(layoutParams);

        layoutParams = channelList.getLayoutParams();
        layoutParams.width = listWidth2;
        channelList.setLayoutParams(layoutParams);

        layoutParams = sourceList.getLayoutParams();
        layoutParams.width = listWidth5;
        sourceList.setLayoutParams(layoutParams);

        layoutParams = episodeList.getLayoutParams();
        layoutParams.width = listWidth3;
        episodeList.setLayoutParams(layoutParams);

        layoutParams = emptyText.getLayoutParams();
        layoutParams.width = listWidth3;
        emptyText.setLayoutParams(layoutParams);

        // The header panel takes listWidth4 and each of its two icons half of it; for example, 200
        // px gives two 100 px icons.
        layoutParams = listPanel.getLayoutParams();
        layoutParams.width = listWidth4;
        listPanel.setLayoutParams(layoutParams);

        layoutParams = groupIcon.getLayoutParams();
        layoutParams.width = listWidth4 / 2;
        groupIcon.setLayoutParams(layoutParams);

        layoutParams = channelIcon.getLayoutParams();
        layoutParams.width = listWidth4 / 2;
        channelIcon.setLayoutParams(layoutParams);

        // Column titles use four fifths of the base size, for example 24 px for a 30 px base.
        groupTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 4 * Dimens.textSize / 5);
        channelTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 4 * Dimens.textSize / 5);
        episodeTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 4 * Dimens.textSize / 5);
        sourceTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 4 * Dimens.textSize / 5);

        // The source adapter is built once and reused, while the channel and episode adapters are
        // rebuilt on every refresh.
        sourceAdapter = new WeekdayAdapter(context);
        sourceList.setAdapter(sourceAdapter);
        sourceAdapter.listener = new OverlaySourceListener(this);

        // Selects the default group and channel and builds both lists; holdTime and the hold task
        // are set after it because reset does not use them.
        reset();
        holdTime = 0;
        keyRepeatRunnable = new OverlayHoldTickTask(this);

        // Keys reaching the content view go through OverlayKeyListener; the click and scroll
        // listeners below each receive this overlay.
        contentView.setOnKeyListener(new OverlayKeyListener(this));
        listPanel.setOnClickListener(new OverlayEpgClickListener(this));
        sourcePanel.setOnClickListener(new SourcePanelClickListener(this));

        groupList.addOnScrollListener(new GroupListScrollListener(this));
        channelList.addOnScrollListener(new ChannelListScrollListener(this));
        episodeList.addOnScrollListener(new EpisodeListScrollListener(this));
    }

    /**
     * Does the same layout switch as the first right press in the channel column with the EPG list
     * setting on. Episodes are refreshed before the panel appears, the header panel and group
     * column hide, and the channel column stays.
     */
    public void showEpgPanel(View v) {
        refreshEpisodes();

        epgView.setVisibility(View.VISIBLE);
        sourcePanel.setVisibility(View.VISIBLE);
        listPanel.setVisibility(View.GONE);
        groupList.setVisibility(View.GONE);
    }

    /**
     * Key downs move the highlight and restart the hide timer, even for keys not handled here,
     * while key ups rebuild the column that depends on the new highlight. Because the rebuild
     * waits for key up, an auto-repeating held key moves the highlight each step but rebuilds only
     * once on release. Handled keys return true and others return false so they reach other
     * handlers.
     */
    public boolean handleKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            scheduleHide();
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    switch (focusArea) {
                        case 0:
                            // Groups stop at the top and do not wrap.
                            if (groupIndex <= 0)
                                return true;

                            groupIndex--;
                            // Both the old row (index + 1) and the new one are redrawn so the
                            // highlight moves.
                            groupAdapter.notifyItemChanged(groupIndex + 1);
                            groupAdapter.notifyItemChanged(groupIndex);
                            groupList.scrollTo(groupIndex);
                            return true;
                        case 1:
                            // Channels wrap, so up from the first row goes to the last. With 5
                            // channels, index 0 becomes 4, rows 0 and 4 are redrawn, and the list
                            // jumps with scrollToPosition instead of scrollTo.
                            if (channelIndex > 0) {
                                channelIndex--;
                                channelAdapter.notifyItemChanged(channelIndex + 1);
                                channelAdapter.notifyItemChanged(channelIndex);
                                channelList.scrollTo(channelIndex);
                            } else {
                                channelIndex = groups.get(groupIndex).channels.size() - 1;
                                channelAdapter.notifyItemChanged(0);
                                channelAdapter.notifyItemChanged(channelIndex);
                                channelList.getLayoutManager().scrollToPosition(channelIndex);
                            }

                            // Reported on every up press in this column, whether it wrapped or
                            // not.
                            selectionListener.onSelectionChanged(groupIndex, channelIndex);
                            return true;
                        case 2:
                            // Sources stop at 0 without wrapping, and the source column is not
                            // scrolled.
                            if (sourceIndex > 0) {
                                sourceIndex--;
                                sourceAdapter.notifyItemChanged(sourceIndex + 1);
                                sourceAdapter.notifyItemChanged(sourceIndex);
                            }
                            return true;
                        case 3:
                            // Episodes stop at the first entry without wrapping.
                            if (episodeIndex > 0) {
                                episodeIndex--;
                                episodeAdapter.notifyItemChanged(episodeIndex + 1);
                                episodeAdapter.notifyItemChanged(episodeIndex);
                                episodeList.scrollTo(episodeIndex);
                            }
                            return true;
                        default:
                            return true;
                    }
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    switch (focusArea) {
                        case 0:
                            // Groups stop at the last one.
                            if (groupIndex >= groups.size() - 1)
                                return true;

                            groupIndex++;
                            groupAdapter.notifyItemChanged(groupIndex - 1);
                            groupAdapter.notifyItemChanged(groupIndex);
                            groupList.scrollTo(groupIndex);
                            return true;
                        case 1:
                            // Channels wrap at the bottom; with 5 channels, down from 4 returns to
                            // 0 and redraws rows 4 and 0.
                            if (channelIndex < groups.get(groupIndex).channels.size() - 1) {
                                channelIndex++;
                                channelAdapter.notifyItemChanged(channelIndex - 1);
                                channelAdapter.notifyItemChanged(channelIndex);
                                channelList.scrollTo(channelIndex);
                            } else {
                                channelIndex = 0;
                                channelAdapter.notifyItemChanged(groups.get(groupIndex).channels.size() - 1);
                                channelAdapter.notifyItemChanged(channelIndex);
                                channelList.getLayoutManager().scrollToPosition(0);
                            }

                            selectionListener.onSelectionChanged(groupIndex, channelIndex);
                            return true;
                        case 2:
                            // 8 is the last source, which gives nine positions from 0 to 8; the
                            // right key needs nine program days before it enters the episode
                            // column.
                            if (sourceIndex < 8) {
                                sourceIndex++;
                                sourceAdapter.notifyItemChanged(sourceIndex - 1);
                                sourceAdapter.notifyItemChanged(sourceIndex);
                            }
                            return true;
                        case 3:
                            // The bound is the last entry of the selected source's day; the right
                            // key has already checked that programDays holds an entry at any
                            // sourceIndex up to 8.
                            if (episodeIndex < groups.get(groupIndex).channels.get(channelIndex).programDays.get(sourceIndex).size() - 1) {
                                episodeIndex++;
                                episodeAdapter.notifyItemChanged(episodeIndex - 1);
                                episodeAdapter.notifyItemChanged(episodeIndex);
                                episodeList.scrollTo(episodeIndex);
                            }
                            return true;
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // Left moves one column back, and each branch redraws the row losing focus and
                    // the row gaining it.
                    if (focusArea == 3) {
                        focusArea--;
                        sourceAdapter.notifyItemChanged(sourceIndex);
                        episodeAdapter.notifyItemChanged(episodeIndex);
                        return true;
                    } else if (focusArea == 2) {
                        // Returning to the channel column reports the selection again.
                        focusArea--;
                        channelAdapter.notifyItemChanged(channelIndex);
                        sourceAdapter.notifyItemChanged(sourceIndex);
                        channelList.scrollTo(channelIndex);
                        selectionListener.onSelectionChanged(groupIndex, channelIndex);
                        return true;
                    } else if (focusArea == 1) {
                        // With the EPG panel open, the first left press only restores the group
                        // and channel columns, and focus stays on channels.
                        if (epgView.isShown()) {
                            showChannelLists();
                            return true;
                        }

                        focusArea--;
                        channelAdapter.notifyItemChanged(channelIndex);
                        groupAdapter.notifyItemChanged(groupIndex);
                        groupList.scrollTo(groupIndex);
                        return true;
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // The channel column is entered only if the group has channels. An
                    // out-of-range index, such as the -1 that refreshChannels sets for a
                    // non-default group, is moved to the first row.
                    if (focusArea == 0) {
                        if (groups.get(groupIndex).channels.size() != 0) {
                            focusArea++;
                            if (channelIndex < 0 || channelIndex >= groups.get(groupIndex).channels.size())
                                channelIndex = 0;
                            groupAdapter.notifyItemChanged(groupIndex);
                            channelAdapter.notifyItemChanged(channelIndex);
                            channelList.scrollTo(channelIndex);
                            selectionListener.onSelectionChanged(groupIndex, channelIndex);
                        }
                        return true;
                    } else if (focusArea == 1 && !groups.get(groupIndex).channels.isEmpty()) {
                        // With the EPG list setting on, the first right press opens the EPG panel
                        // and a second one moves focus to the source column.
                        if (MySettings.get().isShowEpgList()) {
                            if (!epgView.isShown()) {
                                refreshEpisodes();
                                epgView.setVisibility(View.VISIBLE);
                                sourcePanel.setVisibility(View.VISIBLE);
                                listPanel.setVisibility(View.GONE);
                                groupList.setVisibility(View.GONE);
                                return true;
                            }

                            focusArea++;
                            channelAdapter.notifyItemChanged(channelIndex);
                            sourceAdapter.notifyItemChanged(sourceIndex);
                            return true;
                        } else {
                            // With the setting off, the episodes open beside the group column, the
                            // source panel stays hidden and focus remains on channels.
                            refreshEpisodes();
                            epgView.setVisibility(View.VISIBLE);
                            sourcePanel.setVisibility(View.GONE);
                            listPanel.setVisibility(View.GONE);
                            groupList.setVisibility(View.VISIBLE);
                            return true;
                        }
                    } else if (focusArea == 2) {
                        // Episodes are entered only when the channel has at least nine program
                        // days, so any source index from 0 to 8 has a day to read.
                        if (groups.get(groupIndex).channels.get(channelIndex).programDays.size() < 9)
                            return true;
                        focusArea++;
                        sourceAdapter.notifyItemChanged(sourceIndex);
                        episodeAdapter.notifyItemChanged(episodeIndex);
                        episodeList.scrollTo(episodeIndex);
                        // For the first entry, the list is also scrolled to the top directly.
                        if (episodeIndex == 0)
                            episodeList.getLayoutManager().scrollToPosition(0);
                        return true;
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    // Starts hold polling once per press; auto-repeated down events during a hold
                    // do not post again because keyHeld is already true.
                    if (!keyHeld) {
                        keyHeld = true;
                        handler.post(keyRepeatRunnable);
                    }
                    return true;
                case KeyEvent.KEYCODE_MENU:
                    // The menu key toggles a favorite only when the channel column has focus.
                    if (focusArea == 1) {
                        toggleFavorite(channelIndex);
                    }
                    return true;
            }
            return false;
        }

        if (event.getAction() == KeyEvent.ACTION_UP) {

            // Release ends the hold; the next onKeyHoldTick sees keyHeld false and treats it as a
            // press, unless the long-press threshold has already passed.
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    keyHeld = false;
                    return true;
                case KeyEvent.KEYCODE_DPAD_UP:
                case KeyEvent.KEYCODE_DPAD_DOWN:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // Up, down and right releases rebuild columns: the channel list for the new
                    // group in the group column, and the episode list in the channel and source
                    // columns. Left and other keys return false on release.
                    if (focusArea == 0) {
                        refreshChannels();
                    } else if (focusArea >= 1 && focusArea <= 2) {
                        if (focusArea == 1) {
                            // Moving to a channel resets the source to 6, unless it is the default
                            // channel of the default group, which gets back its saved source. If
                            // saved positions are off, the source is always 6.
                            if (channelIndex != ChannelList.defaultChannel || groupIndex != ChannelList.defaultGroup) {
                                sourceIndex = 6;
                            } else {
                                sourceIndex = savedSourceIndex;
                            }
                        }
                        if (focusArea == 1 && !MySettings.get().isRememberPlay()) {
                            sourceIndex = 6;
                        }
                        // Source rows are redrawn because the index may have just changed to 6 or
                        // to the saved one.
                        sourceAdapter.notifyDataSetChanged();
                        refreshEpisodes();
                    }
                    return true;
            }
        }

        return false;
    }

    /**
     * Does the reverse of showEpgPanel: the header panel and group column come back, and the EPG
     * view and source panel hide.
     */
    public void showChannelLists() {
        listPanel.setVisibility(View.VISIBLE);
        groupList.setVisibility(View.VISIBLE);

        epgView.setVisibility(View.GONE);
        sourcePanel.setVisibility(View.GONE);
    }

    /**
     * Unlike onItemClick, this does not restart the hide timer.
     */
    public void onFavoriteClick(int pos) {
        toggleFavorite(pos);
    }

    /**
     * Group 0 holds the favorites list. Toggling adds the channel to it or removes it, stores the
     * choice in settings, and flips the channel's own flag. The caller must keep pos within the
     * current group's channels; an emptied group has no row to toggle.
     */
    public void toggleFavorite(int pos) {
        ChannelGroup group = groups.get(groupIndex);
        // Only groups with an empty key list their own channels; the others show the single
        // placeholder from refreshChannels, so there is nothing to toggle. The empty check keeps
        // get(pos) off an empty list.
        if (!"".equals(group.key) || group.channels.isEmpty()) {
            return;
        }

        Channel channel = group.channels.get(pos);
        // The direction follows the stored setting, not channel.favored, which is flipped
        // afterwards in either case.
        if (MySettings.get().isChannelFavored(channel)) {
            groups.get(0).channels.remove(channel);
            MySettings.get().setFavoredChannel(channel, false);
            // The message is the channel name followed by a fixed suffix, one for removal and
            // another for adding.
            MessageUtils.show(channel.name + ObfuscationHelper.decodeShorts(encodedStrings, 26, 5, 2574));
        } else {
            groups.get(0).channels.add(channel);
            MySettings.get().setFavoredChannel(channel, true);
            MessageUtils.show(channel.name + ObfuscationHelper.decodeShorts(encodedStrings, 31, 3, 2108));
        }

        channel.favored = !channel.favored;
        // In the favourites group itself the removed channel's row goes, and the selection stays
        // on a row that is there.
        channelIndex = Math.min(channelIndex, group.channels.size() - 1);
        // The whole list is refreshed because a row may have gone; for example, removing the third
        // of three favorites shrinks the list to two and the index drops from 2 to 1.
        channelAdapter.notifyDataSetChanged();
    }

    /**
     * Reads the static indices rather than parameters, so callers must set groupIndex,
     * channelIndex and sourceIndex first. It either shows the episode list scrolled near the
     * chosen entry, storing that entry in episodeIndex, or hides the list and shows the empty
     * text.
     */
    public void refreshEpisodes() {
        int channelIndex = ChannelListOverlay.channelIndex;
        String hint = ObfuscationHelper.decodeShorts(encodedStrings, 34, 6, 1076);

        // -1 means no channel row is selected, which refreshChannels sets for every group except
        // the default one.
        if (channelIndex < 0) {
            episodeList.setVisibility(View.GONE);
            emptyText.setText(hint);
            emptyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
            emptyText.setVisibility(View.VISIBLE);
            return;
        }

        ArrayList<ChannelGroup> groups = this.groups;

        int groupIndex = ChannelListOverlay.groupIndex;
        int sourceIndex = ChannelListOverlay.sourceIndex;

        // All three bounds must hold, or the code drops to the empty text at the end; for example,
        // a channel with 7 days passes for source 6 but not for source 8.
        if (groupIndex < groups.size() && channelIndex < groups.get(groupIndex).channels.size()
                && groups.get(groupIndex).channels.get(channelIndex).programDays.size() > sourceIndex) {
            currentSource = groups.get(groupIndex).channels.get(channelIndex).programDays.get(sourceIndex);
            // The flag comes from the channel's first source and is only ever set to true here;
            // the channel must have at least one source.
            if (PlaybackUtils.isPlayable(this.groups.get(ChannelListOverlay.groupIndex).channels
                    .get(ChannelListOverlay.channelIndex).sources.get(0))) {
                currentSource.playable = true;
            }

            // Fewer than seven days also gives the empty text, so the list shows only for channels
            // with at least seven days.
            if (this.groups.get(ChannelListOverlay.groupIndex).channels
                    .get(ChannelListOverlay.channelIndex).programDays.size() < 7) {
                episodeList.setVisibility(View.GONE);
                emptyText.setText(hint);
                emptyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
                emptyText.setVisibility(View.VISIBLE);
                return;
            }

            if (episodeList.getVisibility() != View.VISIBLE) {
                episodeList.setVisibility(View.VISIBLE);
            }

            emptyText.setVisibility(View.GONE);
            // Redraws the source rows for the current sourceIndex.
            sourceAdapter.notifyDataSetChanged();

            // A new adapter is made on each refresh from the whole channel, and episodeIndex is
            // chosen after it is attached.
            episodeAdapter = new ProgramGridAdapter(context,
                    this.groups.get(ChannelListOverlay.groupIndex).channels.get(ChannelListOverlay.channelIndex));
            episodeList.setAdapter(episodeAdapter);

            // With remember-play on and this source equal to the saved one, the saved episode
            // comes back. Otherwise source 6 starts at currentSource.findIndex() and every other
            // source at 0. For example, with saved source 3, source 3 restores savedEpisodeIndex
            // but source 4 starts at 0.
            int sourceMask = 6, epIdx;
            if (sourceIndex != sourceMask) {
                if (MySettings.get().isRememberPlay() && sourceIndex == savedSourceIndex) {
                    epIdx = savedEpisodeIndex;
                } else {
                    epIdx = 0;
                }
            } else {
                if (MySettings.get().isRememberPlay() && sourceIndex == savedSourceIndex) {
                    epIdx = savedEpisodeIndex;
                } else {
                    epIdx = currentSource.findIndex();
                }
            }
            ChannelListOverlay.episodeIndex = epIdx;

            // Scrolls to half a page before the chosen entry, clamped at 0; with Dimens.pageSize
            // 10, entry 12 scrolls to 7 and entry 3 to 0.
            int mid = ChannelListOverlay.episodeIndex;
            int half = Dimens.pageSize / 2;
            int sub = mid - half;
            int off = Math.max(0, sub);

            episodeList.getLayoutManager().scrollToPosition(off);
            return;
        }

        // Reached when any of the bound checks above fails.
        episodeList.setVisibility(View.GONE);
        emptyText.setText(hint);
        emptyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
        emptyText.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the source and rebuilds the episode list for it; unlike the key-up path, there is no
     * fallback to 6 or to the saved source.
     */
    public void setSourceIndex(int value) {
        sourceIndex = value;
        sourceAdapter.notifyDataSetChanged();
        refreshEpisodes();
    }

    public void refreshChannels() {
        // Only the default group gets a selected row; any other group starts at -1, which
        // refreshEpisodes shows as the empty text and the right key turns into 0.
        channelIndex = groupIndex == ChannelList.defaultGroup ? ChannelList.defaultChannel : -1;
        currentGroup = groups.get(groupIndex);

        if (!currentGroup.key.isEmpty()) {
            // Groups with a non-empty key show a single placeholder entry instead of their channels
            ChannelGroup placeholderGroup = new ChannelGroup();
            // Its name and number come from encodedStrings; toggleFavorite returns early for
            // groups with a key, so this row is never toggled.
            Channel anchor = new Channel();
            anchor.name = ObfuscationHelper.decodeShorts(encodedStrings, 40, 5, 861);
            anchor.number = XorHexDecoderC.decode(encodedStrings, 45, 1, 1050);
            placeholderGroup.channels.add(anchor);
            channelAdapter = new ChannelListAdapter(context, placeholderGroup);
        } else {
            channelAdapter = new ChannelListAdapter(context, currentGroup);
        }

        channelList.setAdapter(channelAdapter);
        // Scrolls to four rows before the selection, clamped at 0; default channel 10 scrolls to
        // 6, and -1 or anything under 4 scrolls to 0.
        channelList.getLayoutManager().scrollToPosition(Math.max(0, channelIndex - 4));
        // reset replaces this listener with OverlayItemListener right after it calls this method,
        // while other callers keep this one.
        channelAdapter.listener = new OverlayFavoriteListener(this);
    }

    /**
     * The previous and the new group rows are both redrawn before the channel list is rebuilt for
     * the new group. Focus moves to the group column, as the new group may have no selected channel.
     */
    public void selectGroup(int index) {
        int previous = groupIndex;
        groupIndex = index;
        focusArea = 0;
        groupAdapter.notifyItemChanged(previous);
        groupAdapter.notifyItemChanged(groupIndex);
        // Afterwards the channel index is the default channel if index is the default group, and
        // -1 otherwise.
        refreshChannels();
        showChannelLists();
        scheduleHide();
    }

    /**
     * Does the same toggle as onFavoriteClick and also restarts the hide timer.
     */
    public void onItemClick(int pos) {
        this.toggleFavorite(pos);
        scheduleHide();
    }

    public boolean isPopupShowing() {
        // False until the first showPopup creates the window.
        return popupWindow == null ? false : popupWindow.isShowing();
    }

    public void dismissPopup() {
        // Needs showPopup to have run first, since the window is created there.
        popupWindow.dismiss();
    }

    // Polled every 100 ms while the center key is held: a long hold toggles the favorite, a short press plays
    public void onKeyHoldTick() {
        // The first tick runs right away from the key down, with holdTime at 100. A steady hold
        // reaches 700 on the seventh tick, about 600 ms later, and counts as a long press.
        holdTime += 100;
        if (holdTime > 600) {
            holdTime = 0;
            // Polling stops here, and the key up that follows only clears keyHeld, so no play
            // action follows a long press.
            handler.removeCallbacks(keyRepeatRunnable);
            if (focusArea == 1) {
                toggleFavorite(channelIndex);
            }
            return;
        }
        if (keyHeld) {
            // While the key is still held, the tick polls again in 100 ms.
            handler.postDelayed(keyRepeatRunnable, 100);
        } else {
            holdTime = 0;
            handler.removeCallbacks(keyRepeatRunnable);
            if (callback != null) {
                // A short press in the channel column plays the highlighted channel; short presses
                // in the group or source column do nothing.
                if (focusArea == 1) {
                    ((PlayerActivity.PlayerActivityCallback) callback).onChannelSelected(groupIndex, channelIndex);
                } else if (focusArea == 3) {
                    // Source 6 compares the episode with the index findIndex returns for that day.
                    // An equal index plays the channel as the channel column does, a lower one
                    // goes to onSourceSelected and becomes the saved position, and a higher one
                    // falls through to onEpisodeSelected below.
                    if (sourceIndex == 6) {
                        int programCount = groups.get(groupIndex).channels.get(channelIndex).programDays.get(sourceIndex).findIndex();
                        if (episodeIndex == programCount) {
                            ((PlayerActivity.PlayerActivityCallback) callback).onChannelSelected(groupIndex, channelIndex);
                            return;
                        } else if (episodeIndex < programCount) {
                            savedSourceIndex = sourceIndex;
                            savedEpisodeIndex = episodeIndex;
                            ((PlayerActivity.PlayerActivityCallback) callback).onSourceSelected(groupIndex, channelIndex, sourceIndex, episodeIndex);
                            return;
                        }
                    } else if (sourceIndex < 6) {
                        // Sources below 6 always go to onSourceSelected and are saved, while
                        // sources 7 and 8 fall through.
                        savedSourceIndex = sourceIndex;
                        savedEpisodeIndex = episodeIndex;
                        ((PlayerActivity.PlayerActivityCallback) callback).onSourceSelected(groupIndex, channelIndex, sourceIndex, episodeIndex);
                        return;
                    }

                    // The row at the position from getAppointment(4) is redrawn before the
                    // callback and the chosen row after it, so both rows repaint around the call.
                    int pos = MySettings.get().getAppointment(4);
                    episodeAdapter.notifyItemChanged(pos);
                    ((PlayerActivity.PlayerActivityCallback) callback).onEpisodeSelected(groupIndex, channelIndex, sourceIndex, episodeIndex);
                    episodeAdapter.notifyItemChanged(episodeIndex);
                }
            }
        }
    }

    public void exitPlayer() {
        // Cancels the pending hide, restores the default selection, then closes through the
        // activity held by the callback, which must be set.
        handler.removeCallbacks(hideRunnable);
        reset();
        PlayerActivity.closeChannelList(((PlayerActivity.PlayerActivityCallback) callback).activity);
    }

    public void reset() {
        if (groups == null)
            return;

        try {
            // A default group past the end is clamped. With 3 groups and default 5 it becomes 1,
            // with a single group it becomes 0, and the default channel becomes 0 in both cases.
            if (ChannelList.defaultGroup >= groups.size()) {
                if (groups.size() > 1) {
                    ChannelList.defaultGroup = 1;
                } else {
                    ChannelList.defaultGroup = 0;
                }
                ChannelList.defaultChannel = 0;
            }

            // Focus returns to the channel column, and the saved source and episode are restored.
            focusArea = 1;
            groupIndex = ChannelList.defaultGroup;
            channelIndex = ChannelList.defaultChannel;
            sourceIndex = savedSourceIndex;
            episodeIndex = savedEpisodeIndex;
            currentGroup = groups.getDefaultGroup();
            currentSource = groups.getDefaultSource();
            groupAdapter = new GroupAdapter(context, groups);

            groupList.setAdapter(groupAdapter);
            // Must run after groupIndex is set above, since refreshChannels reads it to pick the
            // group and its selected row.
            refreshChannels();
            // Both columns open about four rows above the selection, clamped at 0.
            groupList.getLayoutManager().scrollToPosition(Math.max(0, groupIndex - 4));
            channelList.getLayoutManager().scrollToPosition(Math.max(0, channelIndex - 4));
            groupAdapter.listener = new OverlayGroupListener(this);
            channelAdapter.listener = new OverlayItemListener(this);

            showChannelLists();
        } catch (Exception ex) {
            // Any failure is printed and the remaining steps are skipped, so fields set before the
            // failure keep their new values.
            ex.printStackTrace();
        }
    }

    public void showPopup() {
        // the list opens at the channel that plays
        reset();
        if (popupWindow == null) {
            // Built on first use with wrap-content width, full height and a transparent
            // background. It is focusable so the lists receive D-pad keys, can be dismissed by
            // touches outside it, and is not clipped to the screen; later calls only show it
            // again.
            popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setClippingEnabled(false);
            popupWindow.update();
            // The dismiss listener is set only once, when the window is first built.
            popupWindow.setOnDismissListener(new OverlayDismissListener(this));
            popupWindow.showAtLocation(anchorView, Gravity.START, 0, 0);
        } else {
            popupWindow.showAtLocation(contentView, Gravity.START, 0, 0);
        }

        if (MySettings.get().isShowEpgList()) {
            // The EPG button shows only when the EPG list setting is on.
            epgButton.setVisibility(View.VISIBLE);
        } else {
            epgButton.setVisibility(View.GONE);
        }

        // Overrides the focus that reset chose; -1 leaves no column focused.
        if (autoFocus) {
            focusArea = 1;
        } else {
            focusArea = -1;
        }

        // Redraws the selected channel row for the focus just set.
        channelAdapter.notifyItemChanged(channelIndex);
        scheduleHide();
    }

    public void scheduleHide() {
        // One runnable is made and reused, so the removeCallbacks below cancels the pending run.
        // Each call pushes the run to 10 s after the latest call; for example, calls at 0 s and 4
        // s run it at 14 s.
        if (hideRunnable == null) {
            hideRunnable = new OverlayHideTask(this);
        } else {
            handler.removeCallbacks(hideRunnable);
        }
        handler.postDelayed(hideRunnable, 10000);
    }

    /**
     * Read only through decoders by offset and length. The nine regions used here run back to back
     * from 0 to 45 and cover all 46 entries, so changing one region's length shifts every later
     * offset.
     */
    private static final short[] encodedStrings = {24590, 29851, 23345, -29735, -25970, -28084, 855, 855, 855, 854, 842, 19835, 26334, 20492, -30047, 27953, 20528, 20492, -30047, 20631, 27055, 2959, 19212, 23791, 20910, 24611, 22524, 23000, 26502, 28472, -28735, 21966, 27914, -29197, 25270, 25044, -31050, 29402, 19413, 25691, -30550, -29490, 21048, 22683, 31580, 1072};

    /**
     * Has no methods; the code casts it to PlayerActivity.PlayerActivityCallback wherever it calls
     * back.
     */
    public interface PlaybackCallback {
    }

    public interface SelectionListener {
        /**
         * Called from handleKey with the indices after a channel-column move.
         */
        void onSelectionChanged(int groupIndex, int channelIndex);
    }
}
