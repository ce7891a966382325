/*
 * Pairs a left-hand category title with the list of FoodsData items shown for it on the right,
 * plus an int selection marker that starts at 0. The two-argument constructor stores the list
 * reference it is given, so later changes to that list show through getDataList.
 */
package com.torsavel.mall.mvp.model.commonbean;

import java.util.List;

public class ClassifyTitle {
    /**
     * 左侧列表标题
     */
    private String                title;
    /**
     * 右侧选项列表
     */
    private List<FoodsData> dataList;
    /**
     * 是否选中
     */
    private int                   isSelected=0;

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * The no-argument form leaves title and dataList null until their setters are called.
     */
    public ClassifyTitle() {
    }

    public ClassifyTitle(String title, List<FoodsData> dataList) {
        this.title = title;
        this.dataList = dataList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<FoodsData> getDataList() {
        return dataList;
    }

    public void setDataList(List<FoodsData> dataList) {
        this.dataList = dataList;
    }

    @Override
    public String toString() {
        // isSelected is left out of the text, so two entries that differ only in selection print
        // the same.
        return "ClassifyTitle{" +
                "title='" + title + '\'' +
                ", dataList=" + dataList +
                '}';
    }
}
