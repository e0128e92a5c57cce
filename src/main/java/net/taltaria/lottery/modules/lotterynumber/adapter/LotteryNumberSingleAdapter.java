/*
 * Renders the draw history of one lottery type, fixed by the lotid given at construction, with one
 * row per LotteryNumber. Each row shows the issue, a date or time, the drawn numbers and, for some
 * types, extra sections. getView inflates item_lotterynumber_single on each call and binds a
 * ViewHolder. The date format depends on lotid and isHighFrequency, the number format on lotid and
 * the comma count, and which extra sections appear on lotid. For "3d",
 * LotteryNumberUtils.setLoteryNumberTextView fills the extra lines.
 */
package net.taltaria.lottery.modules.lotterynumber.adapter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumber;

public class LotteryNumberSingleAdapter extends LCBaseAdapter<LotteryNumber> {
	
	private static final String TAG = "LotteryNumberSingleAdapter";
	
	private final Context context;
	/**
	 * Every row is formatted for this single type, whatever lotid each item carries.
	 */
	private final String lotid;
	
	public LotteryNumberSingleAdapter(Context context, String lotid) {
		this.context = context;
		this.lotid = lotid;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LotteryNumber lotteryNumber = getData(position);
		
		convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lotterynumber_single, parent, false);
		ViewHolder holder = new ViewHolder(convertView);
		convertView.setTag(holder);
		
		holder.termTextView.setText(lotteryNumber.getIssue());
		
		// Ordinary draws of types other than "sfc" drop the first two characters of riqi.
		// High-frequency draws keep riqi from index 11 onward, which leaves the last 8 characters
		// of a 19-character value. Other draws, or any draw when lotid is null, show
		// openprizetime. If riqi is too short for its substring, the exception is caught and
		// printed, and the date view keeps its layout text.
		if(lotid != null && !lotid.equals("sfc") && !lotteryNumber.isHighFrequency()) {
			try {
				holder.dateTextView.setText(lotteryNumber.getRiqi().substring(2, lotteryNumber.getRiqi().length()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			if(lotteryNumber.isHighFrequency()) {
				try {
					holder.dateTextView.setText(lotteryNumber.getRiqi().substring(11));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				holder.dateTextView.setText(lotteryNumber.getOpenprizetime());
			}
		}
		
		// For "3d" the whole kjnum is shown in grey with no comma split.
		if("3d".equals(lotid)) {
			StringBuffer sb = new StringBuffer();
			sb.append("<html><body><font size=17px color='#666666'>");
			sb.append(lotteryNumber.getKjnum());
			sb.append("</font>");
			sb.append("</body></html>");
			holder.numberTextView.setText(Html.fromHtml(sb.toString()));
		} else {
			
			// Other types follow the same two-part rule as the main list. "1 2 3,4" shows its two
			// parts in red and blue, and any other comma count shows as plain text.
			if(lotteryNumber.getKjnum().indexOf(",") > -1) {
				String[] a = lotteryNumber.getKjnum().split(",");
				if(a.length == 2) {
					StringBuffer sb = new StringBuffer();
					sb.append("<html><body><font size=17px color='" + "#cd0000" + "'>");
					sb.append(a[0]);
					sb.append("</font>");
					sb.append("<font color='#666666'>&nbsp;+&nbsp;</font>");
					sb.append("<font size=17px color='#227dbc'>");
					sb.append(a[1]);
					sb.append("</font>");
					sb.append("</body></html>");
					holder.numberTextView.setText(Html.fromHtml(sb.toString()));
				} else {
					holder.numberTextView.setText(lotteryNumber.getKjnum());
				}
			} else {
				holder.numberTextView.setText(lotteryNumber.getKjnum());
			}
		}

		// Only "3d" and "p3" show the extra row. "3d" also shows the ll_lcgzm block: it fills sjh
		// and sandan through LotteryNumberUtils against kjnum and clears shuangdan and dudan.
		if("3d".equals(lotid)) {
			holder.otherLinearLayout.setVisibility(View.VISIBLE);
			LotteryNumberUtils.setLoteryNumberTextView(context, holder.otherTextView, lotteryNumber.getSjh(), lotteryNumber.getKjnum());
			holder.ll_lcgzm.setVisibility(View.VISIBLE);
			LotteryNumberUtils.setLoteryNumberTextView(context, holder.tv_sandan, lotteryNumber.getSandan(), lotteryNumber.getKjnum());
			holder.tv_shuangdan.setText("");
			holder.tv_dudan.setText("");
		} else if("p3".equals(lotid)) {
			holder.otherLinearLayout.setVisibility(View.VISIBLE);
			holder.otherTitleTextView.setText("开机号：");
			holder.otherTextView.setText(lotteryNumber.getKjih() != null ? lotteryNumber.getKjih() : "");
		} else {
			holder.otherLinearLayout.setVisibility(View.GONE);
		}
		// Because every row is inflated fresh, iv_next only ever needs hiding, and other rows keep
		// it as the layout defines it.
		if (lotteryNumber.isHighFrequency()) {
			holder.iv_next.setVisibility(View.GONE);
		}
		return convertView;
	}

	class ViewHolder {
		View rootView;
		
		TextView termTextView;
		TextView dateTextView;
		TextView numberTextView;
		TextView otherTextView;
		TextView otherTitleTextView;
		LinearLayout otherLinearLayout;
		
		LinearLayout ll_lcgzm;
		TextView tv_sandan;
		TextView tv_shuangdan;
		TextView tv_dudan;
		ImageView iv_next;
		
		public ViewHolder(View rootView) {
			this.rootView = rootView;
			
			this.termTextView = (TextView) findView(R.id.tv_term_no);
			this.dateTextView = (TextView) findView(R.id.tv_date);
			this.numberTextView = (TextView) findView(R.id.tv_number);
			this.otherTextView = (TextView) findView(R.id.tv_other);
			this.otherTitleTextView = (TextView) findView(R.id.tv_other_title);
			this.otherLinearLayout = (LinearLayout) findView(R.id.ll_other);
			
			this.ll_lcgzm = (LinearLayout) findView(R.id.ll_lcgzm);
			this.tv_sandan = (TextView) findView(R.id.tv_sandan);
			this.tv_shuangdan = (TextView) findView(R.id.tv_shuangdan);
			this.tv_dudan = (TextView) findView(R.id.tv_dudan);
			this.iv_next = (ImageView) findView(R.id.iv_next);
			
		}
		
		public View findView(int id) {
			return rootView.findViewById(id);
		}
	}
	
	void log(String msg) {
		Log.d(TAG, "" + msg);
	}

}
