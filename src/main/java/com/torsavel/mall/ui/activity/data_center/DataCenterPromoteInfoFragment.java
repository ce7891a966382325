/*
 * Shows the signed-in user's promotion earnings above a child goods list. Each onResume reads the
 * stored login data. When that data exists, promoteData posts a request and stores the parsed
 * result in infoCallBackBean. It then posts message 1 to mHandler, whose updateForMe redraws the
 * identity banner, the three animated figures and the selected banner page. Without stored login
 * data the banner, figures and withdrawal row are hidden instead. Pull to refresh clears
 * infoCallBackBean before requesting again, so a failed refresh shows hsvNoData in place of the
 * banner, and it also re-runs the child fragment's onResume.
 */
package com.torsavel.mall.ui.activity.data_center;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.ShopProfitListAdapter;
import com.torsavel.mall.base.BaseFragment;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.DataCPromoteInfoCallBackBean;
import com.torsavel.mall.mvp.model.callbackbean.DataCenterShopListBean;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.ui.activity.wallet.MyWalletWithdrawableActivity;
import com.torsavel.mall.utils.GlideUtils;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.NumAnim;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*推广收益*/
public class DataCenterPromoteInfoFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Host activity, set in initView. Every request, preference read, image load and intent here
     * uses it, so it must be set before onResume reaches getIsLogin.
     */
    private Context mContext;
    private ShopProfitListAdapter mMyAdapter;
    /**
     * Re-read from preferences on every getIsLogin call; null means nobody is signed in and
     * selects the signed-out layout branch.
     */
    private LoginBean loginBean;

    @BindView(R.id.xbanner)
    XBanner banner;
    @BindView(R.id.hsv_no_data)
    HorizontalScrollView hsvNoData;
    @BindView(R.id.fl_goodscmd)
    FrameLayout flGoodscmd;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_islogin)
    LinearLayout llIslogin;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_dataValue1)
    TextView tvDataValue1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_dataValue2)
    TextView tvDataValue2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_dataValue3)
    TextView tvDataValue3;
    @BindView(R.id.ll_withDrawal)
    LinearLayout llWithDrawal;
    @BindView(R.id.ll_list_promote)
    LinearLayout llListPromote;
    /**
     * Reset to 1 on pull to refresh; load-more is disabled on this screen, so no later page is
     * ever requested here.
     */
    private int page = 1;
    /**
     * Created once by initGoodsComdFragment and kept across resumes; the refresh listener calls
     * into it, so it relies on onResume having run first.
     */
    private GoodscomdFragment goodscomdFragment;

    private String seller_data_type = "2";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_datacenter_promoteinfo_layout;
    }

    ArrayList<Entry> values1 = new ArrayList<>();

    /**
     * Runs on mHandler's thread after every request outcome. infoCallBackBean is null when no
     * successful parse has happened since the last pull to refresh, so a failed request after a
     * good one redraws the earlier data.
     */
    private void updateForMe() {//服务器数据到奥了就刷新界面
        // The banner data is set before setBannerCurrentItem, so the page index below applies to
        // the freshly bound pages.
        if (infoCallBackBean != null) {
            getBanner(infoCallBackBean);
            setListPromote();
            // getVis turns every section visible, so the two GONE calls below must come after it.
            getVis();
            hsvNoData.setVisibility(View.GONE);
            llIslogin.setVisibility(View.GONE);
            // now_promote_type counts from 1 and banner pages from 0: a type of 3 selects the
            // third page, index 2.
            banner.setBannerCurrentItem(infoCallBackBean.getNow_promote_type() - 1);
        } else {
            // No usable data: after getVis the banner and login prompt are hidden, leaving
            // hsvNoData, the figures row and the withdrawal row visible.
            getVis();
            banner.setVisibility(View.GONE);
            llIslogin.setVisibility(View.GONE);
            hideLoading();
        }
    }

    /*动态数字变化*/
    private void setListPromote() {
        // Needs at least three entries whose data strings parse as numbers; entry 2 is also the
        // amount the banner shows as withdrawable.
        List<DataCPromoteInfoCallBackBean.ListPromoteBean> list_promote = infoCallBackBean.getList_promote();
        tvTitle1.setText(list_promote.get(0).getTitle());
        NumAnim.startAnim(tvDataValue1, Double.valueOf(list_promote.get(0).getData()), "");
        tvTitle2.setText(list_promote.get(1).getTitle());
        NumAnim.startAnim(tvDataValue2, Double.valueOf(list_promote.get(1).getData()), "");
        tvTitle3.setText(list_promote.get(2).getTitle());
        NumAnim.startAnim(tvDataValue3, Double.valueOf(list_promote.get(2).getData()), "");
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply that arrives after the fragment's view is gone is dropped, because
            // updateForMe touches bound views.
            if (getView() == null) return;
            switch (msg.what) {
                case 1:
                    updateForMe();
                    break;
            }
        }
    };

    @Override
    public void initView(View rootView) {
        // Listeners are attached once per view creation, while requests start from onResume.
        mContext = getActivity();
        llWithDrawal.setOnClickListener(this);
        setcontent();
    }

    private void setcontent() {
        tvLogin.setOnClickListener(this);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the refresh header after 1500 ms, whatever the request does.
                refresh.finishRefresh(1500);
                page = 1;
                mList.clear();
                infoCallBackBean = null;
                getIsLogin();
                // Makes the child goods list reload too; goodscomdFragment exists because onResume
                // created it before the user could pull.
                goodscomdFragment.onResume();
            }
        });
        // Only pull to refresh is offered; this screen has no paging.
        refresh.setEnableLoadMore(false);

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the page the user swiped to in the position field.
                DataCenterPromoteInfoFragment.this.position = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Binds one banner page per list_identity entry using promoteinfo_list_items; a null bean only
     * hides the banner. The withdrawable amount on every page comes from list_promote entry 2, so
     * the three-entry rule of setListPromote applies here too.
     */
    private void getBanner(final DataCPromoteInfoCallBackBean backBean) {
        if (backBean != null) {
            banner.setBannerData(R.layout.promoteinfo_list_items, backBean.getList_identity());
            banner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // Each page reads its own entry by position from the same list given to
                    // setBannerData.
                    DataCPromoteInfoCallBackBean.ListIdentityBean bean = backBean.getList_identity().get(position);
                    LinearLayout ll_first = view.findViewById(R.id.ll_first);
                    TextView tv_go_withdraw = view.findViewById(R.id.tv_go_withdraw);//第1步骤去提现
                    TextView tv_withdraw = view.findViewById(R.id.tv_withdraw);//可提现金额(¥)：0.00
                    TextView identity_title = view.findViewById(R.id.identity_title);
                    TextView tv_promote_end_date = view.findViewById(R.id.tv_promote_end_date);
                    TextView tv_identity_status = view.findViewById(R.id.tv_identity_status);
                    LinearLayout ll_identity_status = view.findViewById(R.id.ll_identity_status);
                    LinearLayout ll_common = view.findViewById(R.id.ll_common);
                    identity_title.setText(bean.getIdentity_title());
                    GlideUtils.showImgBG(mContext, bean.getIdentity_img(), ll_first);
                    tv_withdraw.setText("可提现金额(¥)：" + backBean.getList_promote().get(2).getData());
                    tv_promote_end_date.setText(bean.getPromote_end_date());
                    tv_go_withdraw.setOnClickListener(new View.OnClickListener() {//去提现
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(mContext, MyWalletWithdrawableActivity.class));
                        }
                    });
                    // Status 2: only the claim panel shows, and its status text is hidden.
                    if (bean.getIdentity_status() == 2) {//到了第一领取状态立即领取
                        ll_common.setVisibility(View.GONE);
                        ll_identity_status.setVisibility(View.VISIBLE);
                        tv_identity_status.setVisibility(View.GONE);
                    } else if (bean.getIdentity_status() == 1) {//已经成功,显示第一步骤
                        ll_common.setVisibility(View.VISIBLE);
                        ll_identity_status.setVisibility(View.GONE);
                        tv_identity_status.setVisibility(View.GONE);
                        if (backBean.getList_promote().get(2).getData().equals("0.00")) {//可提现的为0的情况或者说未达到
                            tv_withdraw.setVisibility(View.GONE);
                            tv_go_withdraw.setVisibility(View.INVISIBLE);
                        }
                    } else {//未达到第一个条件
                        ll_common.setVisibility(View.VISIBLE);
                        ll_identity_status.setVisibility(View.GONE);
                        tv_identity_status.setText("未达到");
                        tv_withdraw.setVisibility(View.GONE);
                        tv_promote_end_date.setVisibility(View.INVISIBLE);
                        identity_title.setVisibility(View.VISIBLE);
                        tv_go_withdraw.setVisibility(View.INVISIBLE);

                    }
                }
            });
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        // Runs on every return to this screen, so a sign-in or sign-out made on another screen is
        // picked up here.
        super.onResume();
        getIsLogin();
        initGoodsComdFragment();
    }


    /*商品*/
    private void initGoodsComdFragment() {
        // The first call adds the goods fragment into fl_goodscmd; later calls only show the
        // existing one, so it is never added twice.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (goodscomdFragment == null) {
            goodscomdFragment = new GoodscomdFragment("3");
            transaction.add(R.id.fl_goodscmd, goodscomdFragment);
        } else {
            transaction.show(goodscomdFragment);
        }
        transaction.commit();
    }

    private void getIsLogin() {
        // Reads the login data stored under the key LoginParamDto; null means signed out.
        loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
        if (loginBean != null) {//正常显示数据
            // promoteData only starts the request; the visibility set below applies at once and is
            // corrected when the reply is handled.
            promoteData();
            banner.setVisibility(View.VISIBLE);
            hsvNoData.setVisibility(View.GONE);
            llIslogin.setVisibility(View.GONE);
            llListPromote.setVisibility(View.VISIBLE);
            llWithDrawal.setVisibility(View.VISIBLE);
        } else {//无数据
            // getVis first, then four GONE calls, leaving llIslogin as the only one of the five
            // sections still visible.
            getVis();
            hsvNoData.setVisibility(View.GONE);
            mList.clear();
            banner.setVisibility(View.GONE);
            llListPromote.setVisibility(View.GONE);
            llWithDrawal.setVisibility(View.GONE);
            mList.add(new DataCenterShopListBean());
            // The earlier login's bean is dropped, so this only hides the banner again.
            infoCallBackBean = null;
            getBanner(infoCallBackBean);

        }
    }

    /**
     * Written by the network callback and read by updateForMe through mHandler; null means no
     * usable reply is held.
     */
    private DataCPromoteInfoCallBackBean infoCallBackBean = null;
    private int position = 0;

    /*接口联网*/
    private void promoteData() {
        // The loading dialog is closed in each callback and again in the null branch of
        // updateForMe.
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        Map<String, String> paramsMap = new HashMap<>();
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.DATAPROMOTEINFO, paramsMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                // A non-successful response or an empty body posts nothing, so the screen keeps
                // what getIsLogin set.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String body = response.body().toString();
                        LogUtils.printJson("->", body, "推广收益");
                        Gson gson = new Gson();
                        try {
                            BaseResponse<DataCPromoteInfoCallBackBean> mResult = gson.fromJson(body, new TypeToken<BaseResponse<DataCPromoteInfoCallBackBean>>() {
                            }.getType());
                            // When Utils.checkData rejects the result, no message is posted and no
                            // redraw happens.
                            if (Utils.checkData(mContext, mResult)) {
                                infoCallBackBean = mResult.getData();
                                Message message = new Message();
                                message.what = 1;
                                mHandler.sendMessage(message);
                            }

                        } catch (Exception e) {
                            // A body that fails to parse still posts message 1, so updateForMe
                            // redraws from whatever infoCallBackBean already holds.
                            Message message = new Message();
                            message.what = 1;
                            mHandler.sendMessage(message);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure also redraws, under the same rule as a parse failure.
                hideLoading();
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);
            }
        });
    }

    private List<DataCenterShopListBean> mList = new ArrayList<>();

    @Override
    public void onClick(View v) {
        // ll_withDrawal opens the earnings list activity; tv_login opens the login screen.
        switch (v.getId()) {
            case R.id.ll_withDrawal:
                startActivity(new Intent(mContext, DataCenterPromoteListActivity.class));
                break;
            case R.id.tv_login:
                startActivity(new Intent(mContext, NewLoginActivity.class));
                break;
        }
    }

    private List<String> xDate = new ArrayList<>();
    private List<String> titleList;


    /**
     * Makes all five sections visible. Every caller then hides what its state does not need, so
     * this must run before those GONE calls.
     */
    private void getVis() {//正常状态
        banner.setVisibility(View.VISIBLE);
        hsvNoData.setVisibility(View.VISIBLE);
        llIslogin.setVisibility(View.VISIBLE);

        llListPromote.setVisibility(View.VISIBLE);
        llWithDrawal.setVisibility(View.VISIBLE);
    }


}
