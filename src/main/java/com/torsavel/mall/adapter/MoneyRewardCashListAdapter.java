/*
 * Lists MoneyRewardListBean.ListBean cash rewards in a RecyclerView and lets the user claim each
 * one. onBindViewHolder writes the title and a "+"-prefixed amount, then getSend styles the claim
 * button from is_send; only state 0 gets a click handler. That handler copies the row's type, id,
 * reward_id and reward_type into shared fields and calls initData. initData posts them to
 * UrlControl.ACTIVITYGET and, on a code-200 reply, marks the bean claimed and redraws the list. A
 * click on the whole row goes separately, through the view tag, to the optional
 * OnItemClickListener.
 */
package com.torsavel.mall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MoneyRewardListBean;
import com.torsavel.mall.mvp.model.callbackbean.StringDateBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.ToastShowUtils;
import com.torsavel.mall.utils.Utils;

import java.util.HashMap;
import java.util.List;

public class MoneyRewardCashListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View
        .OnClickListener {
    /**
     * Held by reference, so setIs_send in initData also changes the caller's elements.
     */
    private List<MoneyRewardListBean.ListBean> mDatas;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public MoneyRewardCashListAdapter(Context context, List<MoneyRewardListBean.ListBean> datas) {
        this.mDatas = datas;
        this.mContext = context;
    }

    public void setmDatas(List<MoneyRewardListBean.ListBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_money_reward_cash_list,
                viewGroup, false);
        // This is the row click, separate from the claim button's own listener set in getSend.
        view.setOnClickListener(this);
        return new ListHolder(view);

    }

    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ListHolder listHolder = (ListHolder) viewHolder;
        listHolder.tv_reward_title.setText(mDatas.get(position).getReward_title());
        listHolder.tv_reward_money.setText("+" + mDatas.get(position).getReward_ready_money());
        // The position is passed so the claim handler knows which bean to read.
        getSend(mDatas.get(position).getIs_send(), listHolder.tv_is_send, position);
        viewHolder.itemView.setTag(position);
    }

    /**
     * Every branch sets or clears the button's listener, because otherwise a recycled holder would
     * keep the handler from a claimable row it showed before.
     */
    private void getSend(int is_send, TextView text_is_send, int position) {

        switch (is_send) {
            case 0:
                text_is_send.setText("领取");
                text_is_send.setBackgroundResource(R.drawable.money_reward_orange_btn);
                // The handler captures the position at bind time; e.g. bound at position 3, it
                // reads mDatas.get(3) when clicked, so the list must keep its order between bind
                // and click.
                text_is_send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        type = mDatas.get(position).getType();
                        id = mDatas.get(position).getId();
                        reward_id = mDatas.get(position).getReward_id();
                        reward_type = mDatas.get(position).getReward_type();
                        System.out.println("yyyy" + position);
                        initData(text_is_send, mDatas.get(position));
                    }
                });
                break;
            case 1:
                text_is_send.setText("已领取");
                text_is_send.setBackgroundResource(R.drawable.money_reward_grey_btn);
                text_is_send.setOnClickListener(null);

                break;
            case 2:
                text_is_send.setText("已过期");
                text_is_send.setBackgroundResource(R.drawable.money_reward_grey_btn);
                text_is_send.setOnClickListener(null);
                break;
            // Any is_send outside 0–2 shows 待领取 and cannot be clicked.
            default:
                text_is_send.setText("待领取");
                text_is_send.setBackgroundResource(R.drawable.money_reward_grey_btn);
                text_is_send.setOnClickListener(null);
                break;
        }
    }

    /**
     * Staging fields for the claim request: the click handler fills them just before initData
     * reads them, so they hold the values of the last clicked row.
     */
    private int type, id, reward_id, reward_type, address_id;

    private void initData(TextView text_is_send, MoneyRewardListBean.ListBean bean) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type", type + "");
        hashMap.put("id", id + "");
        hashMap.put("reward_id", reward_id + "");
        hashMap.put("reward_type", reward_type + "");
        hashMap.put("address_id", "");
        // The post is asynchronous; the callback runs after it completes and uses the text_is_send
        // and bean captured at click time.
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.ACTIVITYGET, hashMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A failed status or an empty body ends here without any message.
                if (response.isSuccessful() && response.body() != null) {
                    String statuses = response.body().toString();
                    LogUtils.printJson("->", statuses, "领取记录领取");
                    BaseResponse baseResponse;
                    try {
                        Gson gson2 = new Gson();
                        // The TypeToken subclass keeps the generic type
                        // BaseResponse<StringDateBean>, so Gson can build the nested data.
                        baseResponse = gson2.fromJson(statuses, new TypeToken<BaseResponse<StringDateBean>>
                                () {
                        }.getType());
                        // After checkData passes, the server message is always toasted. On code 200
                        // the row's reward is marked claimed (is_send 1) and the rows are drawn
                        // again, so the button stays grey and without its click handler.
                        if (Utils.checkData(mContext, baseResponse)) {
                            ToastShowUtils.showLongToast(baseResponse.getMsg());
                            if (baseResponse.getCode() == 200) {
                                text_is_send.setText("已领取");
                                text_is_send.setBackgroundResource(R.drawable.money_reward_grey_btn);
                                bean.setIs_send(1);
                                notifyDataSetChanged();
                            }


                        }
                    } catch (Exception e) {
                        // Any exception from parsing or from the checks above shows the
                        // network-error string instead.
                        ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public int getItemCount() {
        // mDatas must be non-null by the time the RecyclerView asks for the count.
        return mDatas.size();
    }

    // 创建ViewHolder

    class ListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_reward_title)
        TextView tv_reward_title;
        @BindView(R.id.tv_reward_money)
        TextView tv_reward_money;
        @BindView(R.id.tv_is_send)
        TextView tv_is_send;

        public ListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    // 按钮的监听器
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, row clicks are ignored; the cast expects the Integer tag set in
        // onBindViewHolder.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

}
