/*
 * Fills one item_lotterynumber_award row for each LotteryNumberAward held by the LCBaseAdapter
 * base. getView inflates a new row on each call, builds a ViewHolder that finds three TextViews by
 * id, and copies the award level, number and amount into them without formatting.
 */
package net.taltaria.lottery.modules.lotterynumber.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumberAward;

public class LotteryNumberAwardAdapter extends LCBaseAdapter<LotteryNumberAward> {
	
	private static final String TAG = "LotteryNumberAwardAdapter";
	
	public LotteryNumberAwardAdapter(Context context) {
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The item is fetched by position through the base class's getData before the row is
		// built.
		LotteryNumberAward lotteryNumberAward = getData(position);
		
		convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lotterynumber_award, parent, false);
		ViewHolder holder = new ViewHolder(convertView);
		convertView.setTag(holder);
		
		holder.awardsTextView.setText(lotteryNumberAward.getAwards());
		holder.numberTextView.setText(lotteryNumberAward.getNumber());
		holder.amountTextView.setText(lotteryNumberAward.getAmount());
		
		return convertView;
	}

	/**
	 * Resolves the three TextViews once per inflated row through findView, which calls
	 * rootView.findViewById.
	 */
	class ViewHolder {
		View rootView;
		
		TextView awardsTextView;
		TextView numberTextView;
		TextView amountTextView;
		
		public ViewHolder(View rootView) {
			this.rootView = rootView;
			
			this.awardsTextView = (TextView) findView(R.id.tv_awards);
			this.numberTextView = (TextView) findView(R.id.tv_number);
			this.amountTextView = (TextView) findView(R.id.tv_amount);
		}
		
		public View findView(int id) {
			return rootView.findViewById(id);
		}
	}
	
	void log(String msg) {
		Log.d(TAG, "" + msg);
	}

}
