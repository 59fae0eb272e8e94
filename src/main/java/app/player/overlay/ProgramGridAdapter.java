/*
 * Lists the programs of one channel for the day chosen by the static
 * ChannelListOverlay.sourceIndex. A row click becomes a replay, live-play or booking request on
 * the PlayerActivityCallback. Binding reads several shared overlay fields (sourceIndex,
 * groupIndex, channelIndex, episodeIndex, focusArea and the saved indices) plus the single stored
 * appointment in MySettings. A change to any of these shows only after the rows are notified.
 * onBindViewHolder first picks the status badge through bindCell or setCellHighlight, then lets
 * playback mode and finally focus override colours and backgrounds. Each row's click listener gets
 * its position and the day's findIndex result, which handleCellClick compares against.
 */
package app.player.overlay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.text.codec.HexXorCodec;
import app.decode.blocks.BlockStringDecoder;


import app.codec5.Channel;
import app.codec5.ChannelList;
import app.codec5.DayPrograms;
import app.codec5.Program;

import com.player.activity.PlayerActivityCallback;
import com.player.views.ScrollTextView;
import com.xihongshi.live.R;

import setting.MySettings;

/**
 * Adapter for the program rows of one channel on the day in ChannelListOverlay.sourceIndex; rows,
 * colours and click actions are all derived from that shared state.
 */
public class ProgramGridAdapter extends RecyclerView.Adapter {
    private static final short[] encodedStrings = {2292, 31311, 26646, -26033, 31853, 21984, -28522, 30388, 24182, 32675};
    public Context context;
    /**
     * Holds programDays, one DayPrograms per selectable day, indexed by sourceIndex.
     */
    public Channel schedule;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProgramViewHolder(LayoutInflater.from(this.context).inflate(0x7f0b500f ^ 0x8c0 ^ 0x1f94 ^ 0x2516
                ^ ObfuscationHelper.hashOf("\u06df\u06e0\u06e2")
                ^ ObfuscationHelper.hashOf("\u06e7\u06e1\u06e4"), parent, false));
    }

    public ProgramGridAdapter(Context context, Channel channelSchedule) {
        this.context = context;
        this.schedule = channelSchedule;
    }

    @Override
    public int getItemCount() {
        // An out-of-range sourceIndex, for example 8 when only 7 days are loaded, yields zero rows
        // instead of an exception. onBindViewHolder indexes programDays without this check and
        // relies on it.
        return this.schedule.programDays.size() > ChannelListOverlay.sourceIndex ? this.schedule.programDays.get(ChannelListOverlay.sourceIndex).size() : 0;
    }

    // Day 6 is today: earlier programs are played back, the current one plays live, later ones are booked.
    public void handleCellClick(int pos, int todayPosA, View hostView) {
        int day;
        // Worked cases with todayPosA 10. On sourceIndex 6, pos 4 falls through to replay, pos 10
        // plays live and pos 12 is booked. On sourceIndex 7 any row is booked, and on sourceIndex
        // 3 any row is replayed. Every branch loads channelIndex into the local named day.
        if (ChannelListOverlay.sourceIndex >= 6) {
            if (ChannelListOverlay.sourceIndex != 6 || pos >= todayPosA) {
                if (ChannelListOverlay.sourceIndex == 6 && pos == todayPosA) {
                    PlayerActivityCallback cb = (PlayerActivityCallback) ChannelListOverlay.callback;
                    int g = ChannelListOverlay.groupIndex;
                    day = ChannelListOverlay.channelIndex;
                    cb.playLive(g, day);
                } else {
                    // Slot 4 is read before bookProgram runs, so the row booked before this click
                    // is rebound along with the clicked row.
                    notifyItemChanged(MySettings.get().getAppointment(4));
                    PlayerActivityCallback cb = (PlayerActivityCallback) ChannelListOverlay.callback;
                    int g = ChannelListOverlay.groupIndex;
                    day = ChannelListOverlay.channelIndex;
                    int k = ChannelListOverlay.sourceIndex;
                    cb.bookProgram(g, day, k, pos);
                    notifyItemRangeChanged(pos, 1);
                }
                return;
            }
        }
        // episodeIndex is set first so the saved copy takes the new position. onBindViewHolder
        // compares these saved indices to mark the row being played back.
        ChannelListOverlay.episodeIndex = pos;
        ChannelListOverlay.savedSourceIndex = ChannelListOverlay.sourceIndex;
        ChannelListOverlay.savedEpisodeIndex = ChannelListOverlay.episodeIndex;
        PlayerActivityCallback cb = (PlayerActivityCallback) ChannelListOverlay.callback;
        int g = ChannelListOverlay.groupIndex;
        day = ChannelListOverlay.channelIndex;
        int k = ChannelListOverlay.sourceIndex;
        cb.playReplay(g, day, k, pos);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        ProgramViewHolder vh = (ProgramViewHolder) holder;
        DayPrograms day = this.schedule.programDays.get(ChannelListOverlay.sourceIndex);
        Program item = day.get(pos);
        // Programs with an empty start time show no time range.
        if (!item.timeStart.isEmpty()) {
            vh.titleText.setText(item.timeStart + ObfuscationHelper.decodeShorts(ProgramGridAdapter.encodedStrings, 0, 1, 2265) + item.timeEnd);
        } else {
            vh.titleText.setText("");
        }
        vh.subtitleText.setText(item.title);

        // This result splits day 6 into earlier, current and later rows, and it is also handed to
        // the click listener as todayPosA.
        int todayIndex = day.findIndex();
        // Badge rules: on day 6 the row at todayIndex gets the draw0100 badge and color006b text,
        // later rows go through bindCell and earlier ones through setCellHighlight. Days after 6
        // always use bindCell, and days before 6 use setCellHighlight, which shows a badge only
        // when day.playable is true.
        if (ChannelListOverlay.sourceIndex == 6) {
            if (todayIndex == pos) {
                vh.statusText.setText(BlockStringDecoder.decodeShorts(ProgramGridAdapter.encodedStrings, 1, 2, 3259));
                vh.statusText.setBackgroundResource(R.drawable.draw0100);
                vh.statusText.setVisibility(View.VISIBLE);
                vh.titleText.setTextColor(ContextCompat.getColor(this.context, R.color.color006b));
                vh.subtitleText.setTextColor(ContextCompat.getColor(this.context, R.color.color006b));
            } else if (todayIndex <= pos) {
                this.bindCell(vh, pos);
            } else {
                this.setCellHighlight(vh, day.playable);
            }
        } else if (ChannelListOverlay.sourceIndex >= 6) {
            this.bindCell(vh, pos);
        } else {
            this.setCellHighlight(vh, day.playable);
        }

        // In playback mode every badge background is reset to draw0101, which also overrides the
        // current-row badge set above. Only the row whose day and position were saved at the last
        // replay keeps draw0100, and only while the shown group and channel equal ChannelList's
        // defaults.
        if (ChannelList.playbackMode) {
            vh.statusText.setBackgroundResource(R.drawable.draw0101);
            if (ChannelListOverlay.savedSourceIndex == ChannelListOverlay.sourceIndex && ChannelListOverlay.savedEpisodeIndex == pos &&
                    ChannelListOverlay.groupIndex == ChannelList.defaultGroup &&
                    ChannelListOverlay.channelIndex == ChannelList.defaultChannel) {
                vh.titleText.setTextColor(ContextCompat.getColor(this.context, R.color.color0034));
                vh.subtitleText.setTextColor(ContextCompat.getColor(this.context, R.color.color0034));
                vh.statusText.setBackgroundResource(R.drawable.draw0100);
            }
        }

        // This runs last, so the focused row's colours and background win over everything set
        // above. Only the focused title scrolls as a marquee; the others end in an ellipsis. Each
        // branch resets the background because holders are recycled.
        if (ChannelListOverlay.focusArea == 3) {
            if (ChannelListOverlay.episodeIndex == pos) {
                vh.titleText.setTextColor(ContextCompat.getColor(this.context, R.color.color004b));
                vh.subtitleText.setTextColor(ContextCompat.getColor(this.context, R.color.color004b));
                vh.itemView.setBackground(ContextCompat.getDrawable(this.context, R.drawable.draw0063));
                vh.subtitleText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            } else {
                vh.subtitleText.setEllipsize(TextUtils.TruncateAt.END);
                vh.itemView.setBackground(new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            vh.subtitleText.setEllipsize(TextUtils.TruncateAt.END);
            vh.itemView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }

        // The listener gets this bind's todayIndex along with the position.
        vh.itemView.setOnClickListener(new ItemClickListener(this, pos, todayIndex));
    }

    /**
     * The flag only decides whether the badge is shown on draw0101; text colours are reset to
     * color004b either way.
     */
    public final void setCellHighlight(ProgramViewHolder vh, boolean isToday) {
        if (isToday) {
            vh.statusText.setText(HexXorCodec.decodeShorts(ProgramGridAdapter.encodedStrings, 8, 2, 2216));
            vh.statusText.setBackgroundResource(R.drawable.draw0101);
            vh.statusText.setVisibility(View.VISIBLE);
        } else {
            vh.statusText.setVisibility(View.GONE);
        }
        vh.titleText.setTextColor(ContextCompat.getColor(this.context, R.color.color004b));
        vh.subtitleText.setTextColor(ContextCompat.getColor(this.context, R.color.color004b));
    }

    /**
     * The badge is always shown on draw0101, and its text depends on whether this row is the
     * stored appointment.
     */
    public final void bindCell(ProgramViewHolder vh, int pos) {
        vh.titleText.setTextColor(ContextCompat.getColor(this.context, R.color.color004b));
        vh.subtitleText.setTextColor(ContextCompat.getColor(this.context, R.color.color004b));
        vh.statusText.setVisibility(View.VISIBLE);
        vh.statusText.setBackgroundResource(R.drawable.draw0101);

        // All four appointment slots must match group, channel, day and position. Each slot holds
        // a single value, so at most one such combination shows the booked text.
        if (MySettings.get().getAppointment(1) == ChannelListOverlay.groupIndex &&
                MySettings.get().getAppointment(2) == ChannelListOverlay.channelIndex &&
                MySettings.get().getAppointment(3) == ChannelListOverlay.sourceIndex &&
                MySettings.get().getAppointment(4) == pos) {

            long appointmentTime = MySettings.get().getAppointTs();
            long systemTime = System.currentTimeMillis() / 1000;
            int order = (appointmentTime < systemTime) ? -1 : ((appointmentTime == systemTime) ? 0 : 1);

            vh.statusText.setText(ObfuscationHelper.decodeShorts(ProgramGridAdapter.encodedStrings, 5, 3, 2066));
        } else {
            vh.statusText.setText(ObfuscationHelper.decodeShorts(ProgramGridAdapter.encodedStrings, 3, 2, 715));
        }
    }

    public static class ProgramViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public ScrollTextView subtitleText;
        public TextView statusText;

        public ProgramViewHolder(View itemView) {
            super(itemView);
            this.titleText = (TextView) itemView.findViewById(0x7f080113 ^ 0xad3
                    ^ ObfuscationHelper.hashOf("\u06e3\u06e7\u06e4")
                    ^ ObfuscationHelper.hashOf("\u06e5\u06df\u06e0"));
            this.subtitleText = (ScrollTextView) itemView.findViewById(0x7f12d96c ^ 0x1a4d
                    ^ ObfuscationHelper.hashOf("\u06e6\u06e8\u06e6"));
            this.statusText = (TextView) itemView.findViewById(0x7f12616c ^ 0x1781 ^ 0x1d7b ^ 0x5e7
                    ^ ObfuscationHelper.hashOf("\u06e0\u06e0")
                    ^ ObfuscationHelper.hashOf("\u06e2\u06e7\u06e0"));
            // Sizes are in pixels, as fractions of Dimens.textSize with integer division
            // truncating. For example, textSize 30 gives 21, 24 and 18.
            this.titleText.setTextSize(0, (Dimens.textSize * 7) / 10);
            this.subtitleText.setTextSize(0, (Dimens.textSize * 8) / 10);
            this.statusText.setTextSize(0, (Dimens.textSize * 3) / 5);
            // Here the fixed row height goes on the whole item view, unlike the group rows, where
            // only the label is sized.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.height = Dimens.rowHeight;
            itemView.setLayoutParams(layoutParams);
        }
    }
}
