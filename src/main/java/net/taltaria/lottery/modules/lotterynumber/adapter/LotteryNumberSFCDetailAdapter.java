/*
 * Lists the matches of one draw, numbering rows from 1 and showing the home and away teams. Once
 * setCg has supplied the result string, each row also shows its own result token. The string is
 * split on single spaces on every getView, and the token at the row's position is shown, so the
 * token order must match the data order.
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
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumberJC;

public class LotteryNumberSFCDetailAdapter extends LCBaseAdapter<LotteryNumberJC> {

    private static final String TAG = "LotteryNumberSFCDetailAdapter";

    /**
     * Space-separated results, one token per row in list order. While it is null, tv_cg keeps its
     * layout text.
     */
    private String cg;
    private String[] cgs;

    public LotteryNumberSFCDetailAdapter(Context context) {
    }

    /**
     * Call this before the list is drawn, or refresh the list afterwards, because getView reads cg
     * only at bind time.
     */
    public void setCg(String cg) {
        this.cg = cg;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LotteryNumberJC lotteryNumberJC = getData(position);

        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lotterynumber_sfc_detail, parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        convertView.setTag(holder);
        
        // For cg "3 1 0", the row at position 1 shows "1". cg must hold at least position + 1
        // tokens, and runs of spaces produce empty tokens that still count toward the index.
        if(cg != null) {
        	cgs = cg.split(" ");
        	holder.tv_cg.setText(cgs[position]);
        }

        // The stage shown is the 1-based row number, not a field of the item.
        holder.tv_stage.setText(""+(position+1));
        holder.tv_home.setText(lotteryNumberJC.getHome());
        holder.tv_away.setText(lotteryNumberJC.getAway());


        return convertView;
    }

    class ViewHolder {
        View rootView;


        
        TextView tv_stage;
        TextView tv_home;
        TextView tv_cg;
        TextView tv_away;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tv_stage = (TextView) findView(R.id.tv_stage);
            this.tv_home = (TextView) findView(R.id.tv_home);
            this.tv_cg = (TextView) findView(R.id.tv_cg);
            this.tv_away = (TextView) findView(R.id.tv_away);

        }

        public View findView(int id) {
            return rootView.findViewById(id);
        }
    }

    void log(String msg) {
        Log.d(TAG, "" + msg);
    }
}
