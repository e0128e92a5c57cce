/*
 * Settings screen where a radio group picks one of two URL choices and saves it under the
 * preference key bbs_url, as 1 for rb_dev and 2 for any other button. On open it reads the key
 * back and checks the matching button; the back button closes the screen.
 */
package net.taltaria.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.mng.R;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {
	private RadioGroup rg_url;
	private RadioButton rb_dev, rb_bbs;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		ImageButton ib_back = (ImageButton) findViewById(R.id.ib_back);
		if (ib_back != null) ib_back.setOnClickListener(this);
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("乐彩模拟购");
		ImageButton ib_right = (ImageButton) findViewById(R.id.ib_right);
		// INVISIBLE rather than GONE keeps the button's space in the title bar, so the layout does
		// not shift.
		ib_right.setVisibility(View.INVISIBLE);
		rb_dev = (RadioButton) findViewById(R.id.rb_dev);
		rb_bbs = (RadioButton) findViewById(R.id.rb_bbs);
		rg_url = (RadioGroup) findViewById(R.id.rg_url);
		// The listener is set before the saved choice is restored below, so whenever setChecked
		// changes the checked button it also fires and writes that choice back. For example, any
		// stored value other than 2 shows rb_dev and can then be stored as 1.
		rg_url.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.rb_dev) {
					PreferencesUtils.putInt(SettingsActivity.this, "bbs_url", 1);
				} else {
					PreferencesUtils.putInt(SettingsActivity.this, "bbs_url", 2);
				}
			}
		});
		int type = PreferencesUtils.getInt(SettingsActivity.this, "bbs_url");
		if (type == 2) {
			rb_bbs.setChecked(true);
		} else {
			rb_dev.setChecked(true);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_back:
			finish();
			break;

		default:
			break;
		}
	}
}
