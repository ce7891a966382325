/*
 * Shows a screen titled with a fixed notice and whose body is the "specialRules" string from the
 * launching Intent, with a back button that closes it. setcontent relies on initView having
 * already read that extra into specialRules.
 */
package com.torsavel.mall.ui.activity.plane;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;

public class PlaneConsignmentRuleActivity extends BaseActivity implements View.OnClickListener {



    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView title_textview;
    @BindView(R.id.tv_consignment)
    TextView tv_consignment;



    private Context mContext;
    private String bag="";
    private String specialRules;





    @Override
    protected void initView() {
        mContext=this;
        title_textview.setText("温馨提示");
        titleLeftBack.setOnClickListener(this);
        // A missing extra leaves specialRules null, and the body text then shows empty.
        specialRules = getIntent().getStringExtra("specialRules");
    }




    @Override
    protected void setcontent() {
        tv_consignment.setText(specialRules);

    }


    /**
     * Only the back button is registered, so other ids fall through and nothing happens.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_left_back:
                finish();

                break;
        }
    }



    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_plane_consignment_rule;
    }


}
