/*
 * A dialog that starts saving a list of images, or a single video, to an "yoomila" folder on
 * external storage as soon as it is constructed, and then offers to open a chat app with a share
 * password. A background thread downloads each URL in turn, while handler updates the "saving
 * (done/total)" text. Once every file is saved, getSharingDownloadData reports the download to the
 * server, and a successful reply swaps the saving panel for the chat panel. Tapping that panel's
 * button shows a dialog that copies the password, closes this one and launches the app found for
 * the com.tencent.mm package.
 */
package com.torsavel.mall.widget.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.StringDateBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.PhotoUtil;
import com.torsavel.mall.utils.SingleMediaScanner;
import com.torsavel.mall.utils.ToastShowUtils;
import com.torsavel.mall.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mtopsdk.common.util.StringUtils;

public class ShareDownloadDialog extends Dialog implements View.OnClickListener {

    private ImageView iv_delete;
    private Context context;
    private LinearLayout ll_isdownload;
    private LinearLayout ll_iswechat;
    private TextView tv_to_weixin;
    private TextView tv_progress;
    /**
     * Either the caller's own list or, when videoUrl is set, a new list with only the video URL.
     */
    private List<String> images = new ArrayList<>();
    private static final String TAG = "MaterialDownloadDialog";
    private static final int DOWNLOAD_PREPARE = 0;// 准备下载
    private static final int DOWNLOAD_WORK = 1;//下载中
    private static final int DOWNLOAD_OK = 2;//下载结束
    private static final int DOWNLOAD_ERROR = 3;//下载出错
    private int imageNum = 0;
    int material_id;
    private String videoUrl = "";
    /**
     * Handed to CopyOnlyPwdWeChatDialog when the user moves on to the chat app.
     */
    private String password = "";
    private int state = 0;

    public ShareDownloadDialog(@NonNull Context context, List<String> images, int material_id, String videoUrl, String password) {
        super(context, R.style.dialog);
        this.context = context;
        this.material_id = material_id;
        this.videoUrl = videoUrl;
        this.password = password;
        // An empty videoUrl means an image share; otherwise the images argument is ignored and
        // only the video is downloaded.
        if (StringUtils.isEmpty(videoUrl)) {
            this.images = images;
        } else {
            this.images.add(videoUrl);
        }
        initView();
        bindViews();
    }

    private void initView() {
        LayoutInflater inflaterDl = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflaterDl.inflate(R.layout.share_download_dialog, null);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
        }
        setCanceledOnTouchOutside(false);
        setContentView(layout);
    }

    private void bindViews() {
        iv_delete = findViewById(R.id.iv_delete);
        tv_progress = findViewById(R.id.tv_progress);
        ll_isdownload = findViewById(R.id.ll_isdownload);
        ll_iswechat = findViewById(R.id.ll_iswechat);
        tv_to_weixin = findViewById(R.id.tv_to_weixin);

        iv_delete.setOnClickListener(this);
        tv_to_weixin.setOnClickListener(this);
        // Shows only the total at first, e.g. "保存中(4)"; handler later replaces it with "保存中(n/4)".
        tv_progress.setText("保存中(" + images.size() + ")");
        // Downloading begins during construction, before the dialog is shown and with no user
        // action; the loop checks isStopThread before each file.
        new Thread() {
            @Override
            public void run() {
                for (int i = 0; i < images.size(); i++) {
                    if (!isStopThread) {
                        break;
                    }
                    fileSize = 0;
                    downloadSize = 0;
                    downloadFile(images.get(i));
                }
                super.run();
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                dismiss();
                break;
            case R.id.tv_to_weixin:
                goWXChat();
                break;
        }
    }


    /**
     * Downloads one URL to a timestamp-named .jpg or .mp4 file and reports through handler. Unlike
     * the read loop of the material dialog, this loop has no per-chunk stop check, so a started
     * file always runs to the end or to an exception.
     */
    private void downloadFile(String urlStr) {
        // 在独立空间下载文件
        File cacheFile = new File(Environment.getExternalStorageDirectory(), "yoomila");
        if (!cacheFile.exists()) {
            cacheFile.mkdir();
        }
        String name = "";
        if (StringUtils.isEmpty(videoUrl)) {
            // 去掉图片地址中的参数
            int queryIndex = urlStr.indexOf("?");
            if (queryIndex >= 0) {
                urlStr = urlStr.substring(0, queryIndex);
            }
            name = System.currentTimeMillis() + ".jpg";
            System.out.println("图片" + name.toString());
        } else {
            name = System.currentTimeMillis() + ".mp4";
            System.out.println("视频" + name.toString());
        }
        File outFile = new File(cacheFile, name);
        FileOutputStream output = null;
        InputStream input = null;
        try {
            //获得连接对象
            URL url = new URL(urlStr);
            // 获得连接对象 - 获取网络上资源大小
            URLConnection connection = url.openConnection();
            connection.connect();
            input = connection.getInputStream();
            // -1 when the server sends no content length; here the value is only logged.
            fileSize = connection.getContentLength();

            if (input == null) {
                sendMessage(DOWNLOAD_ERROR);
            } else {
                // 文件下载- 开始 准备下载...
                sendMessage(DOWNLOAD_PREPARE);
                // 文件下载- IO输入流
                output = new FileOutputStream(outFile);
                // 文件下载 - 读取网络
                byte[] buffer = new byte[1024];
                int size;
                // Reads in 1 KB chunks until end of stream, posting a WORK message for every
                // chunk.
                while ((size = input.read(buffer)) != -1) {
                    output.write(buffer, 0, size);
                    downloadSize += size;
                    sendMessage(DOWNLOAD_WORK);//正在下载
                }
                //文件下载 - 关闭网络
                input.close();
                output.close();
                // Counts finished files; handler compares this with images.size() to trigger the
                // server report.
                imageNum++;
                sendMessage(DOWNLOAD_OK);//下载完成
            }
        } catch (Exception e) {
            // A failed file is deleted and reported, but the outer loop goes on to the next URL,
            // so imageNum never reaches the total and the server report is not sent.
            sendMessage(DOWNLOAD_ERROR);
            e.printStackTrace();
            // 下载失败时删除未下完的文件，不加入图库
            outFile.delete();
            return;
        } finally {
            // These quiet closes cover the paths where an exception skipped the explicit closes
            // above.
            PhotoUtil.closeQuietly(input);
            PhotoUtil.closeQuietly(output);
        }
        // Reached after a completed file or the null-stream branch; the catch block returns before
        // it.
        SingleMediaScanner singleMediaScanner = new SingleMediaScanner(context, outFile);
    }

    /**
     * Builds, but does not create, a timestamp-named .jpg File in a "downloady" folder, creating
     * the folder if needed.
     */
    public File createStableImageFile() throws IOException {
        File cacheFile = new File(Environment.getExternalStorageDirectory(), "downloady");
        if (!cacheFile.exists()) {
            cacheFile.mkdir();
        }
        String name = System.currentTimeMillis() + ".jpg";
        return new File(cacheFile, name);
    }

    /**
     * Shared between the worker thread, which writes them, and handler, which reads them when its
     * messages run.
     */
    int fileSize = 0;
    int downloadSize = 0;
    boolean isStopThread = true;


    private void sendMessage(int id) {
        Message msg = new Message();
        msg.what = id;
        handler.sendMessage(msg);
    }

    /**
     * Uses the looper of the thread that constructs the dialog; PREPARE and WORK only log here,
     * with no progress bar.
     */
    private Handler handler = new Handler() {// 更新下载进度的handler
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case DOWNLOAD_PREPARE:
                    Log.e(TAG, "一共:" + fileSize);
                    break;
                case DOWNLOAD_WORK:
                    Log.e(TAG, "已下载:" + downloadSize);
                    break;
                // With 4 files the text goes 1/4 through 4/4; the last one sets state to 2 and
                // sends the set_type 2 report for material_id.
                case DOWNLOAD_OK:
                    tv_progress.setText("保存中(" + imageNum + "/" + images.size() + ")");
                    if (imageNum == images.size()) {
                        state = 2;
                        getSharingDownloadData(2, material_id);
                        Toast.makeText(context, "下载完成", Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Only shows a toast; the loop and the remaining downloads carry on.
                case DOWNLOAD_ERROR:
                    Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Posts set_type and material_id to UrlControl.PROSHARE; when the reply passes
     * Utils.checkData, the saving panel is hidden and the chat panel shown.
     */
    private void getSharingDownloadData(int set_type, int material_id) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("set_type", "" + set_type);
        paramsMap.put("material_id", "" + material_id);
        HttpUtils.getINSTANCE().commonPostRequest(context, UrlControl.PROSHARE, paramsMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Unsuccessful responses or an empty body are ignored without any message to the
                // user.
                if (response.isSuccessful() && response.body() != null) {
                    //请求成功
                    final String res = response.body().toString();
                    LogUtils.printJson("->", res, "宣传素材分享下载");
                    try {
                        Gson gson = new Gson();
                        // The reply is parsed as BaseResponse<StringDateBean>; a parse failure
                        // goes to the catch below and shows the network error text.
                        BaseResponse basebean = gson.fromJson(res, new TypeToken<BaseResponse<StringDateBean>>() {
                        }.getType());
                        if (Utils.checkData(context, basebean)) {
                            ll_isdownload.setVisibility(View.GONE);
                            ll_iswechat.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        ToastShowUtils.showLongToast(context.getResources().getString(R.string.net_error));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastShowUtils.showLongToast(context.getResources().getString(R.string.net_error));
            }
        });

    }

    //自动跳转微信
    private void goWXChat() {
        // The password dialog is shown and this dialog closed before the app is checked, so the
        // password dialog appears even when the app is not installed.
        try {
            new CopyOnlyPwdWeChatDialog(context, password).show();
            this.dismiss();
            // The launch intent is used only to find the app's launcher component; null means no
            // launchable app exists for that package.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            if (intent == null) {
                Toast.makeText(context, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();
                return;
            }
            // A fresh MAIN/LAUNCHER intent reuses that component; FLAG_ACTIVITY_NEW_TASK is needed
            // when context is not an Activity.
            Intent intent1 = new Intent(Intent.ACTION_MAIN);
            intent1.addCategory(Intent.CATEGORY_LAUNCHER);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName cmp = intent.getComponent();
            intent1.setComponent(cmp);
            context.startActivity(intent1);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();

        }
    }
}
