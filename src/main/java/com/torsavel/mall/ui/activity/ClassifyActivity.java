/*
 * Shows a two-pane category browser: a vertical list of ten category titles beside a pager with
 * one ClassifyFragment per category. initDatas builds each title with its sub-items (an image
 * resource and a label). It then packs each title's list and name into a Bundle for that title's
 * fragment, so title index i and page index i name the same category. mTitles is shared by the
 * pager adapter, for page titles, and the title list adapter, and selectTitle keeps the selected
 * flags in step with the current page after a swipe or a tap. The back icon closes the activity.
 */
package com.torsavel.mall.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.youngkaaa.yviewpager.YViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.ClassifyTitleListAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.mvp.model.commonbean.ClassifyTitle;
import com.torsavel.mall.mvp.model.commonbean.FoodsData;
import com.torsavel.mall.ui.fragment.ClassifyFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own click listener, which onClick uses only for the back icon.
 */
public class ClassifyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned in initView before initDatas runs, because initDatas passes it to the
     * LinearLayoutManager.
     */
    private Context mContext;

    @BindView(R.id.viewpager)
    YViewPager viewpager;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * Ten category titles in display order; each holds its sub-item list and a selected flag (1
     * for selected, 0 for not). Entry i must match page i in fragmentList, because getPageTitle
     * and selectTitle index this list with pager and adapter positions.
     */
    private List<ClassifyTitle> mTitles = new ArrayList<>();
    /**
     * One fragment per title, in the same order as mTitles; the pager adapter reads this list for
     * its pages and its count.
     */
    private List<ClassifyFragment> fragmentList = new ArrayList<>();
    private ClassifyTitleListAdapter adapterTitle;
    /**
     * Each numbered field holds the same instance that fragmentList stores at the matching index,
     * field 1 at position 0 through field 10 at position 9.
     */
    private ClassifyFragment classifyFragment1;
    private ClassifyFragment classifyFragment2;
    private ClassifyFragment classifyFragment3;
    private ClassifyFragment classifyFragment4;
    private ClassifyFragment classifyFragment5;
    private ClassifyFragment classifyFragment6;
    private ClassifyFragment classifyFragment7;
    private ClassifyFragment classifyFragment8;
    private ClassifyFragment classifyFragment9;
    private ClassifyFragment classifyFragment10;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_classify;
    }

    @Override
    protected void setcontent() {

        // FragmentPagerAdapter calls getItem only for a position with no fragment yet; after that
        // the fragment manager keeps and reuses that instance. Replacing an entry in fragmentList
        // later would not change a page that has already been built.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                // Follows fragmentList's size at the time of each call, which is ten once
                // initDatas has run.
                return fragmentList.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Uses the pager position as an index into mTitles, so mTitles must have at least
                // as many entries as fragmentList.
                return mTitles.get(position).getTitle();
            }
        });

        // A swipe selects a page, and selectTitle highlights the matching title.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.whiteBg));//设置状态栏颜色
        // Must be set before initDatas, which builds the layout manager from it.
        mContext = this;
        initDatas();
        iv_back.setOnClickListener(this);
    }

    /**
     * Builds every category in memory, creates the fragments and sets up the title list. It
     * appends to mTitles and fragmentList without clearing them, so a second call would duplicate
     * every category and page.
     */
    private void initDatas() {

        List<FoodsData> dataList = new ArrayList<>();
        dataList.add(new FoodsData(R.mipmap.classify_nz_lyq, "连衣裙"));
        dataList.add(new FoodsData(R.mipmap.classify_nz_tx, "T恤"));
        dataList.add(new FoodsData(R.mipmap.classify_nz_cy, "衬衣"));
        dataList.add(new FoodsData(R.mipmap.classify_nz_bsq, "半身裙"));
        dataList.add(new FoodsData(R.mipmap.classify_nz_tz, "套装"));
        dataList.add(new FoodsData(R.mipmap.classify_nz_wy, "卫衣"));
        dataList.add(new FoodsData(R.mipmap.classify_nz_kz, "裤子"));
        dataList.add(new FoodsData(R.mipmap.classify_nz_my, "针织/毛衣"));
        dataList.add(new FoodsData(R.mipmap.classify_nz_yrf, "羽绒服"));
        dataList.add(new FoodsData(R.mipmap.classify_nz_mnwt, "毛呢外套"));
        dataList.add(new FoodsData(R.mipmap.classify_nz_fy, "风衣"));
        dataList.add(new FoodsData(R.mipmap.classify_nz_zyz, "职业装"));
        // The order of these add calls fixes both the title order and the page order; some titles
        // come from string resources and others are literal text.
        mTitles.add(new ClassifyTitle(getString(R.string.str_womancloth), dataList));

        List<FoodsData> dataList2 = new ArrayList<>();
        dataList2.add(new FoodsData(R.mipmap.classify_mzgh_mbql, "面部护理"));
        dataList2.add(new FoodsData(R.mipmap.classify_mzgh_mbqj, "面部清洁"));
        dataList2.add(new FoodsData(R.mipmap.classify_mzgh_mianmo, "面膜"));
        dataList2.add(new FoodsData(R.mipmap.classify_mzgh_khcg, "口红唇膏"));
        dataList2.add(new FoodsData(R.mipmap.classify_mzgh_fdzx, "粉底遮瑕"));
        dataList2.add(new FoodsData(R.mipmap.classify_mzgh_mbyy, "眉笔眼影"));
        dataList2.add(new FoodsData(R.mipmap.classify_mzgh_xs, "香水"));
        dataList2.add(new FoodsData(R.mipmap.classify_mzgh_mzgj, "美妆工具"));
        dataList2.add(new FoodsData(R.mipmap.classify_mzgh_nshf, "男士护肤"));
        dataList2.add(new FoodsData(R.mipmap.classify_mzgh_sthf, "身体护理"));
        dataList2.add(new FoodsData(R.mipmap.classify_mzgh_tfzx, "头发造型"));
        dataList2.add(new FoodsData(R.mipmap.classify_mzgh_hfs, "护发素"));
        dataList2.add(new FoodsData(R.mipmap.classify_mzgh_myl, "沐浴露"));
        dataList2.add(new FoodsData(R.mipmap.classify_mzgh_xfs, "洗发水"));
        dataList2.add(new FoodsData(R.mipmap.classify_mzgh_schl, "私处护理"));
        dataList2.add(new FoodsData(R.mipmap.classify_mzgh_yybj, "营养保健"));
        mTitles.add(new ClassifyTitle("美妆个护", dataList2));

        List<FoodsData> dataList8 = new ArrayList<>();
        dataList8.add(new FoodsData(R.mipmap.classify_sp_ryct, "乳饮冲调"));
        dataList8.add(new FoodsData(R.mipmap.classify_sp_xxls, "休闲零食"));
        dataList8.add(new FoodsData(R.mipmap.classify_sp_jxrs, "精选肉食"));
        dataList8.add(new FoodsData(R.mipmap.classify_sp_jgmj, "坚果蜜饯"));
        dataList8.add(new FoodsData(R.mipmap.classify_sp_gdbg, "糕点饼干"));
        dataList8.add(new FoodsData(R.mipmap.classify_sp_sgsc, "水果蔬菜"));
        dataList8.add(new FoodsData(R.mipmap.classify_sp_bjzb, "保健滋补"));
        dataList8.add(new FoodsData(R.mipmap.classify_sp_hhsx, "河海生鲜"));
        dataList8.add(new FoodsData(R.mipmap.classify_sp_mjmc, "美酒名茶"));
        dataList8.add(new FoodsData(R.mipmap.classify_sp_yltw, "粮油调味"));
        // Added third, so the food category becomes title and page index 2 even though its list
        // variable is numbered 8.
        mTitles.add(new ClassifyTitle(getString(R.string.str_foods), dataList8));

        List<FoodsData> dataList3 = new ArrayList<>();
        dataList3.add(new FoodsData(R.mipmap.classify_my_tztx, "童装童鞋"));
        dataList3.add(new FoodsData(R.mipmap.classify_my_wjzj, "玩具早教"));
        dataList3.add(new FoodsData(R.mipmap.classify_my_ytqj, "婴童寝局"));
        dataList3.add(new FoodsData(R.mipmap.classify_my_xhyp, "洗护用品"));
        dataList3.add(new FoodsData(R.mipmap.classify_my_wyyp, "喂养用品"));
        dataList3.add(new FoodsData(R.mipmap.classify_my_cxcp, "出行产品"));
        dataList3.add(new FoodsData(R.mipmap.classify_my_mmzq, "妈妈专区"));
        dataList3.add(new FoodsData(R.mipmap.classify_my_nbs, "尿不湿"));
        dataList3.add(new FoodsData(R.mipmap.classify_my_ytsj, "婴童湿巾"));
        dataList3.add(new FoodsData(R.mipmap.classify_my_nf, "奶粉/其他"));
        dataList3.add(new FoodsData(R.mipmap.classify_my_mami, "母婴背包"));
        dataList3.add(new FoodsData(R.mipmap.classify_my_aqzj, "安全座椅"));
        mTitles.add(new ClassifyTitle(getString(R.string.str_mom), dataList3));

        List<FoodsData> dataList4 = new ArrayList<>();
        dataList4.add(new FoodsData(R.mipmap.classify_smjd_sjpj, "手机/配件"));
        dataList4.add(new FoodsData(R.mipmap.classify_smjd_bxkt, "冰洗空调"));
        dataList4.add(new FoodsData(R.mipmap.classify_smjd_cfdq, "厨房电器"));
        dataList4.add(new FoodsData(R.mipmap.classify_smjd_cdyx, "彩电音响"));
        dataList4.add(new FoodsData(R.mipmap.classify_smjd_shdq, "生活电器"));
        dataList4.add(new FoodsData(R.mipmap.classify_smjd_3csm, "3C数码"));
        dataList4.add(new FoodsData(R.mipmap.classify_smjd_ghjk, "个护健康"));
        dataList4.add(new FoodsData(R.mipmap.classify_smjd_bgws, "办公/外设"));
        mTitles.add(new ClassifyTitle("数码家电", dataList4));

        List<FoodsData> dataList5 = new ArrayList<>();
        dataList5.add(new FoodsData(R.mipmap.classify_jjjz_zzjj, "住宅家具"));
        dataList5.add(new FoodsData(R.mipmap.classify_jjjz_djwy, "灯具卫浴"));
        dataList5.add(new FoodsData(R.mipmap.classify_jjjz_jfby, "家纺布艺"));
        dataList5.add(new FoodsData(R.mipmap.classify_jjjz_jjry, "家居日用"));
        dataList5.add(new FoodsData(R.mipmap.classify_jjjz_snqj, "收纳清洁"));
        dataList5.add(new FoodsData(R.mipmap.classify_jjjz_cycj, "餐饮厨具"));
        dataList5.add(new FoodsData(R.mipmap.classify_jjjz_cj, "餐具"));
        mTitles.add(new ClassifyTitle("家居家装", dataList5));

        List<FoodsData> dataList6 = new ArrayList<>();
        dataList6.add(new FoodsData(R.mipmap.classify_ny_wx, "文胸"));
        dataList6.add(new FoodsData(R.mipmap.classify_ny_nk, "内裤"));
        dataList6.add(new FoodsData(R.mipmap.classify_ny_wz, "袜子"));
        dataList6.add(new FoodsData(R.mipmap.classify_ny_sy, "睡衣/家居服"));
        dataList6.add(new FoodsData(R.mipmap.classify_ny_wxtz, "文胸套装"));
        dataList6.add(new FoodsData(R.mipmap.classify_ny_shy, "塑身衣"));
        dataList6.add(new FoodsData(R.mipmap.classify_ny_bx, "背心"));
        dataList6.add(new FoodsData(R.mipmap.classify_ny_bnny, "保暖内衣"));
        mTitles.add(new ClassifyTitle("内衣", dataList6));

        List<FoodsData> dataList7 = new ArrayList<>();
        dataList7.add(new FoodsData(R.mipmap.classify_ydhw_ydx, "运动鞋"));
        dataList7.add(new FoodsData(R.mipmap.classify_ydhw_ydf, "运动服"));
        dataList7.add(new FoodsData(R.mipmap.classify_ydhw_yjyp, "瑜伽用品"));
        dataList7.add(new FoodsData(R.mipmap.classify_ydhw_hwzb, "户外装备"));
        dataList7.add(new FoodsData(R.mipmap.classify_ydhw_jsqc, "健身器材"));
        dataList7.add(new FoodsData(R.mipmap.classify_ydhw_ydb, "运动包"));
        dataList7.add(new FoodsData(R.mipmap.classify_ydhw_qxzb, "骑行装备"));
        dataList7.add(new FoodsData(R.mipmap.classify_ydhw_ql, "球类"));
        dataList7.add(new FoodsData(R.mipmap.classify_ydhw_yzyj, "泳装泳镜"));
        mTitles.add(new ClassifyTitle("运动户外", dataList7));

        List<FoodsData> dataList9 = new ArrayList<>();
        dataList9.add(new FoodsData(R.mipmap.classify_man_tx, "T恤"));
        dataList9.add(new FoodsData(R.mipmap.classify_man_cs, "衬衫"));
        dataList9.add(new FoodsData(R.mipmap.classify_man_cs, "针织衫/毛衣"));
        dataList9.add(new FoodsData(R.mipmap.classify_man_nzk, "牛仔裤"));
        dataList9.add(new FoodsData(R.mipmap.classify_man_yrf, "羽绒服"));
        dataList9.add(new FoodsData(R.mipmap.classify_man_jk, "夹克"));
        dataList9.add(new FoodsData(R.mipmap.classify_nz_mnwt, "毛呢外套"));
        dataList9.add(new FoodsData(R.mipmap.classify_man_xxk, "休闲裤"));
        dataList9.add(new FoodsData(R.mipmap.classify_nz_wy, "卫衣"));
        dataList9.add(new FoodsData(R.mipmap.classify_man_zyz, "职业装"));
        mTitles.add(new ClassifyTitle("男装", dataList9));

        List<FoodsData> dataList10 = new ArrayList<>();
        dataList10.add(new FoodsData(R.mipmap.classify_man_cs, "女鞋"));
        dataList10.add(new FoodsData(R.mipmap.classify_man_cs, "男鞋"));
        dataList10.add(new FoodsData(R.mipmap.classify_man_cs, "手表"));
        dataList10.add(new FoodsData(R.mipmap.classify_man_cs, "珠宝配饰"));
        dataList10.add(new FoodsData(R.mipmap.classify_man_cs, "服饰配件"));
        dataList10.add(new FoodsData(R.mipmap.classify_man_cs, "墨镜眼睛"));
        dataList10.add(new FoodsData(R.mipmap.classify_man_cs, "男包"));
        dataList10.add(new FoodsData(R.mipmap.classify_man_cs, "女包"));
        dataList10.add(new FoodsData(R.mipmap.classify_man_cs, "旅行箱包"));
        dataList10.add(new FoodsData(R.mipmap.classify_man_cs, "双肩包"));
        dataList10.add(new FoodsData(R.mipmap.classify_man_cs, "钱包"));
        mTitles.add(new ClassifyTitle("鞋包配饰", dataList10));

        // For each position, a Bundle carries that category's item list under the key
        // foodsDataList and its name under title; renaming a key needs the same change wherever
        // these arguments are read. The Serializable cast compiles against List and succeeds at
        // run time only if the returned list object is itself Serializable; otherwise it throws
        // ClassCastException.
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("foodsDataList", (Serializable) mTitles.get(0).getDataList());
        bundle1.putString("title", mTitles.get(0).getTitle());
        classifyFragment1 = new ClassifyFragment();
        classifyFragment1.setArguments(bundle1);
        fragmentList.add(classifyFragment1);
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("foodsDataList", (Serializable) mTitles.get(1).getDataList());
        bundle2.putString("title", mTitles.get(1).getTitle());
        classifyFragment2 = new ClassifyFragment();
        classifyFragment2.setArguments(bundle2);
        fragmentList.add(classifyFragment2);
        Bundle bundle3 = new Bundle();
        bundle3.putSerializable("foodsDataList", (Serializable) mTitles.get(2).getDataList());
        bundle3.putString("title", mTitles.get(2).getTitle());
        classifyFragment3 = new ClassifyFragment();
        classifyFragment3.setArguments(bundle3);
        fragmentList.add(classifyFragment3);
        Bundle bundle4 = new Bundle();
        bundle4.putSerializable("foodsDataList", (Serializable) mTitles.get(3).getDataList());
        bundle4.putString("title", mTitles.get(3).getTitle());
        classifyFragment4 = new ClassifyFragment();
        classifyFragment4.setArguments(bundle4);
        fragmentList.add(classifyFragment4);
        Bundle bundle5 = new Bundle();
        bundle5.putSerializable("foodsDataList", (Serializable) mTitles.get(4).getDataList());
        bundle5.putString("title", mTitles.get(4).getTitle());
        classifyFragment5 = new ClassifyFragment();
        classifyFragment5.setArguments(bundle5);
        fragmentList.add(classifyFragment5);
        Bundle bundle6 = new Bundle();
        bundle6.putSerializable("foodsDataList", (Serializable) mTitles.get(5).getDataList());
        bundle6.putString("title", mTitles.get(5).getTitle());
        classifyFragment6 = new ClassifyFragment();
        classifyFragment6.setArguments(bundle6);
        fragmentList.add(classifyFragment6);
        Bundle bundle7 = new Bundle();
        bundle7.putSerializable("foodsDataList", (Serializable) mTitles.get(6).getDataList());
        bundle7.putString("title", mTitles.get(6).getTitle());
        classifyFragment7 = new ClassifyFragment();
        classifyFragment7.setArguments(bundle7);
        fragmentList.add(classifyFragment7);
        Bundle bundle8 = new Bundle();
        bundle8.putSerializable("foodsDataList", (Serializable) mTitles.get(7).getDataList());
        bundle8.putString("title", mTitles.get(7).getTitle());
        classifyFragment8 = new ClassifyFragment();
        classifyFragment8.setArguments(bundle8);
        fragmentList.add(classifyFragment8);
        Bundle bundle9 = new Bundle();
        bundle9.putSerializable("foodsDataList", (Serializable) mTitles.get(8).getDataList());
        bundle9.putString("title", mTitles.get(8).getTitle());
        classifyFragment9 = new ClassifyFragment();
        classifyFragment9.setArguments(bundle9);
        fragmentList.add(classifyFragment9);
        Bundle bundle10 = new Bundle();
        bundle10.putSerializable("foodsDataList", (Serializable) mTitles.get(9).getDataList());
        bundle10.putString("title", mTitles.get(9).getTitle());
        classifyFragment10 = new ClassifyFragment();
        classifyFragment10.setArguments(bundle10);
        // fragmentList now holds ten fragments at indices 0 through 9, one per title. Adding a
        // category needs both a title above and a block here, or the two lists fall out of step.
        fragmentList.add(classifyFragment10);

        // Marks the first title selected before the adapter is built, so the highlight matches the
        // pager's starting page 0 before any swipe or tap.
        mTitles.get(0).setIsSelected(1);
        // The adapter receives mTitles itself, so the flags that selectTitle sets on these objects
        // are what the rows show after a refresh.
        adapterTitle = new ClassifyTitleListAdapter(R.layout.plane_item_classify_title_list, mTitles);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapterTitle);

        // A tap moves the pager and also highlights the title directly. The direct call keeps the
        // highlight right even when the pager reports no page change, such as a tap on the current
        // page. Otherwise onPageSelected runs as well, so selectTitle may run twice for one tap
        // and sets the same flags again.
        adapterTitle.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                viewpager.setCurrentItem(position);
                selectTitle(position);
            }
        });
    }

    /**
     * Sets one title's flag to 1 and every other title's flag to 0, then has the adapter redraw.
     * For position 3 with ten rows, index 3 gets 1 and indices 0 to 2 and 4 to 9 get 0. The loop
     * bound is the adapter's item count, which must not exceed mTitles' size. A position outside
     * that range leaves every flag at 0.
     */
    private void selectTitle(int position) {
        for (int i = 0; i < adapterTitle.getItemCount(); i++) {
            if (i == position) {
                mTitles.get(i).setIsSelected(1);
            } else {
                mTitles.get(i).setIsSelected(0);
            }
            // Called once per row inside the loop. The rows are rebound on a later layout pass on
            // this thread, and by then every flag is already set.
            adapterTitle.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled; a click from any other view that uses this listener does
        // nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
