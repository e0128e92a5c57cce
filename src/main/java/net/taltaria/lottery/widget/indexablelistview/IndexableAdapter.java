package net.taltaria.lottery.widget.indexablelistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * A list adapter that sorts its entities by name and puts a title row (the index letter, "#" for
 * names not starting with a Latin letter) in front of each group.
 */
public abstract class IndexableAdapter<T extends IndexEntity> extends BaseAdapter {
    private final List<Object> rows = new ArrayList<Object>();

    protected abstract TextView onCreateTitleViewHolder(ViewGroup parent);

    protected abstract ViewHolder onCreateViewHolder(ViewGroup parent);

    protected abstract void onBindViewHolder(ViewHolder holder, T entity);

    protected class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public static String indexOf(String name) {
        String first = name == null || name.length() == 0 ? "#" : name.substring(0, 1).toUpperCase(Locale.US);
        return first.charAt(0) >= 'A' && first.charAt(0) <= 'Z' ? first : "#";
    }

    public void setDatas(List<T> datas) {
        List<T> sorted = new ArrayList<T>(datas);
        Collections.sort(sorted, new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                int c = indexOf(a.getName()).compareTo(indexOf(b.getName()));
                if ("#".equals(indexOf(a.getName())) != "#".equals(indexOf(b.getName()))) {
                    return "#".equals(indexOf(a.getName())) ? 1 : -1;
                }
                return c != 0 ? c : String.valueOf(a.getName()).compareTo(String.valueOf(b.getName()));
            }
        });
        rows.clear();
        String last = null;
        for (T entity : sorted) {
            String index = indexOf(entity.getName());
            if (!index.equals(last)) {
                rows.add(index);
                last = index;
            }
            rows.add(entity);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof String ? 0 : 1;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) == 1;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object row = rows.get(position);
        if (row instanceof String) {
            TextView title = convertView != null ? (TextView) convertView.getTag() : onCreateTitleViewHolder(parent);
            title.setText((String) row);
            View root = convertView != null ? convertView : rootOf(title);
            root.setTag(title);
            return root;
        }
        ViewHolder holder = convertView != null ? (ViewHolder) convertView.getTag() : onCreateViewHolder(parent);
        holder.itemView.setTag(holder);
        onBindViewHolder(holder, (T) row);
        return holder.itemView;
    }

    // the title view may sit inside an inflated header: the header's root is the row
    private static View rootOf(View view) {
        while (view.getParent() instanceof View) view = (View) view.getParent();
        return view;
    }
}
