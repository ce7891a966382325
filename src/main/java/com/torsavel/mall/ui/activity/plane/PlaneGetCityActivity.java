/*
 * Lets the user pick a flight departure or arrival city, chosen by the "citytype" extra, and saves
 * the pick into the stored plane info before closing. initView builds the tabs, the letter index,
 * the main city list with its hot and history header, and the search list. setcontent wires up the
 * search box and starts the full city download. Network callbacks fill cityList, hotCityList or
 * searchCityList and post a message to mHandler, whose handleMessage refreshes the matching
 * adapter. Typing switches between the city panel and the search panel, and each change sends a
 * new search whose stale replies are dropped by comparing them with searchContent.
 */
package com.torsavel.mall.ui.activity.plane;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.PlaneCityAdapter;
import com.torsavel.mall.adapter.PlaneCityHotListAdapter;
import com.torsavel.mall.adapter.PlaneCityListAdapter;
import com.torsavel.mall.adapter.PlaneCityTitleListAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.DataListBean;
import com.torsavel.mall.mvp.model.callbackbean.PlaneCityListBean;
import com.torsavel.mall.mvp.model.callbackbean.PlaneInfoBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 航班选择城市列表
 */

public class PlaneGetCityActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in initView to the current screen and cleared when that screen is destroyed.
     */
    public static PlaneGetCityActivity _instance;
    @BindView(R.id.title_left_back)
    ImageView title_left_back;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.rv_city_title)
    RecyclerView rv_city_title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.et_searchstr)
    EditText etSearchstr;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.rl_search_list)
    RelativeLayout rl_search_list;
    @BindView(R.id.rl_city_list)
    RelativeLayout rl_city_list;

    @BindView(R.id.rv_search)
    RecyclerView rv_search;
    private RecyclerView rv_hot;
    private RecyclerView rv_history;
    private Context mContext;
    private PlaneCityTitleListAdapter adapterTitle;
    private PlaneCityHotListAdapter adapterHot;
    private PlaneCityHotListAdapter adapterHistory;
    private PlaneCityListAdapter cityAdapter;
    private PlaneCityAdapter planeCityAdapter;
    private TextView tv_city_title;
    /**
     * Latest text of the search box. Search replies are applied only while their keyword still
     * equals it, and it starts empty so the city panel shows first.
     */
    private String searchContent = "";

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_plane_get_city;
    }

    /**
     * Index labels for rv_city_title, filled by getCityTitle with two fixed labels followed by A
     * to Z, 28 entries in all.
     */
    private List<String> screenCityTitle = new ArrayList<>();
    /**
     * Hot cities from the full-list reply. The hot grid's click handler indexes this list by the
     * tapped position, so it must stay in step with adapterHot.
     */
    private List<DataListBean> hotCityList = new ArrayList<>();
    /**
     * A value of 1 writes the pick as the start city and 2 as the end city. Any other value,
     * including the default 0 when the extra is absent, saves the plane info unchanged and closes
     * the screen.
     */
    private int citytype;
    private PlaneCityListBean planeCityListBean;
    /**
     * Cities shown in the main list. getPlaneCityData appends to it rather than clearing it first.
     */
    private List<PlaneCityListBean.AreaCodeListBean> cityList = new ArrayList<>();
    /**
     * Search results. The same list object is given to planeCityAdapter at construction and again
     * in updateSearchUI, and the click handler indexes it by position.
     */
    private List<DataListBean> searchCityList = new ArrayList<>();

    @Override
    protected void initView() {
        mContext = this;
        // Points the static reference at this screen until it is destroyed.
        _instance = this;
        setisSetStatusBar(false);
        ImmersionBar.with(this).init();
        citytype = getIntent().getIntExtra("citytype", 0);
        getTab();
        getCityTitle();
        adapterTitle = new PlaneCityTitleListAdapter(R.layout.plane_item_city_title_list, screenCityTitle);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_city_title.setLayoutManager(linearLayoutManager);
        rv_city_title.setAdapter(adapterTitle);
        adapterTitle.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                recyclerview.post(new Runnable() {
                    @Override
                    public void run() {
                        // Posted to the list so the scroll runs after pending layout. The target
                        // is one less than the tapped label's index, floored at 0: the two fixed
                        // labels (0 and 1) both scroll to 0, the header, and "A" (2) scrolls to 1.
                        recyclerview.scrollToPosition(position - 1 >= 0 ? position - 1 : 0);
                    }
                });
            }
        });
        cityAdapter = new PlaneCityListAdapter(R.layout.plane_item_city_list, cityList, citytype);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager1);
        // The header must be added before updateUI runs, because updateUI fills the rv_hot and
        // rv_history grids found inside it.
        getHeader();
        recyclerview.setAdapter(cityAdapter);
        planeCityAdapter = new PlaneCityAdapter(R.layout.plane_item_city_name_list, searchCityList);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rv_search.setLayoutManager(linearLayoutManager2);
        rv_search.setAdapter(planeCityAdapter);
        planeCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Reads the stored plane info, sets the tapped search result as start or end city
                // according to citytype, writes it back and closes the screen.
                PlaneInfoBean planeData = PreferencesUtils.getPlaneData(mContext, "plane_info");

                if (citytype == 1) {
                    planeData.setStart_city(searchCityList.get(i));
                } else if (citytype == 2) {
                    planeData.setEnd_city(searchCityList.get(i));
                }
                PreferencesUtils.savePlaneData(mContext, planeData);
                finish();

            }
        });

    }

    @Override
    protected void setcontent() {
        // Starts on the city panel with the search panel hidden; onTextChanged swaps the two.
        rl_city_list.setVisibility(View.VISIBLE);
        rl_search_list.setVisibility(View.GONE);
        title_left_back.setOnClickListener(this);
        etSearchstr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text shows the clear icon and the search panel and fires a request on
                // every change. Empty text restores the city panel but keeps the last results in
                // searchCityList.
                searchContent = etSearchstr.getText().toString();
                if (searchContent.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                    rl_city_list.setVisibility(View.GONE);
                    rl_search_list.setVisibility(View.VISIBLE);
                    System.out.println("\u673a\u7968s" + searchContent);
                    getSearchCityData(etSearchstr.getText().toString());
                } else {
                    ivClear.setVisibility(View.GONE);
                    rl_city_list.setVisibility(View.VISIBLE);
                    rl_search_list.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Starts the full city download. The lists appear only when its reply arrives and is
        // passed on through mHandler.
        getPlaneCityData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here, so a newer screen that has
        // replaced it is not cleared.
        if (_instance == this) {
            _instance = null;
        }
        super.onDestroy();
    }

    private void getTab() {
        // Two tabs are added. The tab listener below only restyles their text; it does not reload
        // any list.
        tablayout.addTab(tablayout.newTab().setText("国内"));
        tablayout.addTab(tablayout.newTab().setText("国际/港澳台"));
        // Walks TabLayout's inner views: child 0 is the tab strip, its child 0 is the first tab,
        // and that tab's child 1 is cast to TextView, so the first tab starts in the selected text
        // style. These casts depend on that layout and throw ClassCastException if it differs.
        LinearLayout linearLayout = (LinearLayout) tablayout.getChildAt(0);
        linearLayout = (LinearLayout) linearLayout.getChildAt(0);

        TextView view = (TextView) linearLayout.getChildAt(1);
        view.setTextAppearance(mContext, R.style.OILTabLayoutTextStyle);


        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Same walk as above, using the tab's position to switch its text between the
                // selected and normal styles.
                LinearLayout view = (LinearLayout) ((LinearLayout) tablayout.getChildAt(0))
                        .getChildAt(tab.getPosition());
                TextView textView = (TextView) view.getChildAt(1);
                textView.setTextAppearance(mContext, R.style.OILTabLayoutTextStyle);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout view = (LinearLayout) ((LinearLayout) tablayout.getChildAt(0))
                        .getChildAt(tab.getPosition());
                TextView textView = (TextView) view.getChildAt(1);
                textView.setTextAppearance(mContext, R.style.OILTabLayoutTextNormal);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Replaces the selected-tab indicator with a plain drawable rounded by 2 dp.
        GradientDrawable mDrawable = new GradientDrawable();
        mDrawable.setCornerRadius(SmartUtil.dp2px(2));
        tablayout.setSelectedTabIndicator(mDrawable);
    }

    private void getHeader() {
        // Inflated with no parent and added as a header, so cityAdapter places it before the
        // cities at position 0 of recyclerview.
        View head = LayoutInflater.from(mContext).inflate(R.layout.plane_item_city_header, null);
        cityAdapter.addHeaderView(head);

        // The two grids are looked up inside the header layout because they live there, not in the
        // activity's own layout.
        rv_hot = cityAdapter.getHeaderLayout().findViewById(R.id.rv_hot);
        rv_history = cityAdapter.getHeaderLayout().findViewById(R.id.rv_history);

    }

    /**
     * 获取航班城市三字码列表
     */
    private void getPlaneCityData() {
        // Empty body: the whole list is requested with no filters.
        Map<String, Object> map = new HashMap<>();
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.PLANETHREE, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Unsuccessful or empty-body replies are ignored without hiding loading or showing
                // a toast. A parse or data exception shows the network error toast instead.
                if (response.isSuccessful() && null != response.body()) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "航班城市三字码列表");
                    try {
                        BaseResponse<PlaneCityListBean> baseResponse = new Gson().fromJson(json, new TypeToken<BaseResponse<PlaneCityListBean>>() {
                        }.getType());
                        // The lists are filled and message 0 is sent only when checkData accepts
                        // the reply.
                        if (Utils.checkData(mContext, baseResponse)) {
                            planeCityListBean = baseResponse.getData();
                            // Appends rather than replaces, so the lists grow if this runs more
                            // than once.
                            cityList.addAll(baseResponse.getData().getArea_code_list());
                            hotCityList.addAll(baseResponse.getData().getHot_area_code_list());
                            // updateUI runs from mHandler, not directly from this callback.
                            Message msg = new Message();
                            msg.what = 0;
                            mHandler.sendMessage(msg);
                        }

                    } catch (Exception e) {
                        hideLoading();
                        showToast(getResources().getString(R.string.net_error));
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
     * 搜索机票三字码
     */
    private void getSearchCityData(String keyword) {
        Map<String, Object> map = new HashMap<>();
        // The typed text is sent in the request body under "keyword".
        map.put("keyword", keyword);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.PLANETHREESEARCH, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && null != response.body()) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "航班城市三字码列表");
                    try {
                        BaseResponse<List<DataListBean>> baseResponse = new Gson().fromJson(json, new TypeToken<BaseResponse<List<DataListBean>>>() {
                        }.getType());
                        // Drops replies for a keyword the user has since changed. For example,
                        // typing "sh" then "sha" sends two requests; if the "sh" reply arrives
                        // after the text became "sha", it is ignored.
                        if (keyword.equals(searchContent) && Utils.checkData(mContext, baseResponse)) {
                            // The list is cleared and refilled in place, so the adapter keeps
                            // sharing the same list object.
                            searchCityList.clear();
                            planeCityAdapter.notifyDataSetChanged();
                            searchCityList.addAll(baseResponse.getData());
                            Message msg = new Message();
                            msg.what = 1;
                            mHandler.sendMessage(msg);
                        }

                    } catch (Exception e) {
                        hideLoading();
                        showToast(getResources().getString(R.string.net_error));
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

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A what of 0 means the full city data arrived and 1 means search results arrived;
            // other values do nothing.
            switch (msg.what) {
                case 0:
                    updateUI();
                    break;
                case 1:
                    updateSearchUI();
                    break;
            }
        }
    };

    private void updateSearchUI() {
        // Passes the same list the adapter already holds, so it redraws with the new contents.
        planeCityAdapter.setNewData(searchCityList);
    }

    /**
     * Shows cityList in the main list, then builds the hot grid and, only when stored history is
     * non-empty, the history grid, each with 3 columns.
     */
    private void updateUI() {
        cityAdapter.setNewData(cityList);

        //设置热门城市的adapter
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);

        rv_hot.setLayoutManager(manager);
        adapterHot = new PlaneCityHotListAdapter(R.layout.plane_item_city_hot_list, hotCityList);
        rv_hot.setAdapter(adapterHot);
        adapterHot.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // A hot pick indexes hotCityList by the tapped position, then saves and closes
                // like a search pick.
                PlaneInfoBean planeData = PreferencesUtils.getPlaneData(mContext, "plane_info");

                if (citytype == 1) {
                    planeData.setStart_city(hotCityList.get(i));
                } else if (citytype == 2) {
                    planeData.setEnd_city(hotCityList.get(i));
                }
                PreferencesUtils.savePlaneData(mContext, planeData);
                finish();
            }
        });
        //设置历史城市的adapter
        GridLayoutManager manager1 = new GridLayoutManager(mContext, 3);
        // History comes from the plane info stored at the time updateUI runs. With none stored,
        // rv_history gets no adapter.
        PlaneInfoBean planeData = PreferencesUtils.getPlaneData(mContext, "plane_info");
        if (planeData.getCity_history() != null && planeData.getCity_history().size() > 0) {
            rv_history.setLayoutManager(manager1);
            adapterHistory = new PlaneCityHotListAdapter(R.layout.plane_item_city_hot_list, planeData.getCity_history());
            rv_history.setAdapter(adapterHistory);
            adapterHistory.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    PlaneInfoBean planeData = PreferencesUtils.getPlaneData(mContext, "plane_info");

                    if (citytype == 1) {
                        // History picks use adapter.getItem, because the history list is not kept
                        // in a field.
                        planeData.setStart_city((DataListBean) adapter.getItem(i));
                    } else if (citytype == 2) {
                        planeData.setEnd_city((DataListBean) adapter.getItem(i));
                    }
                    PreferencesUtils.savePlaneData(mContext, planeData);
                    finish();
                }
            });
        }

    }

    private void getCityTitle() {
        screenCityTitle.add("历史");
        screenCityTitle.add("热门");
        // substring(i, i + 1) takes one letter per step, so i = 0 gives "A" and i = 25 gives "Z".
        for (int i = 0; i < 26; i++) {
            screenCityTitle.add("ABCDEFGHIJKLMNOPQRSTUVWXYZ".substring(i, i + 1));
        }

    }

    @Override
    public void onClick(View view) {
        // Only the back button registers this listener, so title_left_back is the only case
        // handled.
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
        }
    }
}
