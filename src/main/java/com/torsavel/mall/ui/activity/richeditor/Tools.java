/*
 * Static only; hideSoftKeyBoard hands the activity straight to KeyboardUtils and adds no logic of
 * its own.
 */
package com.torsavel.mall.ui.activity.richeditor;

import android.app.Activity;

import com.torsavel.mall.utils.KeyboardUtils;

/**
 * Helpers of the article editor.
 */
public class Tools {

    /** 收起软键盘（插入图片、商品或链接前） */
    public static void hideSoftKeyBoard(Activity activity) {
        KeyboardUtils.hideKeyboard(activity);
    }
}
