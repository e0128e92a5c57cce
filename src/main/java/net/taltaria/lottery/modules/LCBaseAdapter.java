package net.taltaria.lottery.modules;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: holds the rows, subclasses only bind them in getView.
 */
public abstract class LCBaseAdapter<T> extends BaseAdapter {
    private List<T> data = new ArrayList<T>();

    /**
     * refresh true replaces the rows with the given list, false appends it. Then the view updates.
     */
    public void setData(List<T> list, boolean refresh) {
        if (refresh) {
            data = list != null ? list : new ArrayList<T>();
        } else if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public T getData(int position) {
        return data.get(position);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
