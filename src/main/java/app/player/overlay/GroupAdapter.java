/*
 * Shows each channel group of a ChannelList as one text row in a RecyclerView and reports row
 * clicks as an index. At bind time it reads the static ChannelListOverlay.groupIndex and focusArea
 * to decide which row looks selected and how. Callers must change those fields and then notify the
 * adapter before the rows repaint. Each row's click goes through a ListClickListener built with
 * that row's position, and notifyChannelClick passes a position on to the optional IndexListener.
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


import app.codec5.ChannelGroup;
import app.codec5.ChannelList;

import com.xihongshi.live.R;

/**
 * Adapter for the channel group list; each row shows a group name, and ChannelListOverlay.groupIndex
 * marks the selected row.
 */
public class GroupAdapter extends RecyclerView.Adapter {
    /**
     * Indexed directly by adapter position. Each element is cast to ChannelGroup when bound, so
     * the list must hold only groups.
     */
    public ChannelList channels;
    public Context context;
    /**
     * May stay null, and notifyChannelClick then does nothing.
     */
    public IndexListener listener;

    public GroupAdapter(Context context, ChannelList channels) {
        this.context = context;
        this.channels = channels;
    }

    @Override
    public int getItemCount() {
        return this.channels.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent so it gets the parent's layout params, but it is not
        // attached, because RecyclerView attaches it itself.
        return new ChannelViewHolder(LayoutInflater.from(this.context).inflate(0x7f11750d ^ 0x279 ^ 0x165a
                ^ ObfuscationHelper.hashOf("\u06e5\u06e5")
                ^ ObfuscationHelper.hashOf("\u06e5\u06e0\u06e1"), parent, false));
    }

    /**
     * The view argument is not used; only the position is forwarded.
     */
    public void notifyChannelClick(int position, View view) {
        if (this.listener != null) {
            this.listener.onIndexSelected(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChannelViewHolder channelHolder = (ChannelViewHolder) holder;
        channelHolder.label.setText(((ChannelGroup) this.channels.get(position)).name);

        // Both branches set background and text colour on every row, because holders are recycled
        // and would otherwise keep an earlier row's look. With focusArea 0 the selected row is
        // marked by the draw0063 background; otherwise only its text colour changes. Example: with
        // groupIndex 2 and focusArea 1, row 2 gets color006b and every row gets a transparent
        // background.
        if (ChannelListOverlay.focusArea == 0) {
            channelHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.color004b));
            if (position == ChannelListOverlay.groupIndex) {
                channelHolder.itemView.setBackground(ContextCompat.getDrawable(this.context, R.drawable.draw0063));
            } else {
                channelHolder.itemView.setBackground(new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            channelHolder.itemView.setBackground(new ColorDrawable(Color.TRANSPARENT));
            if (position == ChannelListOverlay.groupIndex) {
                channelHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.color006b));
            } else {
                channelHolder.label.setTextColor(ContextCompat.getColor(this.context, R.color.color004b));
            }
        }
        // A new listener is made on each bind so the click carries the position this holder now
        // shows.
        channelHolder.itemView.setOnClickListener(new ListClickListener(this, position));
    }

    public static class ChannelViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            this.label = (TextView) itemView.findViewById(0x7f086a1f ^ 0x4c7 ^ 0x1209 ^ 0x1368
                    ^ ObfuscationHelper.hashOf("\u06df\u06df\u06e1")
                    ^ ObfuscationHelper.hashOf("\u06e8\u06e5\u06e0"));
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so Dimens.textSize is taken as raw pixels.
            this.label.setTextSize(0, Dimens.textSize);
            // The fixed cell height goes on the label, not on the whole row view.
            ViewGroup.LayoutParams layoutParams = this.label.getLayoutParams();
            layoutParams.height = Dimens.cellHeight;
            this.label.setLayoutParams(layoutParams);
        }
    }
}
