/*
 * Looks up eleven views of an ExclusiveInvitationCodeActivity by resource id, stores them in that
 * activity's fields, and later sets those fields back to null. The one-argument constructor picks
 * the window's decor view as the search root and hands off to the two-argument constructor, which
 * does the lookups. unbind must be called at most once per binding.
 */
package com.torsavel.mall.ui.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class ExclusiveInvitationCodeActivity_ViewBinding implements Unbinder {
  private ExclusiveInvitationCodeActivity target;

  @UiThread
  public ExclusiveInvitationCodeActivity_ViewBinding(ExclusiveInvitationCodeActivity target) {
    // The decor view is the root of the whole window, so every view inflated into the activity can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExclusiveInvitationCodeActivity_ViewBinding(ExclusiveInvitationCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or the view is not of the given class.
    // The quoted string only names the field in that error message.
    target.tv_invitation_num = Utils.findRequiredViewAsType(source, R.id.tv_invitation_num, "field 'tv_invitation_num'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.title_left_back = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'title_left_back'", ImageView.class);
    target.title_textview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'title_textview'", TextView.class);
    target.tv_dice = Utils.findRequiredViewAsType(source, R.id.tv_dice, "field 'tv_dice'", TextView.class);
    target.tv_issure = Utils.findRequiredViewAsType(source, R.id.tv_issure, "field 'tv_issure'", TextView.class);
    target.et_invite_code = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'et_invite_code'", EditText.class);
    target.ll_isshow1 = Utils.findRequiredViewAsType(source, R.id.ll_isshow1, "field 'll_isshow1'", LinearLayout.class);
    target.ll_isshow2 = Utils.findRequiredViewAsType(source, R.id.ll_isshow2, "field 'll_isshow2'", LinearLayout.class);
    target.rl_show_gouzi = Utils.findRequiredViewAsType(source, R.id.rl_show_gouzi, "field 'rl_show_gouzi'", RelativeLayout.class);
    target.iv_gouzi = Utils.findRequiredViewAsType(source, R.id.iv_gouzi, "field 'iv_gouzi'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExclusiveInvitationCodeActivity target = this.target;
    // Calling unbind a second time fails here instead of nulling the fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so this binding no longer holds the activity even while its
    // fields are being reset.
    this.target = null;

    target.tv_invitation_num = null;
    target.tv_confirm = null;
    target.title_left_back = null;
    target.title_textview = null;
    target.tv_dice = null;
    target.tv_issure = null;
    target.et_invite_code = null;
    target.ll_isshow1 = null;
    target.ll_isshow2 = null;
    target.rl_show_gouzi = null;
    target.iv_gouzi = null;
  }
}
