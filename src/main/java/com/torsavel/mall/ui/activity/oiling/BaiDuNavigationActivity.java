/*
 * Screen that inflates the navigation layout with its map view and titles it 导航. initView hides
 * the right-hand title button, and the back arrow closes the screen.
 */
package com.torsavel.mall.ui.activity.oiling;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.TextureMapView;
import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;

/**
 * description：地图导航
 * Title bar over the map view. Nothing starts this screen and no map service is available, so the
 * map stays empty.
 */
public class BaiDuNavigationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.title_right_btnq)
    TextView title_right_btnq;
    @BindView(R.id.map_view)
    TextureMapView map_view;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_baidu_navigation;
    }

    @Override
    protected void initView() {
        title_right_btnq.setVisibility(View.GONE);
    }

    @Override
    protected void setcontent() {
        titleTextview.setText("导航");
        titleLeftBack.setOnClickListener(this);
    }

    /**
     * Only the back arrow is registered with this listener, in setcontent, so a click from any
     * other view id does nothing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_left_back) {
            finish();
        }
    }
}
