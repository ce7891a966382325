/* Stand-in for YViewPager (cn.youngkaaa.yviewpager.YViewPager): the support ViewPager (horizontal paging). */
package cn.youngkaaa.yviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class YViewPager extends ViewPager {
    public YViewPager(Context context) {
        super(context);
    }

    public YViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
