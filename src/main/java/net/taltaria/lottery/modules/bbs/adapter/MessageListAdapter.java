/*
 * Builds the rows of the message inbox from BBSListMessage items in two forms, chosen by whether
 * the item has an id. Items with an id are notices: the name line is hidden, a fixed forum image
 * serves as avatar, the text is an author prefix plus the subject, and a tap opens
 * BBSMessageDetailActivity with the whole item. Items without an id are conversations that show
 * the user avatar, the last message summary and a who-said-to-whom line, and taps open the other
 * user's center or BBSMessageReadActivity. Both forms turn face codes into inline drawables and
 * mark new items with a gray background.
 */
package net.taltaria.lottery.modules.bbs.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.bbs.BBSUtil;
import net.taltaria.lottery.modules.bbs.activity.BBSUcenterActivity;
import net.taltaria.lottery.modules.bbs.activity.message.BBSMessageDetailActivity;
import net.taltaria.lottery.modules.bbs.activity.message.BBSMessageReadActivity;
import net.taltaria.lottery.modules.bbs.model.BBSListMessage;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.lottery.widget.RoundedImageView;

/**
 * 短消息列表item
 */
public class MessageListAdapter extends LCBaseAdapter<BBSListMessage> {
    private static final String TAG = "MessageListAdapter";
    private Context context;
    private User curUser; //当前登录用户

    public MessageListAdapter(Context context) {
        this.context = context;
        curUser = LoginRegisterUtils.getUser(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BBSListMessage item = getData(position);

        convertView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_bbs_message, parent, false);

        ViewHolder holder = new ViewHolder(convertView);
        convertView.setTag(holder);
        //系统和应用通知
        if (item.getId() != null) {
            holder.tv_name.setVisibility(View.GONE);
            //头像
            String imgPath;
            // An item with an author name is treated as an announcement and shows annpm.png;
            // without one it is a system notice and shows systempm.png, both under the forum base
            // URL.
            if ((item.getAuthor() != null) && (item.getAuthor().length() > 0)) {
                imgPath = ConstantsURL.getBBSHome_Base_Url(context) + "static/image/common/annpm.png";
            } else {
                imgPath = ConstantsURL.getBBSHome_Base_Url(context) + "static/image/common/systempm.png";
            }
            Glide.with(context)
                    .load(imgPath)
                    .into(holder.iv_user_avatar);
            // The text is built as the author, then " 说：", then the subject: author "admin" with
            // subject "Hi" gives "admin 说：Hi", and with no author only the subject remains.
            StringBuffer haveRead = new StringBuffer();
            if ((item.getAuthor() != null) && (item.getAuthor().length() > 0)) {
                haveRead.append(item.getAuthor());
                haveRead.append(" 说：");
            }
            String condition = BBSUtil.parseFace(haveRead.append(item.getSubject()).toString());
            // Html.fromHtml calls this for each image source; a face found as s_<source> is scaled
            // to 70 px wide with height ih*70/iw.
            Spanned span = Html.fromHtml(condition, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    Drawable d;
                    try {
                        d = context.getResources().getDrawable(CommonUtil.getResourceId("s_" + source));
                        int iw = d.getIntrinsicWidth();
                        int ih = d.getIntrinsicHeight();
                        int w = 70;
                        int h = ih * 70 / iw;
                        d.setBounds(0, 0, w, h);
                    } catch (Resources.NotFoundException e) {
                        d = context.getResources().getDrawable(CommonUtil.getResourceId("s_" + "loveliness"));
                    }
                    return d;
                }
            }, null);
            holder.tv_content.setText(span);
            try {
                // Notices use their own dateline, formatted without seconds; a non-numeric value
                // leaves the time unset.
                holder.tv_time.setText(TimeUtils.getBBSStringDate(Long.parseLong(item.getDateline() + ""), TimeUtils.DEFAULT_DATE_FORMAT_NO_SEC));
            } catch (NumberFormatException e) {
            }
            // The whole row opens the detail screen with the item as the message extra, which
            // compiles only because BBSListMessage is serializable or parcelable.
            holder.rl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BBSMessageDetailActivity.class);
                    intent.putExtra("message", item);
                    context.startActivity(intent);
                }
            });
        } else {
            //头像
            String imgPath = item.getAvatar();
            if (StringUtils.isEmpty(imgPath)) {
                // When there is no avatar URL, one is built from the forum base URL with
                // getFromavatar as the uid query value.
                imgPath = ConstantsURL.getBBSHome_Base_Url(context) + "avatar.php?uid=" + item.getFromavatar() + "&size=big";
            }
            Glide.with(context)
                    .load(imgPath)
                    .into(holder.iv_user_avatar);
            // Both the name line and the avatar open the other user's center, with getUid as the
            // uid extra.
            holder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BBSUcenterActivity.class);
                    intent.putExtra("uid", item.getUid());
                    context.startActivity(intent);
                }
            });

            String condition = BBSUtil.parseFace(item.getLastmessage().getLastsummary());
            // Conversation previews scale faces smaller, to 50 px wide: an intrinsic 100 by 80
            // becomes 50 by 40.
            Spanned span = Html.fromHtml(condition, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    Drawable d;
                    try {
                        d = context.getResources().getDrawable(CommonUtil.getResourceId("s_" + source));
                        int iw = d.getIntrinsicWidth();
                        int ih = d.getIntrinsicHeight();
                        int w = 50;
                        int h = ih * 50 / iw;
                        d.setBounds(0, 0, w, h);
                    } catch (Resources.NotFoundException e) {
                        d = context.getResources().getDrawable(CommonUtil.getResourceId("s_" + "loveliness"));
                    }
                    return d;
                }
            }, null);
            holder.tv_content.setText(span);
            // The who-said line depends on the last author: the current user gives 你 对 <name> 说：,
            // and anyone else gives <name> 对 你 说：.
            if (item.getLastmessage().getLastauthorid().equals(curUser.getUid())) {
                holder.tv_name.setText("你 对 " + item.getName() + " 说：");
            } else {
                holder.tv_name.setText(item.getName() + " 对 你 说：");
            }
            try {
                // Conversations show the time of the last message, taken from getLastdateline
                // rather than getDateline.
                holder.tv_time.setText(TimeUtils.getBBSStringDate(Long.parseLong(item.getLastdateline() + ""), TimeUtils.DEFAULT_DATE_FORMAT_NO_SEC));
            } catch (NumberFormatException e) {
            }
            holder.iv_user_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BBSUcenterActivity.class);
                    intent.putExtra("uid", item.getUid());
                    context.startActivity(intent);
                }
            });
            holder.rl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row tap opens the conversation reader and passes a new User that holds
                    // only the other party's name and uid, the uid turned into a string with + "".
                    Intent intent = new Intent(context, BBSMessageReadActivity.class);
                    User otherUser = new User();
                    otherUser.setUname(item.getName());
                    otherUser.setUid(item.getUid() + "");
                    intent.putExtra("otherUser", otherUser);
                    context.startActivity(intent);
                }
            });
        }
        // Only the literal string "true" counts as new; such rows get the light_gray background
        // and lc_grey time text, and because each call inflates a fresh row, no color carries over
        // from an earlier view.
        if ((item.getIsnew() != null) && (item.getIsnew().equals("true"))) { //新消息，显示灰色背景
            holder.rl_content.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
            holder.tv_time.setTextColor(context.getResources().getColor(R.color.lc_grey));
        }

        return convertView;
    }


    public class ViewHolder {
        View rootView;
        TextView tv_name, tv_content, tv_time;
        RoundedImageView iv_user_avatar;
        RelativeLayout rl_content;

        /**
         * Caches the row's child views by id; the casts assume the layout's view types match these
         * fields.
         */
        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tv_name = (TextView) findView(R.id.tv_name);
            this.tv_content = (TextView) findView(R.id.tv_content);
            this.tv_time = (TextView) findView(R.id.tv_time);
            this.iv_user_avatar = (RoundedImageView) findView(R.id.iv_user_avatar);
            this.rl_content = (RelativeLayout) findView(R.id.rl_content);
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
