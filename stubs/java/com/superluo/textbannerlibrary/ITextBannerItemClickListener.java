/* Stand-in for TextBannerView (com.superluo.textbannerlibrary) item click callback. */
package com.superluo.textbannerlibrary;

public interface ITextBannerItemClickListener {
    void onItemClick(String data, int position);
}
