/*
 * Process-wide singleton that posts notifications, building them with a channel on Android 8.0 and
 * later and with NotificationCompat before that. sendNotification picks the builder by SDK level
 * and posts under an id derived from the title. sendNotificationInTask first wraps an Intent into
 * a PendingIntent, and deletemNotification cancels by id. The NotificationManager is looked up
 * once and cached.
 */
package com.torsavel.mall.utils;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.torsavel.mall.R;

public class NotificationUtils {

    private Context mContext;
    private NotificationManager manager;

    private static volatile NotificationUtils INSTANCE;

    private NotificationUtils(Context context) {
        mContext = context;
    }

    /**
     * Double-checked locking over the volatile INSTANCE creates one instance; only the first
     * caller's context is kept, and later context arguments are ignored.
     */
    public static NotificationUtils getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (NotificationUtils.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NotificationUtils(context);
                }
            }
        }
        return INSTANCE;
    }

    public void sendNotification(String msg, String workContent, PendingIntent pi) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = getChannelNotification(msg, workContent, pi);
            Notification notification = builder.build();
            // The id is msg.hashCode(), so posting the same title again replaces the earlier
            // notification; two "Update ready" messages leave one entry. Passing that title's hash
            // to deletemNotification removes it.
            getManager().notify(msg.hashCode(), notification);
        } else {
            NotificationCompat.Builder builder = getNotification_25(msg, workContent, pi);
            Notification notification = builder.build();
            getManager().notify(msg.hashCode(), notification);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    public Notification.Builder getChannelNotification(String title, String content, PendingIntent pi) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not change its importance, lights or
            // vibration, so these settings take effect only on the first call on a device.
            NotificationChannel channel = new NotificationChannel("rcs_id", "rcs_name", NotificationManager.IMPORTANCE_DEFAULT);
            channel.canBypassDnd();//可否绕过，请勿打扰模式
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);//锁屏显示通知
            channel.canShowBadge();//桌面launcher消息角标
            channel.setShowBadge(true);//桌面launcher消息角标
            channel.setLightColor(Color.argb(100, 100, 100, 100));
            channel.enableLights(true);
            channel.enableVibration(true);
            channel.getGroup();
            channel.shouldShowLights();
            channel.setVibrationPattern(new long[]{100, 100, 200});

            getManager().createNotificationChannel(channel);
            //使用带渠道id的Notification.Builder构造器
            Notification.Builder notification = new Notification.Builder(mContext, "rcs_id")
                    .setContentTitle(title)
                    .setContentText(content)
                    .setContentIntent(pi)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setAutoCancel(true)
                    .setWhen(System.currentTimeMillis());//通知产生的时间，会在通知信息里显示，一般是系统获取到的时间
            return notification;
        }
        // Below Android 8.0 this returns null; sendNotification never calls it there.
        return null;
    }

    public NotificationCompat.Builder getNotification_25(String title, String content, PendingIntent pi) {
        // Builder without a channel id, used only below Android 8.0, where channels do not exist.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext);
        builder.setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pi)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());//通知产生的时间，会在通知信息里显示，一般是系统获取到的时间
        return builder;
    }

    public NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    /**
     * 发送点击后打开指定页面的通知
     */

    public void sendNotificationInTask(String msg, String workcontent,Intent i) {
        System.out.println("无线站坪正在后台运行");
        PendingIntent p;
        // NEW_TASK lets the activity start from a non-activity context; CLEAR_TOP reuses an open
        // instance of the target and closes the activities above it.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT: intents that match apart from extras share one
        // PendingIntent, so older notifications for the same target open with the latest extras.
        p = PendingIntent.getActivity(mContext, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        sendNotification(msg, workcontent,p);
    }

    //通知栏清理
    public void deletemNotification(int id){
        getManager().cancel(id);
    }
}
