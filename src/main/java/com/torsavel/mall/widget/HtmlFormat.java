package com.torsavel.mall.widget;

/**
 * Wraps an HTML fragment (goods details, agreements, strategy text) into a full page for
 * WebView.loadDataWithBaseURL: a mobile viewport and images scaled to the screen width.
 */
public class HtmlFormat {

    /**
     * A null fragment gives an empty page. Protocol-relative image sources ("//host/a.jpg") get
     * https, because the page is loaded without a base URL.
     */
    public static String getNewContent(String htmltext) {
        String body = htmltext == null ? "" : htmltext.replace("src=\"//", "src=\"https://");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>body{margin:0;padding:0 8px;word-wrap:break-word;}"
                + "img{max-width:100%;height:auto;}</style>"
                + "</head><body>" + body + "</body></html>";
    }
}
