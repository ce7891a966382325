/*
 * Shows a new-user promotion screen with two vertical product lists that are fetched together in
 * one POST request. setcontent shows a loading dialog and calls getMaterieln. Its callback refills
 * both lists, stores the activity bean, and posts a message so the handler fills the date text and
 * rebinds the adapters. Tapping an item first sends a check request with the item id and a list
 * type, 1 for the first list and 2 for the second. A 200 code leads to the login, authorization
 * and recommender gates in getAdapterClick, and any other code to a dialog carrying the server
 * message.
 */
package com.torsavel.mall.ui.activity.person;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.NewPeopleGoodsAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.JXuanCallbackBean;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.mvp.model.callbackbean.NewPeopleActivityBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.common.SearchGoodsDetailActivity;
import com.torsavel.mall.ui.activity.cps.jingdong.JdGoodsDetailActivity;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.ui.activity.setting.PrivacyActivity;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.dialog.CommSureDialog;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mtopsdk.common.util.StringUtils;

public class NewPeopleGoodsActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.rv_free)
    RecyclerView rv_free;
    @BindView(R.id.rv_hao)
    RecyclerView rv_hao;
    @BindView(R.id.tv_rule)
    TextView tv_rule;

    private Context mContext;
    private NewPeopleGoodsAdapter adapter;
    /**
     * Second adapter, for rv_hao, built with its own item layout and label text; like adapter, it
     * is built over one of the list fields below, so refilling those lists in place is what it
     * displays.
     */
    private NewPeopleGoodsAdapter adapterHao;

    /**
     * Null until the first fetch succeeds; updateForMe reads the date from it and onClick checks
     * it before opening the rules.
     */
    private NewPeopleActivityBean activityBean;

    /**
     * Backing lists shared with the adapters: getMaterieln clears and refills them in place
     * without replacing the references, and the click handlers and check callback index into them
     * by adapter position.
     */
    private List<JXuanCallbackBean.TimeRobberyBean> newPeopleList = new ArrayList<>();
    private List<JXuanCallbackBean.TimeRobberyBean> goodsList = new ArrayList<>();

    /**
     * Set by onResume while the stored login has no relation id; a later onResume that finds a
     * relation id with this flag set refetches once and clears it.
     */
    private boolean isRelation = false;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 2 is handled, and getMaterieln posts it after the lists are refilled.
            if (msg.what == 2) {
                updateForMe();
            }
        }
    };

    /**
     * Runs only after a successful fetch, so activityBean is set by then; it also closes the
     * loading dialog.
     */
    private void updateForMe() {
        tv_time.setText(activityBean.getNew_activity_date());
        adapter.setNewData(newPeopleList);
        adapterHao.setNewData(goodsList);
        hideLoading();
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_new_people_goods;
    }

    @Override
    protected void initView() {
        mContext = this;

        // The item click below passes type 1 for this list, so the check callback reads the item
        // back from newPeopleList.
        adapter = new NewPeopleGoodsAdapter(R.layout.layout_item_new_people, newPeopleList, "补贴");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        rv_free.setLayoutManager(mLayoutManager);
        rv_free.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes newPeopleList directly, which holds because the adapter was
                // built over that same list.
                getDetection(newPeopleList.get(position).getItemid(), 1, position);
            }
        });

        adapterHao = new NewPeopleGoodsAdapter(R.layout.layout_item_new_people_hao, goodsList, "预估赚");
        LinearLayoutManager hmLayoutManager = new LinearLayoutManager(mContext);
        rv_hao.setLayoutManager(hmLayoutManager);
        rv_hao.setAdapter(adapterHao);
        adapterHao.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 2 marks the second list, so the check callback reads from goodsList.
                getDetection(goodsList.get(position).getItemid(), 2, position);
            }
        });

        titleLeftBack.setOnClickListener(this);
        tv_rule.setOnClickListener(this);
    }

    /**
     * Reached when the check request returns a code other than 200, with message taken from the
     * server's msg. It needs a stored login and otherwise opens the login screen. The confirm
     * label depends on whether the user already has a relation id.
     */
    private void getCommSureDialogUI(int position, List<JXuanCallbackBean.TimeRobberyBean> list, String message) {
        //判断是否登录
        LoginBean loginData = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
        if (loginData == null) {
            startActivity(new Intent(mContext, NewLoginActivity.class));
            return;
        }

        CommSureDialog dialog = CommSureDialog.newBuilder().setTitle("温馨提示")
                .setContinueMsg(!StringUtils.isEmpty(loginData.getVipInfoBean().getRelation_id()) ? "查看商品" : "授权")
                .setBackMsg("取消")
                .setContentMsg(message)
                .build(mContext);
        dialog.setLisenter(new CommSureDialog.SureOnlickLisenter() {
            @Override
            public void sure() {
                // Dispatches on shop type. "C" and "B" share a branch that starts
                // Utils.goTaoBaoLogin when there is no relation id, and otherwise opens the search
                // goods detail. "J" opens the JD goods detail, and any other value does nothing.
                switch (list.get(position).getShoptype()) {

                    case "C":
                    case "B":
                        //判断授权 去淘宝授权
                        if (StringUtils.isEmpty(loginData.getVipInfoBean().getRelation_id())) {
                            Utils.goTaoBaoLogin(mContext, loginData.getUid());
                        } else {

                            Intent intent = new Intent(mContext, SearchGoodsDetailActivity.class);
                            intent.putExtra("id", list.get(position).getId());
                            intent.putExtra("itemid", list.get(position).getItemid());
                            // The item travels as a Serializable extra, so the cast throws
                            // ClassCastException unless TimeRobberyBean implements Serializable.
                            intent.putExtra("beanitem", (Serializable) list.get(position));
                            startActivity(intent);
                        }
                        break;
                    case "J":
                        //去京东商品详情
                        startActivity(new Intent(mContext, JdGoodsDetailActivity.class)
                                .putExtra("beanitem", (Serializable) list.get(position))
                                .putExtra("itemid", list.get(position).getItemid()));
                        break;
                }

            }

            @Override
            public void close() {
                //暂无处理

            }
        });

    }

    /**
     * Runs after a successful check and passes three gates in order: a stored login, a non-empty
     * relation id, then is_set_recommender == 1, before opening the coupon url. Failing the first
     * two starts login or authorization and returns. Any recommender value other than 1, for
     * example 0, shows the invite-code dialog instead.
     */
    private void getAdapterClick(String url, String itemid) {
        //判断是否登录
        LoginBean loginData = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
        if (loginData == null) {
            startActivity(new Intent(mContext, NewLoginActivity.class));
            return;
        }
        //判断授权 去淘宝授权
        if (StringUtils.isEmpty(loginData.getVipInfoBean().getRelation_id())) {
            //去授权
            Utils.goTaoBaoLogin(mContext, loginData.getUid());
            return;
        }
        //判断是否有推荐人
        if (loginData.getVipInfoBean().getIs_set_recommender() == 1) {
            //去查看商品详情
            Utils.openByUrl(mContext, url, itemid);
        } else {
            getCommDialogUI();
        }
    }

    @Override
    protected void setcontent() {
        // Loading is closed by either callback of getMaterieln, and again by updateForMe on
        // success.
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        getMaterieln();
    }

    @Override
    public void onResume() {
        super.onResume();
        //判断用户是否授权了，自动回退回来时刷新数据
        LoginBean loginData = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
        // Without a stored login or its VIP info there is nothing to compare, so isRelation stays
        // as it was.
        if (loginData == null || loginData.getVipInfoBean() == null) {
            return;
        }

        // Example: the first resume finds no relation id and sets isRelation. The user authorizes
        // elsewhere and comes back. This resume then sees a relation id with the flag set,
        // refetches and clears the flag, so later resumes do not refetch.
        if (!StringUtils.isEmpty(loginData.getVipInfoBean().getRelation_id()) && isRelation) {
            getMaterieln();
            isRelation = false;
        }
        if (StringUtils.isEmpty(loginData.getVipInfoBean().getRelation_id())) {
            isRelation = true;
        }
    }

    /**
     * 获取内容
     */
    private void getMaterieln() {
        HashMap<String, String> map = new HashMap<>();
        // The body is empty; the single response carries both lists, the date and the rules text.
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.NEWPEOPLE, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body().toString();
                    LogUtils.printJson("->", result, "新人活动");
                    try {
                        Gson gson = new Gson();
                        Type type = new TypeToken<BaseResponse<NewPeopleActivityBean>>() {
                        }.getType();
                        BaseResponse<NewPeopleActivityBean> baseResponseBeen = gson.fromJson(result, type);
                        // When Utils.checkData rejects the response, the lists and activityBean
                        // keep their previous contents.
                        if (!Utils.checkData(mContext, baseResponseBeen)) {
                            return;
                        }
                        NewPeopleActivityBean data = baseResponseBeen.getData();
                        // Copies are made before clearing, so if either source list is null, new
                        // ArrayList throws before the shared lists are touched, and the catch
                        // shows the network error.
                        List<JXuanCallbackBean.TimeRobberyBean> newItems = new ArrayList<>(data.getNew_activity_ltemid_list());
                        List<JXuanCallbackBean.TimeRobberyBean> goodsItems = new ArrayList<>(data.getNew_must_ltemid_list());
                        newPeopleList.clear();
                        goodsList.clear();
                        activityBean = data;
                        newPeopleList.addAll(newItems);
                        goodsList.addAll(goodsItems);
                        adapter.notifyDataSetChanged();
                        adapterHao.notifyDataSetChanged();
                        // The adapters are notified as soon as the lists change; this message
                        // then updates the date text and rebinds the data.
                        Message message = new Message();
                        message.what = 2;
                        mHandler.sendMessage(message);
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
     * 新人活动请求前 预先检测
     */
    private void getDetection(String itemid, final int new_activity_type, final int position) {
        // Sends the item id and the list type as a string; the response data is typed as a list of
        // strings, but only code and msg are read.
        HashMap<String, String> map = new HashMap<>();
        map.put("itemid", itemid);
        map.put("new_activity_type", new_activity_type + "");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.NEWPEOPLECHECK, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body().toString();
                    LogUtils.printJson("->", result, "新人活动--检测");
                    try {
                        Gson gson = new Gson();
                        Type type = new TypeToken<BaseResponse<List<String>>>() {
                        }.getType();
                        BaseResponse<List<String>> baseResponseBeen = gson.fromJson(result, type);
                        // Only code 200 leads on to getAdapterClick; every other code shows the
                        // dialog with the server's msg.
                        if (baseResponseBeen.getCode() == 200) {
                            //请求成功
                            if (new_activity_type == 1) {
                                //新人榜第一个
                                getAdapterClick(newPeopleList.get(position).getCouponurl(), newPeopleList.get(position).getItemid());
                            } else {
                                //新人必换第二个
                                getAdapterClick(goodsList.get(position).getCouponurl(), goodsList.get(position).getItemid());
                            }
                        } else {
                            if (new_activity_type == 1) {
                                getCommSureDialogUI(position, newPeopleList, baseResponseBeen.getMsg());
                            } else {
                                getCommSureDialogUI(position, goodsList, baseResponseBeen.getMsg());
                            }

                        }
                    } catch (Exception e) {
                        // This also catches an IndexOutOfBoundsException if the lists were
                        // refilled with fewer items between the tap and the response.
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
            case R.id.tv_rule:
                //活动数据未加载成功时没有规则可显示
                if (activityBean == null) {
                    break;
                }
                Intent intent = new Intent(this, PrivacyActivity.class);
                // The rules text goes to PrivacyActivity under "content", with "titlename" setting
                // its title.
                intent.putExtra("content", activityBean.getNew_activity_rules_info());
                intent.putExtra("titlename", "活动规则");
                startActivity(intent);
                break;
        }
    }

    /**
     * Shown from getAdapterClick when the user has no recommender set; confirming opens
     * SetInvitationActivity, and cancelling does nothing.
     */
    private void getCommDialogUI() {
        CommSureDialog dialog = CommSureDialog.newBuilder().setTitle("温馨提示")
                .setContinueMsg("去设置")
                .setBackMsg("取消")
                .setContentMsg("您暂时没有邀请码，请先去设置邀请码在进行购买")
                .build(mContext);
        dialog.setLisenter(new CommSureDialog.SureOnlickLisenter() {
            @Override
            public void sure() {
                //设置邀请码
                startActivity(new Intent(mContext, SetInvitationActivity.class));
            }

            @Override
            public void close() {

            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases this activity's ImmersionBar state after the base class teardown.
        ImmersionBar.with(this).destroy();
    }
}
