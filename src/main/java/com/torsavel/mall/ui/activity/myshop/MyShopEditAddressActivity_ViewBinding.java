/*
 * Connects the address form's views to the activity's fields and clears them again. The
 * two-argument constructor finds each required view by id under a root view and assigns it to the
 * matching activity field, and unbind sets each field back to null. unbind may run only once.
 */
package com.torsavel.mall.ui.activity.myshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class MyShopEditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private MyShopEditAddressActivity target;

  @UiThread
  public MyShopEditAddressActivity_ViewBinding(MyShopEditAddressActivity target) {
    // Searches from the window's decor view, so the activity must have its content view set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopEditAddressActivity_ViewBinding(MyShopEditAddressActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message. Fields bound before the failing one stay set.
    target.title_left_back = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'title_left_back'", ImageView.class);
    target.title_textview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'title_textview'", TextView.class);
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
    target.tv_address_default = Utils.findRequiredViewAsType(source, R.id.tv_address_default, "field 'tv_address_default'", TextView.class);
    target.tv_address_city = Utils.findRequiredViewAsType(source, R.id.tv_address_city, "field 'tv_address_city'", TextView.class);
    target.rl_addres = Utils.findRequiredViewAsType(source, R.id.rl_addres, "field 'rl_addres'", RelativeLayout.class);
    target.ll_address_first = Utils.findRequiredViewAsType(source, R.id.ll_address_first, "field 'll_address_first'", LinearLayout.class);
    target.btn_submission = Utils.findRequiredViewAsType(source, R.id.btn_submission, "field 'btn_submission'", Button.class);
    target.et_address_name = Utils.findRequiredViewAsType(source, R.id.et_address_name, "field 'et_address_name'", EditText.class);
    target.et_address_phone = Utils.findRequiredViewAsType(source, R.id.et_address_phone, "field 'et_address_phone'", EditText.class);
    target.et_address_msg = Utils.findRequiredViewAsType(source, R.id.et_address_msg, "field 'et_address_msg'", EditText.class);
    // iv_empty must be an ImageView here. The activity also registers its click listener on this
    // view.
    target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopEditAddressActivity target = this.target;
    // A second call throws here instead of silently clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields bound in the constructor, so the activity no longer holds its views
    // through them.
    target.title_left_back = null;
    target.title_textview = null;
    target.tv_home = null;
    target.tv_company = null;
    target.tv_school = null;
    target.tv_address_default = null;
    target.tv_address_city = null;
    target.rl_addres = null;
    target.ll_address_first = null;
    target.btn_submission = null;
    target.et_address_name = null;
    target.et_address_phone = null;
    target.et_address_msg = null;
    target.iv_empty = null;
  }
}
