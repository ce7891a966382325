/*
 * Connects the views of a MoneyRewardHomeActivity layout to that activity's fields and later
 * disconnects them. The two-argument constructor looks up each id in a source view, checks its
 * type and assigns it to the field of the same name on the target. unbind nulls exactly those
 * fields again. The one-argument constructor searches the whole window, so it only works after the
 * activity's content view has been set. unbind must run at most once per binding; after that the
 * target field is null and a second call throws.
 */
package com.torsavel.mall.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.ibooker.zcountdownviewlib.CountDownView;

import com.torsavel.mall.R;

public class MoneyRewardHomeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set by the constructor and cleared by unbind, and that null is how
   * unbind detects a repeated call.
   */
  private MoneyRewardHomeActivity target;

  @UiThread
  public MoneyRewardHomeActivity_ViewBinding(MoneyRewardHomeActivity target) {
    // Uses the window's decor view as the search root, so every id below is searched across the
    // whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyRewardHomeActivity_ViewBinding(MoneyRewardHomeActivity target, View source) {
    // Keeps the target so unbind can later null the same fields it is about to fill.
    this.target = target;

    // Each lookup is required: if the id is absent from source, or the view is not of the given
    // class, an exception is thrown and the remaining fields stay unassigned. The quoted string
    // only names the field in that error message.
    target.title_left_back = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'title_left_back'", ImageView.class);
    target.title_textview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'title_textview'", TextView.class);
    target.tv_activity_rules = Utils.findRequiredViewAsType(source, R.id.tv_activity_rules, "field 'tv_activity_rules'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_records = Utils.findRequiredViewAsType(source, R.id.tv_records, "field 'tv_records'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // The layout element with this id must be a CountDownView from the countdown library, or a
    // subclass of it, or the type check fails.
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountDownView.class);
    // rl_first is bound as a RelativeLayout, so changing the element type in the layout also
    // requires changing this class argument and the field type.
    target.rl_first = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rl_first'", RelativeLayout.class);
    target.iv_zhuli = Utils.findRequiredViewAsType(source, R.id.iv_zhuli, "field 'iv_zhuli'", ImageView.class);
    // From here, four blocks repeat the same seven views: tv_is _1 and _2, a reward/info pair for
    // _1, a reward/info pair for _2, and one iv_is_lingqu image. They use the suffixes rumen,
    // chuji, zhongji and gaoji. Adding a block needs the ids in the layout, the fields in the
    // activity, and matching null lines in unbind.
    target.tv_is_rumen_1 = Utils.findRequiredViewAsType(source, R.id.tv_is_rumen_1, "field 'tv_is_rumen_1'", TextView.class);
    target.tv_is_rumen_2 = Utils.findRequiredViewAsType(source, R.id.tv_is_rumen_2, "field 'tv_is_rumen_2'", TextView.class);
    target.tv_reward_rumen_1 = Utils.findRequiredViewAsType(source, R.id.tv_reward_rumen_1, "field 'tv_reward_rumen_1'", TextView.class);
    target.tv_info_rumen_1 = Utils.findRequiredViewAsType(source, R.id.tv_info_rumen_1, "field 'tv_info_rumen_1'", TextView.class);
    target.tv_reward_rumen_2 = Utils.findRequiredViewAsType(source, R.id.tv_reward_rumen_2, "field 'tv_reward_rumen_2'", TextView.class);
    target.tv_info_rumen_2 = Utils.findRequiredViewAsType(source, R.id.tv_info_rumen_2, "field 'tv_info_rumen_2'", TextView.class);
    target.iv_is_lingqu_rumen = Utils.findRequiredViewAsType(source, R.id.iv_is_lingqu_rumen, "field 'iv_is_lingqu_rumen'", ImageView.class);
    target.tv_is_chuji_1 = Utils.findRequiredViewAsType(source, R.id.tv_is_chuji_1, "field 'tv_is_chuji_1'", TextView.class);
    target.tv_is_chuji_2 = Utils.findRequiredViewAsType(source, R.id.tv_is_chuji_2, "field 'tv_is_chuji_2'", TextView.class);
    target.tv_reward_chuji_1 = Utils.findRequiredViewAsType(source, R.id.tv_reward_chuji_1, "field 'tv_reward_chuji_1'", TextView.class);
    target.tv_info_chuji_1 = Utils.findRequiredViewAsType(source, R.id.tv_info_chuji_1, "field 'tv_info_chuji_1'", TextView.class);
    target.tv_reward_chuji_2 = Utils.findRequiredViewAsType(source, R.id.tv_reward_chuji_2, "field 'tv_reward_chuji_2'", TextView.class);
    target.tv_info_chuji_2 = Utils.findRequiredViewAsType(source, R.id.tv_info_chuji_2, "field 'tv_info_chuji_2'", TextView.class);
    target.iv_is_lingqu_chuji = Utils.findRequiredViewAsType(source, R.id.iv_is_lingqu_chuji, "field 'iv_is_lingqu_chuji'", ImageView.class);
    target.tv_is_zhongji_1 = Utils.findRequiredViewAsType(source, R.id.tv_is_zhongji_1, "field 'tv_is_zhongji_1'", TextView.class);
    target.tv_is_zhongji_2 = Utils.findRequiredViewAsType(source, R.id.tv_is_zhongji_2, "field 'tv_is_zhongji_2'", TextView.class);
    target.tv_reward_zhongji_1 = Utils.findRequiredViewAsType(source, R.id.tv_reward_zhongji_1, "field 'tv_reward_zhongji_1'", TextView.class);
    target.tv_info_zhongji_1 = Utils.findRequiredViewAsType(source, R.id.tv_info_zhongji_1, "field 'tv_info_zhongji_1'", TextView.class);
    target.tv_reward_zhongji_2 = Utils.findRequiredViewAsType(source, R.id.tv_reward_zhongji_2, "field 'tv_reward_zhongji_2'", TextView.class);
    target.tv_info_zhongji_2 = Utils.findRequiredViewAsType(source, R.id.tv_info_zhongji_2, "field 'tv_info_zhongji_2'", TextView.class);
    target.iv_is_lingqu_zhongji = Utils.findRequiredViewAsType(source, R.id.iv_is_lingqu_zhongji, "field 'iv_is_lingqu_zhongji'", ImageView.class);
    target.tv_is_gaoji_1 = Utils.findRequiredViewAsType(source, R.id.tv_is_gaoji_1, "field 'tv_is_gaoji_1'", TextView.class);
    target.tv_is_gaoji_2 = Utils.findRequiredViewAsType(source, R.id.tv_is_gaoji_2, "field 'tv_is_gaoji_2'", TextView.class);
    target.tv_reward_gaoji_1 = Utils.findRequiredViewAsType(source, R.id.tv_reward_gaoji_1, "field 'tv_reward_gaoji_1'", TextView.class);
    target.tv_info_gaoji_1 = Utils.findRequiredViewAsType(source, R.id.tv_info_gaoji_1, "field 'tv_info_gaoji_1'", TextView.class);
    target.tv_reward_gaoji_2 = Utils.findRequiredViewAsType(source, R.id.tv_reward_gaoji_2, "field 'tv_reward_gaoji_2'", TextView.class);
    target.tv_info_gaoji_2 = Utils.findRequiredViewAsType(source, R.id.tv_info_gaoji_2, "field 'tv_info_gaoji_2'", TextView.class);
    target.iv_is_lingqu_gaoji = Utils.findRequiredViewAsType(source, R.id.iv_is_lingqu_gaoji, "field 'iv_is_lingqu_gaoji'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so the field can be cleared first while the fields below are
    // still reached through the local.
    MoneyRewardHomeActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, in the same order, so the activity
    // holds no view references after unbinding. A field added above but not here keeps its view.
    target.title_left_back = null;
    target.title_textview = null;
    target.tv_activity_rules = null;
    target.tv_number = null;
    target.tv_records = null;
    target.tv_time = null;
    target.countdownView = null;
    target.rl_first = null;
    target.iv_zhuli = null;
    target.tv_is_rumen_1 = null;
    target.tv_is_rumen_2 = null;
    target.tv_reward_rumen_1 = null;
    target.tv_info_rumen_1 = null;
    target.tv_reward_rumen_2 = null;
    target.tv_info_rumen_2 = null;
    target.iv_is_lingqu_rumen = null;
    target.tv_is_chuji_1 = null;
    target.tv_is_chuji_2 = null;
    target.tv_reward_chuji_1 = null;
    target.tv_info_chuji_1 = null;
    target.tv_reward_chuji_2 = null;
    target.tv_info_chuji_2 = null;
    target.iv_is_lingqu_chuji = null;
    target.tv_is_zhongji_1 = null;
    target.tv_is_zhongji_2 = null;
    target.tv_reward_zhongji_1 = null;
    target.tv_info_zhongji_1 = null;
    target.tv_reward_zhongji_2 = null;
    target.tv_info_zhongji_2 = null;
    target.iv_is_lingqu_zhongji = null;
    target.tv_is_gaoji_1 = null;
    target.tv_is_gaoji_2 = null;
    target.tv_reward_gaoji_1 = null;
    target.tv_info_gaoji_1 = null;
    target.tv_reward_gaoji_2 = null;
    target.tv_info_gaoji_2 = null;
    target.iv_is_lingqu_gaoji = null;
  }
}
