/*
 * Shows the data-center overview screen. Each onResume posts to the DATACENTER endpoint and adds
 * or re-shows the child GoodscomdFragment in fl_goodscmd. A successful response is parsed into
 * dataCenterBean and handed to mHandler as message 2, which runs updateUI only while the fragment
 * still has a view. updateUI switches between the login prompt and the data panels using the
 * stored login data. When logged in it animates the first area_my_data entry as the headline,
 * sends the rest to the grid adapter, and fills the project title, video and HTML. Pull-to-refresh
 * repeats the request and re-runs the child fragment's onResume.
 */
package com.torsavel.mall.ui.activity.data_center;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.MyFragmentPagerAdapter;
import com.torsavel.mall.adapter.OverViewDatasAdapter;
import com.torsavel.mall.adapter.SchoolSearchListAdapter;
import com.torsavel.mall.base.BaseFragment;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.DataCenterBean;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.mvp.model.callbackbean.SchoolHomeBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.HtmlFormat;
import com.torsavel.mall.widget.NumAnim;
import com.torsavel.mall.widget.VideoPlayerController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mtopsdk.common.util.StringUtils;

/**
 * 功能描述：数据中心-概览
 */
public class OverviewFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.tv_total_transaction)
    TextView tvTotalTransaction;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    /**
     * Holds the binding created in onCreateView so onDestroyView can release it.
     */
    Unbinder unbinder;
    @BindView(R.id.web_html)
    WebView webHtml;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_jd_title)
    TextView tvJdTitle;
    @BindView(R.id.nvp_video)
    NiceVideoPlayer mPlayer;
    @BindView(R.id.tv_total_sales)
    TextView tvTotalSales;
    @BindView(R.id.rv_over_datas)
    RecyclerView rvOverDatas;
    @BindView(R.id.fl_goodscmd)
    FrameLayout flGoodscmd;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_islogin)
    LinearLayout llIslogin;

    private MyFragmentPagerAdapter mMyFragmentPagerAdapter;
    private Context mContext;

    private List<Fragment> fragmentList = new ArrayList<>();
    private List<SchoolHomeBean.AreaArticleListBean> mList = new ArrayList<>();
    private SchoolSearchListAdapter mMyAdapter;
    private LoginBean loginBean;
    /**
     * Passed to the GoodscomdFragment constructor when the child fragment is first created.
     */
    private String type = "1";
    private GoodscomdFragment goodscomdFragment;
    private DataCenterBean dataCenterBean;
    /**
     * Starts as the empty list handed to the adapter; updateUI later replaces this reference with
     * the bean's list once the headline entry has been removed.
     */
    private List<DataCenterBean.AreaMyDataBean> myDataBeanList = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only moneyData sends what == 2; getView() is null after onDestroyView, and the bound
            // fields are null then too, so a late response is dropped instead of touching released
            // views.
            if (msg.what == 2 && getView() != null) {
                //初始化页面
                updateUI();
            }
        }
    };

    private OverViewDatasAdapter overViewDatasAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_overview_layout;
    }

    private List<String> titleList;
    private int page = 1;
    private String title_name = "";
    private String article_title = "";

    @Override
    public void initView(View view) {
        mContext = getActivity();

        // The grid shows three items per row and starts empty until updateUI supplies data.
        overViewDatasAdapter = new OverViewDatasAdapter(mContext, myDataBeanList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvOverDatas.setLayoutManager(gridLayoutManager);
        rvOverDatas.setAdapter(overViewDatasAdapter);
        setcontent();
    }


    /**
     * Sets the initial visibility from the stored login before any data arrives. The grid becomes
     * INVISIBLE rather than GONE when logged out, so it keeps its space in the layout.
     */
    private void setcontent() {
        loginBean = PreferencesUtils.getLoginData(getActivity(), "LoginParamDto");
        if (loginBean != null) {
            llIslogin.setVisibility(View.GONE);
            llInfo.setVisibility(View.VISIBLE);
            tvTotalTransaction.setVisibility(View.VISIBLE);
            rvOverDatas.setVisibility(View.VISIBLE);
        } else {
            llIslogin.setVisibility(View.VISIBLE);
            llInfo.setVisibility(View.GONE);
            tvTotalTransaction.setVisibility(View.GONE);
            rvOverDatas.setVisibility(View.INVISIBLE);
        }

        tvLogin.setOnClickListener(this);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Closes the refresh indicator after 1500 ms whether or not the request has
                // finished.
                refresh.finishRefresh(1500);
                page = 1;
                //重置
                mList.clear();
                // Releases the current player before the new response may start another one in
                // updateUI.
                NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                moneyData();
                // goodscomdFragment is assigned by initGoodsComdFragment during onResume, which
                // runs before the user can pull to refresh.
                goodscomdFragment.onResume();
            }

        });
        // Only pull-down refresh is enabled; there is no load-more paging.
        refresh.setEnableLoadMore(false);
    }


    private void initGoodsComdFragment() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();

        // The first call creates and adds the child fragment, and later resumes only show it, so
        // repeated onResume calls never stack a second instance in the container.
        if (goodscomdFragment == null) {
            goodscomdFragment = new GoodscomdFragment(type);
            ft.add(R.id.fl_goodscmd, goodscomdFragment);
        } else {
            ft.show(goodscomdFragment);
        }
        //最后千万不要忘记提交啊啊啊
        ft.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume updates the panels when returning from another screen, such
        // as the login activity.
        moneyData();
        initGoodsComdFragment();
    }

    private void getVideoPlay(String path) {
        mPlayer.setPlayerType(11);  //设置播放器类型
        mPlayer.setUp(path, null);
        VideoPlayerController controller = new VideoPlayerController(mContext);

        controller.getGosnFullScreen();
        // The controller must be attached before start so playback has its controls.
        mPlayer.setController(controller);              //设置视频控制器
        mPlayer.start();      //开始播放，不调用则不播放。

    }

    /**
     * 数据中心数据请求
     */
    private void moneyData() {
        // The request is sent with no parameters.
        final HashMap<String, String> params = new HashMap<>();
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.DATACENTER, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both outcomes hide the loading state. A non-successful response or a null body
                // stops here with no toast.
                hideLoading();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String result = response.body().toString();
                        LogUtils.printJson("->", result, "数据中心-概览");
                        try {
                            Gson gson = new Gson();
                            // The TypeToken keeps the generic DataCenterBean type so that data is
                            // deserialized as that bean and not as a plain map.
                            BaseResponse<DataCenterBean> data = gson.fromJson(result, new TypeToken<BaseResponse<DataCenterBean>>() {
                            }.getType());
                            // Only data accepted by Utils.checkData replaces dataCenterBean and
                            // triggers a UI update.
                            if (Utils.checkData(mContext, data)) {
                                dataCenterBean = data.getData();
                                // Going through the handler, instead of calling updateUI directly,
                                // applies its getView() check first.
                                Message message = new Message();
                                message.what = 2;
                                mHandler.sendMessage(message);
                            }
                        } catch (Exception e) {
                            // Any exception thrown while parsing or checking the response ends
                            // here and shows the network error message.
                            showToast(getResources().getString(R.string.net_error));
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * When area_my_data has entries, entry 0 feeds the headline total and its label,
     * for example title "X" with data "12.5" animates 12.5 under "X(¥)".
     */
    private void updateUI() {
        // The login state is read again on each update, so logging in or out between requests is
        // reflected.
        loginBean = PreferencesUtils.getLoginData(getActivity(), "LoginParamDto");
        if (loginBean != null) {
            llIslogin.setVisibility(View.GONE);
            llInfo.setVisibility(View.VISIBLE);
            tvTotalTransaction.setVisibility(View.VISIBLE);

            tvUpdateTime.setText(dataCenterBean.getUpdate_date());
            if (!dataCenterBean.getArea_my_data().isEmpty()) {
                // Double.valueOf requires the first entry's data to be a numeric string, such as
                // "12.5".
                NumAnim.startAnim(tvTotalTransaction, Double.valueOf(dataCenterBean.getArea_my_data().get(0).getData()), "");
                tvTotalSales.setText(dataCenterBean.getArea_my_data().get(0).getItem_title().concat("(¥)"));
                //首项已单独展示，其余项交给列表
                dataCenterBean.getArea_my_data().remove(0);
            }

            // With entries [A, B, C], A fills the headline and the grid receives the same list
            // object, now holding [B, C].
            myDataBeanList = dataCenterBean.getArea_my_data();
            rvOverDatas.setVisibility(View.VISIBLE);
            overViewDatasAdapter.setmList(myDataBeanList);
        } else {
            llIslogin.setVisibility(View.VISIBLE);
            llInfo.setVisibility(View.GONE);
            tvTotalTransaction.setVisibility(View.GONE);
            // When logged out the update time is cleared, but the project section below is still
            // filled.
            tvUpdateTime.setText("");
            rvOverDatas.setVisibility(View.INVISIBLE);
        }

        // The project section is applied for both login states.
        if (dataCenterBean.getArea_project_list() != null) {
            tvJdTitle.setText(dataCenterBean.getArea_project_list().getProject_jd_title());
        }
        // The player is shown and started only when a non-empty movie path exists; otherwise it is
        // hidden.
        if (dataCenterBean.getArea_project_list() != null && !StringUtils.isEmpty(dataCenterBean.getArea_project_list().getProject_movie())) {
            mPlayer.setVisibility(View.VISIBLE);
            getVideoPlay(dataCenterBean.getArea_project_list().getProject_movie());
        } else {
            mPlayer.setVisibility(View.GONE);
        }

        if (dataCenterBean.getArea_project_list() != null && !StringUtils.isEmpty(dataCenterBean.getArea_project_list().getProject_jd_info())) {
            // HtmlFormat.getNewContent is applied to the HTML fragment before loading; with no
            // base URL, relative links have nothing to resolve against. If the info is empty, the
            // WebView keeps whatever it last showed.
            webHtml.loadDataWithBaseURL(null, HtmlFormat.getNewContent(dataCenterBean.getArea_project_list().getProject_jd_info()), "text/html", "utf-8", null);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens on the view returned by the base class, and the result is kept for
        // unbinding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView nulls every bound field.
        unbinder.unbind();
    }

    //停止视频播放
    @Override
    public void onStop() {
        super.onStop();
        // Stopping the fragment releases the player so the video does not keep playing off screen.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onClick(View view) {
        // tv_login is the only view registered with this listener, in setcontent.
        switch (view.getId()) {
            case R.id.tv_login:
                startActivity(new Intent(mContext, NewLoginActivity.class));
                break;
        }
    }
}
