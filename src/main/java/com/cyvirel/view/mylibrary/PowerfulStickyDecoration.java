/*
 * Draws group headers for a RecyclerView as an item decoration: getItemOffsets opens a gap of
 * mGroupHeight pixels above each item whose group name differs from the previous item's, and
 * onDrawOver paints a header into each such gap plus one pinned header for the topmost child.
 * Group names and header views both come from the PowerGroupListener. Header views are cached by
 * group name and measured to the list's padded width when needed. Instances are made only through
 * Builder.init, then optionally setGroupHeight, then build.
 */
package com.cyvirel.view.mylibrary;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyvirel.view.mylibrary.listener.PowerGroupListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws a header view above the first item of each group and keeps the header of the topmost
 * group pinned to the top of the list until the next group's header pushes it away. Items are in
 * one group while getGroupName answers the same name for them.
 */
public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {

    private final PowerGroupListener mGroupListener;
    /**
     * Header height in pixels, used both for the reserved gap and for the header's measured
     * height; 120 unless Builder.setGroupHeight changes it.
     */
    private int mGroupHeight = 120;
    /** Header views by group name, so a refreshed list that moves its groups still shows the right header. */
    private final Map<String, View> mHeadViewCache = new HashMap<>();

    private PowerfulStickyDecoration(PowerGroupListener groupListener) {
        mGroupListener = groupListener;
    }

    private String groupName(int position) {
        // A negative position yields null, so position 0 with a name always counts as the first of
        // its group.
        return position < 0 ? null : mGroupListener.getGroupName(position);
    }

    private boolean isFirstInGroup(int position) {
        String name = groupName(position);
        // A null name never starts a group, so such items get no gap and no header. Example: names
        // A, A, B give true, false, true for positions 0, 1, 2.
        return name != null && !name.equals(groupName(position - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION is skipped because the view then has no adapter position to ask the listener
        // about.
        if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) {
            outRect.top = mGroupHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Child 0, the topmost attached child, gets the pinned header whenever it has a group;
            // any other child gets one only when it starts a group.
            if (position == RecyclerView.NO_POSITION || groupName(position) == null
                    || (i != 0 && !isFirstInGroup(position))) {
                continue;
            }
            // A group-starting child gets its header in the gap right above it; when its top is
            // above mGroupHeight the header stays pinned at the top. Example: height 120 and child
            // top -50 give bottom 120, so the header spans 0 to 120.
            int bottom = Math.max(mGroupHeight, child.getTop());
            String name = groupName(position);
            // The pinned header moves up with the last item of its group.
            if (position + 1 < itemCount && !name.equals(groupName(position + 1)) && child.getBottom() < bottom) {
                // Example: height 120 and a last-of-group child with bottom 80 give a header from
                // -40 to 80. The position + 1 < itemCount check keeps the listener from being
                // asked past the last item.
                bottom = child.getBottom();
            }
            // Headers are drawn in child order, so a later one paints over an earlier one where
            // they overlap.
            drawGroupView(c, groupView(position, right - left), left, bottom - mGroupHeight);
        }
    }

    private View groupView(int position, int width) {
        int firstOfGroup = position;
        // Walks back to the group's first position, one listener call per step, since the header
        // view is requested for that position. Example: names A, A, A at 0 to 2 and position 2
        // stops at 0.
        while (firstOfGroup > 0 && !isFirstInGroup(firstOfGroup)) {
            firstOfGroup--;
        }
        String name = groupName(firstOfGroup);
        View view = mHeadViewCache.get(name);
        // A name missing from the cache is asked for once; a null answer is stored too, but get
        // then returns null again, so the listener is asked again on the next draw.
        if (view == null) {
            view = mGroupListener.getGroupView(firstOfGroup);
            mHeadViewCache.put(name, view);
        }
        // The header has no parent, so it must be measured and laid out here before it can draw;
        // this reruns only when the list width or mGroupHeight no longer matches its last layout.
        if (view != null && (view.getWidth() != width || view.getHeight() != mGroupHeight)) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(mGroupHeight, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, width, mGroupHeight);
        }
        return view;
    }

    private void drawGroupView(Canvas c, View view, int left, int top) {
        if (view == null) {
            return;
        }
        // save and restore undo the translation, so the header's own 0,0 lands at left, top and
        // later drawing on the canvas is not shifted.
        c.save();
        c.translate(left, top);
        view.draw(c);
        c.restore();
    }

    public static class Builder {
        private final PowerfulStickyDecoration mDecoration;

        private Builder(PowerGroupListener listener) {
            mDecoration = new PowerfulStickyDecoration(listener);
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        public Builder setGroupHeight(int groupHeight) {
            // Writes straight into the decoration that build returns, so calling it after build
            // still changes that decoration's height.
            mDecoration.mGroupHeight = groupHeight;
            return this;
        }

        public PowerfulStickyDecoration build() {
            // Returns the same instance on every call.
            return mDecoration;
        }
    }
}
