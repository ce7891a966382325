/*
 * Wraps another RecyclerView adapter and adds fixed header views before its items and footer views
 * after them. Positions run headers first, then wrapped items, then footers, and getItemViewType,
 * onCreateViewHolder and onBindViewHolder all rely on this same order. Header and footer rows
 * share empty FrameLayout holders and get their view attached at bind time.
 */
package com.torsavel.mall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class RecyclerHeaderViewListAdapter extends RecyclerView.Adapter {
    /**
     * These type ids must not be used by the wrapped adapter, since onCreateViewHolder treats them
     * as header or footer before asking it.
     */
    private static final int RECYCLER_HEADER_VIEW = 1;
    private static final int RECYCLER_FOOTER_VIEW = 2;

    private RecyclerView.Adapter mAdapter;
    /**
     * The given lists are kept as passed, so later changes to them change the counts; a null list
     * becomes an empty one.
     */
    private final ArrayList<View> mHeaderViewInfos;
    private final ArrayList<View> mFooterViewInfos;

    public RecyclerHeaderViewListAdapter(ArrayList<View> headerViewInfos, ArrayList<View> footerViewInfos,
                                         RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        if (headerViewInfos == null) {
            mHeaderViewInfos = new ArrayList<>();
        } else {
            mHeaderViewInfos = headerViewInfos;
        }
        if (footerViewInfos == null) {
            mFooterViewInfos = new ArrayList<>();
        } else {
            mFooterViewInfos = footerViewInfos;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == RECYCLER_HEADER_VIEW || viewType == RECYCLER_FOOTER_VIEW) {
            // Header and footer rows get an empty container; the view for the position is put
            // into it when the row is bound.
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new HeaderViewLayout(frame);
        } else {
            // Other types go to the wrapped adapter; with a null wrapped adapter this branch is
            // not reached, because getItemViewType then returns only header and footer types.
            return mAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int headerViewsCount = getHeadersCount();
        // Header and footer rows get their own view put into their container; e.g. with 2
        // headers, position 2 binds wrapped item 0.
        if (position < headerViewsCount) {
            attachView(holder, mHeaderViewInfos.get(position));
            return;
        }
        final int offestPosition = position - headerViewsCount;
        if (mAdapter != null) {
            if (offestPosition < mAdapter.getItemCount()) {
                mAdapter.onBindViewHolder(holder, offestPosition);
                return;
            }
        }
        // The footer index is position minus headers and wrapped items: 2 headers, 5 items and 1
        // footer give 8 rows, and position 7 maps to footer 0.
        attachView(holder, mFooterViewInfos.get(position - (getItemCount() - getFootersCount())));
    }

    /**
     * A view already in this frame is left alone; otherwise it is removed from any other parent
     * first, because a view can have only one parent and addView would throw.
     */
    private static void attachView(RecyclerView.ViewHolder holder, View view) {
        FrameLayout frame = (FrameLayout) holder.itemView;
        if (view.getParent() == frame) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Clears whatever header or footer view the recycled frame held before.
        frame.removeAllViews();
        frame.addView(view);
    }

    @Override
    public int getItemViewType(int position) {
        int headerViewsCount = getHeadersCount();
        if (position < headerViewsCount) {
            return RECYCLER_HEADER_VIEW;
        } else if (mAdapter != null && (position - headerViewsCount) < mAdapter.getItemCount()) {
            return this.mAdapter.getItemViewType(position - headerViewsCount);
        }
        return RECYCLER_FOOTER_VIEW;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (mAdapter != null) {
            // A null wrapped adapter counts as zero items, leaving only headers and footers.
            count = getHeadersCount() + getFootersCount() + mAdapter.getItemCount();
        } else {
            count = getHeadersCount() + getFootersCount();
        }
        return count;
    }

    public int getHeadersCount() {
        return mHeaderViewInfos.size();
    }

    public int getFootersCount() {
        return mFooterViewInfos.size();
    }

    private static class HeaderViewLayout extends RecyclerView.ViewHolder {

        public HeaderViewLayout(View itemView) {
            super(itemView);
        }
    }
}
