/*
 * Runs a product search screen with a text box, a two-column grid of recommended goods loaded from
 * the server, a keyword suggestion list, and two tag clouds for fixed hot searches and saved
 * history. A search starts from the Enter key, the search button or a tag tap. Each of these
 * passes the term to YGoodsListActivity as the "itemtitle" extra and then closes this screen. A
 * typed or hot-tag term is added to historyList only when isSaveTag accepts it, and the list is
 * written back through PreferencesUtils. The recommendation request starts in initView; its
 * callback fills foryouList and posts message 1 so mHandler refreshes the grid.
 */
package com.torsavel.mall.ui.activity.ymyx;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.YSearchKeywordAdapter;
import com.torsavel.mall.adapter.YxShopListAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MyshopHomeBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.SpaceItemDecoration;
import com.torsavel.mall.utils.StringUtil;
import com.torsavel.mall.utils.Utils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YSearchActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.id_tagflayout)
    TagFlowLayout idTagflayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.id_historyflayout)
    TagFlowLayout idHistoryflayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.et_searchstr)
    EditText etSearchstr;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * Four fixed terms, added in initView and shown by idTagflayout.
     */
    private List<String> hotTagList = new ArrayList<>();
    /**
     * Tracks the text box on every edit and is also overwritten by tag taps. isSaveTag and
     * goToGoodsList read it.
     */
    private String searchContent = "";
    /**
     * Saved terms, loaded through PreferencesUtils in initView and again after a typed search.
     * Every change here is followed by saveYHistoryData.
     */
    private List<String> historyList = new ArrayList<>();
    private List<String> searchList = new ArrayList<>();
    private Context mContext;
    private YxShopListAdapter adapter;
    /**
     * Only ever 1 in this class, so initData always asks for the first page.
     */
    int page = 1;
    private MyshopHomeBean myshopHomeBean;
    /**
     * Filled by the initData callback and given to the grid adapter. Item taps index it by
     * position.
     */
    private List<MyshopHomeBean.AreaGoogsForyouListBean> foryouList = new ArrayList<>();
    /**
     * Only message code 1 is handled; it refreshes the grid. Any other code is ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {


                case 1:
                    //为你推荐
                    updateForMe();
                    break;
            }
        }
    };
    @BindView(R.id.rv_search)
    RecyclerView rv_search;
    @BindView(R.id.nsv_search)
    NestedScrollView nsv_search;
    private YSearchKeywordAdapter mSearchAdapter;


    /**
     * An empty or null list leaves the grid as it was, because setNewData is skipped.
     */
    private void updateForMe() {
        if (foryouList != null && foryouList.size() > 0) {
            adapter.setNewData(foryouList);
        }
    }

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_yx_search;
    }

    @Override
    protected void initView() {
        mContext = this;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.addItemDecoration(new SpaceItemDecoration(20, false));
        //为你推荐
        initData();
        adapter = new YxShopListAdapter(R.layout.item_yx_shop, foryouList);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the tapped item's gid as the "gid" extra.
                startActivity(new Intent(mContext, YShopDetailsActivity.class).putExtra("gid", foryouList.get(position).getGid()));

            }
        });
        //设置搜索联想布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rv_search.setLayoutManager(layoutManager);
        mSearchAdapter = new YSearchKeywordAdapter(mContext, searchList);
        rv_search.setAdapter(mSearchAdapter);
        mSearchAdapter.setOnItemClickListener(new YSearchKeywordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only fills the box. setText fires the TextWatcher below, which shows the clear
                // and search buttons; no search runs until Enter or the search button.
                etSearchstr.setText(searchList.get(position));
            }
        });
        //热门搜索

        hotTagList.add("口罩");
        hotTagList.add("温度计");
        hotTagList.add("防化服");
        hotTagList.add("消毒液");
        //初始化历史纪录
        historyList = PreferencesUtils.getYHistoryData(mContext, "historyList");

        etSearchstr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing "a" shows the clear and search buttons and hides nsv_search.
                // Deleting back to empty hides both buttons and shows nsv_search again.
                searchContent = etSearchstr.getText().toString();
                if (searchContent.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                    tvSearch.setVisibility(View.VISIBLE);
                    nsv_search.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.GONE);
                    tvSearch.setVisibility(View.GONE);
                    nsv_search.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSearchstr.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_DOWN keeps the matching key-up from searching a second
                // time. Returning false lets the event carry on to other handlers.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    search();
                }
                return false;
            }
        });

        ivBack.setOnClickListener(this);
        ivEmpty.setOnClickListener(this);
        ivClear.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        getKeyWord();
    }

    /**
     * Fills searchList with ten local entries, a fixed prefix followed by the digits 0 to 9. No
     * request is made.
     */
    private void getKeyWord() {
        for (int i = 0; i < 10; i++) {
            searchList.add("卧槽无情" + i);
        }
    }

    /**
     * The empty check uses the trimmed box text, but history and the results screen get
     * searchContent as typed. Example: "  mask " passes the check and is sent with its spaces.
     */
    private void search() {
        if (TextUtils.isEmpty(etSearchstr.getText().toString().trim())) {
            Toast.makeText(mContext, getResources().getString(R.string.earch_content_is_empty), Toast.LENGTH_SHORT).show();
            return;//搜索内容为空
        } else {
            if (isSaveTag()) {
                // The duplicate check in isSaveTag matches searchContent as typed or with blanks
                // removed. The stored value is passed through replaceBlank first.
                historyList.add(StringUtil.replaceBlank(searchContent));
                PreferencesUtils.saveYHistoryData(mContext, historyList);
            }
            // Reloads the list from preferences so it matches what was stored, then redraws the
            // history tags before the screen closes.
            historyList = PreferencesUtils.getYHistoryData(mContext, "historyList");
            idHistoryflayout.onChanged();
            goToGoodsList(searchContent);
            // Closing after launching the results means Back from the results screen does not
            // return here.
            finish();
        }
    }

    @Override
    protected void setcontent() {
        // Each hot tag is a TextView inflated from layout_item_searchtag and labelled with the
        // entry at its position.
        idTagflayout.setAdapter(new TagAdapter<String>(hotTagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_item_searchtag, idTagflayout, false);
                tv.setText(hotTagList.get(position));
                return tv;
            }
        });
        idTagflayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // searchContent is set to the tapped hot tag first, so that tag is what history
                // records.
                searchContent = hotTagList.get(position).toString();
                // The tapped tag is saved only if isSaveTag finds it new and non-blank.
                if (isSaveTag()) {
                    historyList.add(searchContent);
                    PreferencesUtils.saveYHistoryData(mContext, historyList);
                }
                goToGoodsList(searchContent);
                finish();
                // Returning true marks the tap as handled.
                return true;
            }
        });

        idHistoryflayout.setAdapter(new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_item_searchtag, idTagflayout, false);
                tv.setText(historyList.get(position));
                return tv;
            }
        });
        idHistoryflayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A history tap is not saved again, because the term is already in the list.
                searchContent = historyList.get(position).toString();
                goToGoodsList(searchContent);
                finish();
                return true;
            }
        });

    }

    /**
     * Posts goods_type_id "hao", the page number and limit "20" to YXGOODSLIST. The body is parsed
     * as a BaseResponse holding a list of recommendation beans. If Utils.checkData accepts it, the
     * items are appended to foryouList and message 1 is posted. A parse exception or a request
     * error shows the net_error toast. hideLoading runs on both paths.
     */
    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("goods_type_id", "hao");
        params.put("page", page + "");
        params.put("limit", "20");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXGOODSLIST, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    if (response != null && response.body() != null) {
                        String json = response.body().toString();
                        LogUtils.printJson("MyshopHomeBean", json, "优选为你推荐");
                        try {
                            Gson gson = new Gson();
                            BaseResponse result = gson.fromJson(json, new TypeToken<BaseResponse<List<MyshopHomeBean.AreaGoogsForyouListBean>>>() {
                            }.getType());
                            if (Utils.checkData(mContext, result)) {
                                // addAll appends rather than replacing, so items from any earlier
                                // response stay in the list.
                                foryouList.addAll((List<MyshopHomeBean.AreaGoogsForyouListBean>) result.getData());
                                Message message = new Message();
                                message.what = 1;
                                mHandler.sendMessage(message);
                            }
                        } catch (Exception e) {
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Empties the list, shows a toast, stores the empty list and redraws the history tags.
            case R.id.iv_empty:
                //清空历史纪录
                historyList.clear();
                showToast(getResources().getString(R.string.clean_up_search_history));
                PreferencesUtils.saveYHistoryData(mContext, historyList);
                idHistoryflayout.onChanged();
                break;
            // Besides emptying the box, this also empties, stores and redraws the history, like
            // iv_empty but without the toast.
            case R.id.iv_clear:
                //清空搜索文本框
                searchContent = "";
                etSearchstr.setText("");
                historyList.clear();//clean the local cache
                PreferencesUtils.saveYHistoryData(mContext,historyList);
                idHistoryflayout.onChanged();
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }


    //数据跳转
    private void goToGoodsList(String searchContent) {
        LogUtils.printLog("searchContent", searchContent);
        // The term reaches YGoodsListActivity under the "itemtitle" key.
        Intent intent = new Intent(mContext, YGoodsListActivity.class);
        intent.putExtra("itemtitle", searchContent);
        startActivity(intent);
    }

    //检验是否是保存tag
    private boolean isSaveTag() {
        // Returns true only when searchContent has non-blank text and neither it nor its
        // replaceBlank form is already in the list. Examples: with history ["mask"], "mask" gives
        // false and "  " gives false. With an empty history, "mask" gives true, because the
        // contains checks are skipped.
        if (historyList.size() > 0) {
            if (historyList.contains(searchContent) || historyList.contains(StringUtil.replaceBlank(searchContent))) {
                return false;
            } else {
                if (searchContent.trim().length() > 0) {
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            if (searchContent.trim().length() > 0) {
                return true;
            } else {
                return false;
            }
        }
    }
}
