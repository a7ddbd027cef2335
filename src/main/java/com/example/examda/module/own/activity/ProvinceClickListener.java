/*
 * Handles a tap on a province in O26_AddressChoose. It shows the city list, stores the province in
 * the shared static field and fills cities with the child rows that addressDao lists for it.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.widget.AdapterView;

import com.example.examda.module.own.bean.UserInfoBean;

import java.util.Iterator;

class ProvinceClickListener implements AdapterView.OnItemClickListener {
    final O26_AddressChoose chooser;

    ProvinceClickListener(O26_AddressChoose chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        chooser.provinceList.setVisibility(View.GONE);
        chooser.cityList.setVisibility(View.VISIBLE);
        chooser.countyList.setVisibility(View.GONE);

        chooser.cities.clear();
        O26_AddressChoose.selectedProvince = chooser.provinces.get(position);

        Iterator<UserInfoBean> iterator = chooser.addressDao.query("name=?", new String[]{O26_AddressChoose.selectedProvince}).iterator();
        // Cities are found by their superior column, using the name of the first row that matches
        // the province.
        String parents = iterator.hasNext() ? iterator.next().getName() : null;
        for (UserInfoBean child0 : chooser.addressDao.query("superior=?", new String[]{parents})) {
            chooser.cities.add(child0.getPhone());
        }

        chooser.cityAdapter.notifyDataSetChanged();


        // Counties from an earlier city are dropped so the county list never shows stale entries.
        chooser.countyAdapter.clear();
        chooser.countyAdapter.notifyDataSetChanged();
    }
}
