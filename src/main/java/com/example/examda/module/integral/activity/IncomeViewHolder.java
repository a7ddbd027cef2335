/*
 * Keeps the three text views of an income row so IncomeAdapter can refill a recycled row; one
 * holder is made per inflated row and stored as its tag. The adapter puts the entry's date into
 * categoryView.
 */
package com.example.examda.module.integral.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

public class IncomeViewHolder {
    final IncomeAdapter adapter;
    public TextView descriptionView;
    public TextView pointsView;
    public TextView categoryView;

    public IncomeViewHolder(IncomeAdapter adapter, View view) {
        this.adapter = adapter;
        descriptionView = (TextView) view.findViewById(R.id.text_income_description);
        pointsView = (TextView) view.findViewById(R.id.text_income_points);
        categoryView = (TextView) view.findViewById(R.id.text_income_category);
    }
}
