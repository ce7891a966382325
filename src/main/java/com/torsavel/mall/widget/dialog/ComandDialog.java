/*
 * Shows a centered product dialog built from one OPBoardCallBack, and all of its content is fixed
 * when the dialog is constructed. The search type chooses between a full product card (picture,
 * title, shop line with icon, commission and prices) and a section that shows only the title.
 * Button taps go through onClick to the SureOnlickLisenter set by setLisenter. Depending on the
 * button, the listener gets either the whole callback object or its item title as a search
 * keyword, and every handled tap closes the dialog.
 */
package com.torsavel.mall.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.OPBoardCallBack;
import com.torsavel.mall.utils.DensityUtils;
import com.torsavel.mall.utils.GlideUtils;

public class ComandDialog extends Dialog implements View.OnClickListener {
    private Context context;

    private Button btnSearchmore;
    private Button btnGodetail;
    private ImageView ivItempic;
    private TextView tvTitle;
    private TextView tvTkmoney;
    private TextView tvItemendprice;
    private TextView tvItemprice;
    private TextView tvShopName;
    private ImageView ivCancel;
    /**
     * Only onClick reads this listener, so it must be set before the user taps a detail or search
     * button. The cancel icon works without it.
     */
    private SureOnlickLisenter lisenter;
    private LinearLayout ll_content1;
    private LinearLayout ll_content2;
    private TextView tvTitle2;
    private Button btnGodetail2;
    private LinearLayout ll_content1bottom;
    private OPBoardCallBack opBoardCallBack;

    /**
     * initView must run before bindViews, because findViewById only finds views after
     * setContentView. opBoardCallBack is stored first because bindViews reads it.
     */
    public ComandDialog(@NonNull Context context, OPBoardCallBack opBoardCallBack) {
        super(context, R.style.dialog);
        this.context = context;
        this.opBoardCallBack = opBoardCallBack;
        initView();
        bindViews();
    }

    public void setLisenter(SureOnlickLisenter lisenter) {
        this.lisenter = lisenter;
    }

    private void initView() {
        // The layout is inflated with a null parent, so setContentView attaches it rather than the
        // inflater.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.comandialog_layout, null);
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        setContentView(view);
    }

    private void bindViews() {
        tvTitle2 = findViewById(R.id.tv_title2);
        btnGodetail2 = findViewById(R.id.btn_godetail2);
        ivCancel = findViewById(R.id.iv_cancel);
        ivItempic = findViewById(R.id.iv_itempic);
        tvTitle = findViewById(R.id.tv_title);
        tvTkmoney = findViewById(R.id.tv_tkmoney);
        tvItemendprice = findViewById(R.id.tv_itemendprice);
        tvItemprice = findViewById(R.id.tv_itemprice);
        tvShopName = findViewById(R.id.tv_shop_name);
        btnSearchmore = findViewById(R.id.btn_searchmore);
        btnGodetail = findViewById(R.id.btn_godetail);
        ll_content1 = findViewById(R.id.ll_content1);
        ll_content2 = findViewById(R.id.ll_content2);
        ll_content1bottom = findViewById(R.id.ll_content1bottom);

        ivCancel.setOnClickListener(this);
        btnGodetail.setOnClickListener(this);
        btnSearchmore.setOnClickListener(this);
        btnGodetail2.setOnClickListener(this);

        // A search type of 1 selects the full product card. Any other value hides both
        // first-section layouts and shows only the title in the second section.
        if (opBoardCallBack.getSearch_type() == 1) {
            ll_content1.setVisibility(View.VISIBLE);
            ll_content1bottom.setVisibility(View.VISIBLE);
            ll_content2.setVisibility(View.GONE);
            // Loads the item picture with a corner-radius argument of 5.
            GlideUtils.showRoundCornerImg(context, opBoardCallBack.getItempic(), ivItempic, 5);
            tvTitle.setText(opBoardCallBack.getItemtitle());
            getItemTitle(tvShopName, opBoardCallBack);
            tvTkmoney.setText("最高返佣" + opBoardCallBack.getTkmoney() + "元");
            tvItemendprice.setText("¥" + opBoardCallBack.getItemendprice());
            tvItemprice.setText(opBoardCallBack.getItemprice());
            // OR-ing in the strike-through flag keeps the paint's other flags, so the original
            // price is drawn crossed out.
            tvItemprice.getPaint().setFlags(tvItemprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            ll_content1.setVisibility(View.GONE);
            ll_content1bottom.setVisibility(View.GONE);
            ll_content2.setVisibility(View.VISIBLE);
            tvTitle2.setText(opBoardCallBack.getItemtitle());
        }
    }

    //加入图标
    private void getItemTitle(TextView tv_title, OPBoardCallBack opBoardCallBack) {
        // Builds the shop line as a placeholder character, a space and the shop name, then lays an
        // image span over the placeholder. For a shop name "X" this gives a three-character
        // string: index 0 shows the icon, index 1 is the space and index 2 is "X".
        String shopname = opBoardCallBack.getShopname();
        // 第一个字符替换为店铺类型图标
        SpannableString ss = new SpannableString("图 " + shopname);
        Drawable d = context.getResources().getDrawable(getIcon(opBoardCallBack.getShoptype()));
        // The icon is drawn 12dp wide and tall, converted to pixels. Its top is offset by 1 pixel,
        // so it ends up one pixel shorter than it is wide.
        d.setBounds(0, 1, DensityUtils.dip2px(context, 12), DensityUtils.dip2px(context, 12));
        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
        // The span covers only index 0, so the shop name after the space stays plain text.
        ss.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_title.setText(ss);
    }

    /**
     * Shop type "B" picks one icon resource. "C" and every other value fall through to the default
     * icon.
     */
    private int getIcon(String shoptype) {
        switch (shoptype) {
            case "B":
                return R.mipmap.tianmao;
            case "C":
            default:
                return R.mipmap.taobao;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.btn_godetail:
                lisenter.onGoDetail(opBoardCallBack);
                dismiss();
                break;
            case R.id.btn_searchmore:
                lisenter.onSearchMore(opBoardCallBack.getItemtitle());
                dismiss();
                break;
            // The second detail button sends the item title to onSearchMore, exactly as the
            // search-more button does, rather than passing the callback object.
            case R.id.btn_godetail2:
                lisenter.onSearchMore(opBoardCallBack.getItemtitle());
                dismiss();
                break;
        }
    }

    public interface SureOnlickLisenter {
        void onSearchMore(String keyword);

        void onGoDetail(OPBoardCallBack opBoardCallBack);
    }
}
