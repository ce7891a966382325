/*
 * Drives a product search screen. On start it posts a request for search suggestions, restores
 * saved search history from preferences, and builds four shop tabs. When the reply arrives it
 * shows the hot keywords and a promo image. Pressing Enter, the search button, a hot keyword or a
 * history entry all end in goToGoodsList, which opens GoodsListActivity with the keyword and the
 * selected tab index. searchContent, type and historyList are shared by the listeners; the network
 * reply reaches updateForMe through mHandler, and history edits are written back to preferences at
 * once before the history layout is redrawn.
 */
package com.torsavel.mall.ui.activity.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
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

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.base.SplashBaseActivity;
import com.torsavel.mall.mvp.model.callbackbean.CpsSearchInfoBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.person.StrategyHomeActivity;
import com.torsavel.mall.utils.GlideUtils;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.StringUtil;
import com.torsavel.mall.utils.Utils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements OnClickListener so the five clickable views registered in initView share one switch
 * in onClick.
 */
public class SearchActivity extends SplashBaseActivity implements View.OnClickListener {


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
    @BindView(R.id.iv_search_image)
    ImageView iv_search_image;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    /**
     * Keywords from the suggestion reply, filled in updateForMe; the hot tag click listener reads
     * them by position, so list order must match the adapter order.
     */
    private List<String> hotTagList = new ArrayList<>();
    /**
     * Mirrors the edit text and is refreshed on every text change; the search and save paths read
     * this field rather than the view, and tag taps overwrite it.
     */
    private String searchContent = "";

    /**
     * Saved history terms; the history adapter holds this list object, so it is changed in place
     * with add or clear and then followed by onChanged.
     */
    private List<String> historyList = new ArrayList<>();
    /**
     * Set by the network callback before the message that makes updateForMe read it.
     */
    private CpsSearchInfoBean cpsSearchInfoBean;
    private Context mContext;
    /**
     * Index of the selected tab, 0 to 3; it is first taken from the launching intent and is sent
     * along to the goods list.
     */
    private int type = 0;
    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));

        mContext = this;

        // The request is asynchronous; its result arrives later through mHandler.
        getSearchData();
        // Must be read before getTab, which selects the tab at this index; a missing extra gives
        // the first tab.
        type= getIntent().getIntExtra("type",0);
        // Replaces the initial empty list with the history stored under the key historyList.
        historyList = PreferencesUtils.getHistoryData(mContext, "historyList");
        getTab();

        etSearchstr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeping searchContent current here lets search() and isSaveTag() work from the
                // field without reading the view again.
                searchContent = etSearchstr.getText().toString();
                // Any text, even spaces only, shows the clear icon and search button; search()
                // then rejects blank input with a toast.
                if (searchContent.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                    tvSearch.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                    tvSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearchstr.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking ACTION_DOWN makes one Enter press search once rather than again on key
                // up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //先隐藏键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    //进行搜索操作
                    search();
                }
                // Returning false leaves the key event unconsumed, so the edit text still receives
                // it.
                return false;
            }
        });

        ivBack.setOnClickListener(this);
        ivEmpty.setOnClickListener(this);
        ivClear.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        iv_search_image.setOnClickListener(this);
    }

    /**
     * Adds four fixed tabs at positions 0 to 3, the same index carried as type; type must be in
     * that range for getTabAt to find a tab to select.
     */
    private void getTab() {
        tablayout.addTab(tablayout.newTab().setText("淘宝"));
        tablayout.addTab(tablayout.newTab().setText("拼多多"));
        tablayout.addTab(tablayout.newTab().setText("京东"));
        tablayout.addTab(tablayout.newTab().setText("唯品会"));
        tablayout.getTabAt(type).select();
        System.out.println("类型w"+type);
        // The listener is added after the initial select, so the preset selection does not pass
        // through onTabSelected; only later user choices change type.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                type = tab.getPosition();


            }


            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        // Replaces the selected tab indicator with a shape whose corners are rounded by 2 dp.
        GradientDrawable indicator = new GradientDrawable();
        indicator.setCornerRadius(SmartUtil.dp2px(2));
        tablayout.setSelectedTabIndicator(indicator);
    }

    /**
     * Blank or whitespace-only input only shows a toast. Otherwise a new term is saved with blanks
     * removed, history is redrawn, and the goods list opens with searchContent as
     * typed.
     */
    private void search() {
        // trim() is used only for this blank check; the saved term and the keyword sent keep the
        // typed text.
        if (TextUtils.isEmpty(etSearchstr.getText().toString().trim())) {
            Toast.makeText(mContext, getResources().getString(R.string.earch_content_is_empty), Toast.LENGTH_SHORT).show();
        } else {
            if (isSaveTag()) {
                // Example: typed "a b" is stored as replaceBlank("a b"), while goToGoodsList below
                // still receives "a b".
                historyList.add(StringUtil.replaceBlank(searchContent));
                PreferencesUtils.saveHistoryData(mContext, historyList);
            }
            // Redraws the history flow layout from historyList whether or not a term was added.
            idHistoryflayout.onChanged();
            goToGoodsList(searchContent);
        }
    }

    @Override
    protected void setcontent() {


        // searchContent is replaced by the tapped keyword before history is updated, so what is
        // saved is the hot tag.
        idTagflayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                searchContent = hotTagList.get(position).toString();
                // Hot tags are saved as they are, without the blank removal that search() applies.
                if (isSaveTag()) {
                    historyList.add(searchContent);
                    PreferencesUtils.saveHistoryData(mContext, historyList);
                }

                goToGoodsList(searchContent);

                return true;
            }
        });

        // The adapter is built over the current historyList object; giving the field a new list
        // later would leave the adapter showing the old one.
        idHistoryflayout.setAdapter(new TagAdapter<String>(historyList) {

            @Override
            public View getView(FlowLayout parent, int position, String o) {
                // idTagflayout only supplies layout parameters; false keeps the new view detached
                // so the flow layout adds it itself.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_item_searchtag,
                        idTagflayout, false);
                tv.setText(historyList.get(position));
                return tv;
            }
        });

        idHistoryflayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // History taps only navigate; the entry is already stored, so nothing is saved.
                searchContent = historyList.get(position).toString();
                goToGoodsList(searchContent);

                return true;
            }
        });
    }

    private void getSearchData() {
        // The suggestion request is sent with no parameters.
        HashMap<String, String> map = new HashMap<>();
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.SEARCHINFO, map,
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        // A failed response or an empty body is dropped without any message.
                        if (response.isSuccessful() && response.body() != null) {
                            String body = response.body().toString();
                            LogUtils.printLog("为你推荐", body);

                            try {
                                BaseResponse<CpsSearchInfoBean> baseResponse =
                                        new Gson().fromJson(body, new TypeToken<BaseResponse<CpsSearchInfoBean>>() {
                                        }.getType());
                                // Utils.checkData decides whether the reply is usable; only then
                                // is the bean stored and the UI update posted.
                                if (Utils.checkData(mContext, baseResponse)) {
                                    cpsSearchInfoBean = baseResponse.getData();
                                    // Posting message 1 to mHandler defers updateForMe to that
                                    // handler's queue.
                                    Message message = new Message();
                                    message.what = 1;
                                    mHandler.sendMessage(message);
                                }
                            } catch (Exception e2) {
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
     * Loads the promo image into iv_search_image, appends each hot keyword to hotTagList, then
     * sets a new tag adapter over that list.
     */
    private void updateForMe() {
        GlideUtils.picasso(mContext,
                cpsSearchInfoBean.getStrategy_image(), iv_search_image);

        // Keywords are appended in reply order, so the order of search_hot_list sets both the tag
        // order and the click positions.
        for (CpsSearchInfoBean.SearchHotListBean searchHotListBean : cpsSearchInfoBean.getSearch_hot_list()) {
            hotTagList.add(searchHotListBean.getKeyword());
        }

        idTagflayout.setAdapter(new TagAdapter<String>(hotTagList) {

            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_item_searchtag,
                        idTagflayout, false);
                tv.setText(hotTagList.get(position));
                return tv;
            }
        });
    }

    /**
     * Built with the no-argument constructor, so it is tied to the looper of the thread that
     * creates the activity; only message code 1 is handled.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                updateForMe();
            }

        }

        ;
    };


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
            // The clear icon empties the search field and also wipes and saves the history.
            case R.id.iv_clear:
                searchContent = "";
                etSearchstr.setText("");
                historyList.clear();
                PreferencesUtils.saveHistoryData(mContext, historyList);
                idHistoryflayout.onChanged();
                break;
            // Clears history only; the typed text stays.
            case R.id.iv_empty:
                historyList.clear();
                showToast(getResources().getString(R.string.clean_up_search_history));
                PreferencesUtils.saveHistoryData(mContext, historyList);
                idHistoryflayout.onChanged();

                break;
            // The promo image opens StrategyHomeActivity.
            case R.id.iv_search_image:
                Intent intent = new Intent(mContext, StrategyHomeActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Passes the keyword as itemtitle and the current tab index as type.
     */
    private void goToGoodsList(String keyword) {
        LogUtils.printLog("searchContent", keyword);
        Intent intent = new Intent(mContext, GoodsListActivity.class);
        intent.putExtra("itemtitle", keyword);
        intent.putExtra("type",type);
        startActivity(intent);
    }

    /**
     * True only when searchContent has non-whitespace text and is not already in history. The
     * duplicate check matches the text as typed or with blanks removed; with an empty history
     * only the blank check applies.
     */
    private boolean isSaveTag() {
        // Example: after search() saved replaceBlank("a b"), typing "a b" again matches through
        // the second contains check and returns false, so no duplicate is added.
        if (historyList.size() > 0) {
            if (historyList.contains(searchContent) || historyList.contains(StringUtil.replaceBlank(searchContent))) {
                return false;
            } else {
                return searchContent.trim().length() > 0;
            }
        } else {
            return searchContent.trim().length() > 0;
        }

    }

}
