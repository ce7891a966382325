package com.torsavel.mall.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.OauthActivity;
import com.torsavel.mall.ui.activity.WebViewActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * App-wide helpers: the server answer check, network state, the Taobao pages (authorization,
 * coupon and buy links, logout), version comparison and money text.
 */
public class Utils {

    /** Taobao open-platform app key that the authorization page is requested for. */
    private static final String TAOBAO_APP_KEY = "YOUR_TAOBAO_APP_KEY";
    private static final String TAOBAO_OAUTH_URL = "https://oauth.taobao.com/authorize?response_type=code&view=wap";
    private static final String TAOBAO_ITEM_URL = "https://item.taobao.com/item.htm?id=";

    private static Context context;

    /**
     * Keeps the application context (called from TorsavelApp.onCreate) for helpers that get no
     * context of their own.
     */
    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    /** The context given to init, or null before it. */
    static Context getContext() {
        return context;
    }

    /**
     * Whether a server answer succeeded: code 200. Any other answer shows its msg (if any) and
     * gives false; a missing answer shows the generic network error.
     */
    public static boolean checkData(Context context, BaseResponse<?> response) {
        if (response == null) {
            ToastShowUtils.showShortToast(context.getString(R.string.net_error));
            return false;
        }
        if (response.getCode() == 200) {
            return true;
        }
        ToastShowUtils.showShortToast(response.getMsg());
        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Starts the shop authorization of the logged-in user uid: OauthActivity signs in to Taobao
     * and loads the authorization page, whose state carries uid; the server stores the result
     * (relation_id) for that user.
     */
    public static void goTaoBaoLogin(Context context, int uid) {
        String url = TAOBAO_OAUTH_URL + "&client_id=" + TAOBAO_APP_KEY
                + "&redirect_uri=" + Uri.encode(UrlControl.getBASE_URL()) + "&state=" + uid;
        start(context, new Intent(context, OauthActivity.class).putExtra("url", url));
    }

    /** Signs out of Taobao (after the app logout, the account removal or a failed trade page). */
    public static void logoutTaoBao(Context context) {
        AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtils.printLog("logoutTaoBao", code + " " + msg);
            }
        });
    }

    /**
     * Opens a coupon or buy link through the trade SDK in WebViewActivity. The third argument
     * (item id or title) only names what is opened; the page needs the link alone.
     */
    public static void openByUrl(Context context, String url, String itemId) {
        start(context, new Intent(context, WebViewActivity.class).putExtra("url", url));
    }

    /** Opens the Taobao page of item id like a buy link. */
    public static void goToTaoBaoDetail(Context context, String id) {
        openByUrl(context, TAOBAO_ITEM_URL + id, id);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Compares the installed version with the server's (dot-separated numbers, missing parts
     * count as 0): 1 when the server's major (first) number is higher, 2 when it is newer in a
     * later number, 0 when both are equal and -1 when the installed one is newer. A null installed
     * version counts as 0.
     */
    public static int compareVersions(String current, String server) {
        String[] currentParts = current == null ? new String[0] : current.trim().split("\\.");
        String[] serverParts = server == null ? new String[0] : server.trim().split("\\.");
        for (int i = 0; i < Math.max(currentParts.length, serverParts.length); i++) {
            long x = part(currentParts, i);
            long y = part(serverParts, i);
            if (x != y) {
                return y > x ? (i == 0 ? 1 : 2) : -1;
            }
        }
        return 0;
    }

    private static long part(String[] parts, int i) {
        if (i >= parts.length) {
            return 0;
        }
        String digits = parts[i].replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /**
     * Width and height from a picture name split on "_": part 1 is the width and part 3 the
     * height, and anything after a part's leading digits is ignored, so "a_300_b_400.png" gives
     * {300, 400}. Fewer than four parts, or a part that does not start with digits, give {0, 0}.
     */
    public static int[] imageSize(String name) {
        try {
            String[] parts = name.split("_");
            return new int[]{Integer.parseInt(parts[1].replaceAll("\\D.*$", "")),
                    Integer.parseInt(parts[3].replaceAll("\\D.*$", ""))};
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
            return new int[]{0, 0};
        }
    }

    /**
     * An amount as money text "¥1,234.50" (rounded half up to cents); null or text that is not a
     * number gives "¥0.00".
     */
    public static String numberFormatMoney(String amount) {
        BigDecimal value;
        try {
            value = new BigDecimal(amount.trim());
        } catch (RuntimeException e) {
            value = BigDecimal.ZERO;
        }
        DecimalFormat format = new DecimalFormat("¥#,##0.00", DecimalFormatSymbols.getInstance(Locale.CHINA));
        return format.format(value.setScale(2, RoundingMode.HALF_UP));
    }
}
