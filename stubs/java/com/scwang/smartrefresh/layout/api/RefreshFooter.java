/* Stand-in for SmartRefreshLayout (footer contract): the indicator view shown while loading more. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();
}
