/*
 * Shows a paged list of articles loaded 20 at a time. Requests go to the search endpoint when an
 * article title was passed in, and to the list endpoint otherwise. initView reads the intent
 * extras, sets up the adapter over mList and makes the first request. Pull-to-refresh resets page
 * to 1 and clears mList, while load-more advances page before requesting. Each usable reply is
 * appended to mList, and a handler message then switches between the list and the empty
 * placeholder.
 */
package com.torsavel.mall.ui.activity.school;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mtopsdk.common.util.StringUtils;

/**
 * description：商学院列表
 */

public class HomeSchoolActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_left_back)
    ImageView title_left_back;
    @BindView(R.id.title_textview)
    TextView title_textview;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private Context mContext;
    @BindView(R.id.ll_isgosn)
    LinearLayout ll_isgosn;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * 1-based page number sent with each request; it is changed by refresh, by load-more and by
     * failures of later pages.
     */
    private int page = 1;
    // Raised by each page-1 request, so replies sent before it can be told apart.
    private int requestGen = 0;

    private SchoolSearchListAdapter mMyAdapter;
    private String title_name = "";
    private String article_title = "";
    /**
     * Backing list shared with the adapter; replies are appended to it and refresh clears it.
     */
    private List<SchoolHomeBean.AreaArticleListBean> mList = new ArrayList<>();
    private String type = "";

    private SchoolHomeBean schoolHomeBean;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_home_school;
    }


    @Override
    protected void initView() {
        mContext = this;
        title_name = getIntent().getStringExtra("title_name");
        article_title = getIntent().getStringExtra("article_title");
        type = getIntent().getStringExtra("type");
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(llm);
        mMyAdapter = new SchoolSearchListAdapter(R.layout.school_search_list_items, mList);
        recyclerview.setAdapter(mMyAdapter);
        mMyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without stored login data, the tap opens the login screen instead of the details
                // screen.
                if (PreferencesUtils.getLoginData(mContext, "LoginParamDto") == null) {
                    mContext.startActivity(new Intent(mContext, NewLoginActivity.class));
                } else {
                    Intent i = new Intent(HomeSchoolActivity.this.mContext, SchoolDetailsActivity.class);
                    i.putExtra("url", "http://www.baidu.com");
                    i.putExtra("titlename", "百度");
                    // position indexes mList, the list the adapter was built over, to get the
                    // article id.
                    i.putExtra("article_id", mList.get(position).getArticle_id() + "");
                    startActivity(i);
                }

            }
        });
        // First load: page is 1 here, so requestGen becomes 1.
        initData();

    }

    @Override
    protected void setcontent() {
        title_textview.setText(title_name);
        title_left_back.setOnClickListener(this);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header closes after 1.5 s regardless of when the reply arrives.
                refresh.finishRefresh(1500);

                page = 1;
                // Clearing and notifying empties the screen at once. initData with page 1 then
                // raises requestGen, so any load-more reply still in flight is dropped.
                mList.clear();
                mMyAdapter.notifyDataSetChanged();
                initData();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The footer closes after 1.5 s regardless of the result. A failed request steps
                // the page back.
                refresh.finishLoadMore(1500);
                // page is raised before initData so that the request asks for the next page, for
                // example 2 after 1.
                page++;
                initData();
            }
        });

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // updateForMe decides from mList alone; its parameter is not read.
                    updateForMe(schoolHomeBean);
                    break;
            }
        }
    };

    private void updateForMe(SchoolHomeBean schoolHomeBean) {
        if (mList != null && mList.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            ll_isgosn.setVisibility(View.GONE);
            // setNewData receives the same list the adapter already holds, which refreshes the
            // rows.
            mMyAdapter.setNewData(mList);

        } else {
            recyclerview.setVisibility(View.GONE);
            ll_isgosn.setVisibility(View.VISIBLE);
        }

    }

    private void initData() {
        // reqPage records the page this request asked for, so a failure steps back only while page
        // still equals it. Example: if page 2 fails while page is 2, page returns to 1; if
        // load-more had meanwhile reached 3, page stays 3.
        final int reqPage = page;
        if (page == 1) {
            requestGen++;
        }
        // gen is the generation this reply belongs to; load-more requests reuse the current one.
        final int gen = requestGen;

        HashMap<String, String> childParam = new HashMap<>();
        childParam.put("page", "" + page);
        childParam.put("limit", "20");
        childParam.put("article_type", type);
        childParam.put("article_title", article_title);
        String url = UrlControl.SCHOOLIST;
        // Any non-empty article_title switches the request to the search endpoint; the title
        // parameter is sent either way.
        if (!StringUtils.isEmpty(article_title)) {
            url = UrlControl.SCHOOSEARCH;
        }


        HttpUtils.getINSTANCE().commonPostRequest(mContext, url, childParam,
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoading();
                        // A reply that a later refresh overtook is dropped, not added to the
                        // reloaded list.
                        if (gen != requestGen) {
                            return;
                        }
                        // An unsuccessful response or a null body changes nothing: no rows are
                        // added, no toast is shown and the page does not step back.
                        if (response.isSuccessful() && response.body() != null) {

                            String bodystr = response.body().toString();
                            LogUtils.printJson("->", bodystr, "商学院列表");
                            try {

                                Gson gson = new Gson();
                                BaseResponse<List<SchoolHomeBean.AreaArticleListBean>> responsebase
                                        = gson.fromJson(bodystr, new TypeToken<BaseResponse<List<SchoolHomeBean.AreaArticleListBean>>>() {
                                }.getType());
                                // checkData is given the context and the parsed response; when it
                                // rejects the response, only a later page steps back.
                                if (Utils.checkData(mContext, responsebase)) {
                                    // Rows are appended and never replaced; a refresh empties
                                    // mList beforehand.
                                    mList.addAll(responsebase.getData());
                                    Message msg = new Message();
                                    msg.what = 1;
                                    // The switch between list and placeholder happens through
                                    // message 1 on mHandler rather than directly in this callback.
                                    mHandler.sendMessage(msg);
                                } else if (reqPage > 1 && reqPage == page) {
                                    page--;
                                }


                            } catch (Exception e) {
                                // A parse failure shows the placeholder but leaves the list and
                                // RecyclerView as they were; a later page steps back.
                                if (reqPage > 1 && reqPage == page) {
                                    page--;
                                }
                                ll_isgosn.setVisibility(View.VISIBLE);
                                HomeSchoolActivity.this.showToast(getResources().getString(R.string
                                        .net_error));
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On error the list is left unchanged, a toast is shown and the page
                        // steps back.
                        hideLoading();
                        HomeSchoolActivity.this.showToast(getResources().getString(R.string
                                .net_error));
                        // Unlike onSuccess, this path calls hideLoading and shows the toast even
                        // for an overtaken reply; only the step back is guarded by gen.
                        if (gen == requestGen && reqPage > 1 && reqPage == page) {
                            page--;
                        }
                    }
                });

    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is registered with this listener.
        switch (view.getId()) {
            case R.id.title_left_back:
                finish();
                break;
        }
    }
}
