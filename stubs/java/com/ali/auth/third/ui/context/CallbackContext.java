/* Stand-in for the Alibaba auth SDK: activity results would finish a sign-in; none is ever started here, so they are ignored. */
package com.ali.auth.third.ui.context;

import android.content.Intent;

public final class CallbackContext {
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
