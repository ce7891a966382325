package com.cyvirel.view.mylibrary.listener;

/**
 * 基本的接口
 * 主要用于获取分组数据
 *
 */
public interface GroupListener {

    /**
     * 获取对应位置的分组 name .
     * 相同字符串的为一组，不能返回null.
     *
     */
     String getGroupName(int groupPosition);
}
