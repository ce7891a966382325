/* Stand-in for RichEditor (simple editor): the rich editor plus a bottom menu with bold, italic, image, product and link buttons. */
package me.jingbin.richeditor.editrichview;

import android.content.Context;
import android.util.AttributeSet;

import me.jingbin.richeditor.bottomlayout.LuBottomMenu;
import me.jingbin.richeditor.editrichview.base.RichEditor;

public class SimpleRichEditor extends RichEditor {
    public interface OnButtonClickListener {
        void addImage();
        void addProduct();
        void addLink();
    }

    private OnButtonClickListener mButtonListener;

    public SimpleRichEditor(Context context) {
        super(context);
    }

    public SimpleRichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mButtonListener = listener;
    }

    public void setLuBottomMenu(LuBottomMenu menu) {
        menu.removeAllViews();
        menu.addItem("B", v -> exec("document.execCommand('bold')"));
        menu.addItem("I", v -> exec("document.execCommand('italic')"));
        menu.addItem("图片", v -> {
            if (mButtonListener != null) mButtonListener.addImage();
        });
        menu.addItem("商品", v -> {
            if (mButtonListener != null) mButtonListener.addProduct();
        });
        menu.addItem("链接", v -> {
            if (mButtonListener != null) mButtonListener.addLink();
        });
    }
}
