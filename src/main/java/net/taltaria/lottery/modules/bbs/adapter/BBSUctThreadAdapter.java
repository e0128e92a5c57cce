/*
 * Renders each BBSThread from the LCBaseAdapter data set as a list row that shows only its subject
 * and its sum_score text. getView inflates item_bbs_uc_thread, builds a ViewHolder that looks up
 * the row's child views once, stores it as the row's tag, and then fills the title and score
 * views.
 */
package net.taltaria.lottery.modules.bbs.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.bbs.model.BBSThread;
import net.taltaria.lottery.widget.RoundedImageView;
import net.taltaria.lottery.widget.SquareImageView;

public class BBSUctThreadAdapter extends LCBaseAdapter<BBSThread> {
    private static final String TAG = "BBSUctThreadAdapter";
    private final Context context;

    private String classname;

    public BBSUctThreadAdapter(Context context) {
        this.context = context;
        // Records the runtime class name of the context passed in and prints it to standard
        // output.
        this.classname = context.getClass().toString();
        System.out.println(classname);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BBSThread data = getData(position);

        // A fresh row is inflated against the parent without attaching it, so each call builds a
        // new view instead of refilling the passed convertView.
        convertView = LayoutInflater
            .from(parent.getContext())
            .inflate(R.layout.item_bbs_uc_thread, parent, false);

        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);

        // The subject goes into tv_thread_title and the sum_score text into tv_goldcoin; the other
        // holder views keep whatever the layout gives them.
        viewHolder.title.setText(data.getSubject());
        viewHolder.score.setText(data.getSum_score());
        return convertView;
    }

    class ViewHolder {
        View rootView;
        TextView mobi,forumname,dateline, score, reply, title ,content;
        RoundedImageView avatar;
        SquareImageView iv1,iv2,iv3;

        /**
         * Resolves the child views by id from the inflated row; any id the layout lacks leaves its
         * field null, because findViewById returns null for it.
         */
        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.dateline = (TextView) findView(R.id.tv_dateline);
            this.avatar = (RoundedImageView) findView(R.id.iv_user_avatar);
            this.score = (TextView) findView(R.id.tv_goldcoin);
            this.title = (TextView) findView(R.id.tv_thread_title);
            this.content = (TextView) findView(R.id.tv_thread_content);
            this.iv1 = (SquareImageView) findView(R.id.iv_1);
            this.iv2 = (SquareImageView) findView(R.id.iv_2);
            this.iv3 = (SquareImageView) findView(R.id.iv_3);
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
