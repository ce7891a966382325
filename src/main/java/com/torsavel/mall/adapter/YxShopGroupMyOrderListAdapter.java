/*
 * Binds the user's group-buy order rows and runs a countdown for rows with a positive end_time.
 * convert fills the text and image, and getType hides every status view, shows the set that
 * matches order_status and returns the label. getTime splits end_time seconds into minutes and
 * seconds and starts a MyCountDownTimer on tv_count_down. Timers are kept in a list, which cancle
 * walks to stop them, and in a map keyed by layout position, so rebinding a row cancels its old
 * timer first.
 */
package com.torsavel.mall.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.MyCountDownTimer;
import com.torsavel.mall.mvp.model.callbackbean.YxGroupMyListBean;
import com.torsavel.mall.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.common.util.StringUtils;

public class YxShopGroupMyOrderListAdapter extends BaseQuickAdapter<YxGroupMyListBean, BaseViewHolder> {
    /**
     * Holds every timer started and not yet replaced. cancle iterates this list to stop them.
     */
    private List<MyCountDownTimer> myCountDownTimerList=new ArrayList<>();
    /**
     * The timer last started for each row position, so a rebind of that row replaces it.
     */
    private SparseArray<MyCountDownTimer> positionTimers=new SparseArray<>();

    public YxShopGroupMyOrderListAdapter(int layoutResId, @Nullable List<YxGroupMyListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YxGroupMyListBean item) {
        // getType runs inside this chain, so its visibility resets happen before tv_type receives
        // the returned label. For status 3 the label is empty and the view is hidden.
        helper.setText(R.id.tv_manage, item.getGoods_title())
                .setText(R.id.tv_name, item.getSeller_title())
                .setText(R.id.tv_group_num, item.getGroup_people() + "人团")
                .setText(R.id.tv_type, getType(item.getOrder_status(), helper))
                .setText(R.id.tv_price, "¥" + item.getGroup_price())
                .setText(R.id.tv_original_price, "¥" + item.getOriginal_price())
                .addOnClickListener(R.id.tv_order_details)
                .setText(R.id.tv_time, item.getCreate_date());

        TextView textView = helper.getView(R.id.tv_original_price);
        textView.getPaint().setFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        GlideUtils.showRoundCornerImg(mContext, item.getGoods_img(), helper.getView(R.id.iv_recommend),10);

//        倒计时
        if (!StringUtils.isEmpty(item.getEnd_time()) && Integer.parseInt(item.getEnd_time())>0) {
            // 禁止回收
            helper.setIsRecyclable(false);
            // end_time is parsed as an integer in the check above, so a non-numeric value throws
            // there. The holder is kept out of recycling so the view the timer updates stays with
            // this item.
            getTime(helper, item);
        }
    }

    /**
     "1 拼团成功 2 进行中 3 等待付款 4 拼团失败",
     */
    private String getType(int order_status, BaseViewHolder helper) {

        // Every status view is hidden and the label is shown first. Each case then turns on only
        // what it needs, and a rebound holder drops the previous status's views.
        TextView type_tv = helper.getView(R.id.tv_type);
        helper.getView(R.id.tv_now_buy).setVisibility(View.GONE);
        helper.getView(R.id.ll_is_sccress).setVisibility(View.GONE);
        helper.getView(R.id.tv_pay).setVisibility(View.GONE);
        helper.getView(R.id.tv_order_details).setVisibility(View.GONE);
        type_tv.setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_count_down).setVisibility(View.GONE);

        String type = "";
        // An unknown status returns an empty label with every status view hidden.
        switch (order_status) {
            case 1:
                type = "拼团成功";
                type_tv.setTextColor(mContext.getResources().getColor(R.color.color_388012));
                helper.getView(R.id.ll_is_sccress).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_order_details).setVisibility(View.VISIBLE);
                break;
            case 2:
                type = "拼团中";
                type_tv.setTextColor(mContext.getResources().getColor(R.color.color_D8201D));
                helper.getView(R.id.tv_now_buy).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_count_down).setVisibility(View.VISIBLE);

                break;
            case 3:
                type = "";
                type_tv.setVisibility(View.GONE);
                helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_count_down).setVisibility(View.VISIBLE);

                break;
            case 4:
                type = "拼团失败";
                type_tv.setTextColor(mContext.getResources().getColor(R.color.color_D8201D));
                helper.getView(R.id.ll_is_sccress).setVisibility(View.VISIBLE);

                break;
            default:
                break;
        }
        return type;
    }

    private void getTime(BaseViewHolder helper,final YxGroupMyListBean item) {

        int min = 0;
        int sec = 0;
        // For example, end_time 125 gives min 2 and sec 5. Exactly 60 fails the first test and
        // gives min 0, sec 60. Zero or below leaves both at 0.
        if(Integer.parseInt(item.getEnd_time())> 60){
            min=Integer.parseInt(item.getEnd_time())/ 60;
            sec=Integer.parseInt(item.getEnd_time())%60;
        }else if(Integer.parseInt(item.getEnd_time())> 0){
                sec=Integer.parseInt(item.getEnd_time());
        }
        System.out.println("时间"+min+"+"+sec);
        // The layout position keys the replacement: a row bound later at the same position cancels
        // whatever timer that position held.
        int position = helper.getLayoutPosition();
        MyCountDownTimer oldTimer = positionTimers.get(position);
        if (oldTimer != null) {
            oldTimer.cancel();
            myCountDownTimerList.remove(oldTimer);
        }
        MyCountDownTimer myCountDownTimer;
       // The 60000 ms total and 1000 ms tick are passed unchanged along with sec, min and the
       // countdown view, and MyCountDownTimer decides how they combine.
       myCountDownTimer = new MyCountDownTimer(60000L, 1000L,sec,min, helper.getView(R.id.tv_count_down));
        myCountDownTimerList.add(myCountDownTimer);
        positionTimers.put(position, myCountDownTimer);
        myCountDownTimer.start();
    }

    /**
     * Cancels every tracked timer but leaves them in both collections. Null entries are skipped.
     */
    public void cancle(){
        for(int i=0;i<myCountDownTimerList.size();i++){
            if(myCountDownTimerList.get(i)!=null)
                myCountDownTimerList.get(i).cancel();
        }
    }
}
