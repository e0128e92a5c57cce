/*
 * Binds each LotteryNumber from the LCBaseAdapter data into a list row that shows the lottery
 * name, issue, draw date, drawn numbers, a per-type extra line and a logo. getView reads the item
 * through getData, inflates a new item_lotterynumber row and wires a ViewHolder to that row's
 * child views. It then picks each field's text by the item's lotid. LotteryNumberUtils decides
 * whether the weekday is added and supplies the logo resource, and TimeUtils gives the weekday
 * name.
 */
package net.taltaria.lottery.modules.lotterynumber.adapter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumber;
import net.taltaria.lottery.utils.TimeUtils;

public class LotteryNumberAdapter extends LCBaseAdapter<LotteryNumber> {
	
	private static final String TAG = "LotteryNumberAdapter";
	
	private Context context;

	public LotteryNumberAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Called by the list for each visible position. Every branch below sets its view on every
	 * path, so no row shows text that belongs to another item.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LotteryNumber lotteryNumber = getData(position);
		
		// A fresh row is inflated on each call instead of reusing convertView, so every child view
		// starts from the layout's defaults.
		convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lotterynumber, parent, false);
		ViewHolder holder = new ViewHolder(convertView);
		convertView.setTag(holder);
		
		// Only lotid "sfc" gets a fixed combined label in place of getLotteryName.
		if(lotteryNumber.getLotid().equals("sfc")) {
			holder.nameTextView.setText("胜负彩/任选9");
		} else {
			holder.nameTextView.setText(lotteryNumber.getLotteryName());
		}
		// Only "s_fb" shows the issue bare. Every other type gets the 期 suffix, so issue "123"
		// shows as "123期".
		if(lotteryNumber.getLotid().equals("s_fb")) {
			holder.termTextView.setText(lotteryNumber.getIssue());
		} else {
			holder.termTextView.setText(lotteryNumber.getIssue() + "期");
		}
		
		// For types that isCommentLotType accepts, the weekday ("星期X", from TimeUtils.getWeek on
		// the same date string) is appended.
		if(LotteryNumberUtils.isCommentLotType(lotteryNumber.getLotid())) {
			holder.dateTextView.setText(lotteryNumber.getRiqi() + " " + TimeUtils.getWeek(lotteryNumber.getRiqi()));
		} else {
			holder.dateTextView.setText(lotteryNumber.getRiqi());
		}
		
		// Drawn numbers split into exactly two comma-separated parts are shown as two groups
		// through Html.fromHtml. For "01 02 03,04", "01 02 03" shows in red (#cd0000), then a grey
		// plus, then "04" in blue (#227dbc). Three or more parts, such as "1,2,3", are shown as
		// plain text, and null shows as an empty string.
		if(lotteryNumber.getKjnum() != null && lotteryNumber.getKjnum().indexOf(",") > -1) {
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
			holder.numberTextView.setText(lotteryNumber.getKjnum() != null ? lotteryNumber.getKjnum() : "");
		}
		// For "3d" the extra line is sjhIssue in grey followed by sjnum in red. For "p3" and "pl3"
		// it is kjih after a fixed prefix, or empty when kjih is null. All other types show
		// jiangchi, or empty.
		if("3d".equals(lotteryNumber.getLotid())) {
			StringBuffer sb = new StringBuffer();
			sb.append("<html><body><font size=17px color='#666666'>");
			sb.append(lotteryNumber.getSjhIssue());
			sb.append("</font>");
			sb.append("<font size=17px color='" + "#cd0000" + "'>");
			sb.append(lotteryNumber.getSjnum());
			sb.append("</font>");
			sb.append("</body></html>");
			holder.otherTextView.setText(Html.fromHtml(sb.toString()));
		} else if("p3".equals(lotteryNumber.getLotid()) || "pl3".equals(lotteryNumber.getLotid())) {
			holder.otherTextView.setText("开机号：" + (lotteryNumber.getKjih() != null ? lotteryNumber.getKjih() : ""));
		} else {
			holder.otherTextView.setText(lotteryNumber.getJiangchi() != null ? lotteryNumber.getJiangchi() : "");
		}
		
		// The logo resource id comes from LotteryNumberUtils for this lotid and is applied without
		// a check.
		int resId = LotteryNumberUtils.getResidByLotid(lotteryNumber.getLotid());
		
		holder.imageView.setImageResource(resId);
		
		return convertView;
	}

	/**
	 * Looks up the row's child views once by id. It is stored as the row tag, but getView always
	 * builds a new holder and never reads it back.
	 */
	class ViewHolder {
		View rootView;
		
		TextView nameTextView;
		TextView termTextView;
		TextView dateTextView;
		TextView numberTextView;
		TextView otherTextView;
		ImageView imageView;
		
		public ViewHolder(View rootView) {
			this.rootView = rootView;
			
			this.nameTextView = (TextView) findView(R.id.tv_name);
			this.termTextView = (TextView) findView(R.id.tv_term_no);
			this.dateTextView = (TextView) findView(R.id.tv_date);
			this.numberTextView = (TextView) findView(R.id.tv_number);
			this.otherTextView = (TextView) findView(R.id.tv_other);
			this.imageView = (ImageView) findView(R.id.iv_logo);
		}
		
		public View findView(int id) {
			return rootView.findViewById(id);
		}
	}
	
	void log(String msg) {
		Log.d(TAG, "" + msg);
	}

}
