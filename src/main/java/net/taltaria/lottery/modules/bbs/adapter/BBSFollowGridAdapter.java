/*
 * Fills a grid of users with name, avatar and a follow toggle; tapping a cell opens that user's
 * profile. Tapping the toggle shows progress on the host activity and sends a follow or unfollow
 * request through BBSUtil.sendFollow. Its per-request receiver copies the tapped row's holder,
 * user and current follow state into holder2, user2 and isFollow, then hands off to the shared
 * requestReceiver. That receiver flips the state and redraws the row only for code 100 with "true"
 * in the reply, and then tries to stop the progress indicator. curUser is the viewer and usr the
 * owner of the list, and when they match an unfollow hides the row instead of relabelling it.
 */
package net.taltaria.lottery.modules.bbs.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.bbs.BBSUtil;
import net.taltaria.lottery.modules.bbs.activity.BBSUcenterActivity;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.widget.RoundedImageView;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;

public class BBSFollowGridAdapter extends LCBaseAdapter<User> {
    private static final String TAG = "BBSFollowGridAdapter";
    private final Context context;
    private User curUser;
    private User usr;

    public BBSFollowGridAdapter(Context context, User curUser, User usr) {
        this.context = context;
        this.curUser = curUser;
        this.usr = usr;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final User user = getData(position);

        // convertView is not reused. Each call inflates a new row, so the listeners below capture
        // this position's own user and holder.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bbs_follow_grid, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);

        holder.username.setText(user.getUsername());

        String avatar = user.getAvatar();
        // When the user carries no avatar URL, one is built from uid and avatar_time.
        if (StringUtils.isEmpty(avatar))
            avatar = CommonUtil.getBBSAvatar(context, user.getUid(), user.getAvatar_time());
        Glide.with(context).load(avatar).into(holder.avatar);


        holder.ll_contain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUC(user);
            }
        });

        holder.ll_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to LCBaseActivity for the progress dialog. A context of
                // another type throws ClassCastException, which is caught and printed here and in
                // the receiver.
                try {
                    ((LCBaseActivity) context).startProgress((LCBaseActivity) context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Each request gets its own receiver, which points holder2 and user2 at the tapped
                // row when its response arrives, and the response is applied to that row.
                // This asks the server for the opposite of the current follow state.
                BBSUtil.sendFollow(context, user.getUid(), !user.getIs_following(), new ConnectionHelper.RequestReceiver() {
                    @Override
                    public void onResult(int what, int code, String result) {
                        holder2 = holder;
                        user2 = user;

                        isFollow = user.getIs_following();
                        requestReceiver.onResult(what, code, result);
                    }
                });
            }
        });
        // The toggle is hidden when nobody is logged in or when the row shows the viewer.
        if (curUser == null || curUser.getUid().equals(user.getUid())) {
            holder.ll_guanzhu.setVisibility(View.GONE);
        }


        // The initial label comes from the stored follow state; passing false means binding never
        // hides the row.
        updateTV(user.getIs_following(), holder, false);


        return view;
    }

    private void openUC(User user) {
        final Intent intent = new Intent(context, BBSUcenterActivity.class);
        intent.putExtra("uid", user.getUid());
        context.startActivity(intent);
    }

    private boolean isFollow = false;
    private PullToRefreshListView listView;
    private ViewHolder holder2;
    private User user2;
    private final ConnectionHelper.RequestReceiver requestReceiver = new ConnectionHelper.RequestReceiver() {

        @Override
        public void onResult(int what, int code, String result) {

            if (what == 10200 && result != null
                    && result.length() > 0) {

                // Both isFollow and user2 are inverted. For example, after a successful unfollow
                // of a followed user, is_following ends false and the row reads "+ 关注", or is
                // hidden on the viewer's own list.
                if (code == 100 && result != null && result.indexOf("true") > -1) {
                    isFollow = !isFollow;
                    user2.setIs_following(!user2.getIs_following());
                    updateTV(isFollow, holder2, true);
                }
            }
            try {
                ((LCBaseActivity) context).stopProgress();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * isFromOperation is true only after a successful request, so a row is hidden only when the
     * viewer unfollows from their own list, never while binding.
     */
    private void updateTV(Boolean isFollow, ViewHolder holder, boolean isFromOperation) {
        if (isFollow) {
            holder.tv_guanzhu.setText("√ 已关注");
        } else {
            if (curUser != null && curUser.getUid().equals(usr.getUid()) && isFromOperation) {
                holder.ll_contain.setVisibility(View.GONE);
                // Besides hiding the container, its children are removed, so making it visible
                // again would show an empty cell.
                holder.ll_contain.removeAllViews();
            } else {
                holder.tv_guanzhu.setText("+ 关注");
            }

        }
    }

    void log(String msg) {
        Log.d(TAG, "" + msg);
    }

    /**
     * Looks up the cell's views once from the inflated root.
     */
    class ViewHolder {
        View rootView;

        TextView username, tv_guanzhu;
        RoundedImageView avatar;
        RelativeLayout ll_contain;
        LinearLayout ll_guanzhu;

        public ViewHolder(View view) {
            this.rootView = view;
            username = (TextView) findView(R.id.tv_username);
            ll_contain = (RelativeLayout) findView(R.id.ll_contain);
            avatar = (RoundedImageView) findView(R.id.iv_user_avatar);
            tv_guanzhu = (TextView) findView(R.id.tv_guanzhu);
            ll_guanzhu = (LinearLayout) findView(R.id.ll_guanzhu);
        }

        public View findView(int id) {
            return this.rootView.findViewById(id);
        }

    }
}
