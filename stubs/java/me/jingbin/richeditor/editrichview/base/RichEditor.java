/* Stand-in for RichEditor (base editor): a WebView holding a title field and a contenteditable body; the body HTML comes back through a JavaScript bridge. */
package me.jingbin.richeditor.editrichview.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

public class RichEditor extends WebView {
    public interface OnProductListener {
        void onClickProductListener(String alias);
    }

    private static final String PAGE = "<html><head><meta name='viewport' content='width=device-width'><style>"
            + "body{margin:0;padding:12px;font-size:16px}#t{width:100%;border:0;border-bottom:1px solid #ddd;"
            + "font-size:18px;padding:6px 0;outline:0}#e{min-height:300px;outline:0;padding-top:8px}img{max-width:100%}"
            + ".p{border:1px solid #eee;padding:6px;margin:6px 0}.p img{width:60px;vertical-align:middle;margin-right:8px}"
            + "</style></head><body><input id='t' placeholder='请输入标题' oninput='document.title=this.value'>"
            + "<div id='e' contenteditable='true' oninput='up()'></div><script>"
            + "function up(){RE.html(document.getElementById('e').innerHTML)}"
            + "function ins(h){document.getElementById('e').focus();document.execCommand('insertHTML',false,h);up()}"
            + "</script></body></html>";

    private volatile String mHtml = "";
    private OnProductListener mProductListener;

    public RichEditor(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "RE");
        loadDataWithBaseURL(null, PAGE, "text/html", "utf-8", null);
    }

    private final class Bridge {
        @JavascriptInterface
        public void html(String html) {
            mHtml = html == null ? "" : html;
        }

        @JavascriptInterface
        public void product(final String alias) {
            post(() -> {
                if (mProductListener != null) mProductListener.onClickProductListener(alias);
            });
        }
    }

    protected void exec(String js) {
        evaluateJavascript(js, null);
    }

    protected static String attr(String s) {
        return "\"" + TextUtils.htmlEncode(s == null ? "" : s) + "\"";
    }

    protected void insertHtml(String html) {
        exec("ins(" + JSONObject.quote(html) + ")");
    }

    public void setOnProductListener(OnProductListener listener) {
        mProductListener = listener;
    }

    /** Asks the page for its body HTML; getHtml() has it once the page answered. */
    public void edThishtml() {
        exec("up()");
    }

    /** The body HTML as last reported by the page. */
    public String getHtml() {
        return mHtml;
    }

    public void edAddimgsrc(String url) {
        insertHtml("<img src=" + attr(url) + "><br>");
    }

    /** Inserts a product card from a JSON object with title, alias and imageSrc; a tap on it reports the alias. */
    public void edAddProduct(int id, String productJson) {
        JSONObject p;
        try {
            p = new JSONObject(productJson);
        } catch (Exception e) {
            return;
        }
        String alias = p.optString("alias");
        insertHtml("<div class='p' contenteditable='false' data-id='" + id + "' onclick="
                + attr("RE.product(" + JSONObject.quote(alias) + ")") + "><img src=" + attr(p.optString("imageSrc"))
                + ">" + TextUtils.htmlEncode(p.optString("title")) + "</div><br>");
    }

    public void insertLink(String url, String title) {
        insertHtml("<a href=" + attr(url) + ">" + TextUtils.htmlEncode(title == null ? url : title) + "</a>");
    }

    /** Empties the title and the body. */
    public void loclear() {
        exec("document.getElementById('e').innerHTML='';document.getElementById('t').value='';document.title=''");
        mHtml = "";
    }
}
