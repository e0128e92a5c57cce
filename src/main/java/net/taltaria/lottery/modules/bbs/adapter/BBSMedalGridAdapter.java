/*
 * Shows a grid of medal images, where each item is an image URL string loaded by Glide. getView
 * inflates a fresh cell for every position and keeps its ImageView in a ViewHolder that is not
 * stored on the view as a tag.
 */
package net.taltaria.lottery.modules.bbs.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;

public class BBSMedalGridAdapter extends LCBaseAdapter<String> {
    private static final String TAG = "BBSMedalGridAdapter";
    private final Context context;

    public BBSMedalGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final String bean = getData(position);

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bbs_medal_grid, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        Glide.with(context).load(bean).into(holder.iv_user_medal);

        return view;
    }


    void log(String msg) {
        Log.d(TAG, "" + msg);
    }

    /**
     * Wraps the inflated cell and finds its medal ImageView by id once.
     */
    class ViewHolder {
        View rootView;

        ImageView iv_user_medal;

        public ViewHolder(View view) {
            this.rootView = view;
            iv_user_medal = (ImageView) findView(R.id.iv_user_medal);
        }

        public View findView(int id) {
            return this.rootView.findViewById(id);
        }

    }
}
