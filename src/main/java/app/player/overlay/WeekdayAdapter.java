package app.player.overlay;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.graphics.drawable._u6dfu6e2u6e3u6e6u6e8;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget._u6e7u6e2u6e8u6e3;

import app.codecs.extra.internal.u6e6u6e0u6e6u6e3;
import app.reflect._u6dfu6e7u6e4u6e2u6e5;

import app.codec3._u6dfu6e7u6e2u6e6u6e1;
import c.c.a.a.l0.stream._u6e7u6e6u6e7u6e0;
import app.codec.hex2._u6e8u6e1u6e8;
import app.strings.codec.extra._u6dfu6e6u6e8u6e0u6e5;
import app.strings.quaternary._u6e2u6e4u6e5u6e7;

import app.codec5.HexStringDecoder;

import com.gsoft.mitv._u6e3u6e5u6e8u6e7;
import com.xihongshi.live.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Adapter for the ten day tabs: six past weekdays, then three fixed labels, so position 6 is
 * today, matching the day indices ProgramGridAdapter uses.
 */
public class WeekdayAdapter extends b.l.c.s.e {
    private static final short[] encodedStrings = {23718, 27947, 24278, 17598, 23556, 18144, 20621, 19180, 24524, 23935, 24274,
            17454, 21407, 22170, 19555, 23424, 25976, 23135, 21830, 22625};
    public Context context;
    public IndexListener listener;
    public List<String> weekdayLabels;

    public WeekdayAdapter(Context context) {
        this.context = context;
        this.weekdayLabels = new ArrayList<>();
        // dayNames is indexed by Calendar.DAY_OF_WEEK minus 1, so index 0 is Sunday.
        String[] dayNames = new String[]{u6e6u6e0u6e6u6e3._ۨۤۦۥ(WeekdayAdapter.encodedStrings, 0, 2, 2254), HexStringDecoder.decode(WeekdayAdapter.encodedStrings, 2, 2, 2750),
                _u6dfu6e2u6e3u6e6u6e8._۟ۧۤ۟ۤ(WeekdayAdapter.encodedStrings, 4, 2, 2156),
                _u6dfu6e6u6e8u6e0u6e5._۟ۢ۟ۦ(WeekdayAdapter.encodedStrings, 6, 2, 1253),
                _u6e2u6e4u6e5u6e7._ۤۦۦۥ(WeekdayAdapter.encodedStrings, 8, 2, 2980),
                _u6dfu6e7u6e2u6e6u6e1._۟ۥۤۨۦ(WeekdayAdapter.encodedStrings, 10, 2, 2746),
                _u6e8u6e1u6e8._۟۠ۦۣۧ(WeekdayAdapter.encodedStrings, 12, 2, 2039)};

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int currentDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        // The six days before today, oldest first
        for (int i = 1; i < 7; ++i) {
            // Starts at currentDay + 1 and wraps modulo 7, e.g. on Wednesday (3) it yields 4, 5,
            // 6, 0, 1, 2, so the last entry is yesterday.
            int currentDayIndex = (currentDay + i) % 7;
            this.weekdayLabels.add(dayNames[currentDayIndex]);
        }

        // Positions 6, 7 and 8 are fixed labels following the six weekday names.
        this.weekdayLabels.add(_u6e3u6e5u6e8u6e7._۟۠ۦۣۤ(WeekdayAdapter.encodedStrings, 14, 2, 681));
        this.weekdayLabels.add(_u6e7u6e2u6e8u6e3._ۨۤۡۡ(WeekdayAdapter.encodedStrings, 16, 2, 886));
        this.weekdayLabels.add(_u6e7u6e6u6e7u6e0._۠۟ۢ۠(WeekdayAdapter.encodedStrings, 18, 2, 328));
    }

    @Override
    public int a() {
        return this.weekdayLabels.size();
    }

    @Override
    public b.l.c.s.z a(ViewGroup parent, int viewType) {
        return new WeekdayAdapter.WeekdayViewHolder(LayoutInflater.from(this.context).inflate(0x7f11d7b5 ^ 0x1e56
                ^ _u6dfu6e7u6e4u6e2u6e5._۟ۢ۠ۧۧ_3("\u06e8\u06e7\u06e3"), parent, false));
    }

    public void notifyDayClick(int position, View view) {
        // Clicks are dropped while no listener is attached.
        if (this.listener != null) {
            this.listener.onIndexSelected(position);
        }
    }

    @Override
    public void a(b.l.c.s.z holder, int position) {
        WeekdayAdapter.WeekdayViewHolder dayHolder = (WeekdayAdapter.WeekdayViewHolder) holder;
        dayHolder.label.setText(this.weekdayLabels.get(position));

        // Focus area 2 is the day column; when focused the selected day gets the focus background,
        // otherwise it is marked only by its text colour.
        if (PlayState.focusArea == 2) {
            if (PlayState.selectedDay == position) {
                dayHolder.label.setTextColor(b.e.e.a.a(this.context, R.color.color004b));
                dayHolder.a_3.setBackground(b.e.e.a.c(this.context, R.drawable.draw0063));
            } else {
                dayHolder.label.setTextColor(b.e.e.a.a(this.context, R.color.color004b));
                dayHolder.a_3.setBackground(new ColorDrawable(0));
            }
        } else {
            if (PlayState.selectedDay == position) {
                dayHolder.label.setTextColor(b.e.e.a.a(this.context, R.color.color006b));
            } else {
                dayHolder.label.setTextColor(b.e.e.a.a(this.context, R.color.color004b));
            }
            dayHolder.a_3.setBackground(new ColorDrawable(0));
        }

        dayHolder.a_3.setOnClickListener(new ViewClickListener(this, position));
    }

    public class WeekdayViewHolder extends b.l.c.s.z {
        public TextView label;

        public WeekdayViewHolder(View itemView) {
            super(itemView);
            this.label = (TextView) itemView.findViewById(0x7f129fce ^ 0xcf2 ^ 0x24a6
                    ^ _u6dfu6e7u6e4u6e2u6e5._۟ۢ۠ۧۧ_3("\u06e3\u06e5\u06e8"));
            this.label.setTextSize(0, Dimens.textSize);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.height = Dimens.cellHeight;
            itemView.setLayoutParams(layoutParams);
        }
    }
}
