/*
 * Renders a list of users showing name, score, date and avatar. getView inflates a new row for
 * each position, fills it from the User at that position, and tags the view with its ViewHolder.
 * The dateline string is read as seconds and formatted as a date. A missing avatar URL is replaced
 * by one that CommonUtil builds from uid and avatar_time.
 */
package net.taltaria.lottery.modules.bbs.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.joanzapata.iconify.widget.IconTextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.lottery.widget.RoundedImageView;

public class BBSMobiListAdapter extends LCBaseAdapter<User> {
    private static final String TAG = "BBSMobiListAdapter";
    private final Context context;

    public BBSMobiListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final User bean = getData(position);

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bbs_mobi_list, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);

        holder.username.setText(bean.getUsername());


        // Concatenating with "" turns the score into a String, so setText never reads it as a
        // resource id.
        holder.score.setText(bean.getScore() + "");

        // The dateline is a seconds string and is converted to milliseconds, so "1500" becomes
        // 1500000. A null or non-numeric value leaves the date blank.
        try {
            long time = Long.parseLong(bean.getDateline()) * 1000L;
            holder.dateline.setText(TimeUtils.getTime(time, TimeUtils.DATE_FORMAT_DATE));
        } catch (NumberFormatException e) {
            holder.dateline.setText("");
        }

        String avatar = bean.getAvatar();
        if (StringUtils.isEmpty(avatar))
            avatar = CommonUtil.getBBSAvatar(context, bean.getUid(), bean.getAvatar_time());
        Glide.with(context).load(avatar).into(holder.avatar);


        return view;
    }


    void log(String msg) {
        Log.d(TAG, "" + msg);
    }

    /**
     * dateline is an IconTextView, so the layout's tv_dateline must be of that type or the cast in
     * the constructor throws.
     */
    class ViewHolder {
        View rootView;

        TextView username;
        TextView score;
        IconTextView dateline;
        RoundedImageView avatar;

        public ViewHolder(View view) {
            this.rootView = view;
            username = (TextView) findView(R.id.tv_username);
            avatar = (RoundedImageView) findView(R.id.iv_user_avatar);
            score = (TextView) findView(R.id.tv_score);
            dateline = (IconTextView) findView(R.id.tv_dateline);
        }

        public View findView(int id) {
            return this.rootView.findViewById(id);
        }

    }
}
