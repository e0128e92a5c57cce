package net.taltaria.activity;

import android.app.Activity;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import net.taltaria.mng.R;

/**
 * Base of the H5 shell's screens: analytics on resume and pause, and the header's back button.
 */
public class BaseActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ib_back) {
			finish();
		}
	}
}
