/*
 * Shows the user's integral records in two tabs, one requesting type_integral 1 and the other
 * type_integral 2, along with a total taken from the response. Selecting a tab sets isincome,
 * clears both lists and calls getAdapter, which resets the page, sends the request and installs a
 * fresh adapter. getIntegralData stamps each request with requestSeq, parses the reply with Gson
 * into MyWalletIntegralBean, appends its list to mdata or mdata2 according to isincome, and posts
 * message 0 to mHandler. The handler then calls updateUI, which writes the total and either fills
 * the list or shows ll_isgosn.
 */
package com.torsavel.mall.ui.activity.wallet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.MyShopIntegralDetailsAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MyWalletIntegralBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyIntegralActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;
    /**
     * adapter serves the first tab and adapter2 the second; getAdapter replaces whichever one
     * matches isincome on every tab change.
     */
    private MyShopIntegralDetailsAdapter adapter, adapter2;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.ll_isgosn)
    LinearLayout ll_isgosn;

    private List<String> titleList;
    /**
     * mdata holds rows for tab 0 and mdata2 rows for tab 1; both are cleared on every tab
     * selection and grow through addAll in the success callback.
     */
    private List<MyWalletIntegralBean.ListBean> mdata = new ArrayList<>();
    private List<MyWalletIntegralBean.ListBean> mdata2 = new ArrayList<>();
    /**
     * Last parsed response; updateUI reads its total from here, so it is assigned before message 0
     * is sent.
     */
    private MyWalletIntegralBean myWalletIntegralBean;
    /**
     * 0 while the first tab is selected and 1 for the second; it is read when a reply arrives to
     * pick the target list, and again in updateUI.
     */
    private int isincome = 0;
    /**
     * Incremented for every request; a response is used only if it belongs to the latest one.
     */
    private int requestSeq = 0;
    /**
     * Sent as the page parameter; updateUI switches to the empty view only when this is 1.
     */
    int page = 1;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_my_integral;
    }

    @Override
    protected void initView() {
        mContext = this;
        setisSetStatusBar(false);
        ImmersionBar.with(this).init();
        tv_back.setOnClickListener(this);
        getAdapter();
    }

    /**
     * Builds a new layout manager and adapter on each call and resets page to 1 before requesting,
     * so every tab switch starts from the first page. The request goes out before the adapter is
     * set, and rows reach the adapter later through setmList in updateUI.
     */
    private void getAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(manager);
        if (isincome == 0) {
            page = 1;
            getIntegralData("1");
            adapter = new MyShopIntegralDetailsAdapter(mContext, mdata);
            recyclerview.setAdapter(adapter);
        } else {
            page = 1;
            getIntegralData("2");
            adapter2 = new MyShopIntegralDetailsAdapter(mContext, mdata);
            recyclerview.setAdapter(adapter2);
        }
    }

    /**
     * Rebuilds the request from the current page. A response that arrives after a newer request
     * was sent is ignored, so results land only in the list of the tab that requested them.
     */
    private void getIntegralData(String status) {
        // Example: the first tab sends seq 1, and switching tabs before it answers sends seq 2.
        // When reply 1 arrives, requestSeq is 2 and that reply is dropped.
        final int seq = ++requestSeq;
        HashMap<String, String> map = new HashMap<>();
        map.put("type_integral", status + "");
        map.put("page", page + "");
        // One request asks for up to 100 rows.
        map.put("limit", "100");

        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.MYWALLETLIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Only onSuccess compares the sequence; onError shows its toast for whichever
                // request failed.
                if (seq != requestSeq) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (null != response.body()) {
                        String body = response.body().toString();
                        LogUtils.printJson("->", body, "我的积分");
                        try {
                            BaseResponse<MyWalletIntegralBean> baseResponse = new Gson().fromJson(body, new
                                    TypeToken<BaseResponse<MyWalletIntegralBean>>() {
                                    }.getType());
                            // If Utils.checkData rejects the envelope, nothing is appended and no
                            // message is sent, so the screen keeps its previous state.
                            if (Utils.checkData(mContext, baseResponse)) {
                                myWalletIntegralBean = baseResponse.getData();
                                // isincome is read when the reply arrives; the sequence check
                                // above ensures no newer request was sent since, so it still names
                                // the tab that asked.
                                if (isincome == 0) {
                                    mdata.addAll(baseResponse.getData().getList());
                                } else {
                                    mdata2.addAll(baseResponse.getData().getList());
                                }
                                // The UI update goes through mHandler, whose handleMessage runs on
                                // the looper of the thread that created the activity's handler
                                // field.
                                Message msg = new Message();
                                msg.what = 0;
                                mHandler.sendMessage(msg);
                            }
                        } catch (Exception e) {
                            // Any exception while parsing or appending, such as malformed JSON or
                            // a null list, hides the list and shows ll_isgosn instead.
                            recyclerview.setVisibility(View.GONE);
                            ll_isgosn.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    protected void setcontent() {
        titleList = new ArrayList<>();
        titleList.add("积分收入");
        titleList.add("积分支出");
        // The tabs are added before the listener is registered, so selecting the first tab here
        // does not run the reload in onTabSelected; the first load comes from getAdapter in
        // initView.
        tablayout.addTab(tablayout.newTab().setText(titleList.get(0)));
        tablayout.addTab(tablayout.newTab().setText(titleList.get(1)));
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int i = tab.getPosition();
                switch (i) {
                    case 0:
                        isincome = 0;
                        break;
                    case 1:
                        isincome = 1;
                        break;
                }
                // Both lists are emptied before reloading, so the new tab starts with no rows
                // carried over from earlier replies.
                mdata.clear();
                mdata2.clear();
                getAdapter();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    updateUI(myWalletIntegralBean);
                    break;
            }
        }
    };

    private void updateUI(MyWalletIntegralBean myWalletIntegralBean) {
        // Formats total_integral_num with Utils.numberFormatMoney and drops the first character of
        // the result before showing it.
        tv_integral.setText(Utils.numberFormatMoney(myWalletIntegralBean.getTotal_integral_num()).substring(1));
        if (isincome == 0) {
            // A non-empty list goes to the adapter and replaces the empty view. An empty list
            // switches to ll_isgosn only on page 1, so an empty later page leaves the rows already
            // shown.
            if (mdata != null && mdata.size() > 0) {
                adapter.setmList(mdata);
                recyclerview.setVisibility(View.VISIBLE);
                ll_isgosn.setVisibility(View.GONE);
            } else {
                if (page == 1) {
                    recyclerview.setVisibility(View.GONE);
                    ll_isgosn.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (mdata2 != null && mdata2.size() > 0) {
                adapter2.setmList(mdata2);
                recyclerview.setVisibility(View.VISIBLE);
                ll_isgosn.setVisibility(View.GONE);
            } else {
                if (page == 1) {
                    recyclerview.setVisibility(View.GONE);
                    ll_isgosn.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back view is handled, and it closes the activity.
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
