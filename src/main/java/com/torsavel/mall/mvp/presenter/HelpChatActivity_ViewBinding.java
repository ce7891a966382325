/*
 * Binds the chat activity's views in the Butter Knife style. The constructor looks up each view by
 * id under a source view and assigns it to the activity's package-visible fields. The one-argument
 * constructor uses the window's decor view as that source. unbind nulls every field again and may
 * run only once per instance.
 */
package com.torsavel.mall.mvp.presenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class HelpChatActivity_ViewBinding implements Unbinder {
  private HelpChatActivity target;

  @UiThread
  public HelpChatActivity_ViewBinding(HelpChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpChatActivity_ViewBinding(HelpChatActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent under source or the view has another class;
    // the quoted text names the field in that error.
    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.inputText = Utils.findRequiredViewAsType(source, R.id.input_text, "field 'inputText'", EditText.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", Button.class);
    target.rvmsg = Utils.findRequiredViewAsType(source, R.id.msg_recycler_view, "field 'rvmsg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpChatActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftBack = null;
    target.titleTextview = null;
    target.inputText = null;
    target.send = null;
    target.rvmsg = null;
  }
}
