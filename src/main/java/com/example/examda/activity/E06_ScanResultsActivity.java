/*
 * Shows a scan result passed in the launching intent. The "type" extra decides whether the "data"
 * string appears alone in the main text view, or in a second view below a manual-input label. The
 * back view gets its own click listener.
 */
package com.example.examda.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

//扫描结果界面 E06_ScanResultsActivity
public class E06_ScanResultsActivity extends BaseActivity {
	@Override protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.a06_scan_results);
		showTitleRes(R.string.title_warning, Integer.valueOf(R.color.title_bg), Integer.valueOf(R.color.title_text));
		showIconBar(Integer.valueOf(R.drawable.icon_mark_left_arrow));
		initViews();
	}

	private void initViews() {
		findViewById(R.id.scan_results_back).setOnClickListener(new ResultBackClickListener(this));
		TextView textData = (TextView) findViewById(R.id.text_data);
		TextView data = (TextView) findViewById(R.id.data);

		// Type 1 hides the second view and puts the data in the main text. Any other value,
		// including a missing extra (read as 0), shows the manual-input label with the data under
		// it.
		if (getIntent().getExtras().getInt("type") == 1) {
			data.setVisibility(View.GONE);
			textData.setText(getIntent().getStringExtra("data"));
		} else {
			data.setVisibility(View.VISIBLE);
			textData.setText(R.string.manual_input);
			data.setText(getIntent().getStringExtra("data"));
		}
	}
}
