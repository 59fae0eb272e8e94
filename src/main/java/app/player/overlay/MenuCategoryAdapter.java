/*
 * Shows the entries of a MenuList as RecyclerView rows, one text line each, and passes row clicks
 * by position to an optional ClickListener. Each row's text size and height come from Dimens when
 * its holder is created. At bind time the highlight is chosen from the static
 * ChannelMenu.direction and ChannelMenu.groupIndex. Those fields are read only in
 * onBindViewHolder, so the highlight moves only when rows are rebound.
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


import com.xihongshi.live.R;

public class MenuCategoryAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Read on every count and bind, so the row count tracks the list's current size; changes show
     * only after a notify call.
     */
    public MenuList items;
    /**
     * Public and assigned from outside; while it is null, onItemClick drops the click.
     */
    public ClickListener listener;

    public MenuCategoryAdapter(Context context, MenuList menuList) {
        this.context = context;
        this.items = menuList;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ChannelHolder(LayoutInflater.from(this.context).inflate(0x7f0b2505 ^ 0x22be ^ 0x751 ^ 0xb23
                ^ ObfuscationHelper.hashOf("\u06e5\u06e1\u06e0")
                ^ ObfuscationHelper.hashOf("\u06e3\u06e0\u06e3"), viewGroup, false));
    }

    public void onItemClick(int position, View view) {
        ClickListener clickListener = this.listener;
        if (clickListener != null) {
            clickListener.onClick(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        TextView textView;
        int color;
        ChannelHolder channelHolder = (ChannelHolder) viewHolder;
        channelHolder.title.setText(((MenuItem) this.items.get(position)).title);
        // With direction 1 the chosen group gets a background drawable and all rows share one text
        // color. Otherwise backgrounds are cleared and the chosen group is marked with color006b
        // text instead. Both branches set the background and text color on every bind, so a
        // recycled row loses any earlier highlight.
        if (ChannelMenu.direction == 1) {
            channelHolder.title.setTextColor(ContextCompat.getColor(this.context, R.color.color004b));
            if (ChannelMenu.groupIndex == position) {
                channelHolder.itemView.setBackground(ContextCompat.getDrawable(this.context, R.drawable.draw0063));
            } else {
                channelHolder.itemView.setBackground(new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            channelHolder.itemView.setBackground(new ColorDrawable(Color.TRANSPARENT));
            if (ChannelMenu.groupIndex == position) {
                textView = channelHolder.title;
                color = ContextCompat.getColor(this.context, R.color.color006b);
            } else {
                textView = channelHolder.title;
                color = ContextCompat.getColor(this.context, R.color.color004b);
            }
            textView.setTextColor(color);
        }
        // A fresh listener per bind captures this row's position and replaces the one left by an
        // earlier binding of the recycled view.
        channelHolder.itemView.setOnClickListener(new ClickIndexListener(this, position));
    }

    public static class ChannelHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public ChannelHolder(View view) {
            super(view);
            this.title = view.findViewById(0x7f080950 ^ 0x8f0
                    ^ ObfuscationHelper.hashOf("\u06e7\u06e3\u06e5")
                    ^ ObfuscationHelper.hashOf("\u06e7\u06e2\u06e2"));
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so Dimens.textSize is used as raw pixels. The
            // layout params are non-null because onCreateViewHolder inflates with the parent
            // passed, and their height is forced to Dimens.itemHeight over the inflated layout's
            // own height.
            this.title.setTextSize(0, Dimens.textSize);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = Dimens.itemHeight;
            view.setLayoutParams(layoutParams);
        }
    }
}
