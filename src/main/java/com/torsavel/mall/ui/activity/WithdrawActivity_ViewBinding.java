/*
 * Binds the withdraw screen's twelve views by id into WithdrawActivity's fields and clears them on
 * unbind. Constructing it with only the activity uses the window's decor view as the root to
 * search. findRequiredViewAsType looks up each id and casts the view to the given class; the
 * quoted field name goes into its error message when the view is missing. Any field added to the
 * activity with @BindView needs a matching lookup here and a matching null in unbind; without
 * them, the field stays null or keeps holding its view after unbind.
 */
package com.torsavel.mall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
    this.target = target;

    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.title_right_iv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'title_right_iv'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.tvZfcount = Utils.findRequiredViewAsType(source, R.id.tv_zfcount, "field 'tvZfcount'", TextView.class);
    target.btnFix = Utils.findRequiredViewAsType(source, R.id.btn_fix, "field 'btnFix'", Button.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.canWithdrawmoney = Utils.findRequiredViewAsType(source, R.id.can_withdrawmoney, "field 'canWithdrawmoney'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.etInputmoney = Utils.findRequiredViewAsType(source, R.id.et_inputmoney, "field 'etInputmoney'", EditText.class);
    target.tvSetBalance = Utils.findRequiredViewAsType(source, R.id.tv_setBalance, "field 'tvSetBalance'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftBack = null;
    target.title_right_iv = null;
    target.titleTextview = null;
    target.tvZfcount = null;
    target.btnFix = null;
    target.tvNickName = null;
    target.canWithdrawmoney = null;
    target.btnCommit = null;
    target.etInputmoney = null;
    target.tvSetBalance = null;
    target.refresh = null;
    target.tv_question = null;
  }
}
