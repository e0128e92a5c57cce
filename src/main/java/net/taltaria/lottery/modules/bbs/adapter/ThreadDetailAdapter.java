/*
 * Binds each entry of a forum thread's detail list, the opening post and its replies, into a
 * reused row view and wires the row's taps to other screens. getView fills the ViewHolder cached
 * in the row's tag. The first row becomes a subject header when it is flagged as the thread's
 * first post; other rows show author, time, floor number and avatar. Below that it lays out up to
 * nine attached images, renders the message HTML with emoticon drawables, and makes @-mentions
 * tappable through getClickableSpan. The tap handlers cast the shared context to BBSDetailActivity
 * to start editing, replying, coin sending, user pages and the picture viewer.
 */
package net.taltaria.lottery.modules.bbs.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.bbs.activity.BBSDetailActivity;
import net.taltaria.lottery.modules.bbs.activity.BBSPostHtmlActivity;
import net.taltaria.lottery.modules.bbs.activity.BBSPostsActivity;
import net.taltaria.lottery.modules.bbs.activity.BBSUcenterActivity;
import net.taltaria.lottery.modules.bbs.model.BBSThread;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.modules.photoview.PhotoViewActivity;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.lottery.widget.RoundedImageView;
import net.taltaria.lottery.widget.SquareImageView;

import org.json.JSONArray;

/**
 * Rows come from the base adapter's getData. The curUser field decides which rows offer the edit
 * button.
 */
public class ThreadDetailAdapter extends LCBaseAdapter<BBSThread> {
    private static final String TAG = "ThreadDetailAdapter";
    /**
     * Used for resources, Glide loads and starting activities. The click handlers cast it to
     * BBSDetailActivity, so the adapter must be built with that activity or those taps fail with a
     * ClassCastException.
     */
    private Context context;
    /**
     * While this is null, no row shows the edit button.
     */
    private User curUser;

    public ThreadDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Rows bound after this call show the edit button only when this user's uid equals the post's
     * author id.
     */
    public void setIsCurUser(User curUser) {
        this.curUser = curUser;
    }

    /**
     * Returning false here and in areAllItemsEnabled keeps the list from treating whole rows as
     * selectable. Taps reach only the listeners set on views inside each row.
     */
    @Override
    public boolean isEnabled(int paramInt) {
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final BBSThread item = getData(position);

        ViewHolder holder;
        // A holder is built only for a freshly inflated row; recycled rows reuse the one stored in
        // the tag. Because of that, every visibility and listener below is set again on each bind
        // rather than left from the previous item.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bbs_thread_detail, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Hidden first because a recycled row may still show the badge from an earlier header.
        holder.tv_digest.setVisibility(View.GONE);
        // The header layout needs both position 0 and the first-post flag "1". The null check
        // keeps incomplete data from crashing the equals call.
        if (position == 0
                && item.getFirst() != null //防止数据不完整导致的崩溃
                && item.getFirst().equals("1")) {
            holder.tv_subject.setVisibility(View.VISIBLE);
            holder.tv_subject.setText(item.getSubject());
            holder.iv_user_avatar.setVisibility(View.GONE);
            holder.rl_top.setVisibility(View.GONE);
            if (item.isDigest()) {
                holder.tv_digest.setVisibility(View.VISIBLE);
            }
            holder.rl_content.setBackgroundColor(context.getResources().getColor(R.color.light_light_gray));
        } else {
            holder.rl_content.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tv_subject.setVisibility(View.GONE);
            holder.iv_user_avatar.setVisibility(View.VISIBLE);
            holder.rl_top.setVisibility(View.VISIBLE);
            holder.tv_name.setText(item.getAuthor());
            try {
                // The dateline is expected as a number of time units and formatted without
                // seconds. A non-numeric value is shown as the raw string instead.
                holder.tv_time.setText(TimeUtils.getBBSStringDate(Long.parseLong(item.getDateline()), TimeUtils.DEFAULT_DATE_FORMAT_NO_SEC));
            } catch (NumberFormatException e) {
                holder.tv_time.setText(item.getDateline());
            }
            // The floor label is position + 1, so the row at position 2 reads "3楼".
            holder.tv_floor.setText((position + 1) + "楼");
            String path = item.getAvatar();
            // When the post carries no avatar path, a URL is built from the forum base URL and the
            // author id, asking avatar.php for the big size.
            if (StringUtils.isEmpty(path)) {
                path = ConstantsURL.getBBSHome_Base_Url(context) + "avatar.php?uid=" + item.getAuthorid() + "&size=big";
            }
            Glide.with(context).load(path).into(holder.iv_user_avatar);
        }
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUser(item.getAuthorid());
            }
        });
        // Only the signed-in user's own posts get an edit button; every other row hides it so a
        // recycled row doesn't keep it.
        if (this.curUser != null && this.curUser.getUid().equals(item.getAuthorid())) {
            holder.ll_edit.setVisibility(View.VISIBLE);
            holder.ll_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BBSPostsActivity.class);
                    // The row position is stored on the item so it travels with the parcelled
                    // extra.
                    item.setIndex(position);
                    intent.putExtra("bbsThread", item);
                    intent.putExtra("type", (position == 0
                            && "1".equals(item.getFirst()))
                            ? BBSPostsActivity.TypeEnum.THREAD_EDIT.getType()
                            : BBSPostsActivity.TypeEnum.POST_EDIT.getType());
                    ((BBSDetailActivity) context).startActivityForResult(intent, position == 0 && "1".equals(item.getFirst()) ? 100 : 102);
                }
            });
        } else {
            holder.ll_edit.setVisibility(View.GONE);
        }

        holder.iv_user_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUser(item.getAuthorid());
            }
        });
        //讨论按钮
        holder.ll_comment.setVisibility(View.VISIBLE);
        holder.tv_comment.setText(item.getReplies());
        holder.ll_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BBSDetailActivity activity = (BBSDetailActivity) context;
                User user = LoginRegisterUtils.getUser(context);
                // Replying needs a logged-in user; otherwise the activity's login flow starts and
                // nothing else happens.
                if (user == null) {
                    activity.gotoLogin(activity);
                    return;
                }
                Intent intent = new Intent(context, BBSPostsActivity.class);
                intent.putExtra("bbsThread", item);
                // Unlike the edit button, this choice looks only at position: position 0 uses
                // POST_ADD and any other row uses POST_ADD_REF. Both return under request code
                // 101.
                intent.putExtra("type", position == 0
                        ? BBSPostsActivity.TypeEnum.POST_ADD.getType()
                        : BBSPostsActivity.TypeEnum.POST_ADD_REF.getType());
                activity.startActivityForResult(intent, 101);
            }
        });
        //送金币
        holder.tv_goldcoin.setText(item.getSum_score());
        // The coin icon is yellow only when the post is marked as sent and its score parses to
        // more than zero; a score of "0" stays grey.
        if(item.isSent_mobi() && Integer.parseInt(item.getSum_score()) > 0){
            holder.iv_goldcoin.setImageResource(R.drawable.bbs_icon_gold_yellow);
        }else{
            holder.iv_goldcoin.setImageResource(R.drawable.bbs_icon_gold_grey);
        }

        holder.ll_goldcoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BBSDetailActivity activity = (BBSDetailActivity) context;
                User user = LoginRegisterUtils.getUser(context);
                if (user == null) {
                    activity.gotoLogin(activity);
                    return;
                }
                // Users can't send coins to their own posts, so a toast explains this and no
                // request is made.
                if(user.getUid().equals(item.getAuthorid())){
                    Toast.makeText(context, "抱歉，您不能给自己发表的帖子送魔币", Toast.LENGTH_LONG).show();
                    return;
                }
                // The row position is passed along with the thread and post ids.
                activity.sendCoin(item.getTid(), item.getPid(), position);//tid,pid
            }
        });
        //显示图片，最多9张
        View images1 = convertView.findViewById(R.id.ll_pictures_line1);
        View images2 = convertView.findViewById(R.id.ll_pictures_line2);
        View images3 = convertView.findViewById(R.id.ll_pictures_line3);
        // All three picture rows and their pictures are hidden first because row views are reused,
        // so a row with fewer images must not keep the previous row's pictures.
        images1.setVisibility(View.GONE);
        images2.setVisibility(View.GONE);
        images3.setVisibility(View.GONE);
        for (View iv : new View[]{holder.iv_1, holder.iv_2, holder.iv_3, holder.iv_4, holder.iv_5, holder.iv_6, holder.iv_7, holder.iv_8, holder.iv_9}) iv.setVisibility(View.INVISIBLE);
        // Images sit in three rows of three cells. With one image only iv_1 shows, iv_2 is removed
        // and iv_3 stays an invisible spacer. With four images the grid is two by two: items 0 and
        // 1 go in iv_1 and iv_2, and items 2 and 3 go in iv_4 and iv_5, with iv_3 and iv_6
        // removed. Any other count fills cells in order, so five images fill iv_1 to iv_5 and iv_6
        // stays invisible.
        if (item.getImagesAttachments().length > 0) {
            convertView.findViewById(R.id.ll_pictures_line1).setVisibility(View.VISIBLE);
            holder.iv_1.setVisibility(View.VISIBLE);
            if (item.getImagesAttachments().length == 1) {
                convertView.findViewById(R.id.iv_2).setVisibility(View.GONE);
                convertView.findViewById(R.id.iv_3).setVisibility(View.INVISIBLE);
            }
            Glide.with(context).load(item.getImagesAttachments()[0]).into(holder.iv_1);
        }
        if (item.getImagesAttachments().length > 1) {
            holder.iv_2.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getImagesAttachments()[1]).into(holder.iv_2);
        }
        // Four images are excluded here because that count uses the two-by-two layout handled
        // below.
        if (item.getImagesAttachments().length > 2 && item.getImagesAttachments().length != 4) {
            holder.iv_3.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getImagesAttachments()[2]).into(holder.iv_3);
        }
        if (item.getImagesAttachments().length > 3 && item.getImagesAttachments().length != 4) {
            convertView.findViewById(R.id.ll_pictures_line2).setVisibility(View.VISIBLE);
            holder.iv_4.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getImagesAttachments()[3]).into(holder.iv_4);
        }
        // Items 2 and 3 move down to iv_4 and iv_5 so each row holds two pictures. iv_3 and iv_6
        // are removed instead of hidden so the two rows line up.
        if (item.getImagesAttachments().length == 4) {
            convertView.findViewById(R.id.ll_pictures_line2).setVisibility(View.VISIBLE);
            holder.iv_4.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getImagesAttachments()[2]).into(holder.iv_4);
            holder.iv_3.setVisibility(View.GONE);
            holder.iv_6.setVisibility(View.GONE);
            holder.iv_5.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getImagesAttachments()[3]).into(holder.iv_5);
        }
        if (item.getImagesAttachments().length > 4) {
            convertView.findViewById(R.id.ll_pictures_line2).setVisibility(View.VISIBLE);
            holder.iv_5.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getImagesAttachments()[4]).into(holder.iv_5);
        }
        if (item.getImagesAttachments().length > 5) {
            holder.iv_6.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getImagesAttachments()[5]).into(holder.iv_6);
        }
        if (item.getImagesAttachments().length > 6) {
            convertView.findViewById(R.id.ll_pictures_line3).setVisibility(View.VISIBLE);
            holder.iv_7.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getImagesAttachments()[6]).into(holder.iv_7);
        }
        if (item.getImagesAttachments().length > 7) {
            holder.iv_8.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getImagesAttachments()[7]).into(holder.iv_8);
        }
        // Only the first nine attachments get a cell, but showPictures still hands every
        // attachment to the viewer.
        if (item.getImagesAttachments().length > 8) {
            holder.iv_9.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getImagesAttachments()[8]).into(holder.iv_9);
        }

        holder.iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPictures(item, 0);
            }
        });
        holder.iv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPictures(item, 1);
            }
        });
        holder.iv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPictures(item, 2);
            }
        });
        holder.iv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Click indexes follow the four-image layout: iv_4 shows item 2 and iv_5 shows
                // item 3 when there are exactly four, and items 3 and 4 otherwise.
                showPictures(item, item.getImagesAttachments().length == 4 ? 2 : 3);
            }
        });
        holder.iv_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPictures(item, item.getImagesAttachments().length == 4 ? 3 : 4);
            }
        });
        holder.iv_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPictures(item, 5);
            }
        });
        holder.iv_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPictures(item, 6);
            }
        });
        holder.iv_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPictures(item, 7);
            }
        });
        holder.iv_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPictures(item, 8);
            }
        });

        // The message HTML is turned into styled text. Each embedded image source is resolved to a
        // local drawable named with the "s_" prefix, and no tag handler is given.
        Spanned spanned =  Html.fromHtml(item.getParseMessage(), new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                try {
                    Drawable drawable = context.getResources().getDrawable(CommonUtil.getResourceId("s_" + source));
                    // The width is fixed at 80 px and the height keeps the aspect ratio: a 40×20
                    // drawable gets bounds 80×40.
                    drawable.setBounds(0, 0, 80, 80 * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
                    return drawable;
                } catch (Resources.NotFoundException e) {
                    // An unknown emoticon name falls back to the "s_loveliness" drawable instead
                    // of failing the whole render.
                    return context.getResources().getDrawable(CommonUtil.getResourceId("s_loveliness"));
                }
            }
        },null);
        // Mention spans are added only when the post lists mentioned users. LinkMovementMethod is
        // set so the clickable spans receive taps; plain text skips both steps.
        if(item.getAt_users() != null && item.getAt_users().size() > 0){
            holder.tv_content.setText(getClickableSpan(spanned, item));
            holder.tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        }else{
            holder.tv_content.setText(spanned);
        }
        holder.rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BBSDetailActivity activity = (BBSDetailActivity)context;
                // While the activity is filtered to one author, tapping the first row clears that
                // filter and reloads. Any other tap opens the post in the HTML view.
                if(!StringUtils.isBlank(activity.getAuthorid()) && position ==0){
                    activity.setAuthorid(null);
                    activity.refresh();
                }else{
                    Intent intent = new Intent(context, BBSPostHtmlActivity.class);
                    intent.putExtra("BBSThread", item);
                    context.startActivity(intent);
                }

            }
        });
        holder.rl_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves long presses unconsumed, so they fall through to default
                // handling.
                return false;
            }
        });
        return convertView;
    }

    /**
     * Opens the user page for the given uid. Avatar and name taps pass the post's author id;
     * mention spans pass the clicked view's tag.
     */
    private void openUser(String uid) {
        Intent intent = new Intent(context, BBSUcenterActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    /**
     * Passes every attachment of the post to the viewer as a list, with the tapped index as the
     * starting picture.
     */
    private void showPictures(BBSThread item, int index) {
        ArrayList<String> stringArrayList = new ArrayList<String>();
        JSONArray jsonArray = new JSONArray();
        for (int j = 0; j < item.getImagesAttachments().length; j++) {
            stringArrayList.add(item.getImagesAttachments()[j]);
            jsonArray.put(item.getImagesAttachments()[j]);
        }
        PhotoViewActivity.start(context, stringArrayList, index);
    }

    /**
     * Writes a debug line under this adapter's tag. The "" + msg concatenation turns a null
     * message into the text "null".
     */
    void log(String msg){
        Log.d("ThreadDetailAdapter", "" + msg);
    }

    private SpannableString getClickableSpan(CharSequence seq, final BBSThread btt) {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUser(v.getTag().toString());
            }
        };
        SpannableString url = new SpannableString(seq);
        for (int i=0; i<btt.getAt_users().size(); i++) {
            User user = (User) btt.getAt_users().get(i);

            // Matches are tried in order: "@name " followed by a space, then "@name@" directly
            // followed by another mention, then a mention that ends the text. This keeps "@bob"
            // from matching inside "@bobby".
            int start = url.toString().indexOf("@"+user.getUsername()+" ");
            if(start == -1){
                start = url.toString().indexOf("@"+user.getUsername()+"@");
            }
            if(start == -1){
                start = url.toString().lastIndexOf("@" + user.getUsername());
                // The last match counts only if "@name" is the suffix of the text. For "hi @bob"
                // (length 7), lastIndexOf gives 3, and 3 + 3 equals 7 − 1, so it is accepted.
                if(!(start + user.getUsername().length() == url.toString().length() - 1)){
                    start = -1;
                }
            }
            if(start > -1){
                // The span runs from the "@" through the end of the name, so its length is the
                // name length plus one.
                url.setSpan(new Clickable(clickListener, user), start, start + user.getUsername().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // @ +1
                url.setSpan(new RelativeSizeSpan(1.2f), start, start + user.getUsername().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // @ +1
            }
        }
        return url;
    }

    /**
     * Caches the row's subviews once per inflated row, so rebinding a recycled row doesn't search
     * the view tree again for each field.
     */
    public class ViewHolder {

        View rootView;

        RoundedImageView iv_user_avatar;
        TextView tv_name, tv_time, tv_floor;

        public TextView tv_subject, tv_content;
        TextView tv_digest;

        RelativeLayout rl_content;
        RelativeLayout rl_top;

        SquareImageView iv_1, iv_2, iv_3, iv_4, iv_5, iv_6, iv_7, iv_8, iv_9;

        TextView tv_comment;
        LinearLayout ll_comment;

        LinearLayout ll_goldcoin;
        public ImageView iv_goldcoin;
        public TextView tv_goldcoin;
        LinearLayout ll_edit;

        public ViewHolder(View view) {
            rootView = view;
            tv_name = (TextView) findView(R.id.tv_name);
            tv_subject = (TextView) findView(R.id.tv_thread_title);
            tv_content = (TextView) findView(R.id.tv_thread_content);
            tv_digest = (TextView) findView(R.id.tv_thread_digest);
            tv_floor = (TextView) findView(R.id.tv_floor);
            tv_time = (TextView) findView(R.id.tv_thread_time);
            ll_goldcoin = (LinearLayout) findView(R.id.ll_goldcoin);
            tv_goldcoin = (TextView) findView(R.id.tv_goldcoin);
            iv_goldcoin = (ImageView) findView(R.id.iv_goldcoin);
            rl_content = (RelativeLayout) findView(R.id.rl_content);
            ll_comment = (LinearLayout) findView(R.id.ll_comment);
            tv_comment = (TextView) findView(R.id.tv_comment);
            ll_edit = (LinearLayout) findView(R.id.ll_edit);
            iv_user_avatar = (RoundedImageView) findView(R.id.iv_user_avatar);
            rl_top = (RelativeLayout) findView(R.id.rl_top);

            iv_1 = (SquareImageView) findView(R.id.iv_1);
            iv_2 = (SquareImageView) findView(R.id.iv_2);
            iv_3 = (SquareImageView) findView(R.id.iv_3);
            iv_4 = (SquareImageView) findView(R.id.iv_4);
            iv_5 = (SquareImageView) findView(R.id.iv_5);
            iv_6 = (SquareImageView) findView(R.id.iv_6);
            iv_7 = (SquareImageView) findView(R.id.iv_7);
            iv_8 = (SquareImageView) findView(R.id.iv_8);
            iv_9 = (SquareImageView) findView(R.id.iv_9);
        }

        /**
         * Looks up ids only inside this row's root view, so each holder refers to its own row's
         * views.
         */
        public View findView(int id) {
            return rootView.findViewById(id);
        }

    }
}
