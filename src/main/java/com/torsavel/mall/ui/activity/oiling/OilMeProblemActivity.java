/*
 * Lists the common fueling questions and opens one in PrivacyActivity when it is tapped. initView
 * builds the list with an OilMeProblemAdapter over forMeList. setcontent sets the title and calls
 * getContent once. getContent posts an empty form to UrlControl.OILPROBLEM and parses the JSON
 * into BaseResponse<List<OilProblemBean>>; on code 200 it fills both forMeList and the adapter.
 * Failures end in a network-error toast.
 */
package com.torsavel.mall.ui.activity.oiling;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.OilMeProblemAdapter;
import com.torsavel.mall.base.BaseActivity;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.OilProblemBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.ui.activity.setting.PrivacyActivity;
import com.torsavel.mall.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 加油，常见问题
 */
public class OilMeProblemActivity extends BaseActivity implements View.OnClickListener {
  @BindView(R.id.title_left_back)
  ImageView titleLeftBack;
  @BindView(R.id.title_textview)
  TextView titleTextview;
  @BindView(R.id.recyclerview)
  RecyclerView recyclerview;
  private OilMeProblemAdapter adapter;
  private Context mContext;
  /**
   * Copy of the loaded questions that the item click reads by position; it must hold the same
   * items in the same order as the adapter.
   */
  private List<OilProblemBean> forMeList = new ArrayList<>();
  @Override
  protected void initView() {
    mContext = this;


    adapter = new OilMeProblemAdapter(R.layout.layout_item_oil_me_problem, forMeList);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
    recyclerview.setLayoutManager(linearLayoutManager);
    recyclerview.setAdapter(adapter);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The answer text and title go to PrivacyActivity under the keys "content" and
        // "titlename".
        startActivity(new Intent(mContext, PrivacyActivity.class)
                .putExtra("content", forMeList.get(position).getProblem_content())
                .putExtra("titlename", forMeList.get(position).getProblem_tite()));
      }
    });
  }

  @Override
  protected void setcontent() {
    titleTextview.setText("加油常见问题");
    titleLeftBack.setOnClickListener(this);
    getContent();
  }

  @Override
  protected int setLayoutInflateID() {
    return R.layout.activity_oil_problem;
  }

  private void getContent() {
    // No parameters are sent, but the empty map still goes through the common POST helper.
    HashMap<String, String> objectObjectHashMap = new HashMap<>();
    HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.OILPROBLEM, objectObjectHashMap, new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        // An unsuccessful response or a null body is ignored, with no toast.
        if (response.isSuccessful() && response.body() != null) {
          String json = response.body().toString();
          LogUtils.printJson("->", json, "加油常见问题");
          try {
            Gson gson = new Gson();
            BaseResponse<List<OilProblemBean>> mBaseResponse = gson.fromJson(json, new TypeToken<BaseResponse<List<OilProblemBean>>>() {
            }.getType());
            // Any code other than 200 leaves the list empty and shows nothing.
            if (mBaseResponse.getCode() == 200) {
              // forMeList is filled from the same response list the adapter receives next, so the
              // row at position 3 maps to forMeList.get(3).
              forMeList.addAll(mBaseResponse.getData());
              adapter.setNewData(mBaseResponse.getData());
            }

          } catch (Exception e) {
            // Reached for malformed JSON, and also when code is 200 but data is null, since addAll
            // then throws.
            showToast(getResources().getString(R.string.net_error));
          }
        }
      }

      @Override
      public void onError(Response<String> response) {
        super.onError(response);
        // Transport failures show the same message as parse failures.
        showToast(getResources().getString(R.string.net_error));
      }
    });

  }


  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.title_left_back://返回
        finish();
        break;
    }
  }
}
