/*
 * Shows the tracking entries for the order number given in the launching intent as one unpaged
 * list with pull-to-refresh. getData posts the order number, adds the returned express_list to
 * mdata and sends message 1, which mHandler answers by calling updateUI to show either the list or
 * the empty view. A refresh clears mdata and the adapter before it fetches again, because getData
 * appends rather than replaces. Load-more is switched off.
 */
package com.torsavel.mall.ui.activity.ymyx;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.MyShopLogisticsAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MyshopLogisticsBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.ToastShowUtils;
import com.torsavel.mall.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @explain 物流
 */
public class YShopLogisticsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private Context mContext;
    /**
     * Gets mdata at construction and again through setmList in updateUI.
     */
    private MyShopLogisticsAdapter mMyAdapter;
    private String order_no = "";
    private List<MyshopLogisticsBean.ExpressListBean> mdata = new ArrayList<>();

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_shop_logistics;
    }

    @Override
    protected void initView() {
        mContext = this;
        order_no = getIntent().getStringExtra("order_no");//订单号
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(mLayoutManager);
        // The loading dialog is shown before the first request, and each callback hides it again.
        showLoading("正在查询...");
        getData();
        mMyAdapter = new MyShopLogisticsAdapter(mContext,mdata);
        recyclerview.setAdapter(mMyAdapter);
    }



    @Override
    protected void setcontent() {
        titleLeftBack.setOnClickListener(this);
        titleTextview.setText("查看物流");
        llEmpty.setVisibility(View.GONE);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Ends the pull animation after 1.5 s at the latest; both callbacks end it sooner
                // with finishRefresh().
                refresh.finishRefresh(1500);
                // Old entries are cleared here because getData adds to mdata instead of replacing
                // it.
                mdata.clear();
                mMyAdapter.notifyDataSetChanged();
                //物流信息没有涉及分页，所以直接全部拉取
                getData();
            }
        });
        refresh.setEnableLoadMore(false);
    }



    /**
     * 获取物流信息
     */
    private void getData() {
        HashMap<String, String> req = new HashMap<>();
        req.put("order_no", order_no);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXYSHOPUWLIU, req, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (!response.isSuccessful()) return;
                if (response.body() == null) return;
                String data = response.body().toString();
                LogUtils.printLog("查看物流", data);
                LogUtils.printJson("->", data, "优选查看物流");
                try {
                    Gson gson = new Gson();
                    BaseResponse<MyshopLogisticsBean> baseResponse = gson.fromJson(data, new TypeToken<BaseResponse<MyshopLogisticsBean>>() {
                    }.getType());
                    // Entries are added only when Utils.checkData accepts the response; otherwise
                    // mdata and the views stay as they were.
                    if (Utils.checkData(mContext, baseResponse)) {
                        mdata.addAll(baseResponse.getData().getExpress_list());
                        Message message = new Message();
                        message.what = 1;
                        // The view update is handed to mHandler as message what = 1.
                        mHandler.sendMessage(message);
                        refresh.finishRefresh();

                    }
                } catch (Exception e) {
                    // Any exception while parsing or adding entries shows the empty view and hides
                    // the list; updateUI makes the list visible again after a later good reply.
                    hideLoading();
                    refresh.finishRefresh();
                    llEmpty.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Ends both the loading dialog and any pull animation before showing the
                // network-error toast.
                hideLoading();
                refresh.finishRefresh();
                ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                updateUI();
            }
        }

    };

    private void updateUI() {
        // An empty mdata shows the empty view but leaves the list's visibility unchanged.
        if (mdata.size() > 0 && mdata != null) {
            llEmpty.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            mMyAdapter.setmList(mdata);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_left_back:
                finish();
                break;
        }
    }
}
