/*
 * Binds SSItem entries to grid cells in one of two styles: an index style when index is 4 or zb is
 * set, and otherwise a square number style sized from the screen width. Each item's selected flag
 * picks the cell background and text colour, and lotid picks blue or red for selected number
 * cells.
 */
package net.taltaria.lottery.modules.suoshui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.suoshui.model.SSItem;
import net.taltaria.lottery.utils.Utils;

public class SuoshuiAdapter extends LCBaseAdapter<SSItem> {

    private final static String TAG = "SuoshuiAdapter";
    private final Context context;
    /**
     * Together with zb this picks the cell style; the value 4 selects the same index style as zb.
     */
    private final int index;

    /**
     * Stays null unless a constructor or setLotid sets it. Only the ssq-blue and dlt-blue values
     * change the selected colour.
     */
    private String lotid;
    private boolean zb;

    public SuoshuiAdapter(Context context, int index, String lotid) {
        this.context = context;
        this.index = index;
        this.lotid = lotid;
    }

    public SuoshuiAdapter(Context context, int index, boolean zb) {
        this.context = context;
        this.index = index;
        this.zb = zb;
    }

    public SuoshuiAdapter(Context context, int index, boolean zb, String lotid) {
        this.context = context;
        this.index = index;
        this.zb = zb;
        this.lotid = lotid;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SSItem item = (SSItem) getData(position);
        View view = LayoutInflater.from(parent.getContext()).inflate(
                index == 4 || zb ? R.layout.item_suoshui_index : R.layout.item_suoshui_number, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);

        holder.titleTextView.setText(item.getTitle());

        // The title has already been set before this check, so the placeholder is stored on the
        // item for later binds. The check also keeps length() below from failing.
        if (item.getTitle() == null) {
            item.setTitle("???");
        }
        if (item.getTitle().length() > 5) {
            holder.titleTextView.setTextSize(11);
        }


        if (index != 4 && !zb) {
            final int screenWidth = Utils.getScreenWidth(context);
            // Ten square cells per row: 24 and 120 are subtracted from the screen width before
            // dividing. For example, a 1080 px screen gives (1080 - 144) / 10 = 93 px per cell
            // after integer division.
            int width = (screenWidth - 24 - 120) / 10;
            int height = width;
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(width, height);
            holder.titleTextView.setLayoutParams(params);
        }

        if (item.isSelected()) {
            int background = 0;
            if (index == 4 || zb) {
                background = R.drawable.bt_lottype_selected;
            } else {
                // Selected number cells are blue only for the two blue lotids and red for every
                // other value, including null.
                if (lotid != null && (lotid.equals("ssq-blue") || lotid.equals("dlt-blue"))) {
                    background = R.drawable.cb_blue_u;
                } else {
                    background = R.drawable.cb_red_u;
                }
            }
            view.setBackgroundResource(background);

            if (index != 4 && !zb) {
                holder.titleTextView.setTextColor(context.getResources().getColor(R.color.white));
            }
        } else {
            view.setBackgroundResource(index == 4 || zb ? R.drawable.bt_lottype_normal
                    : R.drawable.cb_red_c);
            // Unselected cells always get black text, which undoes the white used on selected
            // number cells.
            holder.titleTextView.setTextColor(context.getResources().getColor(R.color.black));
        }

        return view;
    }

    class ViewHolder {
        TextView titleTextView;
        View rootView;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.titleTextView = (TextView) findView(R.id.tv_title);
        }

        public View findView(int id) {
            return rootView.findViewById(id);
        }
    }




    void log(String msg) {
        Log.d(TAG, "" + msg);
    }

    public void setLotid(String lotid) {
        this.lotid = lotid;
    }
}
