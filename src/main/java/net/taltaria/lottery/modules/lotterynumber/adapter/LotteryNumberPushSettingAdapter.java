/*
 * Shows one row per LotteryNumberPushSetting with its lottery name and a checkbox that is checked
 * when value is 1. A tap anywhere on the row flips the setting. The click handler changes the item
 * in place, flips the checkbox, and then passes the item and its position to
 * LotteryNumberPushSettingActivity.updateLotteryNumberList.
 */
package net.taltaria.lottery.modules.lotterynumber.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.lotterynumber.activity.LotteryNumberPushSettingActivity;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumberPushSetting;

public class LotteryNumberPushSettingAdapter extends LCBaseAdapter<LotteryNumberPushSetting> {
	
	private static final String TAG = "LotteryNumberAdapter";
	
	/**
	 * Receives every toggle. It is held for the adapter's whole lifetime.
	 */
	private final LotteryNumberPushSettingActivity lotteryNumberPushSettingActivity;

	public LotteryNumberPushSettingAdapter(LotteryNumberPushSettingActivity lotteryNumberPushSettingActivity) {
		this.lotteryNumberPushSettingActivity = lotteryNumberPushSettingActivity;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final LotteryNumberPushSetting lotteryNumber = getData(position);
		
		convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lotterynumber_push_setting, parent, false);
		final ViewHolder holder = new ViewHolder(convertView);
		convertView.setTag(holder);
		
		// The listener captures this bind's item, holder and position, so a tap always updates the
		// row it was attached to.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(lotteryNumber != null) {
					
					// Any value other than 1 counts as off and becomes 1. For example, 2 becomes
					// 1, and from then on the value is only 0 or 1.
					if(lotteryNumber.getValue() == 1) {
						lotteryNumber.setValue(0);
					} else {
						lotteryNumber.setValue(1);
					}
					// The checkbox is flipped instead of being set from the new value. It stays in
					// step because it was first set from value == 1, and both change together on
					// each tap.
					holder.pushCheckbox.setChecked(!holder.pushCheckbox.isChecked()); 
					
					// The activity is told only after the item and the checkbox already hold the
					// new state.
					lotteryNumberPushSettingActivity.updateLotteryNumberList(lotteryNumber, position);
				}
			}
		});
		
		holder.nameTextView.setText(lotteryNumber.getLotName());
		
		holder.pushCheckbox.setChecked(lotteryNumber.getValue() == 1);

		return convertView;
	}

	class ViewHolder {
		View rootView;
		
		TextView nameTextView;
		CheckBox pushCheckbox;
		
		public ViewHolder(View rootView) {
			this.rootView = rootView;
			
			this.nameTextView = (TextView) findView(R.id.tv_name);
			this.pushCheckbox = (CheckBox) findView(R.id.cb_push);
		}
		
		public View findView(int id) {
			return rootView.findViewById(id);
		}
	}
	
	void log(String msg) {
		Log.d(TAG, "" + msg);
	}

}
