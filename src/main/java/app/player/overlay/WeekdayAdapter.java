/*
 * Builds the day labels for the day column and paints the row at ChannelListOverlay.sourceIndex as
 * selected. The constructor computes the labels once from the device clock: six weekday names,
 * oldest first, then three fixed labels. So there are always nine rows, and each row index equals
 * the sourceIndex that ProgramGridAdapter uses to pick from programDays. Clicks go through
 * DayClickListener with the row position, and notifyDayClick relays a position to the optional
 * IndexListener.
 */
package app.player.overlay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.codecs.extra.internal.StringCodecEpsilon;

import app.codec3.CodecStringDecoder;
import c.c.a.a.l0.stream.HexLoopXorCipher;
import app.strings.codec.extra.EmptyLoopHexDecoder;
import app.strings.quaternary.StringDecoderTen;

import app.codec5.HexStringDecoder;

import com.xihongshi.live.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WeekdayAdapter extends RecyclerView.Adapter {
    private static final short[] encodedStrings = {23718, 27947, 24278, 17598, 23556, 18144, 20621, 19180, 24524, 23935, 24274,
            17454, 21407, 22170, 19555, 23424, 25976, 23135, 21830, 22625};
    public Context context;
    public IndexListener listener;
    /**
     * Holds nine entries once constructed. Position 6 lines up with the day ProgramGridAdapter
     * treats as today.
     */
    public List<String> weekdayLabels;

    public WeekdayAdapter(Context context) {
        this.context = context;
        this.weekdayLabels = new ArrayList<>();
        // Seven names indexed 0 to 6 to match DAY_OF_WEEK minus one, so index 0 stands for Sunday
        // because Calendar.SUNDAY is 1.
        String[] dayNames = new String[]{StringCodecEpsilon.decodeChars(WeekdayAdapter.encodedStrings, 0, 2, 2254), HexStringDecoder.decode(WeekdayAdapter.encodedStrings, 2, 2, 2750),
                ObfuscationHelper.decodeShorts(WeekdayAdapter.encodedStrings, 4, 2, 2156),
                EmptyLoopHexDecoder.decodeChars(WeekdayAdapter.encodedStrings, 6, 2, 1253),
                StringDecoderTen.decodeShorts(WeekdayAdapter.encodedStrings, 8, 2, 2980),
                CodecStringDecoder.decodeShorts(WeekdayAdapter.encodedStrings, 10, 2, 2746),
                ObfuscationHelper.decodeShorts(WeekdayAdapter.encodedStrings, 12, 2, 2039)};

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // DAY_OF_WEEK runs from 1 to 7, so currentDay is 0 to 6.
        int currentDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        // The six days before today, oldest first
        for (int i = 1; i < 7; ++i) {
            // Example: on a Wednesday currentDay is 3, and i from 1 to 6 picks indices 4, 5, 6, 0,
            // 1, 2, that is Thursday through Tuesday. The modulo wraps past Saturday, and today's
            // own index, 3, is never reached.
            int currentDayIndex = (currentDay + i) % 7;
            this.weekdayLabels.add(dayNames[currentDayIndex]);
        }

        // Rows 6, 7 and 8 get fixed labels rather than weekday names. ProgramGridAdapter treats
        // row 6 as today and the rows after it as bookable only.
        this.weekdayLabels.add(ObfuscationHelper.decodeShorts(WeekdayAdapter.encodedStrings, 14, 2, 681));
        this.weekdayLabels.add(ObfuscationHelper.decodeShorts(WeekdayAdapter.encodedStrings, 16, 2, 886));
        this.weekdayLabels.add(HexLoopXorCipher.decodeShorts(WeekdayAdapter.encodedStrings, 18, 2, 328));
    }

    @Override
    public int getItemCount() {
        return this.weekdayLabels.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WeekdayAdapter.WeekdayViewHolder(LayoutInflater.from(this.context).inflate(0x7f11d7b5 ^ 0x1e56
                ^ ObfuscationHelper.hashOf("\u06e8\u06e7\u06e3"), parent, false));
    }

    /**
     * Only the position is forwarded. The view is ignored, and nothing happens while no listener
     * is set.
     */
    public void notifyDayClick(int position, View view) {
        if (this.listener != null) {
            this.listener.onIndexSelected(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WeekdayAdapter.WeekdayViewHolder dayHolder = (WeekdayAdapter.WeekdayViewHolder) holder;
        dayHolder.label.setText(this.weekdayLabels.get(position));

        // With focusArea 2 the selected row is marked by the draw0063 background and all text
        // stays color004b. Otherwise the selected row is marked by color006b text alone. Each path
        // sets both background and colour because holders are recycled.
        if (ChannelListOverlay.focusArea == 2) {
            if (ChannelListOverlay.sourceIndex == position) {
                dayHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.color004b));
                dayHolder.itemView.setBackground(ContextCompat.getDrawable(this.context, R.drawable.draw0063));
            } else {
                dayHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.color004b));
                dayHolder.itemView.setBackground(new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            if (ChannelListOverlay.sourceIndex == position) {
                dayHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.color006b));
            } else {
                dayHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.color004b));
            }
            dayHolder.itemView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }

        dayHolder.itemView.setOnClickListener(new DayClickListener(this, position));
    }

    /**
     * Declared non-static, so each holder keeps a reference to its enclosing adapter.
     */
    public class WeekdayViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public WeekdayViewHolder(View itemView) {
            super(itemView);
            this.label = (TextView) itemView.findViewById(0x7f129fce ^ 0xcf2 ^ 0x24a6
                    ^ ObfuscationHelper.hashOf("\u06e3\u06e5\u06e8"));
            // Unit 0 means pixels. Unlike GroupAdapter, the fixed cellHeight is applied to the
            // whole item view rather than to the label.
            this.label.setTextSize(0, Dimens.textSize);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.height = Dimens.cellHeight;
            itemView.setLayoutParams(layoutParams);
        }
    }
}
