/* Stand-in for SmartRefreshLayout (header contract): the indicator view shown while refreshing. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
