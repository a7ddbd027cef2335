/*
 * Handles a tap on a city in O26_AddressChoose. It records the city in a static field and loads
 * that city's child rows from addressDao into counties. It then either shows the county list or,
 * if the city has no children, returns the selection to the caller. Province, city and county
 * steps share state through the chooser's static selected fields.
 */
package com.example.examda.module.own.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.examda.module.own.bean.UserInfoBean;

import java.util.Iterator;
import java.util.List;

class CityClickListener implements AdapterView.OnItemClickListener {
    final O26_AddressChoose chooser;

    CityClickListener(O26_AddressChoose chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Cleared first so counties from a previously tapped city never mix with the new ones.
        chooser.counties.clear();
        O26_AddressChoose.selectedCity = chooser.cities.get(position);

        Iterator<UserInfoBean> iterator = chooser.addressDao.query("name=?", new String[]{O26_AddressChoose.selectedCity}).iterator();
        // The parent key is the name of the first row that matches the city, or null when no row
        // matches.
        String parents = iterator.hasNext() ? iterator.next().getName() : null;
        List<UserInfoBean> childern0 = chooser.addressDao.query("superior=?", new String[]{parents});
        if (null != childern0) {
            for (UserInfoBean child0 : childern0) {
                chooser.counties.add(child0.getPhone());
            }

        }
        chooser.countyAdapter.notifyDataSetChanged();

        // With no county level, the chooser finishes here with RESULT_OK, and selectedCounty is
        // passed on as it stands, since this path never sets it.
        if (chooser.counties.size() < 1) {
            chooser.provinceList.setVisibility(View.GONE);
            chooser.cityList.setVisibility(View.VISIBLE);
            chooser.countyList.setVisibility(View.GONE);

            Intent intent = new Intent(chooser, O25_AddAddress.class);
            intent.putExtra("provinceName", O26_AddressChoose.selectedProvince);
            intent.putExtra("cityName", O26_AddressChoose.selectedCity);
            intent.putExtra("countyName", O26_AddressChoose.selectedCounty);
            chooser.setResult(Activity.RESULT_OK, intent);
            chooser.finish();

        } else {
            chooser.provinceList.setVisibility(View.GONE);
            chooser.cityList.setVisibility(View.GONE);
            chooser.countyList.setVisibility(View.VISIBLE);
        }
    }
}
