/*
 * Holds a Context from onAttach until onDestroy clears it. onResume and onPause are empty hooks.
 */
package com.torsavel.mall.base;

import android.content.Context;

public class BasePresenter {
    private Context mContext;

    public void onResume() {
    }

    public void onPause() {
    }

    public void onAttach(Context context) {
        mContext = context;
    }

    public void onDestroy() {
        mContext = null;
    }
}
