/* Stand-in for Banner 1.4.x (com.youth.banner) image loader: the app subclasses it to put a banner image into an ImageView. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
