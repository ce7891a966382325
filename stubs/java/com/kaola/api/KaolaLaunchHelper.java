/* Stand-in for the Kaola SDK: opens the URL with an ACTION_VIEW intent (throws ActivityNotFoundException if nothing handles it). */
package com.kaola.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class KaolaLaunchHelper {
    public static void launchKaola(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
