package com.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list of the TV overlays, moved row by row with the D-pad.
 */
public class RVListView extends RecyclerView {

    /**
     * Called with a clicked view and its row.
     */
    public interface ItemClickListener {
        void onItemClick(View view, View holder);
    }

    public RVListView(Context context) {
        this(context, null);
    }

    public RVListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every instance lays out vertically and unreversed, whichever constructor made it.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Brings row position into view.
     */
    public void scrollTo(int position) {
        // This overloads View.scrollTo(int, int). It jumps to the row without animation.
        scrollToPosition(position);
    }
}
