/*
 * Shows a recommended-goods panel for one recommendation type and fetches it again on every
 * resume. comdData posts the type to the recommend list endpoint; on an accepted reply it stores
 * the data and sends message 2 to mHandler, whose handleMessage calls updateUI. updateUI shows the
 * panel and starts the auto-scrolling list only when at least two goods come back; otherwise it
 * hides the panel and stops scrolling. The dots list, the scrolling list and the click handler
 * share one item list, and scrolling stops on pause and when the view is destroyed.
 */
package com.torsavel.mall.ui.activity.data_center;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.RecomdDotsAdapter;
import com.torsavel.mall.base.BaseFragment;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.GoodsComdCallBackBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.ymyx.YShopDetailsActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.wxapi.rvview.AutoPollRecyclerView;
import com.torsavel.mall.wxapi.rvview.ScrollSpeedLinearLayoutManger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class GoodscomdFragment extends BaseFragment {

    @BindView(R.id.rc_dot)
    RecyclerView rcDot;
    @BindView(R.id.rv_content)
    AutoPollRecyclerView rvContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_nilTitle)
    TextView tvNilTitle;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    private Context mContext;
    private RecomdDotsAdapter dotsAdapter;
    private AutoPollAdapter autoPollAdapter;
    /**
     * Both adapters and the click listener read this list, so a position from the scrolling list
     * indexes it; updateUI points it at each new reply's list.
     */
    private List<GoodsComdCallBackBean.AreaGoodsListBean> mList = new ArrayList<>();

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment; only what == 2 is acted on.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                updateUI();
            }
        }
    };
    private String recommend_type;
    private GoodsComdCallBackBean comdCallBackBean;

    /**
     * The type is kept and sent as the recommend_type parameter on every request; the lint
     * suppression covers this non-default constructor.
     */
    public GoodscomdFragment(String type) {
        recommend_type = type;
    }

    private void updateUI() {

        // Example: one goods entry gives size 1, so the panel is hidden and scrolling stops, the
        // same as an empty list; two or more entries show it.
        if (comdCallBackBean.getArea_goods_list().size() != 0) {
            if (comdCallBackBean.getArea_goods_list().size() >= 2) {
                llShow.setVisibility(View.VISIBLE);
                // Needs at least two entries in the title list, one for each heading.
                tvTitle.setText(comdCallBackBean.getArea_goods_title().get(0));
                tvNilTitle.setText(comdCallBackBean.getArea_goods_title().get(1));
                // The old list is emptied, then the field points at the reply's list, and both
                // adapters get that same list so the rows and mList.get(position) in the click
                // handler agree.
                mList.clear();
                mList = comdCallBackBean.getArea_goods_list();
                dotsAdapter.setmList(mList);
                autoPollAdapter.setmList(mList);
                rvContent.start();
            } else {
                llShow.setVisibility(View.GONE);
                rvContent.stop();
            }
        } else {
            llShow.setVisibility(View.GONE);
            rvContent.stop();

        }


    }

    @Override
    public void initView(View view) {
        mContext = getActivity();
        dotsAdapter = new RecomdDotsAdapter(mContext, mList);
        LinearLayoutManager dotsManger = new LinearLayoutManager(mContext);
        dotsManger.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcDot.setLayoutManager(dotsManger);
        rcDot.setAdapter(dotsAdapter);

        ScrollSpeedLinearLayoutManger manger = new ScrollSpeedLinearLayoutManger(mContext);
        manger.setSmoothScrollbarEnabled(true);
        manger.setAutoMeasureEnabled(true);
        manger.setOrientation(RecyclerView.VERTICAL);

        rvContent.setLayoutManager(manger);
        rvContent.setHasFixedSize(true);
        rvContent.setItemAnimator(new DefaultItemAnimator());
        autoPollAdapter = new AutoPollAdapter(mContext, mList);
        rvContent.setAdapter(autoPollAdapter);
        autoPollAdapter.setOnItemClickListener(new AutoPollAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The gid is turned into a string by concatenation, so the detail screen reads it
                // as a String extra under "gid".
                startActivity(new Intent(mContext, YShopDetailsActivity.class).putExtra("gid", "" + mList.get(position).getGid()));
            }
        });
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout_goodscomd;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.printLog("获取商品", "----------------onResume");
        comdData();
    }

    private void comdData() {
        Map<String, Object> map = new HashMap<>();
        map.put("recommend_type", recommend_type);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.DATACOMMENDLIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A reply that arrives after the fragment has been removed has no views to fill.
                if (!isAdded()) {
                    return;
                }
                hideLoading();
                // An unsuccessful response or an empty body ends here with nothing shown and no
                // toast.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String res = response.body().toString();
                        LogUtils.printJson("->", res, "数据中心-概览");
                        try {
                            Gson g = new Gson();
                            BaseResponse<GoodsComdCallBackBean> obj = g.fromJson(res, new
                                    TypeToken<BaseResponse<GoodsComdCallBackBean>>() {
                                    }.getType());

                            // Only a reply that Utils.checkData accepts is stored, and the UI
                            // update goes through mHandler instead of being called directly.
                            if (Utils.checkData(mContext, obj)) {
                                comdCallBackBean = obj.getData();
                                Message message = new Message();
                                message.what = 2;
                                mHandler.sendMessage(message);

                            }
                        } catch (Exception e) {
                            // A reply that cannot be parsed into the expected shape shows the
                            // network error toast.
                            showToast(getResources().getString(R.string.net_error));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Same guard as in onSuccess, so getResources is never called on a fragment that
                // is no longer attached.
                if (!isAdded()) {
                    return;
                }
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.printLog("获取商品", "----------------onPause");
        // The checks skip stopping when the views were never bound or initView never set the
        // context.
        if (null != rvContent && mContext != null) {
            rvContent.stop();
        }
    }

    @Override
    public void onDestroyView() {
        // Halts the auto-scroll before the superclass teardown so it does not keep running once
        // the view is gone.
        if (null != rvContent && mContext != null) {
            rvContent.stop();
        }
        super.onDestroyView();
    }
}
