/*
 * Completes the address choice when a county is tapped. It stores the county in the shared static
 * field and returns the province, city and county names as extras, with maxItems as the result
 * code, before finishing the chooser.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CountyClickListener implements AdapterView.OnItemClickListener {
    final O26_AddressChoose chooser;

    CountyClickListener(O26_AddressChoose chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        O26_AddressChoose.selectedCounty = chooser.counties.get(position);
        Intent intent = new Intent(chooser, O25_AddAddress.class);
        intent.putExtra("provinceName", O26_AddressChoose.selectedProvince);
        intent.putExtra("cityName", O26_AddressChoose.selectedCity);
        intent.putExtra("countyName", O26_AddressChoose.selectedCounty);
        chooser.setResult(chooser.maxItems, intent);
        chooser.finish();
    }
}
