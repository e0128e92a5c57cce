/*
 * Lists saved Suoshui records, one row each with the title, date and subtitle. Each row has a
 * delete button that asks for confirmation and then hands the row position back to the owning
 * SSArchiveActivity.
 */
package net.taltaria.lottery.modules.suoshui.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.suoshui.activity.SSArchiveActivity;
import net.taltaria.lottery.modules.suoshui.model.Suoshui;

public class SuoshuiArchiveAdapter extends LCBaseAdapter<Suoshui> {

    private final static String TAG = "SuoshuiArchiveAdapter";
    private final SSArchiveActivity ssArchiveActivity;

    public SuoshuiArchiveAdapter(SSArchiveActivity ssArchiveActivity) {
        this.ssArchiveActivity = ssArchiveActivity;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Suoshui item = getData(position);
        // A new row is inflated on each call instead of reusing convertView, so the listener below
        // is always attached to a fresh view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suoshui_archive, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);

        // A null date still adds empty parentheses, so a title X with no date shows as "X ()".
        holder.tv_lotname.setText(item.getTitle() + " (" + (item.getDate() != null ? item.getDate() : "") + ")");
        holder.tv_details.setText(item.getSubTitle());

        holder.ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The negative button only closes the dialog; nothing is changed unless the
                // positive button is pressed.
                AlertDialog.Builder builder = new AlertDialog.Builder(ssArchiveActivity).setTitle("").setMessage("确定删除吗？");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // position is the value captured when this row was bound. The adapter does
                        // not remove the item itself; deleting is left to the activity.
                        ssArchiveActivity.deleteItem(position);
                    }
                });
                builder.show();
            }
        });

        return view;
    }


    class ViewHolder {
        TextView tv_lotname;
        TextView tv_details;
        LinearLayout ll_delete;
        View rootView;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tv_lotname = (TextView) findView(R.id.tv_lotname);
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
