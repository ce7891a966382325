/*
 * Builds the account page: the profile header, VIP level, five balances, order badges and an ad
 * carousel, and sends each tap to the matching screen. On every resume and pull-to-refresh, getVip
 * reloads the stored login record and asks the presenter for VIP info. The view callbacks
 * showVIPInfo and showEmptyInfo then fill the page or reset it to a logged-out look. Three fields
 * carry state between these paths. loginBean decides whether any tap is handled. vipInfoBean feeds
 * settings, copying, the invitation-code entry and the hide toggle. aboutAgreementBean holds the
 * page URLs fetched by getUrl. The ButterKnife binding made in onCreateView and the presenter are
 * both released in onDestroyView.
 */
package com.torsavel.mall.ui.homefragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseFragment;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.contract.MineContract;
import com.torsavel.mall.mvp.model.callbackbean.AboutAgreementBean;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.mvp.model.callbackbean.VIPInfoBean;
import com.torsavel.mall.mvp.presenter.MinePresenter;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.HomeActivity;
import com.torsavel.mall.ui.activity.MyFansActivity;
import com.torsavel.mall.ui.activity.MyOrderRetrieveActivity;
import com.torsavel.mall.ui.activity.home.InvitationActivity;
import com.torsavel.mall.ui.activity.home.MoneyRewardRecordActivity;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.ui.activity.person.CollectActivity;
import com.torsavel.mall.ui.activity.person.FootprintActivity;
import com.torsavel.mall.ui.activity.person.MyAllOrdersActivity;
import com.torsavel.mall.ui.activity.person.MyNewsActivity;
import com.torsavel.mall.ui.activity.person.SetInvitationActivity;
import com.torsavel.mall.ui.activity.setting.ExclusiveInvitationCodeActivity;
import com.torsavel.mall.ui.activity.setting.PrivacyActivity;
import com.torsavel.mall.ui.activity.setting.SettingActivity;
import com.torsavel.mall.ui.activity.wallet.MyIntegralActivity;
import com.torsavel.mall.ui.activity.wallet.NewMyWalletActivity;
import com.torsavel.mall.ui.activity.ymyx.YShopAddressActivity;
import com.torsavel.mall.utils.GlideImageLoader;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.CircleImageView;
import com.torsavel.mall.widget.NumAnim;
import com.torsavel.mall.widget.dialog.HelpChatDialog;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的
 */
public class MineFragment extends BaseFragment implements View.OnClickListener, MineContract.View {

    @BindView(R.id.tv_loginregister)
    TextView tvLoginregister;
    @BindView(R.id.tv_vertifycode)
    TextView tvVertifycode;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.iv_news)
    ImageView ivNews;
    @BindView(R.id.iv_setup)
    ImageView ivSetup;
    @BindView(R.id.tv_newsCount)
    TextView tvNewsCount;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.ll_footprint)
    LinearLayout llFootprint;
    @BindView(R.id.ll_help_chat)
    LinearLayout llHelpChat;
    @BindView(R.id.ll_invitation)
    LinearLayout llInvitation;
    @BindView(R.id.ll_opmincomeinfo)
    LinearLayout llOpmincomeinfo;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.niv_head)
    CircleImageView nivHead;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are only usable
     * between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.bannerContainer)
    Banner bannerContainer;
    @BindView(R.id.tv_all_orders)
    TextView tv_all_orders;
    @BindView(R.id.ll_my_fans)
    LinearLayout llMyFans;

    @BindView(R.id.tv_all_money)
    TextView tv_all_money;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_frozen)
    TextView tv_frozen;

    @BindView(R.id.ll_retrieve_order)
    LinearLayout ll_retrieve_order;
    @BindView(R.id.ll_activity_record)
    LinearLayout ll_activity_record;

    @BindView(R.id.ll_fukuan)
    LinearLayout ll_fukuan;
    @BindView(R.id.ll_fahuo)
    LinearLayout ll_fahuo;
    @BindView(R.id.ll_shouhuo)
    LinearLayout ll_shouhuo;
    @BindView(R.id.tv_vip_data)
    TextView tv_vip_data;
    @BindView(R.id.tv_vip_name)
    TextView tv_vip_name;
    @BindView(R.id.iv_vip_type)
    ImageView iv_vip_type;

    @BindView(R.id.tv_fukuan_num)
    TextView tv_fukuan_num;
    @BindView(R.id.tv_fahuo_num)
    TextView tv_fahuo_num;
    @BindView(R.id.tv_shouhuo_num)
    TextView tv_shouhuo_num;


    @BindView(R.id.ll_about_me)
    LinearLayout ll_about_me;
    @BindView(R.id.tv_you)
    TextView tv_you;
    @BindView(R.id.tv_you_ic)
    TextView tv_you_ic;
    @BindView(R.id.tv_due_time)
    TextView tv_due_time;
    @BindView(R.id.tv_unsettlement)
    TextView tv_unsettlement;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.tv_myshop_orders)
    TextView tv_myshop_orders;
    @BindView(R.id.tv_commission_num)
    TextView tv_commission_num;

    @BindView(R.id.tv_customer_num)
    TextView tv_customer_num;
    @BindView(R.id.ll_customer)
    LinearLayout ll_customer;
    @BindView(R.id.ll_return_commission)
    LinearLayout ll_return_commission;
    @BindView(R.id.ll_my_wallet)
    LinearLayout ll_my_wallet;
    @BindView(R.id.ll_problem)
    LinearLayout ll_problem;
    @BindView(R.id.tv_banner)
    TextBannerView tv_banner;
    @BindView(R.id.ll_invitation_code)
    LinearLayout ll_invitation_code;

    @BindView(R.id.iv_setting_code)
    ImageView iv_setting_code;
    @BindView(R.id.rl_head_vip)
    RelativeLayout rl_head_vip;
    @BindView(R.id.tv_hide)
    TextView tv_hide;

    private List<String> textbanner = new ArrayList<>();

    /**
     * The host activity, captured in initView; the presenter, Glide, the clipboard and every
     * Intent use it.
     */
    private Context mContext;
    private MinePresenter presenter;
    /**
     * Stored login record, re-read on each getVip call; null means logged out, and onClick then
     * sends every tap to the login screen.
     */
    private LoginBean loginBean;
    private AboutAgreementBean aboutAgreementBean;
    /**
     * Last VIP info passed to showVIPInfo; it stays null until the first successful load, and each
     * consumer checks for that.
     */
    private VIPInfoBean vipInfoBean;
    /**
     * True while the amounts are shown and false while hideInfo has masked them; showVIPInfo
     * resets it to true.
     */
    private boolean isshow = true;
    /**
     * Default text size of the amount views in pixels, captured once so the size can be restored
     * after it has been shrunk to 13.
     */
    private float amountDefaultTextSizePx;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView(View rootView) {
        // Paired with the ImmersionBar destroy call in onDestroy.
        ImmersionBar.with(this).init();
        mContext = getActivity();
        // The presenter is created once per view and destroyed in onDestroyView.
        presenter = new MinePresenter(mContext, this);
        presenter.onAttach(mContext);
        tvLoginregister.setOnClickListener(this);
        ivNews.setOnClickListener(this);
        ivSetup.setOnClickListener(this);
        llMyFans.setOnClickListener(this);
        tv_all_orders.setOnClickListener(this);
        llOpmincomeinfo.setOnClickListener(this);
        tvCopy.setOnClickListener(this);
        llCollection.setOnClickListener(this);
        llFootprint.setOnClickListener(this);
        llHelpChat.setOnClickListener(this);
        llInvitation.setOnClickListener(this);
        ll_address.setOnClickListener(this);
        ll_retrieve_order.setOnClickListener(this);
        ll_activity_record.setOnClickListener(this);
        ll_fukuan.setOnClickListener(this);
        ll_fahuo.setOnClickListener(this);
        ll_shouhuo.setOnClickListener(this);
        ll_about_me.setOnClickListener(this);
        tv_myshop_orders.setOnClickListener(this);
        ll_problem.setOnClickListener(this);
        ll_invitation_code.setOnClickListener(this);
        tv_hide.setOnClickListener(this);
        ll_my_wallet.setOnClickListener(this);
        ll_return_commission.setOnClickListener(this);
        ll_customer.setOnClickListener(this);
        iv_setting_code.setOnClickListener(this);
        // Pull-to-refresh closes its header on a fixed 1500 ms timer, whatever the outcome of the
        // VIP request it starts.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refresh.finishRefresh(1500);
                getVip();
            }
        });
        // The page has no paging, so pull-up loading is turned off.
        refresh.setEnableLoadMore(false);
        // Fetched once per view creation. The about and FAQ entries read the URLs this stores in
        // aboutAgreementBean.
        getUrl();
    }

    /**
     * 获取VIP信息
     */
    private void getVip() {
        // Re-read on every refresh so that a login or logout done on another screen is picked up
        // before the next tap.
        loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
        presenter.doRequestVIPInfo();
        // The ad carousel is shown only to logged-in users.
        bannerContainer.setVisibility(loginBean == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        getVip();
    }

    /**
     * 获取地址
     */
    private void getUrl() {
        // Posts to COLLIST and parses the body as BaseResponse<AboutAgreementBean>. If checkData
        // accepts it, the bean is stored; if not, the server message is toasted. A parse failure
        // or a request error shows the network-failure toast. A response that is not successful or
        // has a null body is ignored.
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.COLLIST, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printLog("SETPASSWORD", json);
                    try {
                        BaseResponse baseResponse = new Gson().fromJson(json,
                                new TypeToken<BaseResponse<AboutAgreementBean>>() {
                                }.getType());
                        if (Utils.checkData(mContext, baseResponse)) {
                            aboutAgreementBean = (AboutAgreementBean) baseResponse.getData();
                        } else {
                            showToast(baseResponse.getMsg());
                        }
                    } catch (Exception e) {
                        showToast(mContext.getResources().getString(R.string.str_net_failed));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast(mContext.getResources().getString(R.string.str_net_failed));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every tap needs a login record; with none, every view id opens the login screen instead.
        if (loginBean != null) {
            switch (v.getId()) {
                case R.id.tv_loginregister://登录注册
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                    break;
                case R.id.tv_copy://复制
                    copyInvitation_code();
                    break;
                case R.id.iv_news: //个人消息
                    startActivity(new Intent(mContext, MyNewsActivity.class));
                    break;
                case R.id.iv_setup: //设置
                    // The registration date is passed only once the VIP info has loaded; before
                    // that, settings opens without it.
                    Intent toSetting = new Intent(mContext, SettingActivity.class);
                    if (vipInfoBean != null) {
                        toSetting.putExtra("registerDate", vipInfoBean.getCreate_date());
                    }
                    startActivity(toSetting);
                    break;
                case R.id.iv_setting_code: ////设置邀请码
                    startActivity(new Intent(mContext, SetInvitationActivity.class));
                    break;
                case R.id.ll_address: //地址
                    startActivity(new Intent(mContext, YShopAddressActivity.class));
                    break;
                // Both ids fall through to the same all-orders screen, with no extras.
                case R.id.tv_all_orders: //查看全部订单
                case R.id.ll_customer: //客服个人中心
                    startActivity(new Intent(mContext, MyAllOrdersActivity.class));
                    break;
                case R.id.ll_my_fans: //我的粉丝
                    startActivity(new Intent(mContext, MyFansActivity.class));
                    break;
                case R.id.ll_return_commission://返佣订单
                    // The same order screen as above, opened with isCps set to 2.
                    startActivity(new Intent(mContext, MyAllOrdersActivity.class).putExtra("isCps", 2));
                    break;
                case R.id.ll_opmincomeinfo://我的积分
                    startActivity(new Intent(mContext, MyIntegralActivity.class));
                    break;
                case R.id.ll_collection://我的收藏
                    startActivity(new Intent(mContext, CollectActivity.class));
                    break;
                case R.id.ll_footprint: //浏览足迹
                    startActivity(new Intent(mContext, FootprintActivity.class));
                    break;
                case R.id.ll_help_chat: //帮助与客服
                    showHelpDialogUI(1);
                    break;
                case R.id.ll_invitation: //我的邀请
                    startActivity(new Intent(mContext, InvitationActivity.class));
                    break;
                case R.id.ll_retrieve_order://取回订单
                    startActivity(new Intent(mContext, MyOrderRetrieveActivity.class));
                    break;

                case R.id.ll_activity_record: //活动记录
                    startActivity(new Intent(mContext, MoneyRewardRecordActivity.class));
                    break;
                case R.id.ll_fukuan: // 待付款订单
                    // The three order-state entries pass different status and tab values: unpaid
                    // passes (3, 1), unshipped (2, 2) and unreceived (4, 3).
                    getIsOrderList(3, 1);
                    break;
                case R.id.ll_fahuo: // 待发货订单
                    getIsOrderList(2, 2);
                    break;
                case R.id.ll_shouhuo: // 待收货订单
                    getIsOrderList(4, 3);
                    break;
                case R.id.ll_about_me: // 关于我们
                    // If the URLs have not arrived yet, the tap only starts a new fetch and opens
                    // nothing, so the user has to tap again after it succeeds.
                    if (aboutAgreementBean == null) {
                        getUrl();
                        break;
                    }
                    startActivity(new Intent(mContext, PrivacyActivity.class)
                            .putExtra("url", aboutAgreementBean.getAbout_html())
                            .putExtra("titlename", "关于我们"));
                    break;
                case R.id.ll_problem: // 常见问题
                    if (aboutAgreementBean == null) {
                        getUrl();
                        break;
                    }
                    startActivity(new Intent(mContext, PrivacyActivity.class)
                            .putExtra("url", aboutAgreementBean.getProblem_html())
                            .putExtra("titlename", "常见问题"));
                    break;

                case R.id.ll_my_wallet: // 我的资产
                    startActivity(new Intent(mContext, NewMyWalletActivity.class));
                    break;

                case R.id.ll_invitation_code://专属邀请码
                    // Nothing happens until the VIP info has loaded, because the invitation code
                    // is read from it.
                    if (vipInfoBean == null) {
                        break;
                    }
                    // A code shorter than seven characters opens the exclusive-code screen; a code
                    // of seven or more only shows a toast.
                    if (vipInfoBean.getInvitation_code().length() < 7) {
                        startActivity(new Intent(mContext, ExclusiveInvitationCodeActivity.class));
                    } else {
                        showToast("您已是专属邀请码了");
                    }

                    break;

                case R.id.tv_hide://隐藏
                    // Hiding masks the values in place. Showing them again re-runs the whole of
                    // showVIPInfo with the stored bean, which restarts the number animations and
                    // saves the bean to preferences again.
                    if (isshow) {
                        hideInfo();
                        tv_hide.setText("显示");
                        isshow = false;
                    } else {
                        showVIPInfo(vipInfoBean);
                        tv_hide.setText("隐藏");
                        isshow = true;
                    }

                    break;
            }
        } else {
            startActivity(new Intent(mContext, NewLoginActivity.class));
        }
    }

    /**
     * Opens the all-orders screen with the status and tab index under the keys isStatus and
     * postision; for example, the unshipped entry sends isStatus=2, postision=2.
     */
    private void getIsOrderList(int status, int position) {
        startActivity(new Intent(mContext, MyAllOrdersActivity.class)
                .putExtra("isStatus", status).putExtra("postision", position));
    }

    /*
     * 帮助dialog
     * */
    private void showHelpDialogUI(int type) {
        // The type value is passed straight to the dialog; this page only ever passes 1.
        new HelpChatDialog(mContext, type).show();
    }

    //复制邀请码
    private void copyInvitation_code() {
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the bean's invitation code, falling back to the text shown before the VIP info
        // has loaded.
        ClipData mClipData = ClipData.newPlainText(null, vipInfoBean != null
                ? vipInfoBean.getInvitation_code() : tvVertifycode.getText().toString());
        // Replaces the clipboard's current content with the invitation code.
        cm.setPrimaryClip(mClipData);
        showToast("已经复制");
    }

    /**
     * 设置图片循环轮播数据
     */
    private void getBannerSteing(final VIPInfoBean bean) {
        // Image URLs are collected in the same order as the ad list, so the position given to the
        // click listener indexes straight back into that list.
        List<String> images = new ArrayList<>();
        for (int i = 0; i < bean.getUser_ad_list().size(); i++) {
            images.add(bean.getUser_ad_list().get(i).getAd_img_url());
        }
        bannerContainer.setImageLoader(new GlideImageLoader());
        bannerContainer.setImages(images);
        // Each slide stays for 4000 ms before the carousel advances.
        bannerContainer.setDelayTime(4000);
        bannerContainer.setIndicatorGravity(7);
        bannerContainer.start();
        bannerContainer.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // An ad whose link value is shangxueyuan switches the host HomeActivity to tab 4;
                // this cast assumes the fragment is attached to a HomeActivity.
                if ("shangxueyuan".equals(bean.getUser_ad_list().get(position).getAd_url())) {
                    ((HomeActivity) getActivity()).selectTab(4);
                } else if ("zhaoshang".equals(bean.getUser_ad_list().get(position).getAd_url())) {
                }
            }
        });

        // Outline clipping exists only from API 21; it rounds the carousel corners with a 16 px
        // radius, and older devices keep square corners.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter before the bound views are released, so no callback arrives for
        // views that are already unbound.
        presenter.onDestroy();
        unbinder.unbind();
    }

    /**
     * 设置VIP
     */
    @Override
    public void showVIPInfo(VIPInfoBean vipInfoBean) {
        // Each call restores the shown state of the hide toggle and the logged-in look of the
        // header before it fills in the values.
        this.vipInfoBean = vipInfoBean;
        isshow = true;
        tv_hide.setText("隐藏");
        // The no-nickname text is only a default; the nickname check below replaces it when the
        // server sends a non-empty nickname.
        tvLoginregister.setText(R.string.str_no_nickname);
        tvLoginregister.setEnabled(false);
        tv_hide.setVisibility(View.VISIBLE);
        tvCopy.setVisibility(View.VISIBLE);
        iv_vip_type.setVisibility(View.VISIBLE);
        tv_banner.setVisibility(View.VISIBLE);

        LogUtils.printLog("会员信息", vipInfoBean.toString());

        //获取头像
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.main_ic_default_head)
                .fallback(R.mipmap.main_ic_default_head)
                .error(R.mipmap.main_ic_default_head);

        // The default head image covers the loading state, a null URL and a failed load.
        Glide.with(mContext).load(vipInfoBean.getHeader_img_url()).apply(options).into(nivHead);

        if (vipInfoBean.getNick_name() != null && vipInfoBean.getNick_name().length() > 0) {
            tvLoginregister.setText(vipInfoBean.getNick_name());
        } else {
            tvLoginregister.setText(R.string.str_no_nickname);
        }

        // An is_set_recommender value of 0 shows the set-invitation-code icon; any other value
        // hides it.
        if (vipInfoBean.getIs_set_recommender() == 0) {
            iv_setting_code.setVisibility(View.VISIBLE);
        } else {
            iv_setting_code.setVisibility(View.GONE);
        }

        tvVertifycode.setText(vipInfoBean.getInvitation_code());

        tv_vip_data.setText(vipInfoBean.getUser_end_date());
        tv_vip_name.setText(vipInfoBean.getUser_title());

        // The carousel is rebuilt only when the ad list is non-empty; with an empty or null list,
        // the images set earlier stay as they were.
        if (vipInfoBean.getUser_ad_list() != null && vipInfoBean.getUser_ad_list().size() > 0) {
            getBannerSteing(vipInfoBean);
        }
        tv_banner.setDatas(vipInfoBean.getUser_level_info());
        getNews(vipInfoBean);

        // If any one of the five amounts is above 10000, all five views drop to size 13 so they
        // stay in line. For example, a balance of 12000.5 shrinks the frozen and integral views
        // too. Otherwise the five are set back to their original size. Each getter must return a
        // string that parses as a number.
        if (amountDefaultTextSizePx == 0) {
            // Read on the first call, before anything has shrunk the text. For example, a 36 px
            // default is kept, so after one load over 10000, a later load under 10000 can put the
            // views back to 36 px.
            amountDefaultTextSizePx = tv_all_money.getTextSize();
        }
        if (Double.valueOf(vipInfoBean.getTotal_asset_account()) > 10000 || Double.valueOf(vipInfoBean.getAmount_unwithdrawn()) > 10000
                || Double.valueOf(vipInfoBean.getAmount_frozen()) > 10000 || Double.valueOf(vipInfoBean.getTotal_amount_unliquidated()) > 10000
                || Double.valueOf(vipInfoBean.getTotal_integral()) > 10000) {
            // The single-argument setTextSize is in sp, while the restore branch below uses raw
            // pixels because the stored default was read in pixels.
            tv_all_money.setTextSize(13);
            tv_balance.setTextSize(13);
            tv_frozen.setTextSize(13);
            tv_unsettlement.setTextSize(13);
            tv_integral.setTextSize(13);
        } else {
            tv_all_money.setTextSize(TypedValue.COMPLEX_UNIT_PX, amountDefaultTextSizePx);
            tv_balance.setTextSize(TypedValue.COMPLEX_UNIT_PX, amountDefaultTextSizePx);
            tv_frozen.setTextSize(TypedValue.COMPLEX_UNIT_PX, amountDefaultTextSizePx);
            tv_unsettlement.setTextSize(TypedValue.COMPLEX_UNIT_PX, amountDefaultTextSizePx);
            tv_integral.setTextSize(TypedValue.COMPLEX_UNIT_PX, amountDefaultTextSizePx);
        }

        // Each amount is parsed again here and animated from NumAnim toward its value; a value
        // that does not parse as a number throws.
        NumAnim.startAnim(tv_all_money, Double.valueOf(vipInfoBean.getTotal_asset_account()), "");
        NumAnim.startAnim(tv_balance, Double.valueOf(vipInfoBean.getAmount_unwithdrawn()), "");
        NumAnim.startAnim(tv_frozen, Double.valueOf(vipInfoBean.getAmount_frozen()), "");
        NumAnim.startAnim(tv_unsettlement, Double.valueOf(vipInfoBean.getTotal_amount_unliquidated()), "");
        NumAnim.startAnim(tv_integral, Double.valueOf(vipInfoBean.getTotal_integral()), "");

        // Levels 3 and 4 share the operator look. A level outside 0 to 4 leaves the background and
        // badge from the previous call.
        switch (vipInfoBean.getUser_level()) {
            case 0:
                iv_vip_type.setVisibility(View.GONE);
                rl_head_vip.setBackgroundResource(R.mipmap.mine_head_gray_bg);
                break;
            case 1:
                rl_head_vip.setBackgroundResource(R.mipmap.mine_head_vip_bg);
                iv_vip_type.setImageResource(R.mipmap.mine_ic_vip_grade);
                break;
            case 2:
                rl_head_vip.setBackgroundResource(R.mipmap.mine_head_svip_bg);
                iv_vip_type.setImageResource(R.mipmap.mine_ic_svip_grade);
                break;
            case 3:
            case 4:
                rl_head_vip.setBackgroundResource(R.mipmap.mine_head_operator);
                iv_vip_type.setImageResource(R.mipmap.mine_ic_operator_grade);
                break;
        }
        // The VIP info is written back into the stored login record, so screens that read
        // preferences see the same data; this expects a saved login record to exist.
        LoginBean loginData = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
        loginData.setVipInfoBean(vipInfoBean);
        PreferencesUtils.saveLoginData(mContext, loginData);
        // Both outcomes, showVIPInfo and showEmptyInfo, end by hiding the loading indicator.
        hideLoading();
    }

    /**
     * Each of the six counters uses the same rule. Zero hides its badge, counts of 1 to 99 are
     * shown as they are, and 100 or more is shown as 99+; for example, 150 unpaid orders shows
     * 99+.
     */
    private void getNews(VIPInfoBean bean) {
        if (bean.getMessage_num() != 0) {
            tvNewsCount.setVisibility(View.VISIBLE);
            tvNewsCount.setText(bean.getMessage_num() < 100 ? "" + bean.getMessage_num() : "99+");
        } else {
            tvNewsCount.setVisibility(View.GONE);
        }

        if (bean.getGoods_order_nopay() != 0) {
            tv_fukuan_num.setVisibility(View.VISIBLE);
            tv_fukuan_num.setText(bean.getGoods_order_nopay() < 100 ? "" + bean.getGoods_order_nopay() : "99+");
        } else {
            tv_fukuan_num.setVisibility(View.GONE);
        }

        if (bean.getGoods_order_nosend() != 0) {
            tv_fahuo_num.setVisibility(View.VISIBLE);
            tv_fahuo_num.setText(bean.getGoods_order_nosend() < 100 ? "" + bean.getGoods_order_nosend() : "99+");
        } else {
            tv_fahuo_num.setVisibility(View.GONE);
        }

        if (bean.getGoods_order_noreceived() != 0) {
            tv_shouhuo_num.setVisibility(View.VISIBLE);
            tv_shouhuo_num.setText(bean.getGoods_order_noreceived() < 100 ? "" + bean.getGoods_order_noreceived() : "99+");
        } else {
            tv_shouhuo_num.setVisibility(View.GONE);
        }

        if (bean.getGoods_order_nocommission() != 0) {
            tv_commission_num.setVisibility(View.VISIBLE);
            tv_commission_num.setText(bean.getGoods_order_nocommission() < 100 ? "" + bean.getGoods_order_nocommission() : "99+");
        } else {
            tv_commission_num.setVisibility(View.GONE);
        }

        if (bean.getGoods_order_noservice() != 0) {
            tv_customer_num.setVisibility(View.VISIBLE);
            tv_customer_num.setText(bean.getGoods_order_noservice() < 100 ? "" + bean.getGoods_order_noservice() : "99+");
        } else {
            tv_customer_num.setVisibility(View.GONE);
        }
    }

    /**
     * Masks only the invitation code and the five amounts; the nickname, level and badges stay
     * visible.
     */
    public void hideInfo() {
        tvVertifycode.setText("*******");
        tv_balance.setText("***");
        tv_frozen.setText("***");
        tv_all_money.setText("***");
        tv_unsettlement.setText("***");
        tv_integral.setText("***");
    }

    @Override
    public void showEmptyInfo() {
        tvLoginregister.setEnabled(true);
        tvVertifycode.setText("*******");
        tvNewsCount.setVisibility(View.GONE);
        tv_fukuan_num.setVisibility(View.GONE);
        tv_fahuo_num.setVisibility(View.GONE);
        tv_shouhuo_num.setVisibility(View.GONE);
        tv_commission_num.setVisibility(View.GONE);
        tv_customer_num.setVisibility(View.GONE);
        tvLoginregister.setText("***");
        iv_vip_type.setVisibility(View.GONE);
        tv_vip_name.setText("体验会员");
        tv_banner.setVisibility(View.GONE);
        rl_head_vip.setBackgroundResource(R.mipmap.mine_head_gray_bg);
        nivHead.setImageResource(R.mipmap.main_default_head_ic);
        tvLoginregister.setText("登录/注册");
        tvLoginregister.setEnabled(true);
        tvCopy.setVisibility(View.GONE);

        tv_balance.setText("***");
        tv_frozen.setText("***");
        tv_all_money.setText("***");
        tv_unsettlement.setText("***");
        tv_integral.setText("***");
        tv_hide.setVisibility(View.GONE);

        hideLoading();
    }

    private void getTextBannerSteing(VIPInfoBean datalist) {
    }

    @Override
    public void onStart() {
        super.onStart();
        tv_banner.startViewAnimator();
        bannerContainer.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        tv_banner.stopViewAnimator();
        bannerContainer.stopAutoPlay();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the view the base class inflated, so the annotated fields are filled
        // before initView uses them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Releases the immersive status-bar setup that initView applied.
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}
