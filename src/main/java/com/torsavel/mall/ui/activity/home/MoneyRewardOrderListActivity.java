/*
 * Shows a vertical RecyclerView of placeholder strings inside a SmartRefreshLayout, titled "活动订单".
 * initView attaches a LinearLayoutManager, fills mList by calling getData and only then creates
 * the adapter over mList. setcontent sets the title, makes the back arrow finish the activity, and
 * registers refresh and load-more listeners. Those listeners close their animation after 1500 ms
 * and reset or advance page. The views must already be bound before either method runs.
 */
package com.torsavel.mall.ui.activity.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.MoneyRewardOrderListAdapter;
import com.torsavel.mall.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 返现奖励订单列表
 */
public class MoneyRewardOrderListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;          //头部的返回按钮
    @BindView(R.id.title_textview)
    TextView titleTextview;           //头部的TextView


    /**
     * Page counter: set back to 1 on pull-to-refresh and incremented by one on each load-more,
     * e.g. 1 → 2 → 3 after two load-mores.
     */
    private int page=1; // 设置初始页的页码page值
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private Context mContext;

    /**
     * The same list instance is filled by getData and handed to the adapter, so items must be
     * added before the adapter reads it.
     */
    private List<String> mList = new ArrayList<>();
    private MoneyRewardOrderListAdapter myAdapter;


    @Override
    protected void initView() {
        mContext = this;

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);

        //初始化数据
        getData();

        myAdapter = new MoneyRewardOrderListAdapter(mContext, mList);
        recyclerview.setAdapter(myAdapter);
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_money_reward;
    }

    @Override
    protected void setcontent() {
        titleTextview.setText("活动订单");
        titleLeftBack.setOnClickListener(this);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Ends the refresh animation 1500 ms from now, independent of any data loading.
                refresh.finishRefresh(1500);
                page=1;

            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Ends the load-more animation after 1500 ms; page is then advanced for the next
                // request.
                refresh.finishLoadMore(1500);
                page++;

            }
        });
    }
    /**
     * 初始化数据
     */
    private void getData() {
        // The bound is inclusive, so this adds 11 entries, "item0" through "item10". Each call
        // appends to mList without clearing it.
        for (int i = 0; i <= 10; i++) {
            mList.add("item" + i);
        }
    }


    @Override
    public void onClick(View view) {
        // Only the back arrow is registered with this listener; other ids fall through the switch
        // with no action.
        switch (view.getId()) {
            case R.id.title_left_back:        //返回
                finish();
                break;
        }
    }
}
