/*
 * Shows one business school article. On start it posts the article id to the server, parses the
 * JSON reply with Gson and fills the title, date, read count and web view. A loading dialog covers
 * the single request, and both callbacks hide it. The reply is decoded into the nested
 * ArticleInfoBean, which only carries data from Gson to updateUI.
 */
package com.torsavel.mall.ui.activity.school;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.widget.HtmlFormat;

import java.util.HashMap;

/**
 * description：商学院文章详情
 * Loads the article named by the "article_id" extra (a string) from SCHOOLINFO and shows its
 * title, date, read count and HTML body. The "url" and "titlename" extras some callers add are
 * placeholders and are not used.
 */
public class SchoolDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_left_back)
    ImageView title_left_back;
    @BindView(R.id.title_textview)
    TextView title_textview;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_read_num)
    TextView tv_read_num;
    @BindView(R.id.web_html)
    WebView web_html;
    private Context mContext;
    /**
     * Sent as the only request parameter; initView replaces it with the string extra, which is
     * null when the caller sets none.
     */
    private String article_id = "";

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_school_details;
    }

    @Override
    protected void initView() {
        mContext = this;
        article_id = getIntent().getStringExtra("article_id");
        // Images referenced by the article HTML are fetched as the page loads.
        web_html.getSettings().setLoadsImagesAutomatically(true);
        showLoading(getResources().getString(R.string.hint_dialog_loading));
        getData();
    }

    @Override
    protected void setcontent() {
        title_textview.setText("文章详情");
        title_left_back.setOnClickListener(this);
    }

    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("article_id", article_id);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.SCHOOLINFO, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoading();
                // If the status fails or the body is empty, nothing is shown and no toast appears;
                // the dialog is already closed.
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().toString();
                    LogUtils.printJson("->", json, "商学院文章详情");
                    try {
                        // The anonymous TypeToken subclass keeps the generic type, so data is
                        // built as ArticleInfoBean rather than a map.
                        BaseResponse<ArticleInfoBean> baseResponse = new Gson().fromJson(json,
                                new TypeToken<BaseResponse<ArticleInfoBean>>() {
                                }.getType());
                        // The UI changes only when Utils.checkData accepts the reply and data is
                        // present; otherwise the screen keeps its empty views.
                        if (Utils.checkData(mContext, baseResponse) && baseResponse.getData() != null) {
                            updateUI(baseResponse.getData());
                        }
                    } catch (Exception e) {
                        // Malformed JSON lands here and is reported like a network error.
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

    private void updateUI(ArticleInfoBean data) {
        tv_title.setText(data.getArticle_title());
        tv_time.setText(data.getCreate_date());
        // Prefixes the count, e.g. read_num 42 shows as "阅读 42".
        tv_read_num.setText("阅读 " + data.getRead_num());
        // HtmlFormat reworks the body before it loads. With no base URL, relative links in the
        // body have nothing to resolve against.
        web_html.loadDataWithBaseURL(null, HtmlFormat.getNewContent(data.getArticle_content()), "text/html", "utf-8", null);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_left_back) {
            finish();
        }
    }

    /**
     * Reply of SCHOOLINFO: one article with its HTML body.
     */
    public static class ArticleInfoBean {
        /**
         * Gson fills these by name, so the field names must match the reply's JSON keys; the int
         * id differs from the string extra used to request it.
         */
        private int article_id;
        private String article_title;
        private String article_content;
        private String create_date;
        private int read_num;

        public int getArticle_id() {
            return article_id;
        }

        public String getArticle_title() {
            return article_title;
        }

        public String getArticle_content() {
            return article_content;
        }

        public String getCreate_date() {
            return create_date;
        }

        public int getRead_num() {
            return read_num;
        }
    }
}
