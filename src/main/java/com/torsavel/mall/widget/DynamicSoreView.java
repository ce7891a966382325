package com.torsavel.mall.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.torsavel.mall.mvp.contract.IDynamicSore;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipeable pages of icon grids: init splits the items into pages of PAGE_SIZE, inflates the page
 * layout for each and lets the IDynamicSore fill it with (page view, page index, that page's
 * items), so an item's index in the full list is page * PAGE_SIZE + position. With a
 * wrap_content height the view is as tall as its tallest page.
 */
public class DynamicSoreView extends ViewPager {
    private static final int PAGE_SIZE = 10;
    private static final int COLUMNS = 5;

    private IDynamicSore iDynamicSore;
    private int pageLayout;

    public DynamicSoreView(Context context) {
        super(context);
    }

    public DynamicSoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setiDynamicSore(IDynamicSore iDynamicSore) {
        this.iDynamicSore = iDynamicSore;
    }

    /**
     * Sets the layout inflated for each page; returns this view so init can follow.
     */
    public DynamicSoreView setGridView(int layoutRes) {
        pageLayout = layoutRes;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void init(List list) {
        final List<View> pages = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int start = 0, page = 0; list != null && start < list.size(); start += PAGE_SIZE, page++) {
            View pageView = inflater.inflate(pageLayout, this, false);
            if (iDynamicSore != null) {
                iDynamicSore.setGridView(pageView, page,
                        new ArrayList<>(list.subList(start, Math.min(start + PAGE_SIZE, list.size()))));
            }
            pages.add(pageView);
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        requestLayout();
    }

    /**
     * Gives a page grid the column count that PAGE_SIZE is laid out in (two rows).
     */
    public void setNumColumns(GridView gridView) {
        gridView.setNumColumns(COLUMNS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            return;
        }
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // AT_MOST, not UNSPECIFIED: a GridView measured UNSPECIFIED reports one row only.
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(1 << 16, MeasureSpec.AT_MOST));
            height = Math.max(height, child.getMeasuredHeight());
        }
        height += getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
