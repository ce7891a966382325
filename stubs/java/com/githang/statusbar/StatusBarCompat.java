/* Stand-in for StatusBarCompat (com.githang.statusbar): sets the window status bar colour, with dark icons on light colours. */
package com.githang.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Below API 21 the window is left unchanged, unlike StatusBarCompat, which also tints the status
 * bar on Android 4.4.
 */
public class StatusBarCompat {
    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = window.getDecorView();
            int light = Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 > 186000
                    ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0;
            decor.setSystemUiVisibility((decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) | light);
        }
    }
}
