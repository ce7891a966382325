/*
 * Builds a popup from popupwindow_yx_goods_size. It fills in the quantity, the price and the first
 * goods image, then adds a title and a LabelsView row to ll_specs for each spec group. For
 * attribute goods each group gets a SpecBean whose value is filled by label clicks, and showChosen
 * rebuilds attribute, attribute2 and the status line from the groups after every pick. For
 * goods_speci goods a label click writes attribute and attribute2 directly. groups then stays
 * empty, so isSelected is true and getSpecBeanList is empty. Callers read the getters and
 * isSelected after the user acts.
 */
package com.torsavel.mall.widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.torsavel.mall.R;
import com.torsavel.mall.mvp.model.callbackbean.MyshopDetailsBean;
import com.torsavel.mall.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Spec and quantity picker of a mall goods page. Goods with attribute types (goods_attrs_type > 0)
 * show one row of options per choice group of getSpecifications() and count as selected once every
 * group has an option; picking an option with an image shows that image. Other goods show their
 * goods_speci strings as one row, start on the attribute passed in, and always count as selected.
 * The quantity buttons go to the caller's click listener; the caller also wires btn_commit,
 * btn_addcart and tv_similar through getContentView().
 */
public class YXGoodSizePopupwindow extends PopupWindow {
    private final TextView tv_manage;
    private final ImageView iv_attribute;
    private final Context context;
    /** One entry per choice group; value stays null until an option of that group is picked. */
    private final List<SpecBean> groups = new ArrayList<>();
    private String attribute;
    private String attribute2;

    public YXGoodSizePopupwindow(Context context, View.OnClickListener itemsOnClick,
                                 MyshopDetailsBean bean, String attribute, int num) {
        super(context);
        this.context = context;
        // A null attribute becomes "", so the status line never shows "已选：null".
        this.attribute = attribute == null ? "" : attribute;
        // attribute2 starts equal to attribute, so both getters return the passed value until a
        // pick changes them.
        this.attribute2 = this.attribute;
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_yx_goods_size, null);
        view.findViewById(R.id.goodsRule_minusRelative).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.goodsRule_addRelative).setOnClickListener(itemsOnClick);
        ((TextView) view.findViewById(R.id.goodsRule_numTv)).setText(String.valueOf(num));
        ((TextView) view.findViewById(R.id.tv_price)).setText("¥" + bean.getVip_price());
        tv_manage = view.findViewById(R.id.tv_manage);
        iv_attribute = view.findViewById(R.id.iv_attribute);
        // Only the first image is shown, and only when the list has one.
        if (bean.getGoods_imgs() != null && !bean.getGoods_imgs().isEmpty()) {
            GlideUtils.showImg(context, bean.getGoods_imgs().get(0), iv_attribute);
        }
        LinearLayout ll_specs = view.findViewById(R.id.ll_specs);
        // The attribute path needs a type above 0 and a non-null choose list; otherwise the
        // goods_speci path is tried. If neither applies, ll_specs stays empty, groups is empty and
        // tv_manage keeps the layout's text.
        if (bean.getGoods_attrs_type() > 0 && bean.getSpecifications() != null
                && bean.getSpecifications().getChoose() != null) {
            for (MyshopDetailsBean.Specifications.ChooseBean choose : bean.getSpecifications().getChoose()) {
                addGroup(ll_specs, choose);
            }
            // Before any pick this shows "请选择" followed by every group name. With an empty choose
            // list it shows "已选：" with the passed attribute.
            showChosen();
        } else if (bean.getGoods_speci() != null && !bean.getGoods_speci().isEmpty()) {
            LabelsView labels = addRow(ll_specs, "规格");
            labels.setLabels(bean.getGoods_speci());
            // Preselects the label equal to the attribute passed in.
            labels.setSelects(bean.getGoods_speci().indexOf(this.attribute));
            labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                @Override
                public void onLabelClick(TextView label, Object data, int position) {
                    // Both fields get the bare label text with no group name, unlike the attribute
                    // path.
                    YXGoodSizePopupwindow.this.attribute = data.toString();
                    attribute2 = data.toString();
                    tv_manage.setText("已选：" + data);
                }
            });
            tv_manage.setText("已选：" + this.attribute);
        }
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    private void addGroup(LinearLayout container, MyshopDetailsBean.Specifications.ChooseBean choose) {
        // The group is added with a null value before its row exists, so groups follows row order
        // and counts as missing until clicked.
        final SpecBean group = new SpecBean(choose.getName(), null);
        groups.add(group);
        // A null option list is treated as empty, so the row shows no labels.
        final List<MyshopDetailsBean.Specifications.ChooseBean.ValueBean> values =
                choose.getValue() != null ? choose.getValue() : new ArrayList<MyshopDetailsBean.Specifications.ChooseBean.ValueBean>();
        List<String> names = new ArrayList<>();
        for (MyshopDetailsBean.Specifications.ChooseBean.ValueBean value : values) {
            names.add(value.getName());
        }
        LabelsView labels = addRow(container, choose.getName());
        labels.setLabels(names);
        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // position indexes values because the labels were built from values in the same
                // order. Picking another option in the same group replaces the value.
                group.value = values.get(position).getName();
                // The image changes only when the option has one; otherwise the previous image
                // stays.
                if (!TextUtils.isEmpty(values.get(position).getImage())) {
                    GlideUtils.showImg(context, values.get(position).getImage(), iv_attribute);
                }
                showChosen();
            }
        });
    }

    private LabelsView addRow(LinearLayout container, String title) {
        TextView name = new TextView(context);
        name.setText(title);
        name.setTextColor(0xFF333333);
        name.setTextSize(14);
        int pad = Math.round(10 * context.getResources().getDisplayMetrics().density);
        name.setPadding(0, pad, 0, pad);
        container.addView(name);
        LabelsView labels = new LabelsView(context);
        container.addView(labels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return labels;
    }

    /**
     * attribute becomes the picked options joined by spaces ("红色 XL") and attribute2 the same
     * with group names ("颜色：红色，尺码：XL"); before any pick both keep the value passed in.
     */
    private void showChosen() {
        StringBuilder values = new StringBuilder();
        StringBuilder named = new StringBuilder();
        StringBuilder missing = new StringBuilder();
        for (SpecBean group : groups) {
            // Each missing group adds a leading space and its name, giving e.g. "请选择 颜色 尺码".
            if (group.value == null) {
                missing.append(' ').append(group.name);
                continue;
            }
            values.append(values.length() > 0 ? " " : "").append(group.value);
            named.append(named.length() > 0 ? "，" : "").append(group.name).append('：').append(group.value);
        }
        // Changes only when at least one group is picked. With partial picks attribute holds just
        // those, while the line still says "请选择".
        if (values.length() > 0) {
            attribute = values.toString();
            attribute2 = named.toString();
        }
        // With 颜色 = 红色 and 尺码 unpicked: the line reads "请选择 尺码", attribute is "红色" and attribute2
        // is "颜色：红色".
        tv_manage.setText(missing.length() > 0 ? "请选择" + missing : "已选：" + attribute);
    }

    public String getAttribute() {
        return attribute;
    }

    public String getAttribute2() {
        return attribute2;
    }

    /**
     * Also true when groups is empty, which covers goods_speci goods and goods without specs.
     */
    public boolean isSelected() {
        for (SpecBean group : groups) {
            if (group.value == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * The picked option of each choice group, e.g. [{"name":"颜色","value":"红色"}], sent as the
     * order's "spec" JSON.
     */
    public List<SpecBean> getSpecBeanList() {
        // Unpicked groups are skipped, so with partial picks the list is shorter than the number
        // of rows.
        List<SpecBean> chosen = new ArrayList<>();
        for (SpecBean group : groups) {
            if (group.value != null) {
                chosen.add(new SpecBean(group.name, group.value));
            }
        }
        return chosen;
    }

    public static class SpecBean {
        private String name;
        private String value;

        SpecBean(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
