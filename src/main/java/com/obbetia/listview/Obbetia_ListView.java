/*
 * A ListView that registers itself as its own scroll listener. On each scroll it compares the
 * visible positions with the range it saw last time and runs the transition effect only on rows
 * that lie outside that range. setAdapter clears the range, so every row of a new adapter counts
 * as new.
 */
package com.obbetia.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.obbetia.effects.T;

/**
 * A ListView that runs its transition effect on each row as the row comes into view.
 */
public class Obbetia_ListView extends ListView implements AbsListView.OnScrollListener {

    private T effect;
    /**
     * These are the positions visible at the previous onScroll, inclusive; -1 means none yet, so
     * no position counts as already shown.
     */
    private int firstShown = -1;
    private int lastShown = -1;

    public Obbetia_ListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The call goes through super so this view receives its own onScroll calls. A later
        // setOnScrollListener call on this view replaces this listener and stops the effect.
        super.setOnScrollListener(this);
    }

    public void setTransitionEffect(T effect) {
        this.effect = effect;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A new list shows every row for the first time.
        firstShown = -1;
        lastShown = -1;
        super.setAdapter(adapter);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The range is left unchanged on this early return, so rows that were visible before an
        // effect was set are still animated the first time an effect can run.
        if (effect == null || visibleItemCount == 0) {
            return;
        }
        int last = firstVisibleItem + visibleItemCount - 1;
        for (int position = firstVisibleItem; position <= last; position++) {
            // If the list moves from rows 0 to 4 to rows 2 to 6, only rows 5 and 6 are animated.
            // The child index is the position minus the first visible position, so row 5 is child
            // 3.
            if (position < firstShown || position > lastShown) {
                effect.animate(getChildAt(position - firstVisibleItem));
            }
        }
        // The range is replaced rather than widened, so a row that scrolls out and back in is
        // animated again.
        firstShown = firstVisibleItem;
        lastShown = last;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
