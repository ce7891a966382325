/*
 * Shows a list of FoodsData, passed in through the fragment arguments, as a three-column grid and
 * reports which item was tapped. initView reads the "title" string and the "foodsDataList"
 * serializable from the arguments. setContent then builds the adapter over that same list, so a
 * click position indexes straight into foodsDataList.
 */
package com.torsavel.mall.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.torsavel.mall.R;
import com.torsavel.mall.adapter.ClassifyAdapter;
import com.torsavel.mall.base.BaseFragment;
import com.torsavel.mall.mvp.model.commonbean.FoodsData;
import com.torsavel.mall.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类列表
 */
public class ClassifyFragment extends BaseFragment {

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    private String titleType;
    private ClassifyAdapter adapter;
    /**
     * Starts empty so the grid still builds when no arguments or no list are supplied; it is
     * replaced by the argument list when one is present.
     */
    private List<FoodsData> foodsDataList = new ArrayList<>();
    private Context mContext;

    @Override
    public void initView(View rootView) {
        mContext = getActivity();
        Bundle arguments = getArguments();
        if (null != arguments) {
            titleType = arguments.getString("title");
            // Unchecked cast: the serialized value is assumed to be a List of FoodsData.
            List<FoodsData> argList = (List<FoodsData>) arguments.getSerializable("foodsDataList");
            if (null != argList) {
                foodsDataList = argList;
            }
        }
        setContent();
    }

    private void setContent() {
        rvContent.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new ClassifyAdapter(mContext, foodsDataList);
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new ClassifyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // With title "Fruit" and food name "Apple", both the log and the toast read
                // "Fruit---Apple"; without arguments titleType stays null and the text becomes
                // "null---Apple".
                LogUtils.printLog("ClassifyFragment", titleType + "---" + foodsDataList.get(position).getFoodName());
                showToast(titleType + "---" + foodsDataList.get(position).getFoodName());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify_layout;
    }


}
