/*
 * Shows a help screen titled "使用帮助" whose back arrow closes it. It uses only its layout and the
 * two title views.
 */
package com.torsavel.mall.ui.activity.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torsavel.mall.R;
import com.torsavel.mall.base.BaseActivity;

public class MyNewsQuestionActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_left_back)
    ImageView titleLeftBack;//返回箭头
    @BindView(R.id.title_textview)
    TextView titleTextview;//标题名称

    @Override
    protected int setLayoutInflateID() {
        return R.layout.activity_my_news_question;
    }

    @Override
    protected void initView() {
        titleLeftBack.setOnClickListener(this);
        // The title is fixed here rather than read from the intent.
        titleTextview.setText("使用帮助");
    }

    @Override
    protected void setcontent() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_back:
                finish();
                break;

        }
    }
}
