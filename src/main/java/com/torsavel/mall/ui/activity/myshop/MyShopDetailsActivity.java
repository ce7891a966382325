/*
 * Shows a self-run shop product page: it loads one product by the "gid" extra, fills the banner,
 * prices, spec line and HTML description, and lets the user pick a spec and quantity, add to cart,
 * open the cart or go to order confirmation. initData posts the request, stores the parsed bean in
 * myshopDetailsBean and sends message 1 to mHandler, whose handler calls updateForMe to fill the
 * views. The fields attribute and count hold the current choice; updateForMe and the popup's
 * confirm button write them, and the cart request and the order screen read them. A successful add
 * to cart triggers a refresh, which reruns initData.
 */
package com.torsavel.mall.ui.activity.myshop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MyshopDetailsBean;
import com.torsavel.mall.mvp.model.callbackbean.StringDateBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.utils.GlideDetailsImageLoader;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.HtmlFormat;
import com.torsavel.mall.widget.popup.GoodSizePopupwindow;
import com.torsavel.mall.widget.popup.ShoppingBackPopupwindow;
import com.torsavel.mall.widget.popup.ShoppingFreightPopupwindow;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyShopDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rl_attribute)      //属性选择
            RelativeLayout rl_attribute;
    @BindView(R.id.tv_cart_num)
    TextView tvCartNum;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.rl_shop_back)
    RelativeLayout rl_shop_back;
    @BindView(R.id.bannerContainer)
    Banner bannerContainer;

    @BindView(R.id.tv_details_yxz)
    TextView tv_details_yxz; //悠享值

    @BindView(R.id.tv_shop_title)
    TextView tvShopTitle;
    @BindView(R.id.tv_vip_price)
    TextView tvVipPrice;
    @BindView(R.id.tv_integral_price)
    TextView tv_integral_price;

    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_add_cart)
    TextView tvAddCart;
    @BindView(R.id.tv_now_buy)
    TextView tvNowBuy;
    @BindView(R.id.tv_go_cart)
    TextView tvGoCart;
    @BindView(R.id.web_html)  //html
    WebView webView;
    @BindView(R.id.tv_manage)  //属性
            TextView tv_manage;
    @BindView(R.id.ll_details_first)
    LinearLayout ll_details_first;
    @BindView(R.id.rl_shop_freight)
    RelativeLayout rl_shop_freight;
    @BindView(R.id.nsv_scrollview)
    NestedScrollView nsv_scrollview;
    @BindView(R.id.rl_first)
    RelativeLayout rl_first;
    /**
     * Both are looked up again from the popup's content view each time showPopupwindow runs, so
     * they always point into the latest popup.
     */
    private TextView addCartNumTv;
    private TextView btn_commit;

    private Context mContext;
    /**
     * Chosen spec text; it stays "" until loaded data has a spec or the popup is confirmed, and it
     * is sent as goods_speci to the cart request and the order screen.
     */
    private String attribute = "";
    /**
     * Quantity chosen for cart or purchase; it starts at 1, changes only when the popup is
     * confirmed, and a data reload does not reset it.
     */
    private int count = 1;
    private String gid = "";
    /**
     * Latest product data from initData; mHandler reads it when it runs updateForMe, and it is
     * also passed into the spec popup.
     */
    private MyshopDetailsBean myshopDetailsBean;
    /**
     * Same list instance handed to the banner; updateForMe clears and refills it rather than
     * replacing it.
     */
    private List<String> images = new ArrayList<>();
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message code 1, sent by initData after a response passes the check, triggers
            // the view update.
            if (msg.what == 1) {
                updateForMe(myshopDetailsBean);
            }
        }
    };

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_my_shop_details;
    }

    @Override
    protected void initView() {
        mContext = MyShopDetailsActivity.this;
        setisSetStatusBar(false);
        // Dark status bar icons, since the top bar sits over the banner and becomes opaque white
        // when scrolled.
        ImmersionBar.with(this).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.color_444444).init();
        rl_attribute.setOnClickListener(this);
        rl_shop_back.setOnClickListener(this);
        rl_shop_freight.setOnClickListener(this);

        btnBack.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        tvGoCart.setOnClickListener(this);
        tvNowBuy.setOnClickListener(this);
        tvAddCart.setOnClickListener(this);

        // Must be read before initData, because the request body is built from gid; a missing
        // extra gives null here.
        gid = getIntent().getStringExtra("gid");
        // The loading dialog opened here is closed in initData's callbacks, on success, parse
        // error or network error.
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        initData();
    }

    @Override
    protected void setcontent() {
        nsv_scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fade distance is half the banner height; for a 600 px banner it is 300. If the
                // banner has zero height, any positive scroll skips the fade branch and goes
                // straight to the opaque state.
                int mBottomHeight = bannerContainer.getHeight() / 2;// 总滑动距离
                // Icons are reset to the light set on every event, so the branches below only need
                // to override them.
                btnBack.setBackgroundResource(R.drawable.ic_back);
                btnShare.setBackgroundResource(R.drawable.ic_share_white);
                if (scrollY <= 0) {
                    rl_first.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    btnBack.setBackgroundResource(R.drawable.ic_back);
                } else if (scrollY > 0 && scrollY <= mBottomHeight) {
                    //在处理滑动距离的同时，处理icon的透明度变化
                    float scale = (float) scrollY / mBottomHeight;
                    float alpha = (255 * scale);
                    rl_first.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    btnBack.getBackground().setAlpha(255 - (int) alpha);
                    btnShare.getBackground().setAlpha(255 - (int) alpha);
                } else {
                    rl_first.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    btnBack.setBackgroundResource(R.drawable.myshop_back_large);
                    btnShare.setBackgroundResource(R.drawable.ic_share_black);
                }
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The indicator closes after 1500 ms, independent of when the reload triggered on
                // the next line finishes.
                refresh.finishRefresh(1500);
                initData();
            }
        });
        // The page is a single product, so only pull-to-refresh is used and load-more is turned
        // off.
        refresh.setEnableLoadMore(false);
    }

    private void getBannerSteing() {
        // Called from updateForMe on every reload with non-empty images, so the banner is
        // reconfigured and restarted each time with the same list instance.
        bannerContainer.setImageLoader(new GlideDetailsImageLoader());

        //设置banner样式
        bannerContainer.setImages(images);
        bannerContainer.setIndicatorGravity(BannerConfig.RIGHT);//指示器显示位置
        bannerContainer.start();
        bannerContainer.setDelayTime(4000);
        //设置图片点击事件
        bannerContainer.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
    }

    /**
     * 更新UI
     */
    private void updateForMe(MyshopDetailsBean data) {
        // A null bean leaves every view, attribute and the banner as they were.
        if (data != null) {
            tvShopTitle.setText(data.getGoods_title());

            tvOriginalPrice.setText(data.getOriginal_price());
            tvVipPrice.setText("¥" + data.getVip_price());//vip价格
            // The shown amount is vip_price minus use_integral, both parsed as doubles; "99.00"
            // and "10" give 99.0 - 10.0 = 89.0. A non-numeric value throws NumberFormatException
            // here.
            tv_integral_price.setText("¥" + BigDecimal.valueOf(Double.valueOf(data.getVip_price())).subtract(BigDecimal.valueOf(Double.valueOf(data.getUse_integral()))).toPlainString());//可用积分金额

            tvIntegral.setText("购买最高赠送" + data.getVip_price() + "积分");
            tv_details_yxz.setText("最高可获" + data.getConsume_reward() + "悠享值");
            tvCartNum.setText(data.getCart_num());//购物车的数量

            // A reload resets the spec to the first one listed; with no specs it keeps the
            // previous value, initially "".
            if (data.getGoods_speci() != null && data.getGoods_speci().size() > 0) {
                attribute = data.getGoods_speci().get(0);
            }
            // The displayed line is "spec, xN"; with spec "Red" and count 2 it reads "Red, x2".
            tv_manage.setText(attribute + ", x" + count);

            // A null base URL loads the formatted description as plain inline HTML.
            webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(data.getGoods_content()), "text/html", "utf-8", null); //html
            // Clearing before adding keeps earlier images from piling up on repeated refreshes.
            images.clear();
            images.addAll(data.getGoods_imgs());
            if (images != null && images.size() > 0) {
                getBannerSteing();
            }
        }
    }

    /**
     * 弹框操作
     */
    private void showPopupwindow() {
        // The popup starts from the current spec and count. Plus and minus in it change only the
        // number shown in the popup through onClickListener.
        GoodSizePopupwindow sizePopWin = new GoodSizePopupwindow(MyShopDetailsActivity.this, onClickListener, myshopDetailsBean, attribute, count);
        // The quantity text and confirm button are taken from this popup instance, so later reads
        // use the view the user sees.
        View view = sizePopWin.getContentView();
        addCartNumTv = view.findViewById(R.id.goodsRule_numTv);
        btn_commit = view.findViewById(R.id.btn_commit);
        sizePopWin.showAtLocation(ll_details_first, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The window is dimmed to 40% while the popup is open, and the dismiss listener below
        // restores it to full opacity.
        backgroundAlpha(0.4f);
        sizePopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spec and the number shown in the popup are taken on confirm.
                attribute = sizePopWin.getAttribute();
                // The shown text is parsed back to an int; it holds only digits because the plus
                // and minus handlers write it.
                count = Integer.valueOf((String) addCartNumTv.getText());
                System.out.println("属性选择数据：" + sizePopWin.getAttribute() + count);
                tv_manage.setText(sizePopWin.getAttribute() + ", x" + count);
                sizePopWin.dismiss();
            }
        });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Plus has no upper bound in this code; minus stops at 1, so pressing it on 1 shows a
            // toast and leaves the value unchanged.
            switch (v.getId()) {
                case R.id.goodsRule_addRelative:
                    // The number shown in the popup is the source of truth, so it is re-read
                    // before each change.
                    int num = Integer.valueOf((String) addCartNumTv.getText());
                    num++;
                    addCartNumTv.setText("" + num);

                    break;
                case R.id.goodsRule_minusRelative:
                    num = Integer.valueOf((String) addCartNumTv.getText());
                    if (num == 1) {
                        showToast("不能再减了哦");
                    } else {
                        num--;
                        addCartNumTv.setText("" + num);
                    }
                    break;
            }
        }
    };

    /****
     * 数据请求
     */
    private void initData() {
        // The details request needs only the product id.
        HashMap params = new HashMap<>();
        params.put("gid", gid);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYDETAILS, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is hidden on every success callback, before the status and body are
                // checked.
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("MyshopDetailsBean", json, "自营详情");
                    try {
                        Gson gson = new Gson();
                        BaseResponse base = gson.fromJson(json, new TypeToken<BaseResponse<MyshopDetailsBean>>() {
                        }.getType());
                        // The data is stored and a view update is scheduled only when
                        // Utils.checkData accepts the parsed response.
                        if (Utils.checkData(mContext, base)) {
                            myshopDetailsBean = (MyshopDetailsBean) base.getData();
                            // The update goes through mHandler instead of being called directly,
                            // so the view changes run on the handler's thread.
                            Message message = new Message();
                            message.what = 1;
                            mHandler.sendMessage(message);
                        }
                    } catch (Exception e) {
                        hideLoading();
                        showToast(getResources().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On transport failure, the same loading dialog is closed and the same error toast
                // is shown as for a parse failure.
                super.onError(response);
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }


    /****
     * 添加购物车数据请求
     */
    private void setGoodsCartAdd() {
        // The current spec and quantity are sent as they are; attribute can still be "" if no spec
        // has been loaded or chosen.
        HashMap params = new HashMap<>();
        params.put("gid", gid);
        params.put("num", count + "");
        params.put("goods_speci", attribute);

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYADDCART, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "添加购物车");
                    try {
                        Gson gson = new Gson();
                        BaseResponse base = gson.fromJson(json, new TypeToken<BaseResponse<StringDateBean>>() {
                        }.getType());
                        if (Utils.checkData(mContext, base)) {
                            // The server's own message is shown to the user as confirmation of the
                            // add.
                            showToast(base.getMsg());
                            refresh.autoRefresh();//自动刷新
                        }
                    } catch (Exception e) {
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
     * 让背景变暗
     */

    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window; popups pass 0.4 to dim it while open and 1
        // to restore it on dismiss.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Click点击事件
     */
    @Override
    public void onClick(View v) {
        // The three cart and purchase actions check login first and open the login screen when
        // getLoginBean returns null.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_share:
                showToast("暂未实现");
                break;
            case R.id.rl_attribute:  //属性
                showPopupwindow();
                break;
            case R.id.rl_shop_back:
                // Same pattern as the spec popup: it is shown at the bottom, the window is dimmed,
                // and the dismiss listener restores it.
                ShoppingBackPopupwindow shoppingBackPopup = new ShoppingBackPopupwindow(mContext);
                shoppingBackPopup.showAtLocation(ll_details_first, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                backgroundAlpha(0.4f);
                shoppingBackPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                });
                break;

            case R.id.rl_shop_freight:  //运费
                ShoppingFreightPopupwindow popupwindow = new ShoppingFreightPopupwindow(mContext);
                popupwindow.showAtLocation(ll_details_first, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                backgroundAlpha(0.4f);
                popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                });
                break;

            case R.id.tv_add_cart:                           // 添加购物车
                if (getLoginBean() == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    // Once the add succeeds, a refresh reruns initData, so the details, including
                    // the cart count, are reloaded.
                    setGoodsCartAdd();
                }

                break;
            case R.id.tv_go_cart:                           //购物车
                if (getLoginBean() == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    // The type extra 2 is passed to MyShopActivity to open it in its cart mode.
                    startActivity(new Intent(mContext, MyShopActivity.class).putExtra("type", 2));
                }
                break;
            case R.id.tv_now_buy:                           // 立即购买
                if (getLoginBean() == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    // Hands over the current gid, spec and quantity, the quantity as a string,
                    // with confirm_type "2" for a single product bought directly.
                    startActivity(new Intent(mContext, MyShopSureOrderActivity.class)
                            .putExtra("gid", gid)
                            .putExtra("goods_speci", attribute)
                            .putExtra("goods_num", "" + count)
                            .putExtra("confirm_type", "2")

                    );
                }
                break;
        }
    }
}
