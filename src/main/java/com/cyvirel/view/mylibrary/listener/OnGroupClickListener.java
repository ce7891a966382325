package com.cyvirel.view.mylibrary.listener;

/**
 * 分类 item 点击事件，可能是group也可能是child，当点击child的时候 父分类位置也会传过来
 *
 * 外部实现需要自行处理点击事件，主要用于跳转
 */
public interface OnGroupClickListener {
    /**
     *
     * @param groupPosition 所属父分类的位置
     * @param childPosition 嵌套在分类下的子分类的位置
     */
    void onClick(int groupPosition, int childPosition);

}
