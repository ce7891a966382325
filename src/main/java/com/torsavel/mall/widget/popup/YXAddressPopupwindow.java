/*
 * Walks the user through a four-level region picker: province, city, county, and a fourth level
 * the code calls tower, each level fetched from the server. getSelected(level) checks that the
 * levels above are chosen, resets the tabs, and requests that level's list with the parent id
 * through getData. The parsed reply refills mList, and a message to mHandler makes updateForMe
 * refresh the adapter, or dismiss the popup when the reply is empty. An item tap stores the id and
 * name for the level in isAddress, rebuilds strAddress and requests the next level. A tower tap
 * closes the popup, and callers then read the picks through the getters.
 */
package com.torsavel.mall.widget.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.torsavel.mall.R;
import com.torsavel.mall.adapter.AddressAdapter;
import com.torsavel.mall.base.BaseResponse;
import com.torsavel.mall.mvp.model.callbackbean.MyshopAddressCityBean;
import com.torsavel.mall.netUtil.HttpUtils;
import com.torsavel.mall.netUtil.UrlControl;
import com.torsavel.mall.utils.LogUtils;
import com.torsavel.mall.utils.ToastShowUtils;
import com.torsavel.mall.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YXAddressPopupwindow extends PopupWindow implements View.OnClickListener {

	private Context mContext;
	private TextView textClose;
	TabLayout tablayout;
	private View view;
	private LinearLayout rl_isshow;
	private TextView tv_address_city;
	private TextView tv_lines_city;
	private TextView tv_address_province;
	private TextView tv_lines_province;
	private TextView tv_address_county;
	private TextView tv_lines_county;
	private TextView tv_address_tower;
	private TextView tv_lines_tower;
	RecyclerView recyclerview;
	/**
	 * isAddress is the level whose items the list stands for, and it routes item taps. isSelecte
	 * is the level last asked for, and it decides in updateForMe whether rl_isshow appears.
	 */
	private int isAddress = 1;
	private int isSelecte = 1;
	/**
	 * These default ids are kept until a pick overwrites them. region_id stays empty until a
	 * county is chosen.
	 */
	private String province_id = "110000";
	private String city_id = "110100";
	private String tower_id = "0";
	private String region_id = "";
	private String strAddress = "";
	private String province_name = "";
	private String city_name = "";
	private String region_name = "";
	private String tower_name = "";

	/**
	 * The adapter is built on this same object, and getData refills it in place rather than
	 * replacing it.
	 */
	private List<MyshopAddressCityBean> mList = new ArrayList<>();
	private AddressAdapter adapter;

	public YXAddressPopupwindow(Context context) {

		view = LayoutInflater.from(context).inflate(R.layout.popupwindow_yx_address, null);
		this.mContext = context;


		// This is superseded by setFocusable(true) further down, so the window ends up focusable.
		setFocusable(false);
		// 设置弹出窗体外部可点击
		this.setOutsideTouchable(true);

		// 只消费弹出框外部的触摸事件
		view.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only ACTION_OUTSIDE is reported as handled; every other touch falls through to
				// the root's normal handling.
				return event.getAction() == MotionEvent.ACTION_OUTSIDE;
			}
		});


		// 设置弹出窗体的View
		this.setContentView(view);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体可获取焦点
		this.setFocusable(true);
		this.setBackgroundDrawable(new BitmapDrawable());
		setContent();
		setAddressList();
	}

	/**
	 * Field initializers run before the constructor body, so mHandler exists by the time
	 * setAddressList sends the first request. The no-argument Handler binds to the constructing
	 * thread's Looper, and message 1 is the only one it acts on.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 1:
					updateForMe(mList);
					break;
			}
		}
	};

	/**
	 * It tests the mList field, which is the same object that getData filled and passes in. A
	 * non-empty reply refreshes the adapter and shows rl_isshow only at level 4. An empty reply
	 * means the chosen item has no children, so the popup closes, for example when a county has no
	 * tower entries.
	 */
	private void updateForMe(List<MyshopAddressCityBean> list) {
		if (this.mList != null && this.mList.size() > 0) {
			adapter.setmList(list);
			if (isSelecte == 4) {
				rl_isshow.setVisibility(View.VISIBLE);
			} else {
				rl_isshow.setVisibility(View.GONE);
			}
		} else {
			// 已选择到最低级
			dismiss();
		}
	}

	private void setAddressList() {

		recyclerview = view.findViewById(R.id.recyclerview);
		LinearLayoutManager manager = new LinearLayoutManager(mContext);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerview.setLayoutManager(manager);
		// getSelected(1) runs before the adapter is created, which works only because the level 1
		// branch never touches adapter.
		getSelected(1);
		adapter = new AddressAdapter(mContext, mList);
		recyclerview.setAdapter(adapter);
		adapter.setOnItemClickListener(new AddressAdapter.OnItemClickListener() {

			@Override
			public void onItemClick(View view, int position) {


				// Each pick joins its name to the names picked above it, with no separator. For
				// example, picks A, B and C give "ABC"; picking another city D then gives "AD".
				switch (isAddress) {
					case 1:
						// Picking a province resets strAddress to that name alone, dropping any
						// earlier city, county and tower names.
						tv_address_province.setText(mList.get(position).getName());
						province_id = mList.get(position).getId();
						province_name = mList.get(position).getName();
						strAddress = mList.get(position).getName();
						System.out.println("省" + mList.get(position).getId());
						getSelected(2);
						break;
					case 2:
						tv_address_city.setText(mList.get(position).getName());
						city_id = mList.get(position).getId();
						city_name = mList.get(position).getName();
						strAddress = province_name + mList.get(position).getName();
						getSelected(3);
						break;
					case 3:
						tv_address_county.setText(mList.get(position).getName());
						region_id = mList.get(position).getId();
						region_name = mList.get(position).getName();
						strAddress = province_name + city_name + mList.get(position).getName();
						getSelected(4);
						break;
					case 4:
						// The tower name is appended to whatever strAddress holds, and the popup
						// closes without requesting another level.
						tv_address_tower.setText(mList.get(position).getName());
						tower_id = mList.get(position).getId();
						tower_name = mList.get(position).getName();
						strAddress = strAddress + mList.get(position).getName();
						dismiss();
						break;
				}
			}
		});
	}

	private void getData(HashMap<String, String> map) {
		// The map holds at most one parent id, or nothing for provinces, and is posted to
		// UrlControl.YXCITY. An unsuccessful reply or one with no body changes nothing, so the
		// list and tabs keep their current state.
		HttpUtils.getINSTANCE().commonPostRequest(mContext, UrlControl.YXCITY, map, new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {

				if (response.isSuccessful()) {
					if (response.body() != null) {
						String string = response.body().toString();
						LogUtils.printJson("->", string, "省市区列表");

						try {
							Gson gson = new Gson();
							BaseResponse<List<MyshopAddressCityBean>> baseBean = gson.fromJson(string, new TypeToken<BaseResponse<List<MyshopAddressCityBean>>>() {
							}.getType());
							// Only data that Utils.checkData accepts replaces mList, so a rejected
							// reply leaves the previous level's items shown. A parse failure in
							// this block shows the network error toast instead.
							if (Utils.checkData(mContext, baseBean)) {
								mList.clear();
								mList.addAll(baseBean.getData());
								// The refresh is routed through mHandler instead of touching the
								// adapter here.
								Message message = new Message();
								message.what = 1;
								mHandler.sendMessage(message);
							}
						} catch (Exception e) {
							ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
						}
					}
				}

			}

			@Override
			public void onError(Response<String> response) {
				super.onError(response);
				ToastShowUtils.showLongToast(mContext.getResources().getString(R.string.net_error));
			}
		});
	}


	private void setContent() {
		textClose = view.findViewById(R.id.tv_close);
		tablayout = view.findViewById(R.id.tablayout);
		rl_isshow = view.findViewById(R.id.rl_isshow);
		tv_address_city = view.findViewById(R.id.tv_address_city);
		tv_lines_city = view.findViewById(R.id.tv_lines_city);
		tv_address_province = view.findViewById(R.id.tv_address_province);
		tv_lines_province = view.findViewById(R.id.tv_lines_province);
		tv_address_county = view.findViewById(R.id.tv_address_county);
		tv_lines_county = view.findViewById(R.id.tv_lines_county);
		tv_address_tower = view.findViewById(R.id.tv_address_tower);
		tv_lines_tower = view.findViewById(R.id.tv_lines_tower);


		// All four level tabs and the close text share this class's onClick, and the province tab
		// starts bold as the active level.
		textClose.setOnClickListener(this);

		tv_address_city.setOnClickListener(this);
		tv_address_province.setOnClickListener(this);
		tv_address_county.setOnClickListener(this);
		tv_address_tower.setOnClickListener(this);

		tv_address_province.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


	}

	@Override
	public void onClick(View v) {
		// A tab tap re-requests that level through getSelected, whose guards drop the request
		// while any level above it is still unchosen.
		switch (v.getId()) {

			case R.id.tv_close:
				dismiss();
				break;
			case R.id.tv_address_city:
				getSelected(2);
				break;
			case R.id.tv_address_province:
				getSelected(1);
				break;
			case R.id.tv_address_county:
				getSelected(3);
				break;
			case R.id.tv_address_tower:
				getSelected(4);
				break;
		}

	}


	/**
	 * level runs from 1 to 4. isSelecte is set even when a guard blocks the request. The "请选择"
	 * placeholder marks a level as not chosen, so every level check depends on that exact text.
	 */
	private void getSelected(int level) {
		isSelecte = level;
		HashMap<String, String> map;
		// 加载不同筛选条件的数据
		switch (level) {

			//选择省 加载所有的数据
			case 1:

				// An empty map asks for the top level. Resetting the city and county texts to 请选择
				// locks levels 3 and 4 until new picks are made, while the tower text is left as
				// it was.
				map = new HashMap<>();
				getData(map);
				isAddress = 1;
				isAddressSelected();
				tv_address_province.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				tv_lines_province.setVisibility(View.VISIBLE);
				tv_address_city.setText("请选择");
				tv_address_county.setText("请选择");
				break;
			//			加载包括点击的省ID在内的相应城市数据
			case 2:
				// Levels 2 to 4 each require every level above to show a real name rather than the
				// placeholder.
				if (!"请选择".equals(tv_address_province.getText())) {

					map = new HashMap<>();
					map.put("province_id", province_id);
					getData(map);
					isAddress = 2;
					isAddressSelected();

					// Clearing the county text locks level 4 until a county is picked again.
					tv_address_county.setText("请选择");
					tv_address_city.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
					tv_lines_city.setVisibility(View.VISIBLE);
					// This redraws the old items at once; the new level's items arrive later
					// through mHandler.
					adapter.notifyDataSetChanged();

				}
				break;
			//			加载包括点击的城市ID在内的相应府县数据
			case 3:
				if (!"请选择".equals(tv_address_city.getText())) {
					if (!"请选择".equals(tv_address_province.getText())) {
						map = new HashMap<>();
						map.put("city_id", city_id);
						getData(map);
						isAddressSelected();
						isAddress = 3;
//			   城市切换后 市区不为空  因为市区加载的是 包括点击的市ID在内的相应的县 默认一进去就是加载县 所以 县信息为空
						tv_address_county.setText("请选择");
						tv_address_county.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
						tv_lines_county.setVisibility(View.VISIBLE);
						adapter.notifyDataSetChanged();
					}
				}
				break;

			//			加载包括点击的府县ID在内的相应村、乡数据
			case 4:
				if (!"请选择".equals(tv_address_city.getText())) {
					if (!"请选择".equals(tv_address_province.getText())) {
						if (!"请选择".equals(tv_address_county.getText())) {
							map = new HashMap<>();
							map.put("region_id", region_id);
							getData(map);
							isAddressSelected();
							isAddress = 4;
							tv_address_tower.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
							// Only this branch makes the tower tab visible.
							tv_address_tower.setVisibility(View.VISIBLE);
							tv_lines_tower.setVisibility(View.VISIBLE);
							adapter.notifyDataSetChanged();
						}
					}
				}
				break;
		}

	}

	/**
	 * 初始化小线条 tv_address_city  tv_address_county  tv_address_province
	 */

	private void isAddressSelected() {
		tv_address_city.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		tv_address_province.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		tv_address_county.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		tv_address_tower.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

		tv_lines_city.setVisibility(View.GONE);
		tv_lines_province.setVisibility(View.GONE);
		tv_lines_county.setVisibility(View.GONE);
		tv_lines_tower.setVisibility(View.GONE);
	}

	/**
	 * The getters report the last picks, and any id not yet chosen still holds the default set on
	 * its field.
	 */
	public String getStrAddress() {
		return strAddress;
	}

	public String getProvince_id() {
		return province_id;
	}

	public String getCity_id() {
		return city_id;
	}

	public String getRegion_id() {
		return region_id;
	}

	public String getTower_id() {
		return tower_id;
	}

	public TabLayout getTablayout() {
		return tablayout;
	}

	public String getProvince_name() {
		return province_name;
	}

	public String getCity_name() {
		return city_name;
	}

	public String getRegion_name() {
		return region_name;
	}

	public String getTower_name() {
		return tower_name;
	}
}
