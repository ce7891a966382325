/*
 * BroadcastReceiver subclass whose onReceive does no work itself; the listener given through
 * setBroadcastReceiverListener decides what happens.
 */
package com.torsavel.mall.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torsavel.mall.utils.BroadcastReceiverManager;

/**
 * Receiver registered by BroadcastReceiverManager; hands every broadcast to the listener set on it.
 */
public class MyBroadcastReceiver extends BroadcastReceiver {

    private BroadcastReceiverManager.BroadcastReceiverListener listener;

    /**
     * Replaces any earlier listener; null stops forwarding.
     */
    public void setBroadcastReceiverListener(BroadcastReceiverManager.BroadcastReceiverListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts arriving while no listener is set are dropped.
        if (listener != null) {
            listener.onReceive(context, intent);
        }
    }
}
