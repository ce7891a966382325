/*
 * Wraps LocalBroadcastManager so a screen can register one listener for an action and later
 * unregister it. Any code can send the exit action to those listeners, and delivery stays inside
 * the app process.
 */
package com.torsavel.mall.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.torsavel.mall.TorsavelApp;
import com.torsavel.mall.update.MyBroadcastReceiver;

public class BroadcastReceiverManager {

    public static final String ACTION_EXIT = "com.torsavel.mall.EXIT_BROADCAST";
    private MyBroadcastReceiver mBroadcastReceiver;
    private LocalBroadcastManager mBroadcastManager;

    /**
     * Each call makes a new receiver and overwrites the stored one, so unregisterReceiver removes
     * only the most recently registered receiver.
     */
    public void registerReceiver(String action, BroadcastReceiverListener broadcastReceiverListener) {
        //获取LocalBroadcastManager实例
        mBroadcastManager = LocalBroadcastManager.getInstance(TorsavelApp.getContext());
        mBroadcastReceiver = new MyBroadcastReceiver();
        mBroadcastReceiver.setBroadcastReceiverListener(broadcastReceiverListener);
        IntentFilter intentFilter = new IntentFilter(action);
        mBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);
    }

    public void unregisterReceiver() {
        // Does nothing if registerReceiver was never called.
        if (mBroadcastManager != null && mBroadcastReceiver != null) {
            mBroadcastManager.unregisterReceiver(mBroadcastReceiver);
        }
    }

    public interface BroadcastReceiverListener {

        void onReceive(Context context, Intent intent);
    }

    /**
     * Reaches only receivers registered for ACTION_EXIT through this local manager.
     */
    public static void sendExitBroadcast() {
        Intent intent = new Intent(BroadcastReceiverManager.ACTION_EXIT);
        LocalBroadcastManager.getInstance(TorsavelApp.getContext()).sendBroadcast(intent);
    }
}
