/*
 * Shows article search results with title, read count, date, cover and a like button that can be
 * tapped once per article. A tap from a logged-out user opens the login screen. Otherwise the
 * article id is added to likedIds, the row switches to the liked icon and count, and postLike
 * sends the like to the server. likedIds lives as long as the adapter, so rows rebound later still
 * show the like even though the item beans are never changed.
 */
package com.torsavel.mall.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.SchoolHomeBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.utils.GlideUtils;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.ToastShowUtils;
import com.torsavel.mall.utils.Utils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SchoolSearchListAdapter extends BaseQuickAdapter<SchoolHomeBean.AreaArticleListBean, BaseViewHolder> {

    /**
     * Ids of articles liked through this adapter. The set blocks a second like for the same
     * article and keeps liked rows correct after they are recycled.
     */
    private final Set<Integer> likedIds = new HashSet<>();

    public SchoolSearchListAdapter(int layoutResId, @Nullable List<SchoolHomeBean.AreaArticleListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SchoolHomeBean.AreaArticleListBean item) {
        // The count adds one only when the bean says unliked and the id is in likedIds, so a like
        // is never counted twice. With 7 likes, is_fabulous 0 and the id liked here, it shows 8;
        // with a nonzero is_fabulous it shows 7.
        helper.setText(R.id.tv_title, item.getArticle_title())
                .setText(R.id.tv_forward, item.getRead_num() + "")
                .setText(R.id.tv_time, item.getCreate_date())
                .addOnClickListener(R.id.ll_like)
                .setText(R.id.tv_like, (item.getFabulous_num() + (item.getIs_fabulous() == 0 && likedIds.contains(item.getArticle_id()) ? 1 : 0)) + "");
        GlideUtils.showRoundCornerImg(mContext, item.getArticle_cover(), helper.getView(R.id.iv_image), 25);

        // Only rows unliked both in the bean and in likedIds get the like handler; liked rows just
        // show the liked icon.
        if (item.getIs_fabulous() == 0 && !likedIds.contains(item.getArticle_id())) {
            helper.setImageResource(R.id.iv_like, R.mipmap.school_icon_unlike);
            helper.getView(R.id.ll_like).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no saved login the user is sent to log in, and no like is recorded or
                    // sent.
                    if (PreferencesUtils.getLoginData(mContext, "LoginParamDto") == null) {//未登录跳转登录界面
                        mContext.startActivity(new Intent(mContext, NewLoginActivity.class));
                    } else if (likedIds.add(item.getArticle_id())) {
                        postLike(item.getArticle_id());
                        helper.setImageResource(R.id.iv_like, R.mipmap.school_icon_like);
                        helper.setText(R.id.tv_like, (item.getFabulous_num() + 1) + "");
                    }
                }
            });
        } else {
            helper.setImageResource(R.id.iv_like, R.mipmap.school_icon_like);
        }
    }

    /**
     * Posts the article id as a string to the like endpoint. On a successful response the body is
     * parsed as a BaseResponse holding an article list, and its message is shown as a toast when
     * Utils.checkData accepts it; a parse failure shows nothing. A network error shows the
     * net_error text. likedIds and the row stay as they are either way.
     */
    private void postLike(int article_id) {
        HashMap map = new HashMap<>();
        map.put("article_id", "" + article_id);
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.SCHOOLLIKE, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String data = response.body().toString();
                        LogUtils.printJson("->", data, "商学院列表点赞");
                        try {
                            Gson gson = new Gson();
                            BaseResponse<List<SchoolHomeBean.AreaArticleListBean>> listBaseResponse =
                                    gson.fromJson(data, new TypeToken<BaseResponse<List<SchoolHomeBean.AreaArticleListBean>>>() {
                                    }.getType());
                            if (Utils.checkData(mContext, listBaseResponse)) {
                                ToastShowUtils.showLongToast(listBaseResponse.getMsg());
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
            }
        });
    }
}
