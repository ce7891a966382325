/*
 * Connects ProtocolActivity's three view fields to their layout views by id, and clears them
 * again. The views are found under the window's decor view or a given root, and each is checked
 * for type. unbind nulls the fields and the stored target, so a second call throws.
 */
package com.torsavel.mall.ui.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class ProtocolActivity_ViewBinding implements Unbinder{

    private ProtocolActivity target;

    @UiThread
    public ProtocolActivity_ViewBinding(ProtocolActivity target){
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProtocolActivity_ViewBinding(ProtocolActivity target, View source){
        this.target = target;
        target.titleLeftBack = Utils.findRequiredViewAsType(source,R.id.title_left_back,"field 'titleLeftBack'",ImageView.class);
        target.titleTextview = Utils.findRequiredViewAsType(source,R.id.title_textview,"field 'titleTextview'",TextView.class);
        // The tv_underline view must be a TextView; its field holds the underlined agreement text
        // set in initView.
        target.tvUnderline = Utils.findRequiredViewAsType(source,R.id.tv_underline,"field 'tvUnderline'",TextView.class);
    }

    @CallSuper
    @Override
    public void unbind(){
        ProtocolActivity target = this.target;
        // A null target shows the bindings were already released.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleLeftBack = null;
        target.titleTextview = null;
        target.tvUnderline = null;
    }
}
