/*
 * Builds chat-style rows for a private message conversation, using the sent layout when the author
 * id equals the logged-in user's uid and the received layout otherwise. Each row gets an avatar
 * loaded with Glide that opens BBSUcenterActivity for the author, message text whose face codes
 * become inline drawables, a formatted time, and a long press that copies the text. The current
 * user is read once in the constructor and is not refreshed afterwards.
 */
package net.taltaria.lottery.modules.bbs.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.bbs.BBSUtil;
import net.taltaria.lottery.modules.bbs.activity.BBSUcenterActivity;
import net.taltaria.lottery.modules.bbs.model.BBSMessage;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.lottery.widget.RoundedImageView;

/**
 * 短消息列表item
 */
public class MessageAdapter extends LCBaseAdapter<BBSMessage> {
    private static final String TAG = "MessageAdapter";
    private Context context;
    private User curUser; //当前登录用户

    public MessageAdapter(Context context) {
        this.context = context;
        curUser = LoginRegisterUtils.getUser(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BBSMessage item = getData(position);
        // Both the item's author id and curUser must be non-null here, because equals is called on
        // one and getUid on the other.
        if (item.getAuthorid().equals(curUser.getUid())) {
            convertView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.row_sent_message, parent, false);
        } else {
            convertView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.row_received_message, parent, false);
        }


        final ViewHolder holder = new ViewHolder(convertView);
        convertView.setTag(holder);

        //头像
        String imgPath = item.getAvatar();
        // When the message has no avatar URL, one is built from the forum base URL and the author
        // id, asking avatar.php for the big size.
        if (StringUtils.isEmpty(imgPath)) {
            imgPath = ConstantsURL.getBBSHome_Base_Url(context) + "/avatar.php?uid=" + item.getAuthorid() + "&size=big";
        }
        Glide.with(context)
                .load(imgPath)
                .into(holder.iv_user_avatar);
        holder.iv_user_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BBSUcenterActivity.class);
                intent.putExtra("uid", item.getAuthorid());
                context.startActivity(intent);
            }
        });
        // BBSUtil.parseFace rewrites the message first; Html.fromHtml then asks the ImageGetter
        // below for a drawable for each image source in the result.
        String condition = BBSUtil.parseFace(item.getMessage());
        Spanned span  = Html.fromHtml (condition, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Drawable d ;
                try {
                    // Each source maps to a drawable resource named s_ plus the source, scaled to
                    // 70 px wide with the aspect ratio kept: an intrinsic 100 by 80 becomes 70 by
                    // 56.
                    d = context.getResources().getDrawable(CommonUtil.getResourceId("s_" + source));
                    int iw = d.getIntrinsicWidth();
                    int ih = d.getIntrinsicHeight();
                    int w = 70;
                    int h = ih*70/iw;
                    d.setBounds(0, 0, w, h);
                }catch (Resources.NotFoundException e){
                    // An unknown face name falls back to the s_loveliness drawable, sized by the
                    // same 70-wide rule.
                    d = context.getResources().getDrawable(CommonUtil.getResourceId("s_" + "loveliness"));
                    d.setBounds(0, 0, 70, d.getIntrinsicHeight()*70/d.getIntrinsicWidth());
                }

                return d;
            }
        }, null);
        holder.tv_content.setText(span);
        try {
            // The dateline is parsed as a long and formatted with DEFAULT_DATE_FORMAT; a
            // non-numeric value leaves the time view as the layout set it.
            holder.tv_time.setText(TimeUtils.getBBSStringDate(Long.parseLong(item.getDateline()+""), TimeUtils.DEFAULT_DATE_FORMAT));
        }catch (NumberFormatException e){
        }
        // A long press copies the plain text of the displayed content and shows a toast; returning
        // false marks the long press as not consumed.
        holder.tv_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("", holder.tv_content.getText().toString());
                cm.setPrimaryClip(clip);
                Toast.makeText(context,"已经复制到剪贴板", Toast.LENGTH_LONG).show();
                return false;
            }
        });

        return convertView;
    }


    public class ViewHolder {
        View rootView;
        TextView tv_content,tv_time;
        RoundedImageView iv_user_avatar;
        LinearLayout ll_content;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tv_content = (TextView) findView(R.id.tv_content);
            this.tv_time = (TextView) findView(R.id.tv_time);
            this.iv_user_avatar = (RoundedImageView) findView(R.id.iv_user_avatar);
            this.ll_content = (LinearLayout) findView(R.id.ll_content);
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
