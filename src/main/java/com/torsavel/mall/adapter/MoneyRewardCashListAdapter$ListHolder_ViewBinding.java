/*
 * Binds the three TextView fields of MoneyRewardCashListAdapter.ListHolder to the views with
 * matching ids under the row's root, through ButterKnife's Utils.findRequiredViewAsType, which
 * fails when an id is absent or the view has another type. unbind nulls the fields and the target.
 */
package com.torsavel.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class MoneyRewardCashListAdapter$ListHolder_ViewBinding implements Unbinder {
  private MoneyRewardCashListAdapter.ListHolder target;

  @UiThread
  public MoneyRewardCashListAdapter$ListHolder_ViewBinding(MoneyRewardCashListAdapter.ListHolder target,
      View source) {
    this.target = target;

    target.tv_reward_title = Utils.findRequiredViewAsType(source, R.id.tv_reward_title, "field 'tv_reward_title'", TextView.class);
    target.tv_reward_money = Utils.findRequiredViewAsType(source, R.id.tv_reward_money, "field 'tv_reward_money'", TextView.class);
    target.tv_is_send = Utils.findRequiredViewAsType(source, R.id.tv_is_send, "field 'tv_is_send'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyRewardCashListAdapter.ListHolder target = this.target;
    // unbind works once: target is cleared below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_reward_title = null;
    target.tv_reward_money = null;
    target.tv_is_send = null;
  }
}
