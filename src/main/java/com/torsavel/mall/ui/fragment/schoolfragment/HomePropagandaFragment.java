/*
 * Shows a list of promotional materials grouped into categories, loads it page by page from the
 * server, and lets a logged-in user copy, download or share each material. initData fetches the
 * categories for the material_type argument, builds the tabs and the drawer's labels from them,
 * and requests the first category. getPropagandaData then fetches pages of twenty rows and hands
 * them to the main looper through mHandler and updateForMe. Tabs, labels, pull-to-refresh and the
 * adapter's load-more each reset or advance page and call getPropagandaData with the category at
 * position. Item buttons read the tapped row from mList, check login, storage permission and
 * relation id, and report downloads and shares through getSharingDownloadData.
 */
package com.torsavel.mall.ui.fragment.schoolfragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.torsavel.mall.R;
import com.torsavel.mall.TorsavelApp;
import com.torsavel.mall.adapter.SchoolPropagandaListAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseFragment;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.LoginBean;
import com.torsavel.mall.mvp.model.callbackbean.SchoolPropagandaHomeBean;
import com.torsavel.mall.mvp.model.callbackbean.SchoolPropagandaListBean;
import com.torsavel.mall.mvp.model.callbackbean.StringDateBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.common.SearchGoodsDetailActivity;
import com.torsavel.mall.ui.activity.login.NewLoginActivity;
import com.torsavel.mall.utils.KeyboardUtils;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PhotoUtil;
import com.torsavel.mall.utils.PreferencesUtils;
import com.torsavel.mall.utils.ToastShowUtils;
import com.torsavel.mall.utils.Utils;
import com.torsavel.mall.utils.permission.PermissionListener;
import com.torsavel.mall.widget.VerticalDrawerLayout;
import com.torsavel.mall.widget.dialog.CopyPwdWeChatDialog;
import com.torsavel.mall.widget.dialog.MaterialDownloadDialog;
import com.torsavel.mall.widget.dialog.ShareDownloadDialog;
import com.torsavel.mall.widget.popup.SchoolPropagandaPopupwindow;
import com.torsavel.mall.widget.popup.YxShopSharePopupwindow;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mtopsdk.common.util.StringUtils;

/**
 * Views are bound by ButterKnife in onCreateView and released in onDestroyView; the fragment
 * itself handles clicks on the drawer's open and close buttons.
 */
public class HomePropagandaFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.labels)
    LabelsView labelsView;
    @BindView(R.id.tv_open)
    TextView tv_open;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.vertical)
    VerticalDrawerLayout vertical;
    @BindView(R.id.ll_first)
    LinearLayout ll_first;
    Unbinder unbinder;
    /**
     * One-based page sent with each list request. Page 1 replaces the rows and higher pages append
     * them; load-more raises it, and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Raised on each page-1 request. Replies that carry an older value are dropped, so a slow
     * reply for a previous category cannot replace the current rows.
     */
    private int requestGen = 0;
    private Context mContext;
    private List<String> titleList;
    private List<String> tabList;
    private SchoolPropagandaListAdapter mMyAdapter;
    /**
     * Index of the current category, shared by the tabs, the labels and mdata; refresh and
     * load-more use it to pick material_type_id.
     */
    private int position = 0;
    /**
     * Saved because the share popup's callback runs later and must read the same row from mList.
     */
    private int positionItem = 0;//item子View点击 的位置
    /**
     * Categories from initData, in tab order, so tab or label index i maps to mdata.get(i).
     */
    private List<SchoolPropagandaHomeBean> mdata = new ArrayList<>();
    /**
     * Rows shown by the adapter, which is built on this list; the click handlers index it by
     * adapter position.
     */
    private List<SchoolPropagandaListBean> mList = new ArrayList<>();
    /**
     * Rows of the latest page above 1; updateForMe appends them to the adapter.
     */
    private List<SchoolPropagandaListBean> list = new ArrayList<>();
    /**
     * Starts at 2, which is neither value, so each gated action falls back to a new autoPermission
     * call until a check has found both storage permissions held.
     */
    private int isPermission = 2;//1:拒绝0:同意
    /**
     * Sent as material_type with the category and list requests; stays 1 when the fragment has no
     * arguments.
     */
    private int material_type = 1;

    /**
     * Applies list updates on the main looper: getPropagandaData posts what 1 after filling mList
     * or list.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    updateForMe(mList);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * The argument is mList, so an empty mList skips everything, hideLoading included. On page 1
     * the adapter is given mList itself; on later pages addData appends the rows held in the field
     * list, not the argument.
     */
    private void updateForMe(List<SchoolPropagandaListBean> list) {
        if (list != null && list.size() > 0) {
            if (page == 1) {
                mMyAdapter.setNewData(list);
            } else {
                mMyAdapter.addData(this.list);
            }
            hideLoading();
        }
    }

    /**
     * Hides the soft keyboard as a side effect each time the layout id is requested.
     */
    @Override
    public int getLayoutId() {
        KeyboardUtils.hideKeyboard(getActivity());
        return R.layout.fragment_home_school_propaganda;
    }

    /**
     * Stores material_type in the arguments, where initView reads it back.
     */
    public static HomePropagandaFragment newInstance(int materialType) {
        HomePropagandaFragment homePropagandaFragment = new HomePropagandaFragment();
        Bundle args = new Bundle();
        args.putInt("material_type", materialType);
        homePropagandaFragment.setArguments(args);
        return homePropagandaFragment;
    }

    @Override
    public void initView(View view) {
        // mContext is set first because every later call and callback here reads it.
        mContext = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the arguments lack the key, getInt yields 0, not the field's default of 1.
            material_type = bundle.getInt("material_type");
        }
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(linearLayoutManager);
        // The adapter shares mList, so clearing or filling mList changes what it shows once it is
        // notified.
        mMyAdapter = new SchoolPropagandaListAdapter(R.layout.school_propaganda_list_items, mList);
        recyclerview.setAdapter(mMyAdapter);
        mMyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                positionItem = position;
                // A null bean means no stored login; every action below except copying text sends
                // the user to NewLoginActivity then.
                LoginBean loginBean = PreferencesUtils.getLoginData(mContext, "LoginParamDto");
                switch (view.getId()) {
                    case R.id.tv_pro_download://下载
                        // Runs before the login test, so each download tap checks or requests
                        // storage access whether or not the user is logged in.
                        autoPermission();
                        if (loginBean == null) {
                            startActivity(new Intent(mContext, NewLoginActivity.class));
                        } else {
                            if (isPermission == 0) {
                                // Only rows with at least one image go on;
                                // getMaterialDownloadDialogUI then chooses between the images and
                                // the video.
                                if (mList.get(position).getMaterial_img() != null && mList.get(position).getMaterial_img().size() > 0) {
                                    getMaterialDownloadDialogUI(position);
                                    // Records a download, set_type 1, for this row; positionItem
                                    // equals position at this point.
                                    getSharingDownloadData(1, mList.get(positionItem).getMaterial_id());
                                } else {
                                    showToast("无可下载图片");
                                }
                            } else {
                                autoPermission();
                            }
                        }
                        break;
                    case R.id.tv_pro_forward://转发
                        if (loginBean == null) {
                            startActivity(new Intent(mContext, NewLoginActivity.class));
                        } else {
                            // Images are required even for a video row; the popup's callback then
                            // picks video or image sharing.
                            if (mList.get(position).getMaterial_img() != null && mList.get(position).getMaterial_img().size() > 0) {
                                //微信朋友圈弹窗
                                getYxShopSharePopupwindowUI();
                            } else {
                                showToast("无可分享图片");
                            }
                        }
                        break;
                    case R.id.tv_share_profits://分享赚钱
                        autoPermission();
                        if (loginBean == null) {
                            startActivity(new Intent(mContext, NewLoginActivity.class));
                        } else {
                            if (isPermission == 0) {
                                // An empty relation id sends the user to Utils.goTaoBaoLogin with
                                // the uid instead of sharing.
                                if (!StringUtils.isEmpty(loginBean.getVipInfoBean().getRelation_id())) {
                                    // The content is decoded twice. The first fromHtml turns
                                    // escaped entities into markup and the second strips the
                                    // markup, e.g. "&lt;b&gt;hi&lt;/b&gt;" gives "<b>hi</b>", then
                                    // "hi".
                                    copyInvitation_code(Html.fromHtml(Html.fromHtml(mList.get(position).getMaterial_content()).toString()).toString());
                                    if (mList.get(position).getMaterial_img() != null && mList.get(position).getMaterial_img().size() > 0) {
                                        new ShareDownloadDialog(mContext, mList.get(position).getMaterial_img(), mList.get(position).getMaterial_id(), null, mList.get(position).getShare_info().getShare_password()).show();
                                        // The download is recorded as set_type 1 even though the
                                        // button is the share one.
                                        getSharingDownloadData(1, mList.get(positionItem).getMaterial_id());
                                    } else {
                                        showToast("无可下载图片");
                                    }
                                } else {
                                    Utils.goTaoBaoLogin(mContext,loginBean.getUid());
                                }
                            } else {
                                autoPermission();
                            }
                        }
                        break;
                    case R.id.tv_copy_msg://复制文案
                        // Needs no login because it only touches the clipboard.
                        copyInvitation_code(Html.fromHtml(Html.fromHtml(mList.get(position).getMaterial_content()).toString()).toString());
                        break;
                    case R.id.tv_copy_password://复制淘口令
                        if (loginBean == null) {
                            startActivity(new Intent(mContext, NewLoginActivity.class));
                        } else {
                            if (!StringUtils.isEmpty(loginBean.getVipInfoBean().getRelation_id())) {
                                // Opens CopyPwdWeChatDialog with the row's share password.
                                new CopyPwdWeChatDialog(mContext, mList.get(position).getShare_info().getShare_password()).show();
                            } else {
                                Utils.goTaoBaoLogin(mContext,loginBean.getUid());
                            }
                        }
                        break;
                    case R.id.ll_isshow://生成推广代码
                        if (loginBean == null) {
                            startActivity(new Intent(mContext, NewLoginActivity.class));
                        } else {
                            if (!StringUtils.isEmpty(loginBean.getVipInfoBean().getRelation_id())) {
                                // Passes the share info's id and itemid, plus the whole share info
                                // object, to SearchGoodsDetailActivity.
                                Intent intent = new Intent(mContext, SearchGoodsDetailActivity.class);
                                intent.putExtra("id", mList.get(position).getShare_info().getId());
                                intent.putExtra("itemid", mList.get(position).getShare_info().getItemid());
                                intent.putExtra("beanitem", mList.get(position).getShare_info());
                                startActivity(intent);
                            } else {
                                Utils.goTaoBaoLogin(mContext,loginBean.getUid());
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // A long press on any child view of a row copies the decoded content, as tv_copy_msg does.
        mMyAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {//长按复制
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                //复制文案
                copyInvitation_code(Html.fromHtml(Html.fromHtml(mList.get(position).getMaterial_content()).toString()).toString());
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        // Ties image loading to scroll state for Picasso requests tagged PhotoTag: any state other
        // than idle pauses them.
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Picasso picasso = Picasso.with(mContext);
                // 如果是拖动状态则停止加载图片
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //重新展示加载图片
                    picasso.resumeTag("PhotoTag");
                } else {
                    picasso.pauseTag("PhotoTag");
                }
            }
        });

        vertical.setDrawerListener(new VerticalDrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Rotates the open arrow with the drawer, e.g. half open (offset 0.5) gives 90
                // degrees and fully open gives 180.
                tv_open.setRotation(slideOffset * 180);
                tv_close.setRotation(slideOffset / 180);
            }

        });

        // initData fetches the categories and, on success, the first page; getFragemntData then
        // sets up the refresh and paging listeners.
        initData();
        getFragemntData();
        tv_open.setOnClickListener(this);
        tv_close.setOnClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Puts the text on the system clipboard as an unlabelled plain-text clip and confirms with a
     * toast.
     */
    private void copyInvitation_code(String text) {
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText(null, text);
        cmb.setPrimaryClip(mClipData);
        Toast.makeText(mContext, "已经复制", Toast.LENGTH_SHORT).show();
    }

    /**
     * A row with an empty video field gets an image dialog; any video makes it a video dialog with
     * the images left out.
     */
    private void getMaterialDownloadDialogUI(int position) {
        MaterialDownloadDialog dialog;
        if (StringUtils.isEmpty(mList.get(position).getMaterial_video())) {
            System.out.println("图片");
            dialog = new MaterialDownloadDialog(mContext, mList.get(position).getMaterial_img(), mList.get(position).getMaterial_id(), null);
        } else {
            System.out.println("视频");
            dialog = new MaterialDownloadDialog(mContext, null, mList.get(position).getMaterial_id(), mList.get(position).getMaterial_video());
        }
        dialog.show();
    }

    /**
     * Adds one tab per category, named by material_name, and keeps the names in titleList. The
     * listener is added after the tabs, so TabLayout's automatic selection of the first added tab
     * fires no fetch; initData requests the first category itself.
     */
    private void setTab(final List<SchoolPropagandaHomeBean> list) {
        titleList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            titleList.add(list.get(i).getMaterial_name());
            tablayout.addTab(tablayout.newTab().setText(list.get(i).getMaterial_name()));
        }
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //切换的时候默认数据应该为第一页
                page = 1;
                position = tab.getPosition();
                // Loads page 1 of the category at the same index in mdata and highlights the
                // matching label.
                getPropagandaData(mdata.get(tab.getPosition()).getMaterial_type_id());
                labelsView.setSelects(new int[]{tab.getPosition()});
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // A label click picks the category at that index, selects the matching tab and closes the
        // drawer. Selecting a tab that was not already selected also runs onTabSelected, which
        // issues a second page-1 request; requestGen then lets only the later reply count.
        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                //切换的时候默认数据应该为第一页
                page = 1;
                HomePropagandaFragment.this.position = position;
                getPropagandaData(mdata.get(position).getMaterial_type_id());
                tablayout.getTabAt(position).select();
                vertical.closeDrawer();

            }
        });

    }

    /**
     * The layout's own load-more is turned off, so more rows come from the adapter's load-more,
     * which fires when three rows remain below the visible ones. Pull-to-refresh restarts at page
     * 1 of the current category, or repeats the category request when none have loaded.
     */
    private void getFragemntData() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the refresh header after 1500 ms at most; the request callbacks also
                // close it when their reply arrives.
                refresh.finishRefresh(1500);
                page = 1;
                // With no categories there is no material_type_id to ask for, and
                // mdata.get(position) would throw on the empty list, so the category request is
                // repeated instead.
                if (mdata.isEmpty()) {
                    initData();
                    return;
                }
                getPropagandaData(mdata.get(position).getMaterial_type_id());
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMore(1500);
                page++;
                getPropagandaData(mdata.get(position).getMaterial_type_id());
            }
        });
        refresh.setEnableLoadMore(false);
        //上拉加载
        mMyAdapter.setPreLoadNumber(3);
        mMyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page of the current category; a failed reply moves page back.
                page++;
                getPropagandaData(mdata.get(position).getMaterial_type_id());
            }
        }, recyclerview);

    }

    /**
     * 微信朋友圈弹窗布局
     */
    private void getYxShopSharePopupwindowUI() {
        // Shows the popup at the bottom of the fragment's view, dims the window to 0.4 and
        // restores full opacity on dismiss. The chosen option goes to sharevideo when the row at
        // positionItem has a video, otherwise to getShareType.
        YxShopSharePopupwindow popupwindow = new YxShopSharePopupwindow(mContext);
        popupwindow.showAtLocation(getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        backgroundAlpha(0.4f);
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        popupwindow.setLisenter(new YxShopSharePopupwindow.SureOnlickLisenter() {
            @Override
            public void isGiveUp(int isGiveUp) {
                if (StringUtils.isEmpty(mList.get(positionItem).getMaterial_video())) {
                    getShareType(isGiveUp);
                } else {
                    sharevideo(mList.get(positionItem).getMaterial_video());
                }
            }
        });
    }

    /**
     * 图片转发
     *
     * @param isGiveUp
     */
    private void getShareType(int isGiveUp) {
        // The share, set_type 2, is recorded before any check, so it is sent even when WeChat is
        // missing or permission is lacking.
        getSharingDownloadData(2, mList.get(positionItem).getMaterial_id());
        // Both first check that WeChat is installed. Value 1 shares all images to a WeChat chat
        // through its multi-image share screen. Value 2 sends the first image to the timeline
        // through the SDK.
        switch (isGiveUp) {
            case 1://微信好友
                // The same permission gate as the download button: images are shared only once
                // isPermission is 0.
                autoPermission();
                if (!TorsavelApp.api.isWXAppInstalled()) {
                    showToast("请先安装微信");
                } else if (isPermission == 0) {
                    share(mList.get(positionItem).getMaterial_img());
                } else {
                    autoPermission();
                }
                break;
            case 2://微信朋友圈
                if (TorsavelApp.api.isWXAppInstalled()) {
                    shareNoe(isGiveUp);
                } else {
                    showToast("请先安装微信");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Sends one image through the WeChat SDK from an AsyncTask, since Glide's submit().get()
     * blocks. A failed load returns null and sends nothing. getShareType calls it with 2 only, so
     * the request goes to the timeline scene.
     */
    private void shareNoe(final int isGiveUp) {
        // Drops the query string from the first image URL, e.g. "x/a.jpg?w=1" gives "x/a.jpg". A URL
        // without "?" is used as it is.
        final String imgUrl = mList.get(positionItem).getMaterial_img().get(0).split("\\?")[0];
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap bmp = null;
                try {
                    bmp = Glide.with(mContext)
                            .asBitmap()
                            .load(imgUrl)
                            .submit()
                            .get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bmp == null) {
                    return null;
                }
                WXImageObject imageObject = new WXImageObject(bmp);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imageObject;
                //设置缩略图
                Bitmap fMap;
                fMap = bmp;
                // The thumbnail is scaled to exactly 100 by 100 with filtering, ignoring the
                // aspect ratio; e.g. an 800 by 400 image is squeezed to 100 by 100.
                msg.thumbData = PhotoUtil.bitmapBytes(Bitmap.createScaledBitmap(fMap, 100, 100, true), true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();

                req.message = msg;
                switch (isGiveUp) {
                    case 1://微信好友
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        break;
                    case 2://微信朋友圈
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        break;
                    default:
                        break;
                }
                //发送给对应
                TorsavelApp.api.sendReq(req);
                //返回图片
                return bmp;
            }
        }.execute();

    }

    /**
     * 批量下载分享
     *
     * @param urlList 多个图片路径
     */
    private void share(final List<String> urlList) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<File> shareFiles = new ArrayList<>();
                for (int i = 0; i < urlList.size(); i++) {
                    // Same "?" rule for each image: a query part is dropped. Saving runs on this
                    // worker thread, off the main thread.
                    shareFiles.add(PhotoUtil.saveImageToSdCard(mContext, urlList.get(i).split("\\?")[0]));
                }
                ArrayList<Uri> imageUris = new ArrayList<>();
                for (File file : shareFiles) {
                    // A failed save is null: nothing is shared then.
                    if (file == null) {
                        showToast(mContext.getString(R.string.net_error));
                        return;
                    }
                    Uri uri = Uri.fromFile(file);
                    imageUris.add(uri);
                }
                Intent intent = new Intent();
                ComponentName comp = new ComponentName("com.tencent.mm",
                        "com.tencent.mm.ui.tools.ShareImgUI");
                if (imageUris.size() == 0) {
                    return;
                }
                intent.setComponent(comp);
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, imageUris);
                intent.putExtra("kdescription", "ahishd");

                mContext.startActivity(intent);
            }
        }).start();
    }

    private void sharevideo(final String url) {
        // The loading dialog covers the download; the worker thread hides it once the save
        // returns, whatever the result.
        showLoading("");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Saves the video, records the share, then opens WeChat's launcher screen, where
                // the user attaches the saved video. A failed save records and opens nothing.
                boolean saved = PhotoUtil.saveVideoToSdCard(getContext(), url);
                hideLoading();
                if (!saved) {
                    showToast(mContext.getString(R.string.net_error));
                    return;
                }
                if (TorsavelApp.api.isWXAppInstalled()) {
                    // Only a saved video on a device with WeChat installed is recorded as a share,
                    // set_type 2.
                    getSharingDownloadData(2, mList.get(positionItem).getMaterial_id());
                    PackageManager packageManager = mContext.getPackageManager();
                    // The installed check comes first because getLaunchIntentForPackage returns
                    // null for an absent package; only the component is copied into a fresh MAIN
                    // and LAUNCHER intent started in a new task.
                    Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                    Intent wxIntent = new Intent(Intent.ACTION_MAIN);
                    wxIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    wxIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    wxIntent.setComponent(intent.getComponent());
                    mContext.startActivity(wxIntent);
                } else {
                    showToast("请先安装微信");
                }
            }
        }).start();

    }

    /**
     * 分享至微信朋友圈
     */
    private void sharePyq(List<String> urls) {
        // Saves each URL as given, query string included, on the calling thread, unlike share. It
        // then opens WeChat's ShareToTimeLineUI with the files and passes the raw material_content
        // of the row at positionItem under kdescription. An empty list returns before
        // startActivity.
        List<File> shareFiles = new ArrayList<>();

        for (int i = 0; i < urls.size(); i++) {
            shareFiles.add(PhotoUtil.saveImageToSdCard(getContext(), urls.get(i)));
        }

        ArrayList<Uri> imageUris = new ArrayList<>();
        for (File file : shareFiles) {
            Uri uri = Uri.fromFile(file);
            imageUris.add(uri);
        }
        Intent intent = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mm",
                "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        if (imageUris.size() == 0) {
            return;
        }
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        intent.putExtra("kdescription", mList.get(positionItem).getMaterial_content());

        getContext().startActivity(intent);
    }

    private void showPopupwindow() {
        // Opens SchoolPropagandaPopupwindow as a drop-down below the bound view field, aligned to
        // its start edge.
        SchoolPropagandaPopupwindow mPopupwindow = new SchoolPropagandaPopupwindow(mContext);
        View mView = mPopupwindow.getContentView();
        PopupWindowCompat.showAsDropDown(mPopupwindow, view, 0, 0, Gravity.START);
    }

    /*
     * 记录素材下载(1)或分享(2)
     *
     * */
    private void getSharingDownloadData(int set_type, int id) {
        // Both values go as strings to PROSHARE, e.g. a download of material 57 sends set_type "1"
        // and material_id "57". The reply is parsed as BaseResponse<StringDateBean> and only
        // handed to Utils.checkData.
        HashMap<String, String> map = new HashMap<>();
        map.put("set_type", set_type + "");
        map.put("material_id", id + "");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.PROSHARE, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // After onDestroyView, unbind has cleared the bound fields, so a callback that
                // arrives once the view is gone stops here.
                if (getView() == null) return;
                hideLoading();
                refresh.finishRefresh();
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body().toString();
                    LogUtils.printJson("->", result, "宣传素材分享下载");
                    try {
                        Gson gson = new Gson();
                        BaseResponse<StringDateBean> responseM = gson.fromJson(result, new TypeToken<BaseResponse<StringDateBean>>() {
                        }.getType());
                        Utils.checkData(mContext, responseM);
                    } catch (Exception e) {
                        // A reply that Gson cannot parse shows the network error toast.
                        showToast(getResources().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (getView() == null) return;
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    /*
     * 宣传素材-获取分类
     *
     * */
    private void initData() {
        // Requests the categories for material_type from PROHOME. On a good reply it appends them
        // to mdata, builds tabs and labels with the same names in the same order, and requests
        // page 1 of the first category. An empty data list makes get(0) throw inside the try,
        // which ends in the error toast.
        HashMap<String, String> map = new HashMap<>();
        map.put("material_type", material_type + "");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.PROHOME, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (getView() == null) return;
                refresh.finishRefresh();
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body().toString();
                    LogUtils.printJson("->", result, "宣传素材首页");
                    try {
                        Gson gson = new Gson();
                        BaseResponse<List<SchoolPropagandaHomeBean>> responseM = gson.fromJson(result, new TypeToken<BaseResponse<List<SchoolPropagandaHomeBean>>>() {
                        }.getType());
                        if (Utils.checkData(mContext, responseM)) {
                            // mdata is appended to, not replaced; refresh calls initData only
                            // while mdata is empty, which keeps tab indexes and mdata indexes
                            // aligned.
                            mdata.addAll(responseM.getData());
                            setTab(responseM.getData());
                            List<String> labels = new ArrayList<>();
                            for (int i = 0; i < responseM.getData().size(); i++) {
                                labels.add(responseM.getData().get(i).getMaterial_name());
                            }
                            labelsView.setLabels(labels);
                            getPropagandaData(responseM.getData().get(0).getMaterial_type_id());
                        }
                    } catch (Exception e) {
                        showToast(getResources().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (getView() == null) return;
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
            }
        });
    }

    /*
     * 宣传素材首页列表
     *
     * */
    private void getPropagandaData(int id) {
        // Posts material_type_id, material_type, page and a fixed limit of 20, e.g. page 3 of
        // category 5 sends page "3" and limit "20". Only page 1 shows the loading dialog and
        // starts a new generation; later pages reuse the current one, so a load-more reply counts
        // unless a page-1 request has been made since.
        if (page == 1) {
            showLoading(getResources().getString(R.string.hint_dialog_loading));
            requestGen++;
        }
        // Captured per request so both callbacks can compare it with the live counter.
        final int gen = requestGen;
        HashMap<String, String> map = new HashMap<>();
        map.put("material_type_id", id + "");
        map.put("material_type", material_type + "");
        map.put("page", page + "");
        map.put("limit", 20 + "");
        HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.PROTYPELIST, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (getView() == null) return;
                refresh.finishRefresh();
                // A reply sent before a refresh or category switch asked for page 1 again is
                // dropped.
                if (gen != requestGen) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body().toString();
                    LogUtils.printJson("->", result, "素材类型查询");
                    try {
                        Gson gson = new Gson();
                        BaseResponse<List<SchoolPropagandaListBean>> responseM = gson.fromJson(result, new TypeToken<BaseResponse<List<SchoolPropagandaListBean>>>() {
                        }.getType());
                        // page is read when the reply arrives. Page 1 empties mList and notifies
                        // the adapter; later pages empty the buffer list before it is filled.
                        if (page == 1) {
                            mList.clear();
                            mMyAdapter.notifyDataSetChanged();
                        } else {
                            list.clear();
                        }
                        // Only code 200 with at least one row counts as data; anything else shows
                        // the empty view and marks load-more as ended.
                        if (responseM.getCode() == 200 && responseM.getData() != null && responseM.getData().size() > 0) {
                            if (page == 1) {
                                mList.addAll(responseM.getData());
                            } else {
                                list.addAll(responseM.getData());
                            }
                            // The adapter update goes through mHandler as message 1 and is applied
                            // by updateForMe.
                            Message msg = new Message();
                            msg.what = 1;
                            mHandler.sendMessage(msg);
                            mMyAdapter.loadMoreComplete();
                        } else {
                            hideLoading();
                            mMyAdapter.setEmptyView(R.layout.recyclerview_empty);
                            mMyAdapter.loadMoreEnd();//加载全部
                        }
                    } catch (Exception e) {
                        hideLoading();
                        showToast(getResources().getString(R.string.net_error));
                        // A failed parse of a later page steps page back, so the next load-more
                        // asks for the same page again; e.g. page 4 failing leaves page at 3, and
                        // the next request is page 4 again.
                        if (page > 1) {
                            page--;
                            mMyAdapter.loadMoreFail();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (getView() == null) return;
                hideLoading();
                showToast(getResources().getString(R.string.net_error));
                // Only the current generation may step page back; after a category switch, an old
                // load-more error would otherwise undo a page the new sequence had advanced.
                if (page > 1 && gen == requestGen) {
                    page--;
                    mMyAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Both buttons toggle the drawer, opening it when closed and closing it when open.
        switch (view.getId()) {
            case R.id.tv_close://收起
            case R.id.tv_open:
                if (vertical.isDrawerOpen()) {
                    vertical.closeDrawer();
                } else {
                    vertical.openDrawerView();
                }
                break;
            default:
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BaseFragment inflates the root; binding it here fills the @BindView fields.
        View rootview = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootview);
        return rootview;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the host window's alpha, from 0 (transparent) to 1 (opaque); the share popup uses
        // 0.4 while shown and 1 on dismiss. getActivity() is dereferenced, so the fragment must be
        // attached.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0

        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 读取存储 读写权限处理
     *
     */
    private void autoPermission() {
        // If either storage permission is missing, it asks through
        // BaseActivity.requestRunPermisssion, toasts each denied name and sets isPermission to 1.
        // onGranted changes nothing, so isPermission becomes 0 only on a later call that finds
        // both permissions held.
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!isAllPermission(permissions)) {
            BaseActivity.requestRunPermisssion(permissions, new PermissionListener() {
                @Override
                public void onGranted() {

                }

                @Override
                public void onDenied(List<String> deniedPermission) {
                    for (String permission : deniedPermission) {
                        ToastShowUtils.showShortToast("被拒绝的权限：" + permission);
                    }
                    isPermission = 1;
                }
            });
        } else {
            isPermission = 0;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Handles request code 1 and checks only the first result: an empty result array or a
        // first permission that was not granted shows a long toast.
        if (requestCode == 1) {
            if (grantResults.length <= 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(mContext, "权限被禁止！", Toast.LENGTH_LONG).show();
            }
        }
    }


}
