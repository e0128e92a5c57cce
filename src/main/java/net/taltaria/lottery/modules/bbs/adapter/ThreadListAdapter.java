/*
 * Binds forum thread rows from BBSThread items for several list screens and wires their taps.
 * getView picks one of three layouts by thread type, then fills the title, header, message,
 * counters and a grid of up to nine images. Its click handlers open the thread detail, the
 * author's space, the image viewer or the edit screen, or send coins. The first constructor ties
 * the adapter to a BBSListFragment. The second stores a list type, uid and search key, and its
 * callbacks are routed through casts of the context instead. setKey can swap the highlight key
 * between rebuilds.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.bbs.BBSUtil;
import net.taltaria.lottery.modules.bbs.activity.BBSDetailActivity;
import net.taltaria.lottery.modules.bbs.activity.BBSPostsActivity;
import net.taltaria.lottery.modules.bbs.activity.BBSUcenterActivity;
import net.taltaria.lottery.modules.bbs.fragment.BBSListFragment;
import net.taltaria.lottery.modules.bbs.model.BBSThread;
import net.taltaria.lottery.modules.bbs.model.BBSThread.TypeEnum;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.modules.photoview.PhotoViewActivity;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.widget.RoundedImageView;
import net.taltaria.lottery.widget.SquareImageView;

import org.json.JSONArray;

public class ThreadListAdapter extends LCBaseAdapter<BBSThread> {

    /**
     * Tag used by log() for debug output.
     */
    private static final String TAG = "ThreadListAdapter";
    private Context context;
    /**
     * Chooses per-screen behaviour in getView: "lesou" turns on title highlighting, "ucthread" the
     * date-box header with edit icon, and "ucreply" the boxed reply content. It stays null when
     * the fragment constructor is used, so those rows take the default branches.
     */
    private String listType;
    /**
     * Passed as the "authorid" extra to BBSDetailActivity from both the comment tap and the row
     * tap; it is this adapter's uid, not the tapped thread's author.
     */
    private String uid;
    /**
     * Text highlighted in titles when listType is "lesou"; null there means titles are left
     * untouched.
     */
    private String key;
    /**
     * When non-null, login, coin sending and edit results go through this fragment or its
     * activity; otherwise they go through the context.
     */
    private BBSListFragment bbsListFragment;
    /**
     * Read once at construction, so the edit icon reflects the user signed in when the adapter was
     * built; the coin handler re-reads the user at tap time instead.
     */
    private User curUser;

    /**
     * Used by lists hosted in a BBSListFragment; listType, uid and key stay null.
     */
    public ThreadListAdapter(Context context, BBSListFragment bbsListFragment) {
        this.context = context;
        this.bbsListFragment = bbsListFragment;
        curUser = LoginRegisterUtils.getUser(context);
    }

    /**
     * Used without a fragment, so the context must be a BBSUcenterActivity or an LCBaseActivity
     * for the edit, login and coin callbacks to cast successfully.
     */
    public ThreadListAdapter(Context context, String type, String uid, String key) {
        this.context = context;
        this.listType = type;
        this.uid = uid;
        this.key = key;
        curUser = LoginRegisterUtils.getUser(context);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Renders content with each literal occurrence of key wrapped in a red font tag, then parses
     * the result as HTML. For example, content "abcab" with key "b" becomes "a<font
     * ...>b</font>ca<font ...>b</font>". Pattern.quote makes regex characters in key match
     * literally. quoteReplacement keeps any "$" or "\" in key from being read as group references.
     * Matching is case-sensitive.
     */
    private void setHightTextView(Context context, TextView textView, String content, String key) {

        // With a null key or content the view is left as inflated, keeping whatever text the
        // layout gives it.
        if (key == null || content == null) {
            return;
        } else if (key.length() == 0) {
            textView.setText(content);
        }

        content = content.replaceAll(Pattern.quote(key),
                Matcher.quoteReplacement("<font size=17px color='#cd0000'>" + key + "</font>"));
        // Because the whole string goes through Html.fromHtml, any tags already present in the
        // subject are interpreted as well.
        Spanned sp = Html.fromHtml(content);
        textView.setText(sp);

    }

    /**
     * Caches the child views of one inflated row; a field stays null when the chosen layout lacks
     * that id, so only fields valid for the row's layout are touched later.
     */
    public class ViewHolder {

        View rootView;

        TextView tv_name;
        TextView tv_title;
        TextView tv_content;
        TextView tv_digest;
        TextView tv_time;
        LinearLayout ll_goldcoin;
        public TextView tv_goldcoin;
        public ImageView iv_goldcoin;
        LinearLayout ll_comment;
        public TextView tv_comment;
        ImageView iv_edit;
        TextView tv_dateline_day;
        TextView tv_dateline_month;
        RelativeLayout rl_dateline;
        RoundedImageView iv_user_avatar;
        RelativeLayout rl_content;
        WebView webView;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.tv_name = (TextView) findView(R.id.tv_name);
            this.tv_title = (TextView) findView(R.id.tv_thread_title);
            this.tv_content = (TextView) findView(R.id.tv_thread_content);
            this.tv_digest = (TextView) findView(R.id.tv_thread_digest);
            this.tv_time = (TextView) findView(R.id.tv_thread_time);
            this.ll_goldcoin = (LinearLayout) findView(R.id.ll_goldcoin);
            this.tv_goldcoin = (TextView) findView(R.id.tv_goldcoin);
            this.iv_goldcoin = (ImageView) findView(R.id.iv_goldcoin);
            this.ll_comment = (LinearLayout) findView(R.id.ll_comment);
            this.tv_comment = (TextView) findView(R.id.tv_comment);
            this.iv_edit = (ImageView) findView(R.id.iv_edit);
            this.tv_dateline_day = (TextView) findView(R.id.tv_dateline_day);
            this.tv_dateline_month = (TextView) findView(R.id.tv_dateline_month);
            this.rl_dateline = (RelativeLayout) findView(R.id.rl_dateline);
            this.iv_user_avatar = (RoundedImageView) findView(R.id.iv_user_avatar);
            this.rl_content = (RelativeLayout) findView(R.id.rl_content);

            // The nine square slots form three rows of three (ll_pictures_line1 to line3) for
            // image attachments.
            this.iv_1 = (SquareImageView) findView(R.id.iv_1);
            this.iv_2 = (SquareImageView) findView(R.id.iv_2);
            this.iv_3 = (SquareImageView) findView(R.id.iv_3);
            this.iv_4 = (SquareImageView) findView(R.id.iv_4);
            this.iv_5 = (SquareImageView) findView(R.id.iv_5);
            this.iv_6 = (SquareImageView) findView(R.id.iv_6);
            this.iv_7 = (SquareImageView) findView(R.id.iv_7);
            this.iv_8 = (SquareImageView) findView(R.id.iv_8);
            this.iv_9 = (SquareImageView) findView(R.id.iv_9);
            this.webView = (WebView) findView(R.id.wv_ad);
        }

        /**
         * Looks up ids only within this row's root view.
         */
        public View findView(int id) {
            return rootView.findViewById(id);
        }

        SquareImageView iv_1;
        SquareImageView iv_2;
        SquareImageView iv_3;
        SquareImageView iv_4;
        SquareImageView iv_5;
        SquareImageView iv_6;
        SquareImageView iv_7;
        SquareImageView iv_8;
        SquareImageView iv_9;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is never reused, so each row
        // starts from its layout's default visibility. Branches that only ever make a view VISIBLE
        // (digest tag, image slots) rely on that.
        final BBSThread item = getData(position);
        //普通帖
        int id = R.layout.item_bbs_thread_simple;
        // Thread rows get the full layout, AD rows the web view layout, and every other type
        // (pinned, announcements and the rest) the simple layout.
        if (item.getType() == TypeEnum.threads) {
            id = R.layout.item_bbs_thread;
        } else if (item.getType() == TypeEnum.AD) {
            id = R.layout.item_bbs_ad;
        }
        convertView = LayoutInflater.from(parent.getContext()).inflate(id, parent, false);
        final ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);

        // Ad rows show a JavaScript-enabled web page below the header. They return early, so no
        // text, counters or click handlers are bound.
        if (item.getType() == TypeEnum.AD) {
            viewHolder.webView.getSettings().setJavaScriptEnabled(true);
            // The screen width is used as the view's width, with height set to 7/20 of it; a 1080
            // px wide screen gives a 1080 × 378 view.
            int adHeight = Utils.getScreenWidth(context);
            LayoutParams params = new LayoutParams(adHeight, adHeight * 7 / 20);
            params.addRule(RelativeLayout.BELOW, R.id.rl_header);
            viewHolder.webView.setLayoutParams(params);
            String url = String.format("%sad/appad.php", ConstantsURL.getHome_Base_Url(context));
            viewHolder.webView.loadUrl(url);
            return convertView;
        }

        // Search-style lists highlight the key in the subject; other lists may tint the subject
        // with the item's style colour.
        if (listType != null && listType.equals("lesou")) {
            setHightTextView(context, viewHolder.tv_title, item.getSubject(), key);
        } else {
            // Pinned threads and announcements are never tinted, even when a style is set; the
            // style string is inserted as the font colour attribute.
            if (!StringUtils.isEmpty(item.getStyle())
                    && item.getType() != TypeEnum.top_threads
                    && item.getType() != TypeEnum.announcements) {
                String style = item.getStyle();
                String title = item.getSubject();
                CharSequence htmlTitle = Html.fromHtml("<font color=\"" + style + "\">" + title + "</font>");
                viewHolder.tv_title.setText(htmlTitle);
            }else {
                viewHolder.tv_title.setText(item.getSubject());
            }
        }

        // Only regular threads get the header, message, counters, image grid and their click
        // handlers; the other simple-layout types get just the label set further down.
        if (item.getType() == TypeEnum.threads) {
            if ("ucthread".equals(listType)) {
                // Here the dateline should parse as a long. A non-numeric value is caught and
                // leaves formatDate null, like the tv_time block further down catches it.
                String formatDate = null;
                try {
                    formatDate = TimeUtils.getBBSStringDate(Long.parseLong(item.getDateline()), TimeUtils.DATE_MONTH_DAY);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // The month keeps size 14 for a single digit (after stripping a leading zero) and
                // drops to 11 for two digits. For example, "03-15" shows day "15" and month "3月"
                // at 14, while "11-05" shows "05" and "11月" at 11.
                int textSize = 14;
                if (formatDate != null && formatDate.indexOf("-") > -1) {
                    String[] dateSplit = formatDate.split("-");
                    String month = dateSplit[0];
                    if (month.startsWith("0")) {
                        month = month.substring(1, 2);
                    } else {
                        textSize = 11;
                    }
                    viewHolder.tv_dateline_day.setText(dateSplit[1]);
                    viewHolder.tv_dateline_day.setTextSize(20);
                    viewHolder.tv_dateline_month.setText(month + "月");
                    viewHolder.tv_dateline_month.setTextSize(textSize);
                } else if (formatDate != null) {
                    int length = formatDate.length();
                    int index;
                    if (length == 5) {
                        index = 3;
                    } else {
                        index = 2;
                    }
                    String newString = formatDate.substring(0, index) + "<br/>" + formatDate.substring(index, length);
                    viewHolder.tv_dateline_day.setText(Html.fromHtml(newString));
                    viewHolder.tv_dateline_day.setTextSize(length == 2 ? 16 : 12);
                    viewHolder.tv_dateline_month.setVisibility(View.GONE);
                } else {
                    viewHolder.tv_dateline_day.setText("");
                    viewHolder.tv_dateline_month.setVisibility(View.GONE);
                }
                // The date box replaces the avatar in this layout, and the name field becomes a
                // grey "posted in" line naming the forum; the separate time field is hidden.
                viewHolder.rl_dateline.setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.iv_user_avatar).setVisibility(View.GONE);
                viewHolder.tv_name.setTextColor(context.getResources().getColor(R.color.dark_gray));
                viewHolder.tv_name.setTextSize(14);
                viewHolder.tv_name.setText("发表于 " + item.getForum());
                viewHolder.tv_time.setVisibility(View.GONE);
                // The edit icon appears only on threads whose author id matches the user cached at
                // construction; other rows keep its space but hide it.
                if (curUser != null && curUser.getUid().equals(item.getAuthorid())) {
                    viewHolder.iv_edit.setVisibility(View.VISIBLE);
                    viewHolder.iv_edit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, BBSPostsActivity.class);
                            intent.putExtra("bbsThread", item);
                            // Inside this branch listType is "ucthread", so the intent always gets
                            // THREAD_EDIT and request code 100. The result goes to the fragment's
                            // activity when there is a fragment, otherwise to the context cast to
                            // BBSUcenterActivity or LCBaseActivity.
                            intent.putExtra("type", ("ucthread".equals(listType) ? BBSPostsActivity.TypeEnum.THREAD_EDIT.getType() : BBSPostsActivity.TypeEnum.POST_EDIT.getType()));
                            int requestCode = "ucthread".equals(listType) ? 100 : 102;
                            if (bbsListFragment != null) {
                                bbsListFragment.getActivity().startActivityForResult(intent, requestCode);
                            } else {
                                if (context instanceof BBSUcenterActivity) {
                                    ((BBSUcenterActivity) context).startActivityForResult(intent, requestCode);
                                } else {
                                    ((LCBaseActivity) context).startActivityForResult(intent, requestCode);
                                }
                            }
                        }
                    });
                } else {
                    viewHolder.iv_edit.setVisibility(View.INVISIBLE);
                }
            } else { // 主页帖子列表 + （个人空间：回帖）
                // Reply lists hide the bottom-right counters and draw the content as an 80 px high
                // bubble below the title and right of the avatar frame. Sizes here are raw pixels.
                if ("ucreply".equals(listType)) {
                    convertView.findViewById(R.id.ll_bottom_right).setVisibility(View.GONE);
                    LayoutParams params = new LayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, 80));
                    params.addRule(RelativeLayout.BELOW, R.id.tv_thread_title);
                    params.addRule(RelativeLayout.RIGHT_OF, R.id.fl_user_avatar);
                    viewHolder.tv_content.setPadding(10, 10, 10, 10);
                    viewHolder.tv_content.setLayoutParams(params);
                    viewHolder.tv_content.setBackgroundResource(R.drawable.shape_bbs_replies_content);
                }
                String avatar = item.getAvatar();
                // Without an avatar URL, the image is requested from the forum's avatar endpoint
                // by author id at big size.
                if (StringUtils.isEmpty(avatar)) {
                    avatar = String.format("%savatar.php?uid=%s&size=big", ConstantsURL.getBBSHome_Base_Url(context), item.getAuthorid());
                }
                Glide.with(context).load(avatar).into(viewHolder.iv_user_avatar);
                viewHolder.iv_user_avatar.setVisibility(View.VISIBLE);
                viewHolder.tv_name.setText(item.getAuthor());
            }
            //用户名单击事件
            viewHolder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BBSUcenterActivity.class);
                    intent.putExtra("uid", item.getAuthorid());
                    context.startActivity(intent);
                }
            });
            //用户头像单击事件
            viewHolder.iv_user_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BBSUcenterActivity.class);
                    intent.putExtra("uid", item.getAuthorid());
                    context.startActivity(intent);
                }
            });

            // A null or empty message hides the content view. Otherwise, smiley codes are turned
            // into HTML by BBSUtil.parseFace and rendered with inline images.
            if (!(item.getMessage() == null || "".equals(item.getMessage()))) {
                String html = BBSUtil.parseFace(item.getMessage());
                Html.ImageGetter imageGetter = new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        // Each image source is looked up as a drawable named "s_" plus the source.
                        // It is scaled to 50 px wide with its aspect ratio kept: a 40 × 40 icon
                        // becomes 50 × 50, and a 30 × 60 one becomes 50 × 100. An unknown name
                        // falls back to the "loveliness" drawable at its natural size.
                        Drawable drawable = null;
                        try {
                            drawable = context.getResources().getDrawable(CommonUtil.getResourceId("s_" + source));
                            int width = 50;
                            int height = drawable.getIntrinsicHeight() * width / drawable.getIntrinsicWidth();
                            drawable.setBounds(0, 0, width, height);
                        } catch (Resources.NotFoundException e) {
                            drawable = context.getResources().getDrawable(CommonUtil.getResourceId("s_"
                                    + "loveliness"));
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        }
                        return drawable;
                    }
                };
                Spanned content = Html.fromHtml(html, imageGetter, null);
                viewHolder.tv_content.setText(content);
            } else {
                viewHolder.tv_content.setVisibility(View.GONE);
            }
            // A numeric dateline is formatted as a date without seconds; any other value is shown
            // as the raw string.
            try {
                viewHolder.tv_time.setText(TimeUtils.getBBSStringDate(Long.parseLong(item.getDateline()), TimeUtils.DEFAULT_DATE_FORMAT_NO_SEC));
            } catch (NumberFormatException e) {
                viewHolder.tv_time.setText(item.getDateline());
            }

            // The digest tag is only ever made visible here, never hidden; fresh inflation
            // supplies the hidden default.
            if (item.isDigest()) {
                viewHolder.tv_digest.setVisibility(View.VISIBLE);
            }
            viewHolder.tv_goldcoin.setText(item.getSum_score());
            // The coin icon is yellow only when coins were sent to this post and the score parses
            // as an integer above zero; otherwise it is grey.
            if (item.isSent_mobi() && Integer.parseInt(item.getSum_score()) > 0) {
                viewHolder.iv_goldcoin.setImageResource(R.drawable.bbs_icon_gold_yellow);
            } else {
                viewHolder.iv_goldcoin.setImageResource(R.drawable.bbs_icon_gold_grey);
            }
            viewHolder.tv_comment.setText(item.getReplies());

            // All three picture rows start hidden, and each is shown again only when an image
            // falls into it.
            convertView.findViewById(R.id.ll_pictures_line1).setVisibility(View.GONE);
            convertView.findViewById(R.id.ll_pictures_line2).setVisibility(View.GONE);
            convertView.findViewById(R.id.ll_pictures_line3).setVisibility(View.GONE);
            if (item.getImagesAttachments().length > 0) {
                convertView.findViewById(R.id.ll_pictures_line1).setVisibility(View.VISIBLE);
                viewHolder.iv_1.setVisibility(View.VISIBLE);
                // With exactly one image, iv_2 is removed while iv_3 stays invisible but keeps its
                // space, so iv_1 keeps the width of a third of the row.
                if (item.getImagesAttachments().length == 1) {
                    convertView.findViewById(R.id.iv_2).setVisibility(View.GONE);
                    convertView.findViewById(R.id.iv_3).setVisibility(View.INVISIBLE);
                }
                Glide.with(context).load(item.getImagesAttachments()[0]).into(viewHolder.iv_1);
            }
            if (item.getImagesAttachments().length > 1) {
                viewHolder.iv_2.setVisibility(View.VISIBLE);
                Glide.with(context).load(item.getImagesAttachments()[1]).into(viewHolder.iv_2);
            }
            // Three, or five or more, images fill slots in order: the third URL goes to iv_3 and
            // the fourth to iv_4 on the second row. The length != 4 checks hand exactly four
            // images to the two-by-two case below.
            if (item.getImagesAttachments().length > 2 && item.getImagesAttachments().length != 4) {
                viewHolder.iv_3.setVisibility(View.VISIBLE);
                Glide.with(context).load(item.getImagesAttachments()[2]).into(viewHolder.iv_3);
            }
            if (item.getImagesAttachments().length > 3 && item.getImagesAttachments().length != 4) {
                convertView.findViewById(R.id.ll_pictures_line2).setVisibility(View.VISIBLE);
                viewHolder.iv_4.setVisibility(View.VISIBLE);
                Glide.with(context).load(item.getImagesAttachments()[3]).into(viewHolder.iv_4);
            }
            // Four-image layout: iv_3 and iv_6 are removed so each of the first two rows holds two
            // slots, the third URL goes into iv_4 and the fourth into iv_5.
            if (item.getImagesAttachments().length == 4) {
                convertView.findViewById(R.id.ll_pictures_line2).setVisibility(View.VISIBLE);
                viewHolder.iv_4.setVisibility(View.VISIBLE);
                Glide.with(context).load(item.getImagesAttachments()[2]).into(viewHolder.iv_4);
                viewHolder.iv_3.setVisibility(View.GONE);
                viewHolder.iv_6.setVisibility(View.GONE);
                viewHolder.iv_5.setVisibility(View.VISIBLE);
                Glide.with(context).load(item.getImagesAttachments()[3]).into(viewHolder.iv_5);
            }
            // From five images up, each extra URL fills the next slot in order: index 4 goes to
            // iv_5, and up to index 8 in iv_9. Attachments beyond nine are not shown in the grid.
            if (item.getImagesAttachments().length > 4) {
                convertView.findViewById(R.id.ll_pictures_line2).setVisibility(View.VISIBLE);
                viewHolder.iv_5.setVisibility(View.VISIBLE);
                Glide.with(context).load(item.getImagesAttachments()[4]).into(viewHolder.iv_5);
            }
            if (item.getImagesAttachments().length > 5) {
                viewHolder.iv_6.setVisibility(View.VISIBLE);
                Glide.with(context).load(item.getImagesAttachments()[5]).into(viewHolder.iv_6);
            }
            if (item.getImagesAttachments().length > 6) {
                convertView.findViewById(R.id.ll_pictures_line3).setVisibility(View.VISIBLE);
                viewHolder.iv_7.setVisibility(View.VISIBLE);
                Glide.with(context).load(item.getImagesAttachments()[6]).into(viewHolder.iv_7);
            }
            if (item.getImagesAttachments().length > 7) {
                viewHolder.iv_8.setVisibility(View.VISIBLE);
                Glide.with(context).load(item.getImagesAttachments()[7]).into(viewHolder.iv_8);
            }
            if (item.getImagesAttachments().length > 8) {
                viewHolder.iv_9.setVisibility(View.VISIBLE);
                Glide.with(context).load(item.getImagesAttachments()[8]).into(viewHolder.iv_9);
            }

            // The user is re-read at tap time so a login made after the adapter was built counts.
            // Without a user, the login screen is opened through the fragment or the context.
            // Giving coins to one's own post is refused with a toast.
            viewHolder.ll_goldcoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    User currentUser = LoginRegisterUtils.getUser(context);
                    if (currentUser == null) {
                        if (bbsListFragment != null) {
                            bbsListFragment.gotoLogin(null);
                        } else {
                            if (context instanceof BBSUcenterActivity) {
                                BBSUcenterActivity ucActivity = (BBSUcenterActivity) context;
                                ucActivity.gotoLogin(ucActivity);
                            } else {
                                LCBaseActivity bbsHomeActivity = (LCBaseActivity) context;
                                bbsHomeActivity.gotoLogin(bbsHomeActivity);
                            }
                        }
                        return;
                    }
                    if (currentUser.getUid().equals(item.getAuthorid())) {
                        Toast.makeText(context, "抱歉，您不能给自己发表的帖子送魔币", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The row position is passed along so the receiver can update this row after
                    // sending.
                    if (bbsListFragment != null) {
                        bbsListFragment.sendCoin(item.getTid(), item.getPid(), position);
                    } else {
                        if (context != null) {
                            if (context instanceof BBSUcenterActivity) {
                                ((BBSUcenterActivity) context).sendCoin(item.getTid(), item.getPid(), position);
                            } else {
                                ((LCBaseActivity) context).sendCoin(item.getTid(), item.getPid(), position);
                            }
                        }
                    }
                }
            });
            // Tapping the comment counter opens the thread detail with "scroll" set to "yes",
            // unlike the plain row tap at the end of getView.
            viewHolder.ll_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BBSDetailActivity.class);
                    intent.putExtra("authorid", uid);
                    intent.putExtra("BBSThread", item);
                    intent.putExtra("scroll", "yes");
                    context.startActivity(intent);
                }
            });
            // Each slot opens the viewer at that slot's index, 0 to 8, except iv_4 and iv_5 in
            // the four-image layout, which open indexes 2 and 3.
            viewHolder.iv_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPictures(item, 0);
                }
            });
            viewHolder.iv_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPictures(item, 1);
                }
            });
            viewHolder.iv_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPictures(item, 2);
                }
            });
            viewHolder.iv_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPictures(item, item.getImagesAttachments().length == 4 ? 2 : 3);
                }
            });
            viewHolder.iv_5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPictures(item, item.getImagesAttachments().length == 4 ? 3 : 4);
                }
            });
            viewHolder.iv_6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPictures(item, 5);
                }
            });
            viewHolder.iv_7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPictures(item, 6);
                }
            });
            viewHolder.iv_8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPictures(item, 7);
                }
            });
            viewHolder.iv_9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPictures(item, 8);
                }
            });

        } else {
            // Non-thread types show the label tag with "置顶" for pinned threads or "公告" for
            // announcements. Any other type keeps the layout's own label text.
            viewHolder.tv_digest.setVisibility(View.VISIBLE);
            if (item.getType() == TypeEnum.top_threads) {
                viewHolder.tv_digest.setText("置顶");
            } else if (item.getType() == TypeEnum.announcements) {
                viewHolder.tv_digest.setText("公告");
            }
        }

        // Every non-ad row opens the thread detail when its content area is tapped.
        viewHolder.rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BBSDetailActivity.class);
                intent.putExtra("authorid", uid);
                intent.putExtra("BBSThread", item);
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * The viewer receives every attachment URL as a list, plus the index of the tapped slot.
     */
    private void showPictures(BBSThread item, int index) {
        // Copies the attachment URLs in order into a list for the viewer, which opens at the given
        // index; an index past the list end is passed through unchecked.
        ArrayList<String> tempList = new ArrayList<>();
        JSONArray imageArray = new JSONArray();
        for (int i = 0; i < item.getImagesAttachments().length; i++) {
            tempList.add(item.getImagesAttachments()[i]);
            imageArray.put(item.getImagesAttachments()[i]);
        }
        PhotoViewActivity.start(context, tempList, index);
    }

    /**
     * Concatenating with "" turns a null msg into the text "null" instead of passing null to
     * Log.d.
     */
    void log(String msg) {
        Log.d(TAG, "" + msg);
    }

}
