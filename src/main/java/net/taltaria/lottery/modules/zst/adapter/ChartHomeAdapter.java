package net.taltaria.lottery.modules.zst.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.zst.model.ChartHomeItem;

/**
 * Grid cells of the chart home: one lottery name per cell, marked when it is a favourite.
 */
public class ChartHomeAdapter extends LCBaseAdapter<ChartHomeItem> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zst_home, parent, false);
        }
        ChartHomeItem item = getData(position);
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        tv_name.setText(item.isCollect() ? "★" + item.getV() : item.getV());
        return convertView;
    }
}
