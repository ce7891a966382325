package com.torsavel.mall.ui.activity.oiling;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.torsavel.mall.R;
import com.torsavel.mall.utils.OpenLocalMapUtil;

/**
 * JS bridge of the fuel pages in OilWebViewActivity, added as window.czb. The page hands over a
 * request header (key and value) that OilWebViewActivity sends along with every link it loads,
 * and asks for a driving route to a station, which opens in the Gaode or the Baidu map app
 * (the page works with Gaode coordinates). With neither app installed a toast says so.
 * Bridge calls arrive on a background thread, so anything touching the screen is posted to the UI.
 */
public class WebPageNavigationJsObject {

    private final OilWebViewActivity activity;
    private volatile String key;
    private volatile String value;

    public WebPageNavigationJsObject(OilWebViewActivity activity) {
        this.activity = activity;
    }

    /** 页面设置后续请求附带的请求头 */
    @JavascriptInterface
    public void setExtraInfoHead(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /** 页面发起导航：起点与终点坐标 */
    @JavascriptInterface
    public void startNavigate(final String startLat, final String startLng, final String endLat, final String endLng) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                navigate(startLat, startLng, endLat, endLng);
            }
        });
    }

    private void navigate(String startLat, String startLng, String endLat, String endLng) {
        try {
            if (OpenLocalMapUtil.isGdMapInstalled()) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(OpenLocalMapUtil.getGdMapUri(
                        activity.getString(R.string.app_name), startLat, startLng, "我的位置", endLat, endLng, "加油站")));
                intent.setPackage("com.autonavi.minimap");
                activity.startActivity(intent);
                return;
            }
            if (OpenLocalMapUtil.isBaiduMapInstalled()) {
                activity.startActivity(Intent.parseUri(OpenLocalMapUtil.getBaiduMapUri(startLat, startLng, "我的位置",
                        endLat, endLng, "加油站", "", activity.getPackageName()), 0));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(activity, "未安装相应的客户端", Toast.LENGTH_LONG).show();
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
