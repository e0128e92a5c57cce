/*
 * Composes and submits forum content in five modes: new thread, thread edit, reply, reply edit and
 * quoted reply. onCreate reads the intent extras to pick the mode and prefill the form. The send
 * button then validates the input, checks real-name and phone binding, and calls addThread,
 * editThread or addPost. Each of those posts a form whose common parameters are encoded into one
 * "code" field, with pictures sent as files when there are any. Every response arrives at the
 * shared requestReceiver and is told apart by request id: 0 new thread, 1 edit, 2 reply, 10
 * categories. pathPictures, savedPictures and atUserList carry picker, camera and mention results
 * through to the upload.
 */
package net.taltaria.lottery.modules.bbs.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.Spannable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.EmojiconGridFragment;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseFragmentActivity;
import net.taltaria.lottery.modules.bbs.BBSUtil;
import net.taltaria.lottery.modules.bbs.model.BBSReturn;
import net.taltaria.lottery.modules.bbs.model.BBSThread;
import net.taltaria.lottery.modules.bbs.model.BBSThreadDetail;
import net.taltaria.lottery.modules.bbs.model.BBSThreadList;
import net.taltaria.lottery.modules.bbs.model.BBSType;
import net.taltaria.lottery.modules.bbs.model.BBSUserIndexEntity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.BindActivity;
import net.taltaria.lottery.modules.loginregister.activity.BindPhoneActivity;
import net.taltaria.lottery.modules.loginregister.activity.VerifyPhoneActivity;
import net.taltaria.lottery.modules.loginregister.model.LoginBaseModel;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.DPUtils;
import net.taltaria.lottery.utils.FileUtils;
import net.taltaria.lottery.utils.ImageUtility;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.tools.common.KSServerAPI;
import net.taltaria.lottery.widget.NoDefaultSpinner;
import net.taltaria.lottery.widget.multi_image_selector.MultiImageSelector;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 社区发帖、跟帖
 */
public class BBSPostsActivity extends LCBaseFragmentActivity implements EmojiconGridFragment.OnEmojiconClickedListener,
        EmojiconsFragment.OnEmojiconBackspaceClickedListener, View.OnClickListener {
    /**
     * Set only when the caller passes a thread list. It supplies the categories and the forum id,
     * and addThread sends nothing without it.
     */
    private BBSThreadList bbsThreadList;
    /**
     * When present, the read-only subject comes from its first post and replies use its thread's
     * tid.
     */
    private BBSThreadDetail bbsThreadDetail;
    /**
     * The thread or post being edited or quoted. It comes from the first entry of a passed thread
     * list or directly from the "bbsThread" extra, and stays null if neither supplies one.
     */
    private BBSThread bbsThread;
    private TextView tv_title;
    private EditText et_subject;
    private EmojiconEditText et_content;
    private NoDefaultSpinner sp_category;
    private ImageButton ib_camera;
    private ImageButton ib_album;
    private ImageButton ib_at;
    private ImageButton ib_face;
    private LinearLayout ll_pictures;

    /**
     * Replaced in onCreate from the "type" extra. A missing or unknown code leaves THREAD_ADD.
     */
    public TypeEnum type = TypeEnum.THREAD_ADD;
    /**
     * Flipped by the face button. While true, focusing the content field keeps the soft keyboard
     * hidden so the emoji panel takes its place.
     */
    private boolean showEmoji = false;
    /**
     * This is in pixels and is used until a global layout measures a larger height.
     */
    private int keyboardHeight = 170;

    /**
     * Container that setEmojiconFragment fills. Its height is 0 or keyboardHeight, depending on
     * showEmoji.
     */
    private FrameLayout emojicons;
    /**
     * Request codes for the album picker and the camera, matched in onActivityResult.
     */
    private final static int REQUEST_IMAGE = 1;
    private final static int REQUEST_CAMERA = 2;

    /**
     * File name only, not a full path, of the pending camera capture. onActivityResult joins it to
     * FileUtils.getFileDir. It is saved in onSaveInstanceState so the result can still be located
     * if the activity is recreated while the camera is open.
     */
    private String cameraPicPath = null;
    /**
     * Caps both the picker's selection count and the camera button.
     */
    public static final int MAX_ENCOSED_IMAGES = 9;// 最多可以上传的图片数量

    /**
     * Ordered attachment sources. These are local paths, or http URLs for existing attachments
     * while editing; a URL is replaced by its local file once the download ends. An entry's
     * position becomes its upload index in getFileMap.
     */
    private ArrayList<String> pathPictures = new ArrayList<String>();
    /**
     * Maps an original local path to the path of the rotated copy written by updatePicturesView.
     * getFileMap uploads that copy instead of the original.
     */
    private HashMap<String, String> savedPictures = new HashMap<String, String>();
    /**
     * Thread categories. After initCategory, spinner position i refers to categoryList.get(i).
     */
    private List<BBSType> categoryList = new ArrayList<BBSType>();
    /**
     * Users mentioned in the content, filled by the @ picker or taken from the edited thread.
     * addAtUsers prunes it before sending.
     */
    private List<User> atUserList = new ArrayList<User>();

    /**
     * Request code for BBSAtActivity. Its result branch does not check resultCode, only that
     * extras exist.
     */
    private static final int REQUEST_AT = 11;

    /**
     * Form modes. The numeric codes are what callers pass in the "type" extra.
     */
    public enum TypeEnum {
        THREAD_ADD(0),
        THREAD_EDIT(1),
        POST_ADD(2),
        POST_EDIT(3),
        POST_ADD_REF(4);//回复别人的发帖（引用回复）

        private final int type;

        TypeEnum(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        /**
         * Instance method, so onCreate calls it on the current field value. It maps a code to its
         * constant, for example 3 to POST_EDIT; any other code, such as 7, falls back to
         * THREAD_ADD.
         */
        public TypeEnum getType(int type) {
            switch (type) {
                case 0:
                    return TypeEnum.THREAD_ADD;
                case 1:
                    return TypeEnum.THREAD_EDIT;
                case 2:
                    return TypeEnum.POST_ADD;
                case 3:
                    return TypeEnum.POST_EDIT;
                case 4:
                    return TypeEnum.POST_ADD_REF;
            }
            return TypeEnum.THREAD_ADD;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before anything else so a camera result delivered after recreation still finds
        // the captured file.
        if(savedInstanceState != null)
            cameraPicPath = savedInstanceState.getString("cameraPicPath");
        setContentView(R.layout.activity_bbs_posts);
        MobclickAgent.onEvent(this, "bbs_post");
        super.setBackButton(this);
        // The extras are checked in priority order: thread list, then thread detail, then a single
        // thread. Only the first one present is read.
        if(getIntent().getExtras().get("bbsThreadList") != null) {
            bbsThreadList = (BBSThreadList) getIntent().getSerializableExtra("bbsThreadList");
            // An empty thread list leaves bbsThread null.
            if(bbsThreadList.getThreads().size() > 0)
                bbsThread = bbsThreadList.getThreads().get(0);
        } else if(getIntent().getExtras().get("bbsThreadDetail") != null) {
            bbsThreadDetail = (BBSThreadDetail) getIntent().getSerializableExtra("bbsThreadDetail");
        } else if(getIntent().getExtras().get("bbsThread") != null)
            bbsThread = (BBSThread) getIntent().getSerializableExtra("bbsThread");

        // getInt yields 0 when "type" is absent, which maps to THREAD_ADD.
        type = type.getType(getIntent().getExtras().getInt("type"));

        tv_title = (TextView) findViewById(R.id.tv_title);
        et_subject = (EditText) findViewById(R.id.et_subject);
        et_content = (EmojiconEditText) findViewById(R.id.et_content);
        ib_album = (ImageButton) findViewById(R.id.ib_album);
        ib_camera = (ImageButton) findViewById(R.id.ib_camera);
        ib_at = (ImageButton) findViewById(R.id.ib_at);
        ib_face = (ImageButton) findViewById(R.id.ib_face);

        ib_album.setOnClickListener(this);
        ib_camera.setOnClickListener(this);
        ib_at.setOnClickListener(this);
        ib_face.setOnClickListener(this);
        sp_category = (NoDefaultSpinner) findViewById(R.id.sp_category);
        sp_category.setPrompt("请选择主题对应的分类");
        // With a thread list, categories come from it without a request. In THREAD_EDIT they are
        // fetched by loadCategory (id 10), and the receiver calls initCategory when they arrive.
        if(bbsThreadList != null) {
            categoryList = bbsThreadList.getTypes();
            initCategory();
        } else if(type == TypeEnum.THREAD_EDIT) {
            tv_title.setText("编辑主题");
            et_subject.setText(bbsThread.getSubject());
            et_content.setText(bbsThread.getMessage() + " ");
            findViewById(R.id.ll_edited_tip).setVisibility(View.VISIBLE);
            loadCategory();
        }

        // The reply modes hide the category and subject inputs and show the subject as read-only
        // text instead.
        if(type == TypeEnum.POST_ADD || type == TypeEnum.POST_EDIT || type == TypeEnum.POST_ADD_REF) {
            findViewById(R.id.ll_category).setVisibility(View.GONE);
            findViewById(R.id.ll_subject).setVisibility(View.GONE);
            TextView tv_subject = (TextView) findViewById(R.id.tv_subject);
            tv_subject.setVisibility(View.VISIBLE);
            if(bbsThreadDetail != null) {
                tv_subject.setText(bbsThreadDetail.getPosts().get(0).getSubject());
            } else if(type == TypeEnum.POST_ADD_REF) {
                // For a quoted reply, the subject and quoted message go through BBSUtil.parseFace
                // and then Html.fromHtml. The image tags this yields are resolved by the
                // ImageGetter below.
                tv_subject.setText(Html.fromHtml(
                        BBSUtil.parseFace(bbsThread.getSubject() + "\n\n  \"" + bbsThread.getMessage() + "\""),
                        new Html.ImageGetter() {

                            @Override
                            public Drawable getDrawable(String source) {
                                // The image source name is looked up as resource "s_" + source and
                                // scaled to 70 px wide, keeping its aspect ratio. For example,
                                // intrinsic 48x36 gives bounds 70 by 70*36/48 = 52 (integer
                                // division). A missing resource falls back to "s_loveliness".
                                Drawable drawable;
                                try {
                                    drawable = getResources().getDrawable(
                                            CommonUtil.getResourceId("s_" + source));
                                    drawable.setBounds(
                                            0,
                                            0,
                                            70,
                                            70
                                                    * drawable.getIntrinsicHeight()
                                                    / drawable.getIntrinsicWidth());
                                } catch (Resources.NotFoundException e) {
                                    drawable = getResources().getDrawable(
                                            CommonUtil.getResourceId("s_loveliness"));
                                }
                                return drawable;
                            }
                        }, null));
            } else if(bbsThread != null) {
                tv_subject.setText(bbsThread.getSubject());
            }

            // The title distinguishes adding a reply from editing one.
            tv_title.setText(
                    type == TypeEnum.POST_ADD || type == TypeEnum.POST_ADD_REF ? "回复" : "编辑回复");
            if(type == TypeEnum.POST_EDIT)
                et_content.setText(bbsThread.getMessage() + " ");
        }
        // When a prefilled message exists, focus the content field and put the cursor after the
        // last character.
        if(et_content.getText().length() > 0) {
            et_content.requestFocus();
            Spannable textable = et_content.getText();
            Selection.setSelection(textable, textable.length());
        }
        // Starts the layout listener that keeps keyboardHeight up to date before the emoji panel
        // is first opened.
        getKeyBoardHeight();
        // emojicons is assigned further down. These listeners only read it when focus changes
        // later, by which time it is set.
        et_subject.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the subject closes the emoji panel, forces the keyboard up and hides
                // the @ button, because mentions are only inserted into the content. The toolbar
                // is then shrunk back to its 44 dp bar.
                emojicons.setVisibility(View.GONE);
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(et_content, InputMethodManager.SHOW_FORCED);
                ib_at.setVisibility(View.GONE);

                RelativeLayout rl_tools = (RelativeLayout) findViewById(R.id.rl_tools);
                ViewGroup.LayoutParams params = rl_tools.getLayoutParams();
                params.height = DPUtils.dp2Px(BBSPostsActivity.this, 44);
                rl_tools.setLayoutParams(params);
            }
        });
        et_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the content brings back the @ button and the emoji container. In emoji
                // mode the keyboard is hidden again so it does not cover the panel.
                ib_at.setVisibility(View.VISIBLE);
                emojicons.setVisibility(View.VISIBLE);
                if(showEmoji)
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(et_content.getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        emojicons = (FrameLayout) findViewById(R.id.emojicons);
        ll_pictures = (LinearLayout) findViewById(R.id.ll_pictures);

        // In both edit modes the existing mentions and attachment URLs are reused.
        // updatePicturesView shows the attachments and starts downloading them.
        if(type == TypeEnum.POST_EDIT || type == TypeEnum.THREAD_EDIT) {
            atUserList = bbsThread.getAt_users();
            if(bbsThread.getImagesAttachments().length > 0) {
                for(int i = 0; i < bbsThread.getImagesAttachments().length; i++) {
                    pathPictures.add(bbsThread.getImagesAttachments()[i]);
                }
                updatePicturesView();
            }
        }
        super.hideKeyboard();
        // The mention whitelist is refreshed on every open. It is stored only on result code 10200
        // with a body that starts like a JSON array; otherwise the saved preference is left as it
        // was.
        KSServerAPI.getWhiteList(this, new ConnectionHelper.RequestReceiver() {
            @Override
            public void onResult(int resultCode, int requestId, String body) {
                if(resultCode == 10200 && body != null && body.trim().startsWith("["))
                    PreferencesUtils.putString(BBSPostsActivity.this, BBSUtil.PREFERENCE_WHITELIST, body);
            }
        });
        ((LinearLayout) findViewById(R.id.ll_send)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-null model means real-name binding is still required. The user is sent to
                // BindActivity and this tap sends nothing; onActivityResult has no branch for
                // request 1005.
                LoginBaseModel needRealName = LoginRegisterUtils.needRealName(BBSPostsActivity.this);
                if(needRealName != null) {
                    Intent intent = new Intent(BBSPostsActivity.this, BindActivity.class);
                    intent.putExtra("LoginBaseModel", needRealName);
                    startActivityForResult(intent, 1005);
                    return;
                }
                // Thread modes require a selected category when categories exist, a non-blank
                // subject, and a subject of at most 80 bytes in GBK. In GBK a Chinese character
                // takes 2 bytes, so 40 such characters (80 bytes) pass and 41 fail, while 80 ASCII
                // characters pass.
                if(type == TypeEnum.THREAD_ADD || type == TypeEnum.THREAD_EDIT) {
                    if(categoryList.size() > 0 && sp_category.getSelectedItemPosition() < 0) {
                        Toast.makeText(BBSPostsActivity.this, "请选择主题对应的分类", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(et_subject.getText().toString().trim().length() == 0) {
                        et_subject.setError("标题不能为空");
                        return;
                    } else {
                        try {
                            if(et_subject.getText().toString().getBytes("gbk").length > 80) {
                                et_subject.setError("最长可以输入80个字符");
                                return;
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The length is not trimmed, so whitespace-only content passes. Empty content is
                // allowed only when pictures are attached, and then becomes a single space so the
                // message field is not empty.
                if(et_content.getText().toString().length() == 0) {
                    if(pathPictures != null && pathPictures.size() > 0) {
                        et_content.setText(" ");
                    } else {
                        et_content.setError("内容不能为空");
                        return;
                    }
                }
                // currentUser is refreshed from stored login data on every send. If it is null,
                // none of the branches below sends anything.
                currentUser = LoginRegisterUtils.getUser(BBSPostsActivity.this);
                List<String> allWhiteList = BBSUtil.getAllWhiteList(BBSPostsActivity.this);
                // 没绑定手机号码去绑定手机号码
                if(currentUser != null
                        && StringUtils.isEmpty(currentUser.getPhone())
                        && !allWhiteList.contains(currentUser.getUid())) {
                    Intent intent = new Intent(BBSPostsActivity.this, BindPhoneActivity.class);
                    startActivity(intent);
                } else// 绑定手机号码
                if(currentUser != null) {
                    // Dispatch by mode. POST_EDIT and THREAD_EDIT share editThread, which adds
                    // subject and category only for threads.
                    if(type == TypeEnum.THREAD_ADD) {
                        addThread();
                    } else if(type == TypeEnum.POST_ADD || type == TypeEnum.POST_ADD_REF)
                        addPost();
                    else if(type == TypeEnum.POST_EDIT || type == TypeEnum.THREAD_EDIT) {
                        editThread();
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Renews the login in the background on each resume, unless the activity is closing.
        if(!isFinishing())
            (new LoginRegisterUtils(this)).backgoundLogin();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending camera file name across recreation, to be read back in onCreate.
        outState.putString("cameraPicPath", cameraPicPath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Prepares the spinner from categoryList. A leading "全部" (all) entry is dropped because it is
     * a list filter, not a postable category. For example, [全部, A, B] becomes [A, B], and spinner
     * position 1 then selects B's typeid.
     */
    private void initCategory() {
        // 如果有全部，则删除全部
        if(categoryList.size() > 0 && categoryList.get(0).getName().equals("全部")) {
            categoryList.remove(0);
        }
        // 分类小于1，无须分类
        if(categoryList.size() < 1) {
            findViewById(R.id.ll_category).setVisibility(View.GONE);
        } else {
            String[] items = new String[categoryList.size()];
            // 取得分类名称
            for(int i = 0; i < items.length; i++) {
                items[i] = categoryList.get(i).getName();
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_category.setAdapter(adapter);
            // When editing, the thread's current category is preselected by matching typeid. If
            // nothing matches, no selection is made and the send check will ask for one.
            if(type == TypeEnum.THREAD_EDIT) {
                // 设置原来的分类
                String typeid = bbsThread.getTypeid();
                for(int i = 0; i < categoryList.size(); i++) {
                    if(categoryList.get(i).getTypeid().equals(typeid)) {
                        sp_category.setSelection(i);
                        break;
                    }
                }

            }
        }
    }


    /**
     * Shared callback for every request made here, told apart by id. Only status 10200 with a
     * non-empty body is parsed; otherwise just the progress indicator is stopped.
     * JsonSyntaxException is swallowed, and an unknown id shows the network-problem toast.
     */
    private final ConnectionHelper.RequestReceiver requestReceiver = new ConnectionHelper.RequestReceiver() {
        @SuppressWarnings("deprecation")
        @Override
        public void onResult(int statusCode, final int id, String jsonString) {
            if(statusCode == 10200
                    && jsonString != null
                    && jsonString.length() > 0) {
                try {
                    // New thread (id 0). Success means a non-empty tid. errno "405" opens the
                    // phone-verification dialog, and any other failure toasts the server's error
                    // text.
                    if(id == 0 && jsonString != null) {
                        Gson gson = new Gson();
                        final BBSReturn bbsReturn = gson.fromJson(jsonString, BBSReturn.class);

                        if(bbsReturn.getTid() == null || bbsReturn.getTid().length() <= 0) {
                            if("405".equals(bbsReturn.getErrno())) {
                                showVerfityPhone();
                            } else {
                                String error = "";
                                ToastUtils.toast(BBSPostsActivity.this,
                                        "提交主题失败，" + (bbsReturn.getError() != null ? bbsReturn.getError()
                                                : error));
                            }
                        } else {
                            if(!isFinishing()) {
                                new AlertDialog.Builder(BBSPostsActivity.this)
                                        .setTitle("发帖成功")
                                        .setMessage("")
                                        .setNegativeButton("返回",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog,
                                                                        int whichButton) {
                                                        dialog.cancel();
                                                        // 更新界面
                                                        Intent intent = new Intent();
                                                        // The RESULT_OK carries an empty intent; the caller
                                                        // only learns that a thread was posted.
                                                        setResult(RESULT_OK, intent);
                                                        closeTheActivity();
                                                    }
                                                }).show();
                            }
                        }
                    } else if(id == 1 && jsonString != null) {
                        Gson gson = new Gson();
                        final BBSReturn bbsReturn = gson.fromJson(jsonString, BBSReturn.class);
                        if(bbsReturn.getPid() == null || bbsReturn.getPid().length() <= 0) {
                            if("405".equals(bbsReturn.getErrno())) {
                                showVerfityPhone();
                            } else {
                                if(!isFinishing()) {
                                    new AlertDialog.Builder(BBSPostsActivity.this)
                                            .setTitle("修改失败")
                                            .setMessage(bbsReturn.getError())
                                            .setNegativeButton("返回",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog,
                                                                            int whichButton) {
                                                            dialog.cancel();
                                                            closeTheActivity();
                                                        }
                                                    }).show();
                                }
                            }
                        } else {
                            if(!isFinishing()) {
                                new AlertDialog.Builder(BBSPostsActivity.this)
                                        .setTitle("修改成功")
                                        .setMessage(bbsReturn.getError())
                                        .setNegativeButton("返回",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog,
                                                                        int whichButton) {
                                                        dialog.cancel();
                                                        // 更新界面
                                                        Intent intent = new Intent();
                                                        // The edited thread object is updated locally with
                                                        // the typed subject (threads only) and message, then
                                                        // returned as the "bbsThread" extra so the caller
                                                        // can show the new text.
                                                        if(type == TypeEnum.THREAD_EDIT)
                                                            bbsThread.setSubject(
                                                                    et_subject.getText().toString());
                                                        bbsThread.setMessage(
                                                                et_content.getText().toString());
                                                        intent.putExtra("bbsThread", bbsThread);
                                                        setResult(RESULT_OK, intent);
                                                        closeTheActivity();
                                                    }
                                                }).show();
                            }
                        }
                    } else if(id == 2 && jsonString != null) {
                        Gson gson = new Gson();
                        final BBSReturn bbsReturn = gson.fromJson(jsonString, BBSReturn.class);
                        if(bbsReturn.getPid() == null || bbsReturn.getPid().length() <= 0) {
                            if(bbsReturn.getErrno() != null && (bbsReturn.getErrno().equals("405"))) {
                                showVerfityPhone();
                            } else {
                                ToastUtils.toast(BBSPostsActivity.this, "回复失败！");
                            }
                        } else if(!isFinishing()) {
                            new AlertDialog.Builder(BBSPostsActivity.this)
                                    .setTitle("回复成功")
                                    .setMessage(bbsReturn.getError())
                                    .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.cancel();
                                            // 更新界面
                                            Intent intent = new Intent();
                                            setResult(RESULT_OK, intent);
                                            closeTheActivity();
                                        }
                                    }).show();
                        }
                    } else if(id == 10 && jsonString != null) {
                        categoryList.clear();
                        // 处理分类数据
                        JsonParser parser = new JsonParser();
                        JsonArray array = parser.parse(jsonString).getAsJsonArray();
                        for(int i = 0; i < array.size(); i++) {
                            Gson gson = new Gson();
                            BBSType type = gson.fromJson(array.get(i), BBSType.class);
                            categoryList.add(type);
                        }
                        initCategory();
                    } else {
                        ToastUtils.toast(BBSPostsActivity.this, R.string.network_problem);
                    }
                } catch(JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
            // 取消进度条
            BBSPostsActivity.super.stopProgress();
        }
    };

    /**
     * 读取分类信息
     */
    private void loadCategory() {
        // Fetches only the category types of bbsThread's forum, using the query flags in the URL,
        // with request id 10. The common parameters are serialized and encoded by Authcode.Encode
        // into a single "code" field, as in the other requests.
        super.startProgress(BBSPostsActivity.this);
        ConnectionHelper helper = ConnectionHelper.obtainInstance();
        List<NameValuePair> nameValuePairs = CommonUtil.getCommonParametersWithUser(this);
        // 构建参数
        List<NameValuePair> postData = new ArrayList<NameValuePair>();
        // 添加公共参数
        postData.add(new BasicNameValuePair("code", Authcode.Encode(
                LoginRegisterUtils.getParametersString(nameValuePairs), "LEBI_URLCODE_API")));

        helper.httpPost(
                ConstantsURL.getAPI_Base_Url(BBSPostsActivity.this)
                        + "/bbs/forum?summary=true&types_only=true&fid=" + bbsThread.getFid(),
                10, postData, requestReceiver, APPSUtil.getUserAgent(this));
    }

    /**
     * 添加主题/回复
     */
    private void addThread() {
        // Posts a new thread with request id 0. Fields are added and the request made only when
        // bbsThreadList is present, since the forum id comes from it.
        super.startProgress(BBSPostsActivity.this);
        ConnectionHelper helper = ConnectionHelper.obtainInstance();
        List<NameValuePair> nameValuePairs = CommonUtil.getCommonParametersWithUser(this);
        // 构建参数
        List<NameValuePair> postData = new ArrayList<NameValuePair>();
        // 添加公共参数
        postData.add(new BasicNameValuePair("code", Authcode.Encode(
                LoginRegisterUtils.getParametersString(nameValuePairs), "LEBI_URLCODE_API")));
        if(bbsThreadList != null) {
            postData.add(new BasicNameValuePair("fid", bbsThreadList.getForum().getFid()));
            // Because the send handler has already returned for a non-empty list with no
            // selection, the index here is at least 0. typeid is sent whenever there is a category.
            if(categoryList.size() > 0 && categoryList.size() > sp_category.getSelectedItemPosition())
                postData.add(new BasicNameValuePair("typeid",
                        categoryList.get(sp_category.getSelectedItemPosition()).getTypeid()));
            postData.add(new BasicNameValuePair("subject", et_subject.getText().toString()));
            postData.add(new BasicNameValuePair("message", et_content.getText().toString()));
            addAtUsers(postData);
            // With pictures, the overload that takes a file map uploads them with the form;
            // otherwise a plain form post is made. The id and receiver are the same in both cases.
            if(pathPictures != null && pathPictures.size() > 0) {
                helper.httpPost(ConstantsURL.getAPI_Base_Url(BBSPostsActivity.this)
                                + "bbs/thread/newpost", 0, postData, getFileMap(), requestReceiver,
                        APPSUtil.getUserAgent(this));
            } else {
                helper.httpPost(ConstantsURL.getAPI_Base_Url(BBSPostsActivity.this)
                                + "bbs/thread/newpost", 0, postData, requestReceiver,
                        APPSUtil.getUserAgent(this));
            }
        }
    }

    /**
     * 编辑主题/回复
     */
    private void editThread() {
        // Shared by thread and reply edits with request id 1. tid and pid identify the edited
        // post. Subject and category are added only for THREAD_EDIT, with the same bound check on
        // the spinner position as addThread.
        super.startProgress(BBSPostsActivity.this);
        ConnectionHelper helper = ConnectionHelper.obtainInstance();
        List<NameValuePair> nameValuePairs = CommonUtil.getCommonParametersWithUser(this);
        // 构建参数
        List<NameValuePair> postData = new ArrayList<NameValuePair>();
        // 添加公共参数
        postData.add(new BasicNameValuePair("code", Authcode.Encode(
                LoginRegisterUtils.getParametersString(nameValuePairs), "LEBI_URLCODE_API")));
        if(type == TypeEnum.THREAD_EDIT) {
            postData.add(new BasicNameValuePair("subject", et_subject.getText().toString()));
            if(categoryList.size() > 0 && categoryList.size() > sp_category.getSelectedItemPosition())
                postData.add(new BasicNameValuePair("typeid",
                        categoryList.get(sp_category.getSelectedItemPosition()).getTypeid()));
        }
        postData.add(new BasicNameValuePair("tid", bbsThread.getTid()));
        postData.add(new BasicNameValuePair("pid", bbsThread.getPid()));
        postData.add(new BasicNameValuePair("message", et_content.getText().toString()));
        addAtUsers(postData);
        if(pathPictures != null && pathPictures.size() > 0) {
            helper.httpPost(ConstantsURL.getAPI_Base_Url(BBSPostsActivity.this) + "bbs/thread/edit",
                    1, postData, getFileMap(), requestReceiver, APPSUtil.getUserAgent(this));
        } else {
            helper.httpPost(ConstantsURL.getAPI_Base_Url(BBSPostsActivity.this) + "bbs/thread/edit",
                    1, postData, requestReceiver, APPSUtil.getUserAgent(this));
        }
    }

    /**
     * 回复跟帖/回复的回帖
     */
    private void addPost() {
        // Posts a reply with request id 2. The tid comes from bbsThreadDetail when present,
        // otherwise from bbsThread. A quoted reply also sends the quoted post's pid as
        // original_pid.
        super.startProgress(BBSPostsActivity.this);
        ConnectionHelper helper = ConnectionHelper.obtainInstance();
        List<NameValuePair> nameValuePairs = CommonUtil.getCommonParametersWithUser(this);
        // 构建参数
        List<NameValuePair> postData = new ArrayList<NameValuePair>();
        // 添加公共参数
        postData.add(new BasicNameValuePair("code", Authcode.Encode(
                LoginRegisterUtils.getParametersString(nameValuePairs), "LEBI_URLCODE_API")));
        if(bbsThreadDetail != null) {
            postData.add(new BasicNameValuePair("tid", bbsThreadDetail.getThread().getTid()));
        } else if(bbsThread != null) {
            postData.add(new BasicNameValuePair("tid", bbsThread.getTid()));
            if(type == TypeEnum.POST_ADD_REF) {
                postData.add(new BasicNameValuePair("original_pid", bbsThread.getPid()));
            }
        }

        postData.add(new BasicNameValuePair("message", et_content.getText().toString()));
        addAtUsers(postData);
        if(pathPictures != null && pathPictures.size() > 0) {
            helper.httpPost(ConstantsURL.getAPI_Base_Url(BBSPostsActivity.this)
                            + "bbs/thread/reply", 2, postData, getFileMap(), requestReceiver,
                    APPSUtil.getUserAgent(this));
        } else {
            helper.httpPost(ConstantsURL.getAPI_Base_Url(BBSPostsActivity.this)
                            + "bbs/thread/reply", 2, postData, requestReceiver,
                    APPSUtil.getUserAgent(this));
        }
    }

    /**
     * 增加@的用户id
     *
     * @param postData 参数
     */
    private void addAtUsers(List<NameValuePair> postData) {
        // 删除在atUserList中已删除的@用户
        String content = et_content.getText().toString();
        for(int i = atUserList.size() - 1; i >= 0; i--) {
            if(content.indexOf("@" + atUserList.get(i).getUsername()) == -1)
                atUserList.remove(i);
        }
        // New posts omit atuid when there are no mentions, but both edit modes always send it,
        // even as an empty string.
        if(atUserList.size() == 0 && type != TypeEnum.POST_EDIT
                && type != TypeEnum.THREAD_EDIT)
            return;
        StringBuffer id_sb = new StringBuffer();
        for(int i = 0; i < atUserList.size(); i++) {
            User user = atUserList.get(i);
            if(id_sb.length() > 0)
                id_sb.append(",");
            id_sb.append(user.getUid());
        }
        postData.add(new BasicNameValuePair("atuid", id_sb.toString()));
    }

    /**
     * 得到文件的map对象
     */
    private Map<String, File> getFileMap() {
        // Keys are "attachments[0]", "attachments[1]" and so on, in list order. The rotated copy
        // recorded in savedPictures is used when there is one; otherwise the entry's own string
        // becomes the file path.
        Map<String, File> fileMap = new HashMap<String, File>();
        // 添加文件
        for(int i = 0; i < pathPictures.size(); i++) {
            String path = pathPictures.get(i);
            fileMap.put("attachments[" + i + "]", new File(savedPictures.containsKey(path) ? savedPictures.get(path) : path));
        }
        return fileMap;
    }

    /**
     * 显示验证手机号码对话框
     */
    private void showVerfityPhone() {
        // Shown when the server answers errno "405". Choosing to verify only opens
        // VerifyPhoneActivity; the post is not resent afterwards, so the user must send again.
        new AlertDialog.Builder(BBSPostsActivity.this)
                .setTitle("由于您长时间不发帖，请先验证手机再发帖").setMessage("")
                .setNegativeButton("放弃发帖", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                }).setPositiveButton("去验证", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
                Intent intent = new Intent(BBSPostsActivity.this, VerifyPhoneActivity.class);
                startActivity(intent);
            }
        }).show();
    }

    /**
     * 关闭页面
     */
    private void closeTheActivity() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(et_content.getApplicationWindowToken(), 0); // 强制隐藏键盘
        this.finish();
    }


    /**
     * Replaces the emoji fragment on every face-button toggle, passing the current toggle value as
     * useSystemDefault.
     */
    private void setEmojiconFragment(boolean useSystemDefault) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.emojicons, EmojiconsFragment.newInstance(useSystemDefault))
                .commit();
    }


    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        // Emoji taps always go into the content field, whichever field has focus.
        EmojiconsFragment.input(et_content, emojicon);
    }


    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(et_content);
    }


    @Override
    public void onClick(View v) {
        // Toggles between the keyboard and the emoji panel. When the panel is shown, the toolbar
        // grows to keyboardHeight plus its 44 dp bar so the panel fills the space the keyboard
        // used. For example, keyboardHeight 892 at density 3 gives 892 + 132 = 1024 px. When
        // hidden, the bar returns to 44 dp and the panel to height 0.
        if(v.getId() == R.id.ib_face) {
            showEmoji = !showEmoji;
            if(showEmoji)
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(et_content.getApplicationWindowToken(), 0); // 强制隐藏键盘
            else
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(et_content, InputMethodManager.SHOW_FORCED);
            setEmojiconFragment(showEmoji);

            RelativeLayout rl_tools = (RelativeLayout) findViewById(R.id.rl_tools);
            ViewGroup.LayoutParams params = rl_tools.getLayoutParams();
            ViewGroup.LayoutParams params_emojicons = emojicons.getLayoutParams();
            if(showEmoji) {
                params.height = keyboardHeight + DPUtils.dp2Px(BBSPostsActivity.this, 44);
                params_emojicons.height = keyboardHeight;
            } else {
                params.height = DPUtils.dp2Px(BBSPostsActivity.this, 44);
                params_emojicons.height = 0;
            }
            rl_tools.setLayoutParams(params);
        } else if(v.getId() == R.id.ib_album) {
            // The current list is passed as the starting selection. The result replaces
            // pathPictures entirely, so deselected pictures are dropped.
            MultiImageSelector.create().showCamera(false).count(MAX_ENCOSED_IMAGES)
                    .origin(pathPictures).start(this, REQUEST_IMAGE);
        } else if(v.getId() == R.id.ib_camera) {
            // The camera is refused once the cap is reached; the album picker enforces the same
            // count itself.
            if(pathPictures.size() >= MAX_ENCOSED_IMAGES) {
                Toast.makeText(this, "最多添加" + MAX_ENCOSED_IMAGES + "张图片", Toast.LENGTH_SHORT).show();
                return;
            }
            File path = new File(FileUtils.getFileDir(this));
            // Each capture gets a new file named from the current time in milliseconds, so earlier
            // captures are not overwritten. The file is created empty before the camera is
            // launched.
            cameraPicPath = "Pic_" + System.currentTimeMillis() + ".jpg";
            File file = new File(path.getPath(), cameraPicPath);
            if(!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    Log.d("", e.getMessage());
                }
            }
            FileUtils.startActionCapture(this, file, REQUEST_CAMERA);
        } else if(v.getId() == R.id.ib_at) {
            Intent intent = new Intent(BBSPostsActivity.this, BBSAtActivity.class);
            startActivityForResult(intent, REQUEST_AT);
        } else if(v.getId() == R.id.bt_back) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(et_content.getApplicationWindowToken(), 0); // 强制隐藏键盘
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns the full selection under "select_result", replacing the list. A
        // camera capture is appended as the full path in the app's file directory.
        if(requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // 获取返回图片
            pathPictures = data.getStringArrayListExtra("select_result");
            updatePicturesView();
        } else if(requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {// 拍照返回
            String fileName = FileUtils.getFileDir(this) + File.separator + cameraPicPath;
            pathPictures.add(fileName);
            updatePicturesView();
        } else if(requestCode == REQUEST_AT && data != null && data.getExtras() != null) {// @朋友
            BBSUserIndexEntity indexUser = (BBSUserIndexEntity) data.getExtras().get("indexUser");
            if(indexUser != null) {
                // 插入@用户
                // 判断是否已经添加过
                for(int i = 0; i < atUserList.size(); i++) {
                    if(atUserList.get(i).getUid().equals(indexUser.getUid())) {
                        Toast.makeText(this, "已经@过该用户啦，请不要重复添加", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                atUserList.add(new User(indexUser.getUid(), indexUser.getUsername()));
                Editable eb = et_content.getText();
                et_content.setText(eb.toString() + " @" + indexUser.getUsername() + " ");
                Spannable textable = et_content.getText();
                Selection.setSelection(textable, textable.length());// 光标移动到末尾
            }
        }

    }

    /**
     * Rebuilds every thumbnail from pathPictures. It is called after each picker, camera or delete
     * change, so all local pictures are decoded, rotated and saved again each time.
     */
    private void updatePicturesView() {
        ll_pictures.removeAllViews();
        if(pathPictures == null || pathPictures.size() <= 0)
            return;
        for(int i = 0; i < pathPictures.size(); i++) {
            final int index = i;
            final String path = pathPictures.get(i);
            FrameLayout rl_item = (FrameLayout) LayoutInflater.from(this)
                    .inflate(R.layout.view_bbs_post_image, ll_pictures, false);
            ImageView iv_picture = (ImageView) rl_item.findViewById(R.id.iv_picture);
            // Remote attachments are shown through Glide and also downloaded to a temp file in the
            // app directory, so they can later be uploaded as local files.
            if(path.indexOf("http") > -1) {
                Glide.with(this).load(path).into(iv_picture);
                final File appDir = new File(FileUtils.getFileDir(this));
                final File file = new File(appDir.getPath(),
                        "temp_" + Calendar.getInstance().getTimeInMillis() + ".jpg");
                AQuery aq = new AQuery(this);
                aq.download(path, file, new AjaxCallback<File>() {
                    @Override
                    public void callback(String url, File file, AjaxStatus status) {
                        // Once the download finishes, the entry still holding this URL is replaced
                        // by the local file path. Until then, the list still holds the URL.
                        int current = pathPictures.indexOf(path);
                        if(file != null && current > -1)
                            pathPictures.set(current, file.getAbsolutePath());
                    }
                });
            } else {
                try {
                    // Decodes at roughly 720 px wide. Bounds are read first, then inSampleSize is
                    // outWidth / 720 (at least 1). For example, a 3000x4000 photo gives a target
                    // height of 720*4000/3000 = 960 and a sample size of 4, decoding at about
                    // 750x1000. A 500 px wide image uses sample size 1. If the bounds could not be
                    // read, the height stays at 720.
                    int width = 720;
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    // 获取到这个图片的原始分辨率
                    opts.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, opts);
                    int finalWidth = width;
                    int finalHeight = width;
                    if(opts.outWidth != 0 && opts.outHeight != 0) {
                        finalHeight = width * opts.outHeight / opts.outWidth;
                    }
                    opts.inSampleSize = Math.max(1, opts.outWidth / finalWidth);
                    opts.outWidth = finalWidth;
                    opts.outHeight = finalHeight;

                    // ARGB_4444 uses 2 bytes per pixel instead of 4, halving the thumbnail's
                    // memory.
                    opts.inPreferredConfig = Bitmap.Config.ARGB_4444;// 降低图片从ARGB8888到ARGB4444

                    opts.inPurgeable = true;

                    opts.inInputShareable = true;

                    opts.inJustDecodeBounds = false;
                    opts.inTempStorage = new byte[12 * 1024];
                    Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
                    // Rotates by the angle ImageUtility reads from the file, so the shown and
                    // uploaded image stands upright.
                    Bitmap resizeBitmap = ImageUtility.rotaingImageView(
                            ImageUtility.readPictureDegree(path), bitmap);
                    // The rotated bitmap is written over the same path when it lies in the app's
                    // directory, and otherwise to a new copy there, so the picked file stays as it
                    // is and the file later uploaded for this entry is the rotated one.
                    String savePath = path;
                    if(!path.startsWith(FileUtils.getFileDir(this)))
                        savePath = new File(FileUtils.getFileDir(this), "temp_"
                                + Calendar.getInstance().getTimeInMillis() + "_" + index + ".jpg").getPath();
                    ImageUtility.saveBitmapFile(resizeBitmap, savePath);
                    savedPictures.put(path, savePath);
                    iv_picture.setImageBitmap(resizeBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Tapping either the delete button or the whole thumbnail asks to remove it. index is
            // fixed when the view is built, and the rebuild after each delete keeps indices
            // matching the list.
            ImageButton ib_delete = (ImageButton) rl_item.findViewById(R.id.ib_delete);
            ib_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deletePicture(index);
                }

            });
            rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deletePicture(index);
                }
            });
            ll_pictures.addView(rl_item);
        }
    }

    /**
     * 删除某个图片
     *
     * @param index 图片的序号
     */
    private void deletePicture(final int index) {
        // Removes by position only after confirmation, then rebuilds all thumbnails so later items
        // shift down and get their new indices.
        new AlertDialog.Builder(BBSPostsActivity.this)
                .setMessage("确定删除吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        pathPictures.remove(index);
                        updatePicturesView();
                    }
                }).show();
    }

    /**
     * The listener stays registered for the activity's life and runs on every layout pass.
     * keyboardHeight only ever grows, so the largest keyboard seen sets the emoji panel's height.
     */
    private void getKeyBoardHeight() {
        final RelativeLayout myLayout = (RelativeLayout) findViewById(R.id.rl_root);
        myLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        myLayout.getWindowVisibleDisplayFrame(r);
                        int screenHeight = myLayout.getRootView().getHeight();
                        // The keyboard height is the root view's height minus the visible window
                        // frame, measured on every layout. For example, a root of 1920 px with a
                        // visible frame from 72 to 1100 gives 1920 - 1028 = 892. When no keyboard
                        // is showing, the difference is only what else lies outside the frame,
                        // such as the status bar, so only a larger difference is kept.
                        int heightDifference = screenHeight - (r.bottom - r.top);
                        if(heightDifference > keyboardHeight)
                            keyboardHeight = heightDifference;
                    }
                });
    }
}
