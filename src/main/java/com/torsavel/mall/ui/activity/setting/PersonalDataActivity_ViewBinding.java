/*
 * Connects PersonalDataActivity's eight view fields to their layout views by id, and clears them
 * again. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one accepts any root view. Each field is checked for type when it is assigned.
 * unbind nulls every field and the stored target, and that null target is what makes a second
 * unbind fail.
 */
package com.torsavel.mall.ui.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;
import com.torsavel.mall.widget.CircleImageView;

public class PersonalDataActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null here means the bindings were already
     * released.
     */
    private PersonalDataActivity target;

    @UiThread
    public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
        // Uses the whole window's decor view as the root, so every id must be found somewhere in
        // the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalDataActivity_ViewBinding(PersonalDataActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType looks the id up under source and casts the view to the given
        // class. The quoted field name identifies the binding if the id is missing or the view has
        // another type.
        target.titleLeftBack = Utils.findRequiredViewAsType(source,R.id.title_left_back,"field 'titleLeftBack'",ImageView.class);
        target.titleTextview = Utils.findRequiredViewAsType(source,R.id.title_textview,"field 'titleTextview'",TextView.class);
        target.ll_head_photo = Utils.findRequiredViewAsType(source,R.id.ll_head_photo,"field 'll_head_photo'",LinearLayout.class);
        target.ll_nickname = Utils.findRequiredViewAsType(source,R.id.ll_nickname,"field 'll_nickname'",LinearLayout.class);
        target.ll_sex = Utils.findRequiredViewAsType(source,R.id.ll_sex,"field 'll_sex'",LinearLayout.class);
        target.nivHead = Utils.findRequiredViewAsType(source,R.id.niv_head,"field 'nivHead'",CircleImageView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source,R.id.tv_sex,"field 'tv_sex'",TextView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source,R.id.tv_nickname,"field 'tv_nickname'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalDataActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleLeftBack = null;
        target.titleTextview = null;
        target.ll_head_photo = null;
        target.ll_nickname = null;
        target.ll_sex = null;
        target.nivHead = null;
        target.tv_sex = null;
        target.tv_nickname = null;
    }
}
