/*
 * Lists the refund and change rules for a ticket. The rules are taken from the serializable
 * "audlt" extra of the launching intent and shown through PlaneRuleListAdapter. initView reads the
 * extra and sets the title; setcontent then builds the adapter from that list, so it relies on
 * initView having run first.
 */
package com.torsavel.mall.ui.activity.plane;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torsavel.mall.R;
import com.torsavel.mall.adapter.PlaneRuleListAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.mvp.model.callbackbean.PlaneBKBean;

import java.util.List;

public class PlaneTicketRuleActivity extends BaseActivity implements View.OnClickListener{

    private Context mContext;

    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;
    @BindView(R.id.title_textview)
    TextView title_textview;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private String cellPhone;
    private String vertifyCode;

    private PlaneRuleListAdapter adapter;
    /**
     * Row data for the adapter, filled from the intent through an unchecked cast to a list of
     * AudltBean.
     */
    private List<PlaneBKBean.TgqShowDataBean.AudltBean> audlt;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_plane_ticket_rule;
    }

    @Override
    protected void initView() {
        mContext = this ;
        title_textview.setText("退改签规则");
        titleLeftBack.setOnClickListener(this);
        // The key must match the one the starting screen used when putting the list into the
        // intent.
        audlt = (List<PlaneBKBean.TgqShowDataBean.AudltBean>) getIntent().getSerializableExtra("audlt");
    }

    @Override
    protected void setcontent() {
        // The adapter receives whatever initView read, including null when the extra is absent.
        adapter = new PlaneRuleListAdapter(R.layout.plane_item_plane_rule_list,audlt);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);
    }


    @Override
    public void onClick(View v) {

        // Only the back arrow is registered here; it closes the screen.
        switch (v.getId()){
            case R.id.title_left_back:
                finish();
                break;
            default:
                break;
        }

    }
}
