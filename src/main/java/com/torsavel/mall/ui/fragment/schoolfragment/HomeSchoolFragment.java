/*
 * Shows the business school home page: a rounded ad banner, five category entries, a search entry
 * and an article list. On resume or pull to refresh, the article list is emptied and initData
 * posts to the school home endpoint. A response that passes Utils.checkData is stored in
 * schoolHomeBean and mList, and message 1 is sent to mHandler. The handler runs updateForMe, which
 * fills the banner and either shows the list or shows the empty view ll_isgosn. ButterKnife binds
 * the view fields in onCreateView and nulls them in onDestroyView, so late callbacks check for
 * null before touching views. Banner auto play follows onStart and onStop.
 */
package com.torsavel.mall.ui.fragment.schoolfragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.torsavel.mall.R;
import com.torsavel.mall.TorsavelApp;
import com.torsavel.mall.adapter.SchoolSearchListAdapter;
import com.torsavel.mall.base.BaseFragment;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.SchoolHomeBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.ui.activity.school.HomeSchoolActivity;
import com.torsavel.mall.ui.activity.school.SchoolDetailsActivity;
import com.torsavel.mall.ui.activity.school.SchoolSearchActivity;
import com.torsavel.mall.utils.GlideImageLoader;
import com.torsavel.mall.utils.KeyboardUtils;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.Utils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商学院
 */
public class HomeSchoolFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_isgosn)
    LinearLayout ll_isgosn;
    @BindView(R.id.ll_title_1)
    LinearLayout ll_title_1;
    @BindView(R.id.ll_title_2)
    LinearLayout ll_title_2;
    @BindView(R.id.ll_title_3)
    LinearLayout ll_title_3;
    @BindView(R.id.ll_title_4)
    LinearLayout ll_title_4;
    @BindView(R.id.ll_title_5)
    LinearLayout ll_title_5;
    @BindView(R.id.bannerContainer)
    Banner bannerContainer;
    @BindView(R.id.ll_first)
    LinearLayout ll_first;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.nsv_scrollview)
    NestedScrollView nsv_scrollview;
    /**
     * Reset to 1 on every resume and pull to refresh.
     */
    private int page = 1;
    private Context mContext;
    private SchoolSearchListAdapter mMyAdapter;
    /**
     * Rebuilt from areaAdListBeans on each banner update and handed to the banner as its image
     * source.
     */
    private List<String> images = new ArrayList<>();//banner轮播广告图列表

    private List<SchoolHomeBean.AreaAdListBean> areaAdListBeans = new ArrayList<>();//banner轮播广告图列表
    /**
     * The same list object is given to mMyAdapter, so clearing it and calling notifyDataSetChanged
     * empties what is on screen.
     */
    private List<SchoolHomeBean.AreaArticleListBean> mList = new ArrayList<>();//文章列表
    /**
     * Holds the last response that passed checkData and is read later by mHandler when it calls
     * updateForMe.
     */
    private SchoolHomeBean schoolHomeBean;
    private String searchContent = "";


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1 && recyclerview != null) {
                updateForMe(schoolHomeBean);
            }

        }
    };

    /**
     * Banner and list are handled independently. An empty ad list leaves the previous banner as it
     * was, and an empty article list hides the RecyclerView and shows ll_isgosn instead.
     */
    private void updateForMe(SchoolHomeBean schoolHomeBean) {
        areaAdListBeans.clear();
        areaAdListBeans.addAll(schoolHomeBean.getArea_ad_list());
        if (null != areaAdListBeans && areaAdListBeans.size() > 0) {
            getBannerSteing();
        }

        if (null != mList && mList.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            ll_isgosn.setVisibility(View.GONE);
            // setNewData is given the same mList the adapter already holds.
            mMyAdapter.setNewData(mList);
        } else {
            recyclerview.setVisibility(View.GONE);
            ll_isgosn.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getLayoutId() {
        // Hides the soft keyboard whenever the layout id is requested.
        KeyboardUtils.hideKeyboard(getActivity());
        return R.layout.fragment_home_school;
    }


    @Override
    public void initView(View view) {
        this.mContext = getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(linearLayoutManager);
        // Passing mList here ties the adapter to the list that initData refills.
        mMyAdapter = new SchoolSearchListAdapter(R.layout.school_search_list_items, mList);
        recyclerview.setAdapter(mMyAdapter);
        mMyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no stored login data, a tap opens the login screen instead of the article.
                Object loginData = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
                if (null == loginData) {
                    mContext.startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    Intent intent = new Intent(mContext, SchoolDetailsActivity.class);
                    intent.putExtra("url", "http://www.baidu.com");
                    intent.putExtra("titlename", "百度");
                    // The article id is taken from mList at the tapped position and sent as a
                    // string. For example, an id of 42 becomes "42".
                    intent.putExtra("article_id", "" + mList.get(position).getArticle_id());//文章id
                    startActivity(intent);
                }
            }
        });

        // Wires the click, refresh and load-more listeners once per view setup.
        getFragemntData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting page and clearing the list here means each return to the fragment shows a
        // freshly loaded article list.
        page = 1;
        // Clearing first empties the list until the reloaded articles arrive after each resume.
        mList.clear();
        mMyAdapter.notifyDataSetChanged();
        initData();
    }

    private void getFragemntData() {
        ll_title_1.setOnClickListener(this);
        ll_title_2.setOnClickListener(this);
        ll_title_3.setOnClickListener(this);
        ll_title_4.setOnClickListener(this);
        ll_title_5.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        ll_first.setOnClickListener(this);
        //下拉刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the refresh animation after 1500 ms. onSuccess also calls finishRefresh
                // when the reply arrives.
                refresh.finishRefresh(1500);
                page = 1;
                mList.clear();
                mMyAdapter.notifyDataSetChanged();
                initData();


            }
        });
        // With load-more disabled, the layout does not offer the load-more gesture.
        refresh.setEnableLoadMore(false);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // This reloads mList through initData.
                refresh.finishLoadMore(1500);
                initData();
            }
        });
    }

    /**
     * Converts the ad list into image URLs and restarts the banner. For example, three ads give
     * three images that change every 4000 ms, with the indicator on the right. A click at any
     * position opens the same mini program.
     */
    private void getBannerSteing() {
        images.clear();
        for (int i = 0; i < areaAdListBeans.size(); i++) {
            images.add(areaAdListBeans.get(i).getImg_url());
        }
        bannerContainer.setImageLoader(new GlideImageLoader());
        bannerContainer.setImages(images);
        bannerContainer.setBannerAnimation(Transformer.Default);
        bannerContainer.setDelayTime(4000);
        bannerContainer.setIndicatorGravity(BannerConfig.RIGHT);
        bannerContainer.start();

        bannerContainer.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                openMiniApp();
            }
        });


        //banner圆角
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bannerContainer.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16);
                }
            });
            bannerContainer.setClipToOutline(true);
        }
    }


    /***
     * 首页
     * **/
    private void initData() {
        // The request is sent with no parameters.
        HashMap<String, String> params = new HashMap<>();
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.SCHOOLHOME, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                // A null refresh means onDestroyView has already unbound the views, so the reply
                // is dropped to avoid touching cleared fields.
                if (refresh == null) {
                    return;
                }
                refresh.finishRefresh();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String data = response.body().toString();
                        LogUtils.printJson("->", data, "商学院首页");
                        try {
                            Gson gson = new Gson();
                            java.lang.reflect.Type type = new TypeToken<BaseResponse<SchoolHomeBean>>() {
                            }.getType();
                            // Malformed JSON throws here and is handled by the catch below, as is
                            // any exception from the steps after it.
                            BaseResponse<SchoolHomeBean> baseResponse = gson.fromJson(data, type);
                            // Only data that passes checkData replaces schoolHomeBean and the
                            // contents of mList.
                            if (Utils.checkData(mContext, baseResponse)) {
                                schoolHomeBean = baseResponse.getData();
                                mList.clear();
                                mList.addAll(baseResponse.getData().getArea_article_list());
                                // The view update is posted through mHandler instead of being done
                                // here, and it runs only after schoolHomeBean and mList are set.
                                Message m = new Message();
                                m.what = 1;
                                mHandler.sendMessage(m);
                            }
                        } catch (Exception e) {
                            ll_isgosn.setVisibility(View.VISIBLE);
                            showToast(getResources().getString(R.string.net_error));
                        }

                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request only shows the toast. The list keeps whatever state onResume or
                // the refresh left it in.
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    //打开小程序
    private void openMiniApp() {
        // Builds a WeChat launch request for the release build of a mini program at a fixed path
        // and sends it through the app-wide API object.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";//(小程序原始ID)
        req.path = "/pages/index/livelistings";//(带参数路径)
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        TorsavelApp.api.sendReq(req);
    }

    @Override
    public void onClick(View v) {
        // The five category cells map to type ids 1 through 5, each paired with its title.
        switch (v.getId()) {
            case R.id.ll_title_1://新手入门
                getCurriculumList(1, "新手入门");
                break;

            case R.id.ll_title_2://学院资讯
                getCurriculumList(2, "学院资讯");
                break;

            case R.id.ll_title_3://爆款专栏
                getCurriculumList(3, "爆款专栏");
                break;

            case R.id.ll_title_4://小白专刊
                getCurriculumList(4, "小白专刊");
                break;

            case R.id.ll_title_5://大咖分享
                getCurriculumList(5, "大咖分享");
                break;
            // The search icon and the search bar fall through to the same case and both open the
            // search screen.
            case R.id.iv_search:
            case R.id.ll_first://文章搜索框
                startActivity(new Intent(mContext, SchoolSearchActivity.class));
                break;
        }
    }


    /**
     * type_id =1新手入门，type_id=2学院资讯，type_id=3爆款专栏，type_id=4小白专刊，type_id=5大咖分享
     */
    private void getCurriculumList(int type_id, String titleName) {
        // Both extras are strings, so a type_id of 3 arrives as "3".
        Intent intent = new Intent(mContext, HomeSchoolActivity.class)
                .putExtra("title_name", "" + titleName)
                .putExtra("type", "" + type_id);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // The view returned by the base class is the one bound. The kept Unbinder is what
        // onDestroyView releases.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call, every bound field is null. That is why the handler and onSuccess check
        // for null before using views.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto play runs only between onStart and onStop, so the banner does not scroll while the
        // fragment is not visible.
        bannerContainer.startAutoPlay();

    }

    @Override
    public void onStop() {
        super.onStop();
        bannerContainer.stopAutoPlay();
    }

}
