/*
 * Three-level region picker in which provinces, cities and counties each have a ListView over a
 * list owned by this activity. Provinces are loaded once from RegionDatabase before the adapters
 * are built. The city and county lists start empty in onCreate. Each list gets its own item click
 * listener. goBack serves both the back button and the hardware back key. It steps from counties
 * to cities and from cities to provinces, and finishes the screen from the province level.
 */
package com.example.examda.module.own.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.own.bean.UserInfoBean;
import com.example.examda.module.own.region.RegionDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址选择页面
 * 
 */
public class O26_AddressChoose extends BaseActivity
{
	ListView provinceList, cityList, countyList;
	/**
	 * Static, so the chosen names outlive this instance and are shared by every instance of the
	 * screen.
	 */
	static String selectedProvince, selectedCity, selectedCounty;

	private ArrayAdapter<String> provinceAdapter;
	ArrayAdapter<String> cityAdapter;
	ArrayAdapter<String> countyAdapter;
	List<String> provinces = new ArrayList<String>();
	List<String> cities = new ArrayList<String>();
	List<String> counties = new ArrayList<String>();
	int maxItems = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.o26_address_choose);
		this.showTitle(getString(R.string.o26_address_choose_title), R.color.title_bg_red, R.color.title_text_white);

		/** 初始化界面 */
		this.provinceList = (ListView) this.findViewById(R.id.province_list);
		this.cityList = (ListView) this.findViewById(R.id.city_list);
		this.countyList = (ListView) this.findViewById(R.id.county_list);
		ImageButton button = (ImageButton) findViewById(R.id.button1);
		button.setVisibility(View.VISIBLE);

		// This runs before the adapters are built, so the province adapter starts with the loaded
		// names.
		loadProvinces();

		// The province list uses the package's AddressListAdapter while cities and counties use
		// plain ArrayAdapters; all three share one item layout and text view id.
		this.provinceAdapter = new AddressListAdapter(this, this,
				R.layout.o26_address_choose_item, R.id.text, this.provinces);
		this.cityAdapter = new ArrayAdapter<String>(this, R.layout.o26_address_choose_item,
				R.id.text, this.cities);
		this.countyAdapter = new ArrayAdapter<String>(this,
				R.layout.o26_address_choose_item, R.id.text, this.counties);
		this.provinceList.setAdapter(this.provinceAdapter);
		this.cityList.setAdapter(this.cityAdapter);
		this.countyList.setAdapter(this.countyAdapter);

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);

		// The button is first centered vertically with wrap-content size, then given the dp48
		// width below.
		button.setLayoutParams(lp);
		button.setImageResource(R.drawable.btn_arrow_red_left);

		ViewGroup.LayoutParams mr = button.getLayoutParams();
		// The dimension resource is resolved to a pixel width.
		mr.width = getResources().getDimensionPixelSize(R.dimen.dp48);
		mr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		button.setLayoutParams(mr);
		// 返回事件
		button.setOnClickListener(new ChooseClickListener(this));
		// ==================================================================事件监听

		this.provinceList
				.setOnItemClickListener(new ProvinceClickListener(this));
		this.cityList.setOnItemClickListener(new CityClickListener(this));
		this.countyList.setOnItemClickListener(new CountyClickListener(this));
	}

	/** 载入省 **/

	private void loadProvinces()
	{
		// addressDao, declared below this method, is assigned here on each province load.
		addressDao = RegionDatabase.getInstance(getBaseContext());

		// Rows whose superior column is "1" are taken as provinces; a null result leaves the list
		// empty.
		List<UserInfoBean> list = addressDao.query("superior=?",
				new String[]
				{ "1" });

		if (list != null)
		{
			for (UserInfoBean region : list)
			{
				// Each row's name is read through getPhone on the row bean.
				this.provinces.add(region.getPhone());
			}
		}

	}

	RegionDatabase addressDao;

	/** 返回的事件 **/
	final void goBack()
	{
		// The three checks are independent ifs rather than else-ifs; when exactly one list is
		// visible, exactly one branch runs.
		int province = provinceList.getVisibility();
		int city = cityList.getVisibility();
		int county = countyList.getVisibility();

		/** 当前地址列表是省份列表 **/
		if (province == View.VISIBLE)
		{
			this.finish();
		}
		/** 当前地址列表是城市列表 **/
		if (city == View.VISIBLE)
		{
			provinceList.setVisibility(View.VISIBLE);
			cityList.setVisibility(View.GONE);
			countyList.setVisibility(View.GONE);
		}
		/** 当前地址列表是地区列表 **/
		if (county == View.VISIBLE)
		{
			provinceList.setVisibility(View.GONE);
			cityList.setVisibility(View.VISIBLE);
			countyList.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean handled;
		// Only the first back press is handled here; key repeats from a held back key go to the
		// superclass.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
		{

			goBack();
			handled = true;
		}
		else
		{
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

}
