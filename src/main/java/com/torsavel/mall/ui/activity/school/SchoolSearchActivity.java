/*
 * Runs a paged keyword search over school articles. search() latches the typed keyword and resets
 * paging, getData() posts page, limit and keyword, and each reply's rows are appended to mList,
 * which the adapter shows. Pull-to-refresh restarts at page 1 with the latched keyword, and
 * load-more asks for the next page. updateUI switches between the list and the ll_isgosn view
 * depending on whether mList holds any rows. The keyword, the page counter and mList are shared by
 * all these paths.
 */
package com.torsavel.mall.ui.activity.school;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.SchoolSearchListAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.SchoolHomeBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.utils.KeyboardUtils;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mtopsdk.common.util.StringUtils;

/**
 * description：商学院文章搜索
 * Searches article titles with SCHOOSEARCH, 20 per page; a row opens SchoolDetailsActivity for
 * a logged-in user, like the school list.
 */
public class SchoolSearchActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_searchstr)
    EditText et_searchstr;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_isgosn)
    LinearLayout ll_isgosn;
    private Context mContext;
    /**
     * The 1-based page sent to the server; it is 1 after a search or refresh and rises by one on
     * each load-more.
     */
    private int page = 1;
    /** The keyword of the current result list; paging keeps using it even if the box is edited. */
    private String article_title = "";
    private SchoolSearchListAdapter mMyAdapter;
    /**
     * The same list object backs the adapter and gathers rows from every page fetched since the
     * last reset.
     */
    private List<SchoolHomeBean.AreaArticleListBean> mList = new ArrayList<>();

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_school_search;
    }

    @Override
    protected void initView() {
        mContext = this;
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mMyAdapter = new SchoolSearchListAdapter(R.layout.school_search_list_items, mList);
        recyclerview.setAdapter(mMyAdapter);
        mMyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When no login data is stored, the user is sent to log in instead of opening the
                // article.
                if (PreferencesUtils.getLoginData(mContext, "LoginParamDto") == null) {
                    startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    // The int id is turned into a string, e.g. 17 becomes "17", as
                    // SchoolDetailsActivity reads a string extra.
                    startActivity(new Intent(mContext, SchoolDetailsActivity.class)
                            .putExtra("article_id", mList.get(position).getArticle_id() + ""));
                }
            }
        });
        // Hidden until a reply tells whether there are results.
        ll_isgosn.setVisibility(View.GONE);
    }

    @Override
    protected void setcontent() {
        iv_back.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        et_searchstr.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key starts a search; returning false leaves other
                // actions to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header closes after 1500 ms whatever the request does, since this call is
                // made before the request starts.
                refresh.finishRefresh(1500);
                page = 1;
                // Rows are cleared and the adapter is told at once, so no stale rows remain while
                // page 1 reloads.
                mList.clear();
                mMyAdapter.notifyDataSetChanged();
                getData();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(1500);
                // The next page number is set before the request, e.g. page 2 after the first 20
                // rows.
                page++;
                getData();
            }
        });
    }

    /**
     * Starts a new search from page 1 with the text in the box; an empty box only shows a toast.
     */
    private void search() {
        // Trimmed, so a box holding only spaces counts as empty.
        String text = et_searchstr.getText().toString().trim();
        if (StringUtils.isEmpty(text)) {
            showToast(getResources().getString(R.string.earch_content_is_empty));
            return;
        }
        KeyboardUtils.hideKeyboard(this);
        // The keyword is latched only after the empty check, so a rejected search keeps the
        // previous keyword for paging.
        article_title = text;
        page = 1;
        mList.clear();
        mMyAdapter.notifyDataSetChanged();
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        getData();
    }

    private void getData() {
        // Before any search there is no keyword, so refresh or load-more on a fresh screen sends
        // nothing.
        if (StringUtils.isEmpty(article_title)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        // Page size is fixed at 20, and all values are sent as strings.
        params.put("limit", "20");
        params.put("article_title", article_title);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.SCHOOSEARCH, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "商学院搜索");
                    try {
                        BaseResponse<List<SchoolHomeBean.AreaArticleListBean>> baseResponse = new Gson().fromJson(json,
                                new TypeToken<BaseResponse<List<SchoolHomeBean.AreaArticleListBean>>>() {
                                }.getType());
                        if (Utils.checkData(mContext, baseResponse) && baseResponse.getData() != null) {
                            // Appended, so page 2's rows follow page 1's in the list.
                            mList.addAll(baseResponse.getData());
                        }
                    } catch (Exception e) {
                        showToast(getResources().getString(R.string.net_error));
                    }
                    // Runs after a parse failure too, so the list or empty view matches mList; a
                    // failed HTTP status skips it.
                    updateUI();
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

    private void updateUI() {
        if (mList.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            ll_isgosn.setVisibility(View.GONE);
        } else {
            recyclerview.setVisibility(View.GONE);
            ll_isgosn.setVisibility(View.VISIBLE);
        }
        // Hands the adapter the accumulated list so it redraws all rows.
        mMyAdapter.setNewData(mList);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }
}
