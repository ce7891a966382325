/*
 * Spaces the items of a two-column RecyclerView grid, optionally leaving position 0 out as a
 * header. Each item gets space as its bottom margin, the full space on its outer side and half on
 * its inner side. With space 20 the left item gets 20 left and 10 right, and its neighbour gets 10
 * left and 20 right, so the 20 gap between them equals the outer margins.
 */
package com.torsavel.mall.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private boolean ishead;

     public SpaceItemDecoration(int space, boolean ishead) {
        this.space = space;
        this.ishead = ishead;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (ishead){//带头部
            // The header gets only the bottom margin, and after it odd positions form the left
            // column: 1 is left, 2 is right.
            if (position > 0) {
                switch (position % 2) {
                    case 0:
                        outRect.right = space;
                        outRect.left = space / 2;
                        break;
                    case 1:
                        outRect.left = space;
                        outRect.right = space / 2;
                        break;
                }
            }

        }else {//不带头部

            // Without a header, even positions form the left column.
            switch (position % 2) {
                case 0:
                    outRect.left = space;
                    outRect.right = space / 2;
                    break;
                case 1:
                    outRect.right = space;
                    outRect.left = space / 2;
                    break;
            }
        }
        outRect.bottom = space;
    }
}
