/*
 * Binds each annotated view field of InvitationActivity to its view by id, and clears the fields
 * again on unbind. The one-argument constructor looks the views up in the activity's decor view,
 * and the two-argument one looks them up under any given root. unbind works once: afterwards the
 * fields are null, and a second call throws.
 */
package com.torsavel.mall.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.torsavel.mall.R;

public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field name goes into that error message.
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'mXBanner'", XBanner.class);
    target.title_left_back = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'title_left_back'", ImageView.class);
    target.title_textview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'title_textview'", TextView.class);
    target.tv_poster = Utils.findRequiredViewAsType(source, R.id.tv_poster, "field 'tv_poster'", TextView.class);
    target.tv_link = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tv_link'", TextView.class);
    target.tv_copy_code = Utils.findRequiredViewAsType(source, R.id.tv_copy_code, "field 'tv_copy_code'", TextView.class);
    target.tv_invite_code = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tv_invite_code'", TextView.class);
    target.ll_share_two = Utils.findRequiredViewAsType(source, R.id.ll_share_two, "field 'll_share_two'", LinearLayout.class);
    target.ll_share_first = Utils.findRequiredViewAsType(source, R.id.ll_share_first, "field 'll_share_first'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail with the exception above instead of
    // touching the activity again.
    this.target = null;

    target.mXBanner = null;
    target.title_left_back = null;
    target.title_textview = null;
    target.tv_poster = null;
    target.tv_link = null;
    target.tv_copy_code = null;
    target.tv_invite_code = null;
    target.ll_share_two = null;
    target.ll_share_first = null;
  }
}
