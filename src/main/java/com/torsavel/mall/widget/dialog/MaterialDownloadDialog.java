/*
 * A modal dialog that downloads a list of image URLs, or a single video URL, into an "yoomila"
 * folder on external storage, one file at a time on a background thread. The download button works
 * as a three-step control driven by state: the first tap starts the worker thread, a tap while
 * running cancels and closes, and a tap after finishing or failing just closes. The worker reports
 * through sendMessage to handler, which updates the progress bar, the "done/total" counter and the
 * button text. The worker and handler share fileSize, downloadSize, imageNum and the isStopThread
 * flag.
 */
package com.torsavel.mall.widget.dialog;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.torsavel.mall.R;
import com.torsavel.mall.utils.PhotoUtil;
import com.torsavel.mall.utils.SingleMediaScanner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import mtopsdk.common.util.StringUtils;

public class MaterialDownloadDialog extends Dialog implements View.OnClickListener {

    private ImageView iv_delete;
    private Context context;
    private ProgressBar progress_bar_h;
    private TextView tv_download;
    private TextView tv_progress;
    /**
     * Holds either the caller's own list (not a copy) or, when a video URL is given, a fresh list
     * with only that URL.
     */
    private List<String> images = new ArrayList<>();
    private static final String TAG = "MaterialDownloadDialog";
    private static final int DOWNLOAD_PREPARE = 0;// 准备下载
    private static final int DOWNLOAD_WORK = 1;//下载中
    private static final int DOWNLOAD_OK = 2;//下载结束
    private static final int DOWNLOAD_ERROR = 3;//下载出错
    /**
     * Count of files fully written; handler compares it with images.size() to decide when
     * everything is done.
     */
    private int imageNum = 0;
    int material_id;
    private String videoUrl = "";
    /**
     * 0 = not started, 1 = downloading, 2 = finished or failed; read by onClick and set to 2 by
     * handler.
     */
    private int state = 0;

    public MaterialDownloadDialog(@NonNull Context context, List<String> images, int material_id, String videoUrl) {
        super(context, R.style.dialog);
        this.context = context;
        this.material_id = material_id;
        this.videoUrl = videoUrl;
        // With an empty videoUrl the caller's image list is used; otherwise the images argument is
        // ignored and the video URL is the only entry.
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
        View layout = inflaterDl.inflate(R.layout.material_download_dialog, null);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
        }
        setCanceledOnTouchOutside(false);
        setContentView(layout);
    }

    private void bindViews() {
        iv_delete = findViewById(R.id.iv_delete);
        progress_bar_h = findViewById(R.id.progress_bar_h);
        tv_download = findViewById(R.id.tv_download);
        tv_progress = findViewById(R.id.tv_progress);
        tv_download.setOnClickListener(this);
        iv_delete.setOnClickListener(this);
        // Starts the counter at zero, e.g. "0/3个" for three images.
        tv_progress.setText("0/" + images.size() + "个");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_download:
                // State 0 starts the download, 1 cancels it, 2 only closes; only state 0 moves on
                // to 1 here.
                switch (state) {
                    case 0:
                        // Setting state before starting the thread makes a second tap take the
                        // cancel branch rather than start another thread.
                        state = 1;
                        //开始下载
                        Toast.makeText(context, "开始下载文件", Toast.LENGTH_SHORT).show();
                        // The network download runs off the thread that handles clicks; results
                        // come back only through handler.
                        new Thread() {
                            @Override
                            public void run() {
                                for (int i = 0; i < images.size(); i++) {
                                    // isStopThread is true while downloading may go on, so a
                                    // cancel or an error stops the loop before the next file.
                                    if (!isStopThread) {
                                        break;
                                    }
                                    // Progress values and byte counters are reset so each file's
                                    // bar starts from zero instead of carrying the previous file's
                                    // totals.
                                    progress_bar_h.setMax(0);
                                    progress_bar_h.setProgress(0);
                                    fileSize = 0;
                                    downloadSize = 0;
                                    downloadFile(images.get(i));
                                }
                                super.run();
                            }
                        }.start();
                        break;
                    // Cancel clears the flag, which the read loop in downloadFile checks every
                    // chunk, so the current file stops and is deleted.
                    case 1:
                        // 停止下载
                        isStopThread = false;
                        dismiss();
                        break;
                    case 2:
                        dismiss();
                        break;
                }
                break;
            case R.id.iv_delete:
                dismiss();
                break;
        }
    }


    /**
     * Downloads one URL into a timestamp-named file and reports PREPARE, WORK per chunk, then OK
     * or ERROR; a partial file is deleted on cancel or exception.
     */
    private void downloadFile(String urlStr) {
        // 在独立空间下载文件
        File cacheFile = new File(Environment.getExternalStorageDirectory(), "yoomila");
        if (!cacheFile.exists()) {
            cacheFile.mkdir();
        }
        String name = "";
        // The extension depends on whether the dialog was built for a video, not on the URL
        // itself; only image URLs have their query string removed.
        if (StringUtils.isEmpty(videoUrl)) {
            // 去掉图片地址中的参数
            int queryIndex = urlStr.indexOf("?");
            if (queryIndex >= 0) {
                urlStr = urlStr.substring(0, queryIndex);
            }
            // The name is the current time in milliseconds plus the extension, e.g.
            // 1700000000000.jpg.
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
            // getContentLength returns -1 when the server sends no length; this value becomes the
            // progress bar maximum in handler.
            fileSize = connection.getContentLength();

            // On this null branch no file is written, yet control still falls through to the
            // finally block and the SingleMediaScanner line.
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
                // The flag is checked before each 1 KB read, so a cancel takes effect within one
                // chunk; each chunk also posts a WORK message.
                while (isStopThread && (size = input.read(buffer)) != -1) {
                    output.write(buffer, 0, size);
                    downloadSize += size;
                    sendMessage(DOWNLOAD_WORK);//正在下载
                }
                //文件下载 - 关闭网络
                input.close();
                output.close();
                // A cleared flag here means the loop ended because of cancel, so the incomplete
                // file is removed and not counted.
                if (!isStopThread) {
                    // 取消下载时删除未下完的文件
                    outFile.delete();
                    return;
                }
                imageNum++;
                sendMessage(DOWNLOAD_OK);//下载完成
            }
        } catch (Exception e) {
            // Any failure, such as a bad URL or a read error, reports ERROR and removes the
            // partial file; returning skips the SingleMediaScanner step.
            sendMessage(DOWNLOAD_ERROR);
            e.printStackTrace();
            // 下载失败时删除未下完的文件，不加入图库
            outFile.delete();
            return;
        } finally {
            // The streams were already closed on success; these quiet closes cover the paths where
            // an exception skipped them.
            PhotoUtil.closeQuietly(input);
            PhotoUtil.closeQuietly(output);
        }
        // Reached only after a completed download or the null-stream branch, since cancel and
        // error return earlier.
        SingleMediaScanner singleMediaScanner = new SingleMediaScanner(context, outFile);
    }

    /**
     * Builds, but does not create, a timestamp-named .jpg File under a "downloady" folder, making
     * the folder if it is missing.
     */
    public File createStableImageFile() throws IOException {
        File cacheFile = new File(Environment.getExternalStorageDirectory(), "downloady");
        if (!cacheFile.exists()) {
            cacheFile.mkdir();
        }
        String name = System.currentTimeMillis() + ".jpg";
        return new File(cacheFile, name);
    }

    int fileSize = 0;
    int downloadSize = 0;
    /**
     * Volatile because the click thread writes it and the worker thread reads it; true means keep
     * downloading.
     */
    volatile boolean isStopThread = true;


    /**
     * Lets the worker thread reach the UI, because handler runs its messages on the looper of the
     * thread that created the dialog.
     */
    private void sendMessage(int id) {
        Message msg = new Message();
        msg.what = id;
        handler.sendMessage(msg);
    }

    /**
     * Created with the no-argument Handler constructor, so the dialog must be built on a thread
     * that has a Looper.
     */
    private Handler handler = new Handler() {// 更新进度条的handler
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // The first byte of any file turns the button into a cancel button and hides the
                // close icon for the rest of the run.
                case DOWNLOAD_PREPARE:
                    tv_download.setText("取消下载");
                    iv_delete.setVisibility(View.GONE);
                    progress_bar_h.setVisibility(View.VISIBLE);
                    Log.e(TAG, "一共:" + fileSize);
                    progress_bar_h.setMax(fileSize);
                    break;
                case DOWNLOAD_WORK:
                    Log.e(TAG, "已下载:" + downloadSize);
                    // Shows whatever downloadSize holds when the message is handled, which can be
                    // ahead of the value when it was sent.
                    progress_bar_h.setProgress(downloadSize);
                    break;
                // With three images the counter reads 1/3, 2/3, then 3/3, at which point state
                // becomes 2 and the dialog closes.
                case DOWNLOAD_OK:
                    tv_progress.setText(imageNum + "/" + images.size() + "个");
                    if (imageNum == images.size()) {
                        state = 2;
                        tv_download.setText("下载完成");
                        Toast.makeText(context, "下载完成", Toast.LENGTH_SHORT).show();
                        dismiss();
                    }
                    break;
                case DOWNLOAD_ERROR:
                    // Clearing the flag stops the worker before its next file; state 2 makes the
                    // next button tap only close the dialog.
                    isStopThread = false;
                    state = 2;
                    tv_download.setText("下载失败");
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                    break;
            }
            super.handleMessage(msg);
        }
    };


}
