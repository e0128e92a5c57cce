/*
 * Renders one match result row per LotteryNumberJC: match code, stage, end time, teams, full-time
 * and half-time scores, and the settled outcome of each play type. getView inflates
 * item_lotterynumber_jc and binds a ViewHolder. It colours the full-time score by the outcome in
 * cg_spf, then fills a lower block that repeats or combines outcome fields.
 */
package net.taltaria.lottery.modules.lotterynumber.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumberJC;

public class LotteryNumberJCAdapter extends LCBaseAdapter<LotteryNumberJC> {
	
	private static final String TAG = "LotteryNumberJCAdapter";
	
	private Context context;

	public LotteryNumberJCAdapter(Context context) {
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LotteryNumberJC lotteryNumberJC = getData(position);
		
		convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lotterynumber_jc, parent, false);
		ViewHolder holder = new ViewHolder(convertView);
		convertView.setTag(holder);
		
		holder.tv_cpalias.setText(lotteryNumberJC.getCpAlias());
		// A null stage falls back to an empty string.
		holder.tv_stage.setText(lotteryNumberJC.getStage() != null ? lotteryNumberJC.getStage() : "");
		holder.tv_endtime.setText(lotteryNumberJC.getEndtime());
		holder.tv_home.setText(lotteryNumberJC.getHome());
		new StringBuffer();
		// The score colour follows cg_spf: "平" gives black, "负" gives green #53b212, and any other
		// value keeps the red default.
		int color = Color.RED;
		if(lotteryNumberJC.getCg_spf().equals("平")) {
			color = Color.BLACK;
		} else if(lotteryNumberJC.getCg_spf().equals("负")) {
			color = Color.parseColor("#53b212");
		}
		holder.tv_result.setText(lotteryNumberJC.getResult());
		holder.tv_result.setTextColor(color);
		holder.tv_haflresult.setText(lotteryNumberJC.getFirstHalfResult());
		holder.tv_away.setText(lotteryNumberJC.getAway());

		// tv_rst_bf reuses the same score string as tv_result. The handicap cell puts the let
		// point in brackets before cg_rqspf, so let point "-1" with cg_rqspf "负" gives "(-1)负".
		holder.tv_rst_spf.setText(lotteryNumberJC.getCg_spf());
		holder.tv_rst_rqspf.setText("(" + lotteryNumberJC.getLetPoint() + ")" + lotteryNumberJC.getCg_rqspf());
		holder.tv_rst_bf.setText(lotteryNumberJC.getResult());
		holder.tv_rst_zjq.setText(lotteryNumberJC.getCg_zqj());
		// Joins cg_bqc and cg_spf with no separator, so "胜" plus "平" shows as "胜平".
		holder.tv_rst_bqc.setText(lotteryNumberJC.getCg_bqc() + lotteryNumberJC.getCg_spf());
		
		return convertView;
	}

	/**
	 * Holds the upper match fields and the lower per-play-type result fields, each found once by
	 * id on the freshly inflated row.
	 */
	class ViewHolder {
		View rootView;
		

		TextView tv_cpalias;
		TextView tv_endtime;
		TextView tv_stage;
		TextView tv_home;
		TextView tv_result;
		TextView tv_haflresult;
		TextView tv_away;

		TextView tv_rst_spf;
		TextView tv_rst_rqspf;
		TextView tv_rst_bf;
		TextView tv_rst_zjq;
		TextView tv_rst_bqc;
		
		public ViewHolder(View rootView) {
			this.rootView = rootView;
			
			this.tv_cpalias = (TextView) findView(R.id.tv_cpalias);
			this.tv_endtime = (TextView) findView(R.id.tv_endtime);
			this.tv_stage = (TextView) findView(R.id.tv_stage);
			this.tv_home = (TextView) findView(R.id.tv_home);
			this.tv_result = (TextView) findView(R.id.tv_result);
			this.tv_haflresult = (TextView) findView(R.id.tv_haflresult);
			this.tv_away = (TextView) findView(R.id.tv_away);

			this.tv_rst_spf = (TextView) findView(R.id.tv_rst_spf);
			this.tv_rst_rqspf = (TextView) findView(R.id.tv_rst_rqspf);
			this.tv_rst_bf = (TextView) findView(R.id.tv_rst_bf);
			this.tv_rst_zjq = (TextView) findView(R.id.tv_rst_zjq);
			this.tv_rst_bqc = (TextView) findView(R.id.tv_rst_bqc);
		}
		
		public View findView(int id) {
			return rootView.findViewById(id);
		}
	}
	
	void log(String msg) {
		Log.d(TAG, "" + msg);
	}

}
