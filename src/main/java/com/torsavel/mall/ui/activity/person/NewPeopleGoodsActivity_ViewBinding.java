/*
 * Binds the six annotated views of NewPeopleGoodsActivity by looking each one up by id in a source
 * view and assigning it to the matching field, and nulls them all on unbind. The one-argument
 * constructor uses the activity's window decor view as the source.
 */
package com.torsavel.mall.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class NewPeopleGoodsActivity_ViewBinding implements Unbinder {
  private NewPeopleGoodsActivity target;

  @UiThread
  public NewPeopleGoodsActivity_ViewBinding(NewPeopleGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPeopleGoodsActivity_ViewBinding(NewPeopleGoodsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the source or the
    // view has another type.
    target.titleLeftBack = Utils.findRequiredViewAsType(source, R.id.title_left_back, "field 'titleLeftBack'", ImageView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.rv_free = Utils.findRequiredViewAsType(source, R.id.rv_free, "field 'rv_free'", RecyclerView.class);
    target.rv_hao = Utils.findRequiredViewAsType(source, R.id.rv_hao, "field 'rv_hao'", RecyclerView.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPeopleGoodsActivity target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftBack = null;
    target.titleTextview = null;
    target.tv_time = null;
    target.rv_free = null;
    target.rv_hao = null;
    target.tv_rule = null;
  }
}
