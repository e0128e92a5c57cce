/*
 * Lists dan groups, where each entry is a list of rows: the first row holds the dan numbers, and
 * the second holds the occurrence counts and the fault-tolerance flag. getView joins the selected
 * titles of both rows into a small HTML summary. It also wires a delete button that, after
 * confirmation, calls SSDanZu2Activity.deleteZB with the row position.
 */
package net.taltaria.lottery.modules.suoshui.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.suoshui.activity.SSDanZu2Activity;
import net.taltaria.lottery.modules.suoshui.model.SSItem;
import net.taltaria.lottery.modules.suoshui.model.SSRowBase;

public class SuoshuiDanzuListAdapter extends LCBaseAdapter<List<SSRowBase>> {

    private final static String TAG = "SuoshuiDanzuListAdapter";
    private final SSDanZu2Activity danZu2Activity;

    public SuoshuiDanzuListAdapter(SSDanZu2Activity danZu2Activity) {
        this.danZu2Activity = danZu2Activity;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        List<SSRowBase> list = (List<SSRowBase>) getData(position);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suoshui_danzu, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);

        StringBuffer traceInfoBuf = new StringBuffer();
        // Each entry must hold at least two rows, since indexes 0 and 1 are read without a size
        // check.
        List<SSRowBase> ssRowBaseList = (List) getData(position);

        // selected titles of the first row (the "dan" numbers)
        SSRowBase danRow = ssRowBaseList.get(0);
        StringBuffer danBuf = new StringBuffer();
        // Selected titles are joined in list order with commas and no spaces; if none are
        // selected, this part stays empty.
        for (int i = 0; i < danRow.getIssueList().size(); i++) {
            SSItem item = (SSItem) danRow.getIssueList().get(i);
            if (item.isSelected()) {
                if (danBuf.length() > 0) {
                    danBuf.append(",");
                }
                danBuf.append(item.getTitle());
            }
        }

        // selected titles of the second row (occurrence counts)
        SSRowBase countRow = ssRowBaseList.get(1);
        StringBuffer countBuf = new StringBuffer();
        // Same join as above for the count row; this row's include flag also drives the
        // fault-tolerance line.
        for (int i = 0; i < countRow.getIssueList().size(); i++) {
            SSItem item = (SSItem) countRow.getIssueList().get(i);
            if (item.isSelected()) {
                if (countBuf.length() > 0) {
                    countBuf.append(",");
                }
                countBuf.append(item.getTitle());
            }
        }

        // For position 0 with selected dan titles 3 and 7, count title 2 and an included count
        // row, the text reads 胆组1 : 3,7, then 出现个数: 2, then 容错: 是. The group number is shown
        // one-based.
        traceInfoBuf.append("<html><body>").append("<b>胆组" + (position + 1) + " : </b>")
                .append(danBuf.toString()).append("<br>").append("<b>出现个数: </b>").append(countBuf.toString()).append("<br>")
                .append("<b>容错: </b>").append(countRow.isInclude() ? "是" : "否").append("</body></html>");

        // Html.fromHtml turns the bold labels and line breaks into styled text for the TextView.
        holder.tv_details.setText(Html.fromHtml(traceInfoBuf.toString()));

        holder.ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(danZu2Activity).setTitle("").setMessage("确定删除吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Uses the position captured at bind time; removing the group and
                        // refreshing the list are left to the activity.
                        danZu2Activity.deleteZB(position);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });

                builder.show();
            }
        });

        return view;
    }

    class ViewHolder {
        TextView tv_details;
        LinearLayout ll_delete;
        View rootView;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tv_details = (TextView) findView(R.id.tv_details);
            this.ll_delete = (LinearLayout) findView(R.id.ll_delete);
        }

        public View findView(int id) {
            return rootView.findViewById(id);
        }
    }

    void log(String msg) {
        Log.d(TAG, "" + msg);
    }
}
