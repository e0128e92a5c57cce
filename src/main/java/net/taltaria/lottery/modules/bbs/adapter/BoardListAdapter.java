/*
 * Builds list rows for forum boards from BoardItem data, each showing the board name, a total
 * count, a today count and the board icon loaded through Glide. getView inflates
 * item_bbs_board_list, wraps it in a ViewHolder that caches the child views, and fills them from
 * the item at that position.
 */
package net.taltaria.lottery.modules.bbs.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.bbs.model.BoardItem;

/**
 * 板块列表
 */
public class BoardListAdapter extends LCBaseAdapter<BoardItem> {
    private static final String TAG = "BoardListAdapter";
    private Context context;

    public BoardListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BoardItem data = getData(position);

        convertView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_bbs_board_list, parent, false);

        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);

        viewHolder.tv_title.setText(data.getName());
        // Counts arrive as strings, and posts and threads are parsed and summed: posts "120" with
        // threads "30" give "帖数 150", and today posts "4" with today threads "1" give "今日 5".
        try {
            int posts1 = Integer.parseInt(data.getPosts());
            int posts2 = Integer.parseInt(data.getThreads());
            viewHolder.tv_subTitle1.setText("帖数 " + (posts1 + posts2));
            posts1 = Integer.parseInt(data.getTodayposts());
            posts2 = Integer.parseInt(data.getTodaythreads());
            viewHolder.tv_subTitle2.setText("今日 " + (posts1 + posts2));
        } catch (NumberFormatException e) {
            viewHolder.tv_subTitle1.setText("帖数 " + data.getPosts());
            viewHolder.tv_subTitle2.setText("今日 " + data.getTodayposts());
        }
        // Glide loads the icon URL with the context given to the constructor, not the parent's
        // context.
        Glide.with(context).load(data.getIcon()).into(viewHolder.iv_logo);
        return convertView;
    }

    class ViewHolder {
        View rootView;
        TextView tv_title, tv_subTitle1, tv_subTitle2;
        ImageView iv_logo;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tv_title = (TextView) findView(R.id.tv_title);
            this.tv_subTitle1 = (TextView) findView(R.id.tv_subTitle1);
            this.tv_subTitle2 = (TextView) findView(R.id.tv_subTitle2);
            this.iv_logo = (ImageView) findView(R.id.iv_logo);
        }

        public View findView(int pId) {
            return rootView.findViewById(pId);
        }
    }

    /**
     * 日志打印方法
     *
     * @param msg
     */
    void log(String msg) {
        Log.d(TAG, "" + msg);
    }
}
