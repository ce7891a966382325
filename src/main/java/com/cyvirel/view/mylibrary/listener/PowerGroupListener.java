package com.cyvirel.view.mylibrary.listener;

import android.view.View;

/**
 * 有关GroupAdapter的代理。
 *
 */

public interface PowerGroupListener extends GroupListener{
    /**
     * 获取对应位置的View, 包含数据绑定然后返回.
     */
    View getGroupView(int position);
}
