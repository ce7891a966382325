/*
 * Connects PrivacyActivity's five view fields to their layout views by id, and clears them again.
 * Views are looked up under the decor view or a given root, and each is checked for type. unbind
 * nulls the fields and the stored target, so calling it twice throws.
 */
package com.torsavel.mall.ui.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsavel.mall.R;

public class PrivacyActivity_ViewBinding implements Unbinder{

    private PrivacyActivity target;

    @UiThread
    public PrivacyActivity_ViewBinding(PrivacyActivity target){
        // Uses the whole window's decor view as the root, so every id must be found somewhere in
        // the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrivacyActivity_ViewBinding(PrivacyActivity target, View source){
        this.target = target;
        target.titleLeftBack = Utils.findRequiredViewAsType(source,R.id.title_left_back,"field 'titleLeftBack'",ImageView.class);
        target.titleTextview = Utils.findRequiredViewAsType(source,R.id.title_textview,"field 'titleTextview'",TextView.class);
        target.title_right_btnq = Utils.findRequiredViewAsType(source,R.id.title_right_btnq,"field 'title_right_btnq'",TextView.class);
        // The layout ids wb_privacy and progress do not match the field names webview and
        // progressBar, so renaming either side means updating this mapping.
        target.webview = Utils.findRequiredViewAsType(source,R.id.wb_privacy,"field 'webview'",WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source,R.id.progress,"field 'progressBar'",ProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind(){
        PrivacyActivity target = this.target;
        // A null target shows the bindings were already released, so a repeated unbind fails
        // loudly.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleLeftBack = null;
        target.titleTextview = null;
        target.title_right_btnq = null;
        target.webview = null;
        target.progressBar = null;
    }
}
