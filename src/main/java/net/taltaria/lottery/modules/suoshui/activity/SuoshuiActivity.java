/*
 * Lets the user narrow a set of lottery number combinations: base numbers are toggled in up to
 * five grids, filter conditions are edited in separate activities, and the selection is posted to
 * a remote calculation service whose reply fills a scrollable result text. The lotid field drives
 * almost every branch: the model subclass built in reset, which grids and paging controls show,
 * the URL from getUrl and which of three payload formats getSoushuiResult writes. The suoshui
 * model holds the number lists and the full condition list, while listViewData keeps only the
 * conditions that currently have values. listViewData is what gets submitted, counted for the
 * tolerance spinners and saved as a subtitle. onCreate settles lotid and opens the greenDAO
 * session before initView creates the adapters and ends with reset, so reset can only run once the
 * adapters exist; requestReceiver renders or copies the reply, and saved setups go through
 * SuoshuiDao as Gson JSON strings and come back in onActivityResult.
 */
package net.taltaria.lottery.modules.suoshui.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.joanzapata.iconify.widget.IconTextView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.modules.suoshui.SuoshuiUtils;
import net.taltaria.lottery.modules.suoshui.adapter.SuoshuiAdapter;
import net.taltaria.lottery.modules.suoshui.adapter.SuoshuiZBAdapter;
import net.taltaria.lottery.modules.suoshui.greendao.gen.DaoMaster;
import net.taltaria.lottery.modules.suoshui.greendao.gen.SuoshuiDao;
import net.taltaria.lottery.modules.suoshui.model.SSBase;
import net.taltaria.lottery.modules.suoshui.model.SSItem;
import net.taltaria.lottery.modules.suoshui.model.SSRowBase;
import net.taltaria.lottery.modules.suoshui.model.SSSSQ;
import net.taltaria.lottery.modules.suoshui.model.Suoshui;
import net.taltaria.lottery.modules.suoshui.model.Suoshui3DZuxuan;
import net.taltaria.lottery.modules.suoshui.model.SuoshuiDLT;
import net.taltaria.lottery.modules.suoshui.model.SuoshuiDLTBlue;
import net.taltaria.lottery.modules.suoshui.model.SuoshuiP5;
import net.taltaria.lottery.modules.suoshui.model.SuoshuiSSQ;
import net.taltaria.lottery.modules.suoshui.model.SuoshuiSSQBlue;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.widget.popmenu.PopmenuView;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Listens both to taps on the condition list (zbListView) and to the direct/group radio group; the
 * number grids use their own anonymous listeners, and the other buttons are dispatched by view id
 * in OnClick.
 */
public class SuoshuiActivity extends LCBaseActivity implements AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener {

    private GridView gridview1;
    private GridView gridview2;
    private GridView gridview3;
    private GridView gridview4;
    private ImageView iv_expand;
    private GridView gridviewNumbers4;
    private GridView gridviewNumbers5;
    /**
     * Each adapter is built with a code (1, 2, 3, 4, 14, 15) that pairs it with getNumberList1, 2,
     * 3, 4, 14 and 15 of the model; reset hands each adapter that same list, so a grid position is
     * also an index into its list.
     */
    private SuoshuiAdapter adapter1;
    private SuoshuiAdapter adapter2;
    private SuoshuiAdapter adapter3;
    private SuoshuiAdapter adapter4;
    private SuoshuiAdapter adapterNumber4;
    private SuoshuiAdapter adapterNumber5;
    private TextView tv_result_count;
    private TextView tv_result;
    private TextView tv_title;
    /**
     * Shows listViewData, the conditions that hold values; a row tap goes to onItemClick, which
     * maps the row back to its condition index.
     */
    private SuoshuiZBAdapter suoshuiZBAdapter;
    private ListView zbListView;
    private TextView tv_zzz;
    /**
     * Both spinners share rcAdapter, whose options run from 0 up to the number of conditions
     * marked as tolerant; their selected positions are saved as rongcuo1 and rongcuo2, and their
     * texts are sent as the tolerance range.
     */
    private Spinner spinner1;
    private Spinner spinner2;
    private LinearLayout ll_save;
    private LinearLayout ll_fupan;
    private ScrollView sv_contain;

    /**
     * Lottery variant id, compared against ssq, ssq-blue, dlt, dlt-blue, P5 ids
     * (SuoshuiUtils.isP5SuoShui), ids ending in -zuxuan for group mode, and otherwise treated as a
     * 3D-style id. getUrl rewrites it through CommonUtil.getToolsLotid before every request.
     */
    private String lotid;

    private IconTextView itv_separater;
    private IconTextView itv_newline;

    /**
     * Current filter model; it stays null until reset or an archive restore assigns it, and reset
     * replaces it with the subclass that matches lotid.
     */
    private Suoshui suoshui;

    /**
     * Index into the tools lottery name list; it is passed to PopmenuView so the popup opens with
     * the current variant highlighted.
     */
    private int lotTypeSelectedMenuItem = 0;
    private PopmenuView lotTypePopmenuView;
    private String lotName = "福彩3D";
    private ArrayAdapter<String> rcAdapter;

    /**
     * Conditions with values, in zbList order; updateZBListView replaces this list object,
     * onActivityResult refills it in place, and getRCData, the payload builders and save all read
     * it.
     */
    private List<SSBase> listViewData = new ArrayList<SSBase>();

    private String result = "";//结果信息
    private int result_count = 0;//注数

    /**
     * 1-based page requested from the paged endpoints; reset, the execute button and the
     * first-page button put it back to 1.
     */
    private int currentPage;
    private TextView tv_pages;

    private RadioGroup rg_type;

    /**
     * Last parsed paged reply; its page count backs the last-page button and the edge checks in
     * requestReceiver, and reset clears it.
     */
    private SSSSQ ssqResult;
    private ImageView iv_fupan, iv_updown, iv_share;
    /**
     * Toggled by the ll_fupan row; when true, getUrl appends fupan=true, and only for ssq and dlt.
     */
    private boolean fupan;
    private LinearLayout ll_copy;

    //博彩类型切换的事件监听器
    private final PopmenuView.PopupmenuClickListener popupmenuClickListener = new PopmenuView.PopupmenuClickListener() {
        // Only menu id 1, the id given to PopmenuView in initView, is handled. The chosen title is
        // mapped to a lotid, stored under a per-class preference key that onCreate reads back, and
        // the screen is rebuilt with reset(true), which drops all selections and conditions.
        @Override
        public void onClickMenuItem(int menuId, int itemPosition, String itemText) {
            if (menuId == 1) {
                iv_updown.setImageResource(R.drawable.icon_down);
                lotTypePopmenuView.dismiss();
                lotTypeSelectedMenuItem = itemPosition;
                String lotid = LotteryNumberUtils.getLotidByTitle(itemText);
                lotid = CommonUtil.getToolsLotid(lotid);
                SuoshuiActivity.this.lotid = lotid;

                // The review toggle is offered only for ssq and dlt, the same two ids for which
                // getUrl adds the fupan parameter.
                if (lotid.equals("dlt") || lotid.equals("ssq")) {
                    ll_fupan.setVisibility(View.VISIBLE);
                } else {
                    ll_fupan.setVisibility(View.GONE);
                }

                // The key is built from the class name, so each tool screen keeps its own last
                // variant; onCreate reads the same key when no lotid arrives.
                String lastTimeLotid = "PreferenceLastTimeLotid_" + SuoshuiActivity.this.getClass().toString();
                PreferencesUtils.putString(SuoshuiActivity.this, lastTimeLotid, SuoshuiActivity.this.lotid);
                //更新标题
                lotName = itemText;

                // The 收费 marker is stripped from the menu text before the title is built.
                tv_title.setText(itemText.replace("收费", "") + "缩水工具");
                reset(true);
            }
        }

        @Override
        public void closeMenu(int menuId) {
            if (menuId == 1) {
                iv_updown.setImageResource(R.drawable.icon_down);
            }
        }
    };

    /**
     * Refreshes the separator and line-format labels each time the screen returns, because
     * SSSetSeparateActivity and SSSetNewlineActivity, opened from OnClick, may have changed the
     * stored settings for this lotid.
     */
    @Override
    protected void onResume() {
        super.onResume();
        itv_separater.setText("{fa-columns} 分隔符(" + SuoshuiUtils.getSeparate(this, lotid) + ")");
        itv_newline.setText("{fa-tasks} 结果格式(" + SuoshuiUtils.getNewline(this, lotid) + ")");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suoshui);
        MobclickAgent.onEvent(this, "suoshui");
        setBackButton(this);

        Intent intent = getIntent();
        lotid = intent.getStringExtra("lotid");
        // Opens the greenDAO database; the helper is kept in dbHelper so onDestroy can close it.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "lclebi-db-1", null);
        dbHelper = helper;
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDatabase());
        // createAllTables with true creates only tables that do not yet exist, so rows saved
        // earlier are kept.
        DaoMaster.createAllTables(helper.getReadableDb(), true);
        suoshuiDao = daoMaster.newSession().getSuoshuiDao();

        // lotid is settled by falling back in order: the intent extra, the model's id, the last
        // variant stored in preferences, then 3d. Example: with no extra and no stored value the
        // screen opens on 3d.
        if (StringUtils.isBlank(lotid)) {
            if (suoshui != null) {
                lotid = suoshui.getLotId();
            }
        }
        //切换缩水的时候要记住上次的彩种
        if (StringUtils.isBlank(lotid)) {
            String lastTimeLotid = "PreferenceLastTimeLotid_" + getClass().toString();
            lotid = PreferencesUtils.getString(this, lastTimeLotid);
        }
        if (StringUtils.isBlank(lotid)) {
            lotid = "3d";
        }

        // The four shishicai names get 五星 appended before updateLotTypeSelectedMenuItem compares
        // lotName with the menu texts.
        lotName = LotteryNumberUtils.getLotnameByLotid(lotid);
        if (lotName != null && (lotName.equals("新疆时时彩") || lotName.equals("天津时时彩") || lotName.equals("重庆时时彩") || lotName.equals("重庆时时彩-欢乐生肖"))) {
            lotName = lotName + "五星";
        }

        // The intent extra is taken only while the index is still 0; updateLotTypeSelectedMenuItem
        // below overrides it whenever lotName matches a menu entry.
        if (lotTypeSelectedMenuItem == 0) {
            lotTypeSelectedMenuItem = intent.getIntExtra("lotTypeSelectedMenuItem", lotTypeSelectedMenuItem);
        }
        updateLotTypeSelectedMenuItem();

        // tv_title is found here because initView registers a click listener on it and may retitle
        // it from a restored model.
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(lotName.replace("收费", "") + "缩水工具");
        initView();
    }

    /**
     * 更新博彩类型下拉框列表选中项
     */
    private void updateLotTypeSelectedMenuItem() {
        // The menu list depends on getCurrentApp (2 picks LEBI_SS, any other value CH_SS) and is
        // searched for the first entry equal to lotName; with no match the previous index is kept.
        if (!StringUtils.isBlank(lotid)) {
            CommonUtil.TOOLSType toolsType = APPSUtil.getCurrentApp(this) == 2 ? CommonUtil.TOOLSType.LEBI_SS : CommonUtil.TOOLSType.CH_SS;
            ArrayList<String> menuItems = CommonUtil.getToolsLotNameList(toolsType);
            for (int i = 0; i < menuItems.size(); i++) {
                String s = menuItems.get(i);
                if (s.equals(lotName)) {
                    lotTypeSelectedMenuItem = i;
                    break;
                }
            }
        }
    }

    /**
     * Handles the title bar: tapping the title or the arrow toggles the lottery popup and flips
     * the arrow icon, and the archive icon (iv_more) opens the saved setups. The other buttons are
     * handled by OnClick.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_title || v.getId() == R.id.iv_updown) {
            if (lotTypePopmenuView.isShowing()) {
                iv_updown.setImageResource(R.drawable.icon_down);
                lotTypePopmenuView.dismiss();
            } else {
                lotTypePopmenuView.show(lotTypeSelectedMenuItem);
                iv_updown.setImageResource(R.drawable.icon_up);
            }
        } else if (v.getId() == R.id.iv_more) {
            gotoArchive();
        }
    }

    /**
     * Finds and wires every widget and builds fresh adapters; it runs from onCreate and again
     * after an archive restore. It ends with reset(false), which keeps the current model's
     * selections, and it must have created lotTypePopmenuView before onClick can use it.
     */
    private void initView() {
        iv_updown = (ImageView) findViewById(R.id.iv_updown);
        iv_updown.setOnClickListener(this);

        tv_title.setOnClickListener(this);

        iv_share = (ImageView) findViewById(R.id.iv_more);
        iv_share.setVisibility(View.VISIBLE);
        iv_share.setImageResource(R.drawable.icon_archive_white);
        iv_share.setOnClickListener(this);

        //传递过来的数据不为空的情况：缩水档案列表-查看指向标志
        if (suoshui != null && suoshui.getLotId() != null) {
            // When a restored model is present, its lotid, name and title win over the values
            // settled in onCreate, and the popup index is looked up again for that name.
            lotid = suoshui.getLotId();
            lotName = suoshui.getLotName();
            tv_title.setText(suoshui.getTitle() + "缩水工具");
            //在缩水档案 再次进入缩水主页面需要先更新当选择玩法
            updateLotTypeSelectedMenuItem();
        }

        ll_save = (LinearLayout) findViewById(R.id.ll_save);

        //彩种切换
        CommonUtil.TOOLSType toolsType =  APPSUtil.getCurrentApp(this) == 2 ? CommonUtil.TOOLSType.LEBI_SS : CommonUtil.TOOLSType.CH_SS;
        ArrayList<String> menuItems = CommonUtil.getToolsLotNameList(toolsType);

        // The 1 passed here is the menu id that popupmenuClickListener checks in both of its
        // callbacks.
        lotTypePopmenuView = new PopmenuView(this, findViewById(R.id.rl_top), menuItems, popupmenuClickListener, lotTypeSelectedMenuItem, 1, 2);
        gridview1 = (GridView) findViewById(R.id.gridview1);
        gridview2 = (GridView) findViewById(R.id.gridview2);
        gridview3 = (GridView) findViewById(R.id.gridview3);

        // The dlt-blue layout uses 11 columns and every other variant 10; reset and
        // setNumberGridViewSize repeat the same rule so the computed heights match.
        if (lotid.equals("dlt-blue")) {
            gridview1.setNumColumns(11);
            gridview2.setNumColumns(11);
            gridview1.setVerticalSpacing(4);
            gridview1.setHorizontalSpacing(4);
        } else {
            gridview1.setNumColumns(10);
            gridview2.setNumColumns(10);
        }

        // A transparent selector removes the default press highlight; the adapter draws the
        // selected state from SSItem.isSelected instead.
        gridview1.setSelector(new ColorDrawable(0));

        adapter1 = new SuoshuiAdapter(this, 1, lotid);
        gridview1.setAdapter(adapter1);
        // Tapping a cell toggles the matching SSItem in the model list itself and redraws; nothing
        // is sent until execute is pressed.
        gridview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SSItem item = suoshui.getNumberList1().get(position);
                item.setSelected(!item.isSelected());
                adapter1.notifyDataSetChanged();
            }
        });
        gridview2.setSelector(new ColorDrawable(0));
        adapter2 = new SuoshuiAdapter(this, 2, lotid);
        gridview2.setAdapter(adapter2);
        gridview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SSItem item = suoshui.getNumberList2().get(position);
                item.setSelected(!item.isSelected());
                adapter2.notifyDataSetChanged();
            }
        });

        gridview3.setSelector(new ColorDrawable(0));
        adapter3 = new SuoshuiAdapter(this, 3, lotid);
        gridview3.setAdapter(adapter3);
        gridview3.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SSItem item = suoshui.getNumberList3().get(position);
                item.setSelected(!item.isSelected());
                adapter3.notifyDataSetChanged();
            }
        });

        // The fourth and fifth number grids are shown only for P5 ids; reset hides them for every
        // other variant.
        gridviewNumbers4 = (GridView) findViewById(R.id.gridviewNumbers4);
        adapterNumber4 = new SuoshuiAdapter(this, 14, lotid);
        gridviewNumbers4.setAdapter(adapterNumber4);
        gridviewNumbers4.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SSItem item = suoshui.getNumberList14().get(position);
                item.setSelected(!item.isSelected());
                adapterNumber4.notifyDataSetChanged();
            }
        });

        gridviewNumbers5 = (GridView) findViewById(R.id.gridviewNumbers5);
        adapterNumber5 = new SuoshuiAdapter(this, 15, lotid);
        gridviewNumbers5.setAdapter(adapterNumber5);
        gridviewNumbers5.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SSItem item = suoshui.getNumberList15().get(position);
                item.setSelected(!item.isSelected());
                adapterNumber5.notifyDataSetChanged();
            }
        });
        rg_type = (RadioGroup) findViewById(R.id.rg_type);
        rg_type.setOnCheckedChangeListener(this);

        iv_expand = (ImageView) findViewById(R.id.iv_expand);

        // Grid 4 lists condition titles, and the tap position is used directly as the condition
        // index because the grid shows getNumberList4, or its first 16 entries, in zbList order.
        gridview4 = (GridView) findViewById(R.id.gridview4);
        gridview4.setSelector(new ColorDrawable(0));
        adapter4 = new SuoshuiAdapter(this, 4, lotid);
        gridview4.setAdapter(adapter4);
        gridview4.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openZB(position);
            }
        });

        ll_copy = (LinearLayout) findViewById(R.id.ll_copy);

        ll_fupan = (LinearLayout) findViewById(R.id.ll_fupan);
        iv_fupan = (ImageView) findViewById(R.id.iv_fupan);
        // Same ssq/dlt rule for the review toggle as in popupmenuClickListener.
        if (lotid.equals("dlt") || lotid.equals("ssq")) {
            ll_fupan.setVisibility(View.VISIBLE);
        } else {
            ll_fupan.setVisibility(View.GONE);
        }
        // Only the flag and its icon change here; the flag takes effect when getUrl builds the
        // next request.
        ll_fupan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fupan) {
                    iv_fupan.setImageResource(R.drawable.icon_unchecked_white);
                } else {
                    iv_fupan.setImageResource(R.drawable.icon_checked_white);
                }
                fupan = !fupan;
            }
        });

        findViewById(R.id.ll_newline).setVisibility(SuoshuiUtils.is3D(lotid) ? View.VISIBLE : View.GONE);

        itv_separater = (IconTextView) findViewById(R.id.itv_separate);
        itv_newline = (IconTextView) findViewById(R.id.itv_newline);

        spinner1 = (Spinner) findViewById(R.id.sp_1);
        spinner2 = (Spinner) findViewById(R.id.sp_2);

        // Options are built from listViewData as it stands, so after an archive restore they
        // reflect the restored conditions.
        ArrayList<String> rcdata = getRCData();

        rcAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, rcdata);
        rcAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner1.setAdapter(rcAdapter);
        spinner2.setAdapter(rcAdapter);
        //传递过来的数据不为空的情况：缩水档案列表-查看指向标志
        if (suoshui != null && suoshui.getRongcuo1() > 0 && suoshui.getRongcuo1() < rcdata.size()) {
            // Saved spinner positions are restored only when above 0 and within the option count;
            // position 0 is already the default selection.
            spinner1.setSelection(suoshui.getRongcuo1());
        }
        if (suoshui != null && suoshui.getRongcuo2() > 0 && suoshui.getRongcuo2() < rcdata.size()) {
            spinner2.setSelection(suoshui.getRongcuo2());
        }

        zbListView = (ListView) findViewById(R.id.lv_zb);
        zbListView.setOnItemClickListener(this);
        suoshuiZBAdapter = new SuoshuiZBAdapter(this);
        zbListView.setAdapter(suoshuiZBAdapter);

        tv_result_count = (TextView) findViewById(R.id.tv_result_count);
        tv_result = (TextView) findViewById(R.id.tv_result);
        tv_result.setMovementMethod(new ScrollingMovementMethod());

        sv_contain = (ScrollView) findViewById(R.id.sv_contain);
        // These two listeners let tv_result scroll inside sv_contain: touching the text asks the
        // parent not to intercept touches, and touching the scroll view gives interception back.
        // Both return false so normal touch handling continues.
        sv_contain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tv_result.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });
        tv_result.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tv_result.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        tv_zzz = (TextView) findViewById(R.id.tv_zzz);
        tv_pages = (TextView) findViewById(R.id.tv_pages);

        // reset builds the model and fills all adapters, so it must come after every adapter above
        // has been created.
        reset(false);
    }

    //条件扶踪
    private void updateZBGridView() {
        // The expand preference defaults to true. When collapsed only the first 16 conditions are
        // shown; if the list is shorter, subList throws and the catch leaves adapter4 with its
        // previous data.
        boolean expand = PreferencesUtils.getBoolean(this, "expand_zb_grid", true);
        try {
            if (expand) {
                iv_expand.setImageResource(R.drawable.icon_down);
                adapter4.setData(suoshui.getNumberList4(), true);
            } else {
                iv_expand.setImageResource(R.drawable.icon_up);
                adapter4.setData(suoshui.getNumberList4().subList(0, 16), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 条件扶踪初始化，跳转
    private void openZB(int index) {
        // Chooses the editor activity from lotid and the condition title after
        // resetTitles(lotName) has set the titles. Every branch passes the condition as the zb
        // extra and uses its index as request code; onActivityResult matches the reply back
        // through the returned item's own index, not the request code.
        SSBase item = suoshui.getZbList().get(index);//缩水实体里的指标
        item.resetTitles(lotName);

        // ssq-blue: the titles 大小, 大中小, 奇偶 and 质合 use the single-grid editor, titles ending in
        // 号码胆组 use SSDanZu2Activity with the lotid, and all others use the multi-grid editor.
        if (lotid.equals("ssq-blue")) {
            if (item.getTitle().equals("大小")
                  || item.getTitle().equals("大中小")
                  || item.getTitle().equals("奇偶")
                  || item.getTitle().equals("质合")) {
                Intent intent = new Intent(SuoshuiActivity.this, SSOneGridViewActivity.class);
                intent.putExtra("zb", item);
                startActivityForResult(intent, index);
            } else if (item.getTitle().endsWith("号码胆组")) {
                Intent intent = new Intent(SuoshuiActivity.this, SSDanZu2Activity.class);
                intent.putExtra("zb", item);
                intent.putExtra("lotid", lotid);
                startActivityForResult(intent, index);
            } else {
                Intent intent = new Intent(SuoshuiActivity.this, SSMultGridViewActivity.class);
                intent.putExtra("zb", item);
                startActivityForResult(intent, index);
            }
        } else if (lotid.equals("dlt-blue")) {
            // dlt-blue: the nine listed titles go to the single-group editor, with the same 号码胆组
            // and fallback rules as ssq-blue.
            if (item.getTitle().equals("波色")
                    || item.getTitle().equals("振幅")
                    || item.getTitle().equals("差数")
                    || item.getTitle().equals("余数")
                    || item.getTitle().equals("分区")
                    || item.getTitle().equals("尾数")
                    || item.getTitle().equals("邻期和")
                    || item.getTitle().equals("邻期合")
                    || item.getTitle().equals("九宫合数")) {
                Intent intent = new Intent(SuoshuiActivity.this, SSOneGroupViewActivity.class);
                intent.putExtra("zb", item);
                startActivityForResult(intent, index);
            } else if (item.getTitle().endsWith("号码胆组")) {
                Intent intent = new Intent(SuoshuiActivity.this, SSDanZu2Activity.class);
                intent.putExtra("zb", item);
                intent.putExtra("lotid", lotid);
                startActivityForResult(intent, index);
            } else {
                Intent intent = new Intent(SuoshuiActivity.this, SSMultGridViewActivity.class);
                intent.putExtra("zb", item);
                startActivityForResult(intent, index);
            }
        } else if (lotid.equals("ssq") || lotid.equals("dlt")) {
            // For ssq and dlt, 振幅 is matched by suffix and the rest of this list by exact title.
            // 定位遗漏 goes to the single-group editor for dlt but to SSOneGridOneGroupViewActivity
            // for ssq, and both 号码胆组 and 尾数胆组 suffixes go to SSDanZu2Activity with the lotid.
            if (item.getTitle().equals("综合") || item.getTitle().equals("余数") || item.getTitle().equals("分区") || item.getTitle().endsWith("振幅")
                    || item.getTitle().equals("定位") || item.getTitle().equals("邻期合") || item.getTitle().equals("位合") || item.getTitle().equals("位差")
                    || item.getTitle().equals("位和") || item.getTitle().equals("位差尾数") || item.getTitle().equals("邻位间距") || item.getTitle().equals("号码差数")
                    || item.getTitle().equals("分区和值") || item.getTitle().equals("余数和值") || item.getTitle().equals("九宫合数") || item.getTitle().equals("尾数")
                    || item.getTitle().equals("尾数邻期和") || item.getTitle().equals("尾数邻期合") || item.getTitle().equals("尾数两码和")
                    || item.getTitle().equals("尾数两码合") || item.getTitle().equals("尾数两码差") || item.getTitle().equals("组选遗漏")
                    || item.getTitle().equals("邻期和") || (item.getTitle().equals("定位遗漏") && lotid.equals("dlt"))) {
                Intent intent = new Intent(SuoshuiActivity.this, SSOneGroupViewActivity.class);
                intent.putExtra("zb", item);
                startActivityForResult(intent, index);
            } else if (item.getTitle().equals("定位遗漏") && !lotid.equals("dlt")) {
                Intent intent = new Intent(SuoshuiActivity.this, SSOneGridOneGroupViewActivity.class);
                intent.putExtra("zb", item);
                startActivityForResult(intent, index);
            } else if (item.getTitle().endsWith("号码胆组")) {
                Intent intent = new Intent(SuoshuiActivity.this, SSDanZu2Activity.class);
                intent.putExtra("zb", item);
                intent.putExtra("lotid", lotid);
                startActivityForResult(intent, index);
            } else if (item.getTitle().endsWith("尾数胆组")) {
                Intent intent = new Intent(SuoshuiActivity.this, SSDanZu2Activity.class);
                intent.putExtra("zb", item);
                intent.putExtra("lotid", lotid);
                startActivityForResult(intent, index);
            } else if (item.getTitle().equals("历史六红过滤") || item.getTitle().equals("历史五红过滤") || item.getTitle().equals("中6保5") || item.getTitle().equals("中6保4") || item.getTitle().equals("中5保4")) {
                Intent intent = new Intent(SuoshuiActivity.this, SSOneGridViewActivity.class);
                intent.putExtra("zb", item);
                startActivityForResult(intent, index);
            } else {
                Intent intent = new Intent(SuoshuiActivity.this, SSMultGridViewActivity.class);
                intent.putExtra("zb", item);
                startActivityForResult(intent, index);
            }
        } else {
            // P5 ids follow the same pattern with their own title list; 定位遗漏 gets the
            // grid-plus-group editor.
            if (SuoshuiUtils.isP5SuoShui(lotid)) {
                if (item.getTitle().equals("定位") || item.getTitle().equals("邻期和") || item.getTitle().equals("邻期差")
                        || item.getTitle().equals("邻期合") || item.getTitle().equals("两码合") || item.getTitle().equals("两码差")
                        || item.getTitle().equals("两码和") || item.getTitle().equals("组选遗漏") || item.getTitle().equals("顺序排序")) {
                    Intent intent = new Intent(SuoshuiActivity.this, SSOneGroupViewActivity.class);
                    intent.putExtra("zb", item);
                    startActivityForResult(intent, index);
                } else if (item.getTitle().equals("定位遗漏")) {
                    Intent intent = new Intent(SuoshuiActivity.this, SSOneGridOneGroupViewActivity.class);
                    intent.putExtra("zb", item);
                    startActivityForResult(intent, index);
                } else if (item.getTitle().endsWith("号码胆组")) {
                    Intent intent = new Intent(SuoshuiActivity.this, SSDanZu2Activity.class);
                    intent.putExtra("zb", item);
                    intent.putExtra("lotid", lotid);
                    startActivityForResult(intent, index);
                } else {
                    Intent intent = new Intent(SuoshuiActivity.this, SSMultGridViewActivity.class);
                    intent.putExtra("zb", item);
                    startActivityForResult(intent, index);
                }
            } else if (lotid.endsWith("zuxuan")) {
                // Group-mode ids use SSDanZuActivity with the lotid for 号码胆组 and 两码合差, and the
                // single-grid editor for 码差三码.
                if (item.getTitle().equals("邻期和") || item.getTitle().equals("邻期差") || item.getTitle().equals("邻期合")
                        || item.getTitle().equals("两码合") || item.getTitle().equals("两码差") || item.getTitle().equals("两码和")
                        || item.getTitle().equals("组选两码")
                        || item.getTitle().equals("组选遗漏") || item.getTitle().equals("顺序排列")) {
                    Intent intent = new Intent(SuoshuiActivity.this, SSOneGroupViewActivity.class);
                    intent.putExtra("zb", item);
                    startActivityForResult(intent, index);
                } else if (item.getTitle().equals("码差三码")) {
                    Intent intent = new Intent(SuoshuiActivity.this, SSOneGridViewActivity.class);
                    intent.putExtra("zb", item);
                    startActivityForResult(intent, index);
                } else if (item.getTitle().endsWith("号码胆组") || item.getTitle().equals("两码合差")) {
                    Intent intent = new Intent(SuoshuiActivity.this, SSDanZuActivity.class);
                    intent.putExtra("zb", item);
                    intent.putExtra("lotid", lotid);
                    startActivityForResult(intent, index);
                } else {
                    Intent intent = new Intent(SuoshuiActivity.this, SSMultGridViewActivity.class);
                    intent.putExtra("zb", item);
                    startActivityForResult(intent, index);
                }
            } else if (item.getTitle().endsWith("定位")
                    || item.getTitle().endsWith("顺序排列")
                    || item.getTitle().endsWith("组选两码")
                    || item.getTitle().endsWith("直选两码")
                    || item.getTitle().endsWith("顺序排序")
                    || item.getTitle().endsWith("定位遗漏")
                    || item.getTitle().endsWith("组选遗漏")
                    || item.getTitle().startsWith("最数码")) {
                // Remaining ids match titles by suffix so prefixed variants share an editor, and
                // 最数码 by prefix; here SSDanZuActivity receives only the zb extra.
                Intent intent = new Intent(SuoshuiActivity.this, SSOneGroupViewActivity.class);
                intent.putExtra("zb", item);
                startActivityForResult(intent, index);
            } else if (item.getTitle().endsWith("两码和") || item.getTitle().endsWith("两码合") || item.getTitle().endsWith("两码差") ||
                    item.getTitle().endsWith("邻期和") || item.getTitle().endsWith("邻期合") || item.getTitle().endsWith("邻期差")) {
                Intent intent = new Intent(SuoshuiActivity.this, SSTwoGroupViewActivity.class);
                intent.putExtra("zb", item);
                startActivityForResult(intent, index);
            } else if (item.getTitle().endsWith("号码胆组") || item.getTitle().endsWith("两码合差")) {
                Intent intent = new Intent(SuoshuiActivity.this, SSDanZuActivity.class);
                intent.putExtra("zb", item);
                startActivityForResult(intent, index);
            } else {
                Intent intent = new Intent(SuoshuiActivity.this, SSMultGridViewActivity.class);
                intent.putExtra("zb", item);
                startActivityForResult(intent, index);
            }
        }
    }

    private void updateZBListView() {
        // The loop bound is the grid list size while each index reads the zbList entry at the same
        // position, relying on the two lists being index-aligned as openZB also does. A new list
        // object replaces listViewData and is handed to the list adapter.
        int size = suoshui.getNumberList4().size();
        listViewData = new ArrayList<SSBase>();
        for (int i = 0; i < size; i++) {
            SSBase item = suoshui.getZbList().get(i);
            if (item.haveValues()) {
                listViewData.add(item);
            }
        }
        suoshuiZBAdapter.setData(listViewData, true);
    }

    private ArrayList<String> getRCData() {
        // Counts conditions flagged as tolerant and offers the values 0 through that count.
        // Example: three tolerant conditions give rcc 4 and options 0, 1, 2, 3; none give an empty
        // list, so the spinners have no selection and the payload falls back to 0,0.
        ArrayList<String> ary = new ArrayList<String>();
        int rcc = 1;
        for (int i = 0; i < listViewData.size(); i++) {
            SSBase item = listViewData.get(i);
            if (item.isRongcuo()) {
                rcc++;
            }
        }
        if (rcc > 1) {
            for (int i = 0; i < rcc; i++) {
                ary.add("" + i);
            }
        }
        return ary;
    }

    public void deleteZB(int index) {
        // index is a position in listViewData. The condition is cleared, written back to zbList at
        // its own index, and its grid cell is replaced by an unselected SSItem that uses the title
        // for both text fields. The list refresh runs before udpateRongcuo so getRCData counts
        // only the remaining conditions.
        SSBase item = listViewData.get(index);
        item.clearValues();
        item.setRongcuo(false);
        item.setInclude(true);
        item.setRc1(0);
        item.setRc2(0);
        suoshui.getZbList().set(item.getIndex(), item);
        suoshui.getNumberList4().set(item.getIndex(), new SSItem(item.getTitle(), item.getTitle(), false));
        updateZBListView();
        updateZBGridView();
        udpateRongcuo(item);
    }

    public void udpateRongcuo(SSBase item) {
        // Writes the condition back at its index and rebuilds the tolerance options; since
        // rcAdapter feeds both spinners, both update.
        suoshui.getZbList().set(item.getIndex(), item);
        rcAdapter.clear();
        rcAdapter.addAll(getRCData().toArray(new String[]{}));
    }

    public void OnClick(View view) {
        // Dispatches the remaining buttons by view id. The four bulk actions change the model's
        // number lists through setNumberAllValues, setNumberRandomValues or setNumberReverseValues
        // and then redraw the adapters bound to those lists; grids 4 and 5 are redrawn only for P5
        // ids.
        if (view.getId() == R.id.ll_all) {
            suoshui.setNumberAllValues(lotid, true);
            adapter1.notifyDataSetChanged();
            adapter2.notifyDataSetChanged();
            adapter3.notifyDataSetChanged();
            //部分彩种才有的“全选”处理
            if (SuoshuiUtils.isP5SuoShui(lotid)) {
                adapterNumber4.notifyDataSetChanged();
                adapterNumber5.notifyDataSetChanged();
            }
        } else if (view.getId() == R.id.ll_random) {
            suoshui.setNumberRandomValues(lotid);
            adapter1.notifyDataSetChanged();
            adapter2.notifyDataSetChanged();
            adapter3.notifyDataSetChanged();
            //部分彩种才有的“随机”处理
            if (SuoshuiUtils.isP5SuoShui(lotid)) {
                adapterNumber4.notifyDataSetChanged();
                adapterNumber5.notifyDataSetChanged();
            }
        } else if (view.getId() == R.id.ll_reverse) {
            suoshui.setNumberReverseValues(lotid);
            adapter1.notifyDataSetChanged();
            adapter2.notifyDataSetChanged();
            adapter3.notifyDataSetChanged();
            //部分彩种才有的“选中项目反选”处理
            if (SuoshuiUtils.isP5SuoShui(lotid)) {
                adapterNumber4.notifyDataSetChanged();
                adapterNumber5.notifyDataSetChanged();
            }
        } else if (view.getId() == R.id.ll_clear) {
            suoshui.setNumberAllValues(lotid, false);
            adapter1.notifyDataSetChanged();
            adapter2.notifyDataSetChanged();
            adapter3.notifyDataSetChanged();
            //部分彩种才有的“选中项目清空”处理
            if (SuoshuiUtils.isP5SuoShui(lotid)) {
                adapterNumber4.notifyDataSetChanged();
                adapterNumber5.notifyDataSetChanged();
            }
        } else if (view.getId() == R.id.ll_zzz) {
            // Converts the shown result between direct and group formats with formatCombinations
            // (true when going from direct to group), swaps the label to name the opposite action
            // and then recounts. The separator and line format are read for the current lotid.
            String separate = SuoshuiUtils.getSeparate(this, lotid);
            int newline = SuoshuiUtils.getNewline(this, lotid);
            if (tv_zzz.getText().equals("直转组")) {
                tv_result.setText(SuoshuiUtils.formatCombinations(separate, newline, tv_result.getText().toString(), true));
                tv_result.scrollTo(0, 0);

                tv_zzz.setText("组转直");
            } else {
                tv_result.setText(SuoshuiUtils.formatCombinations(separate, newline, tv_result.getText().toString(), false));
                tv_result.scrollTo(0, 0);

                tv_zzz.setText("直转组");
            }
            //重计注数
            if (tv_result.getText().toString().length() == 0) {
                result_count = 0;
                tv_result_count.setText("共计 注");
            } else {
                String tmpResult = tv_result.getText().toString();
                // Line breaks become separators so each combination is one token, and | is escaped
                // because split takes a regex. Example: 123|456 on one line and 789 on the next
                // gives 123|456|789, split on \\| into 3 entries.
                tmpResult = tmpResult.replaceAll("\n", separate);
                if (separate.equals("|")) separate = "\\|";
                String[] cs = tmpResult.split(separate);
                result_count = cs.length;
                tv_result_count.setText("共计" + cs.length + "注");
            }
        } else if (view.getId() == R.id.ll_delete_result) {

            // Clearing results also resets paging to page 1 and disables the four paging buttons,
            // matching what reset does.
            new AlertDialog.Builder(this)
                    .setTitle("")
                    .setMessage("确定清除结果吗？")
                    .setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.cancel();
                                }
                            })
                    .setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    result_count = 0;
                                    tv_result_count.setText("共计 注");
                                    tv_result.setText("");
                                    tv_pages.setText("");
                                    currentPage = 1;
                                    setLayoutButtonEnable(R.id.ll_firstpage, false);
                                    setLayoutButtonEnable(R.id.ll_prepage, false);
                                    setLayoutButtonEnable(R.id.ll_nextpage, false);
                                    setLayoutButtonEnable(R.id.ll_lastpage, false);
                                }
                            }).show();
        } else if (view.getId() == R.id.ll_expand) {
            // Flips the stored expand flag and redraws grid 4 with either all conditions or the
            // first 16.
            PreferencesUtils.putBoolean(this, "expand_zb_grid", !PreferencesUtils.getBoolean(this, "expand_zb_grid", true));
            updateZBGridView();
        } else if (view.getId() == R.id.ll_delete) {
            new AlertDialog.Builder(this)
                    .setTitle("")
                    .setMessage("确定重置条件吗？")
                    .setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.cancel();
                                }
                            })
                    .setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // A confirmed reset drops all selections and conditions and
                                    // clears the tolerance options.
                                    reset(true);
                                }
                            }).show();
        } else if (view.getId() == R.id.ll_execuse) {
            // A new run starts from page 1.
            currentPage = 1;
            getSoushuiResult(false);
        }  else if (view.getId() == R.id.ll_copy) {
            // The copy button turns grey when there is nothing to copy and red once text is
            // copied; the clip label combines lotName with a result caption.
            if (tv_result.getText().toString().length() == 0) {
                ll_copy.setBackgroundResource(R.drawable.border_conner_grey);
                return;
            } else {
                ll_copy.setBackgroundResource(R.drawable.border_conner_red);
                ClipboardManager cmb = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(lotName + "缩水结果:", tv_result.getText().toString());
                cmb.setPrimaryClip(clip);
                ToastUtils.toast(this, "已经复制到剪贴板", 2, 2);
            }
        }  else if (view.getId() == R.id.ll_share) {
            share();
        } else if (view.getId() == R.id.ll_firstpage) {
            currentPage = 1;
            getSoushuiResult(false);
        } else if (view.getId() == R.id.ll_lastpage) {
            // Without a previous paged reply the last page falls back to 1.
            currentPage = ssqResult == null ? 1 : ssqResult.getPages();
            getSoushuiResult(false);
        } else if (view.getId() == R.id.ll_nextpage) {
            // Next and previous do no bounds checks here; requestReceiver disables next and last
            // on the final page and first and previous on page 1.
            currentPage = currentPage + 1;
            getSoushuiResult(false);
        } else if (view.getId() == R.id.ll_prepage) {
            currentPage = currentPage - 1;
            getSoushuiResult(false);
        } else if (view.getId() == R.id.ll_save) {
            // Saves the setup through greenDAO. Gson skips final, protected and static fields, and
            // each number list and the condition list is stored as a JSON string field that
            // onActivityResult decodes with the same settings. Spinner positions, a timestamp, a
            // title with the group suffix and a subtitle are set as well.
            super.startProgress(this);
            try {
                final GsonBuilder builder = new GsonBuilder();
                builder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.PROTECTED, Modifier.STATIC);
                final Gson gson = builder.create();

                Type itemListType = new TypeToken<List<SSItem>>() {
                }.getType();
                suoshui.setRongcuo1(spinner1.getSelectedItemPosition());
                suoshui.setRongcuo2(spinner2.getSelectedItemPosition());

                suoshui.setJsonnumberList1(gson.toJson(suoshui.getNumberList1(), itemListType));
                suoshui.setJsonnumberList2(gson.toJson(suoshui.getNumberList2(), itemListType));
                suoshui.setJsonnumberList3(gson.toJson(suoshui.getNumberList3(), itemListType));
                suoshui.setJsonnumberList4(gson.toJson(suoshui.getNumberList4(), itemListType));
                suoshui.setJsonnumberList14(gson.toJson(suoshui.getNumberList14(), itemListType));
                suoshui.setJsonnumberList15(gson.toJson(suoshui.getNumberList15(), itemListType));
                suoshui.setJsonzbList(gson.toJson(suoshui.getZbList(), new TypeToken<List<SSBase>>() {
                }.getType()));
                suoshui.setDate(TimeUtils.getCurrentTimeInString(TimeUtils.DEFAULT_DATE_FORMAT_NO_SEC));
                // Group setups get the " - 组选" suffix.
                suoshui.setTitle((lotName != null ? lotName : tv_title.getText().toString()) +  ((lotid.endsWith("-zuxuan") ? " - 组选" : "")));
                StringBuffer stringBuffer = new StringBuffer();
                //listviewdata记录是否有了值
                for (int i = 0; i < listViewData.size(); i++) {
                    SSBase item = listViewData.get(i);
                    if (stringBuffer.length() > 0) {
                        // Titles of conditions with values are joined with a full-width semicolon,
                        // so conditions A and B give A；B.
                        stringBuffer.append("；");
                    }
                    stringBuffer.append(item.getTitle());
                }
                suoshui.setSubTitle(stringBuffer.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This runs after the try block, so the name is set and the row is written even when
            // serialisation threw.
            suoshui.setLotName(lotName);
            // insertOrReplace replaces an existing row with the same key and inserts a new one
            // otherwise.
            suoshuiDao.insertOrReplace(suoshui);

            super.stopProgress();
            new AlertDialog.Builder(this)
                    .setTitle("保存缩水条件成功")
                    .setMessage("点击右上角的图标可以查看保存过的缩水指标。")
                    .setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                }
                            }).show();
        } else if (view.getId() == R.id.ll_separate) {
            // The settings screens store the separator and line format per lotid; onResume
            // refreshes the labels on return.
            Intent intent = new Intent(this, SSSetSeparateActivity.class);
            intent.putExtra("lotid", lotid);
            startActivity(intent);
        } else if (view.getId() == R.id.ll_newline) {
            Intent intent = new Intent(this, SSSetNewlineActivity.class);
            intent.putExtra("lotid", lotid);
            startActivity(intent);
        }
    }

    private void share() {
        // The description carries the current result text when there is one, and a download prompt
        // with the lottery name otherwise. The link points at the home base URL and only the three
        // WEIXIN targets are offered.
        String url = ConstantsURL.getHome_Base_Url(this) + "app/lcapp.html";
        String title = lotName + "缩水";
        String desc;
        if (tv_result.getText().toString().length() > 0) {
            desc = title + "结果：" + tv_result.getText().toString();
        } else {
            desc = "乐彩网APP" + lotName + "缩水工具点击下载";
        }

        UMImage image = new UMImage(this, R.drawable.icon);//资源文件
        UMWeb web = new UMWeb(url);
        web.setTitle("乐彩网APP");//标题
        web.setThumb(image);  //缩略图
        web.setDescription(desc);//描述

        new ShareAction(this).withSubject("乐彩网APP")
                .withText(desc)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .setCallback(shareListener)
                .open();
    }

    /**
     * Every callback is empty, so share outcomes are not reported to the user.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {}

        @Override
        public void onResult(SHARE_MEDIA share_media) {}

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {}

        @Override
        public void onCancel(SHARE_MEDIA share_media) {}
    };

    /**
     * Releases the share API and closes the database helper opened in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
        if (dbHelper != null) {
            dbHelper.close();
        }
    }

    /**
     * 重置
     */
    private void reset(boolean clearData) {
        // Rebuilds the screen for the current lotid: optional widgets are hidden first and then
        // shown per variant, the model is replaced by the matching subclass, paging and results
        // are cleared, and every adapter gets the new lotid and lists.
        gridview2.setVisibility(View.GONE);
        gridview3.setVisibility(View.GONE);
        gridviewNumbers4.setVisibility(View.GONE);
        gridviewNumbers5.setVisibility(View.GONE);
        rg_type.setVisibility(View.GONE);

        if (lotid.equals("dlt-blue")) {
            gridview1.setNumColumns(11);
            gridview2.setNumColumns(11);
        } else {
            gridview1.setNumColumns(10);
            gridview2.setNumColumns(10);
        }
        if (lotid.equals("ssq") || lotid.equals("ssq-blue") || lotid.equals("dlt") || lotid.equals("dlt-blue")){
            if (lotid.equals("ssq")) {
                // With clearData false an existing model is copied into the new subclass through
                // copy, so restored or current selections carry over; with true, or with no model
                // yet, a blank model is built.
                if (!clearData && suoshui != null) {
                    SuoshuiSSQ temp = new SuoshuiSSQ(lotid);
                    temp.copy(suoshui);
                    suoshui = temp;
                } else {
                    suoshui = new SuoshuiSSQ(lotid);
                }
            } else if (lotid.equals("ssq-blue")) {
                if (!clearData && suoshui != null) {
                    SuoshuiSSQBlue temp = new SuoshuiSSQBlue(lotid);
                    temp.copy(suoshui);
                    suoshui = temp;
                } else {
                    suoshui = new SuoshuiSSQBlue(lotid);
                }
            } else if (lotid.equals("dlt")) {
                if (!clearData && suoshui != null) {
                    SuoshuiDLT temp = new SuoshuiDLT(lotid);
                    temp.copy(suoshui);
                    suoshui = temp;
                } else {
                    suoshui = new SuoshuiDLT(lotid);
                }
            } else if (lotid.equals("dlt-blue")) {
                if (!clearData && suoshui != null) {
                    SuoshuiDLTBlue temp = new SuoshuiDLTBlue(lotid);
                    temp.copy(suoshui);
                    suoshui = temp;
                } else {
                    suoshui = new SuoshuiDLTBlue(lotid);
                }
                // dlt-blue also shows the second grid, which holds its second-position numbers.
                gridview2.setVisibility(View.VISIBLE);
            }
            // INVISIBLE keeps the conversion button's space in the layout while hiding it.
            findViewById(R.id.ll_zzz).setVisibility(View.INVISIBLE);
            // ssq, ssq-blue and dlt show the paging row; dlt-blue hides it.
            if (!lotid.equals("dlt-blue")) {
                findViewById(R.id.ll_ssq_page).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.ll_ssq_page).setVisibility(View.GONE);
            }
        } else if (SuoshuiUtils.isP5SuoShui(lotid)) {
            if (!clearData && suoshui != null) {
                SuoshuiP5 temp = new SuoshuiP5(lotid);
                temp.copy(suoshui);
                suoshui = temp;
            } else {
                suoshui = new SuoshuiP5(lotid);
            }
            gridview2.setVisibility(View.VISIBLE);
            gridview3.setVisibility(View.VISIBLE);
            gridviewNumbers4.setVisibility(View.VISIBLE);
            gridviewNumbers5.setVisibility(View.VISIBLE);
            findViewById(R.id.ll_zzz).setVisibility(View.INVISIBLE);
            findViewById(R.id.ll_ssq_page).setVisibility(View.VISIBLE);
        } else {
            // Group mode shows only the first grid, labels the conversion button 组转直 and checks
            // rb_zx. That check calls onCheckedChanged, which finds lotid unchanged and does not
            // reset again; the direct branch works the same way with rb_dx.
            if (lotid.endsWith("zuxuan")) {
                if (!clearData && suoshui != null) {
                    Suoshui3DZuxuan temp = new Suoshui3DZuxuan(lotid);
                    temp.copy(suoshui);
                    suoshui = temp;
                } else {
                    suoshui = new Suoshui3DZuxuan(lotid);
                }
                findViewById(R.id.ll_zzz).setVisibility(View.VISIBLE);
                tv_zzz.setText("组转直");
                findViewById(R.id.ll_ssq_page).setVisibility(View.GONE);
                rg_type.setVisibility(View.VISIBLE);
                rg_type.check(R.id.rb_zx);
            } else {
                gridview2.setVisibility(View.VISIBLE);
                gridview3.setVisibility(View.VISIBLE);
                // The plain 3D model is kept as is when clearData is false and one exists, without
                // going through copy.
                if (clearData || suoshui == null) {
                    suoshui = new Suoshui(lotid);
                }
                findViewById(R.id.ll_zzz).setVisibility(View.VISIBLE);
                tv_zzz.setText("直转组");
                findViewById(R.id.ll_ssq_page).setVisibility(View.GONE);
                rg_type.setVisibility(View.VISIBLE);
                rg_type.check(R.id.rb_dx);
            }
        }
        // Paging is reset and all four paging buttons stay disabled until a paged reply arrives.
        currentPage = 1;
        ssqResult = null;
        setLayoutButtonEnable(R.id.ll_firstpage, false);
        setLayoutButtonEnable(R.id.ll_prepage, false);
        setLayoutButtonEnable(R.id.ll_nextpage, false);
        setLayoutButtonEnable(R.id.ll_lastpage, false);

        adapter1.setLotid(lotid);
        adapter2.setLotid(lotid);
        adapter3.setLotid(lotid);
        adapter4.setLotid(lotid);
        adapterNumber4.setLotid(lotid);
        adapterNumber5.setLotid(lotid);

        adapter1.setData(suoshui.getNumberList1(), true);
        adapter2.setData(suoshui.getNumberList2(), true);
        adapter3.setData(suoshui.getNumberList3(), true);
        adapterNumber4.setData(suoshui.getNumberList14(), true);
        adapterNumber5.setData(suoshui.getNumberList15(), true);
        updateZBGridView();
        updateZBListView();
        // Tolerance options are cleared only for a full reset; otherwise the existing options
        // stay.
        if (clearData) {
            rcAdapter.clear();
        }

        result_count = 0;
        tv_result_count.setText("共计 注");
        tv_result.setText("");

        // Grid heights are set after the adapters have their data so the item count is known.
        setNumberGridViewSize();

        // The 3D-only line-format row and both setting labels are refreshed for the new lotid.
        findViewById(R.id.ll_newline).setVisibility(SuoshuiUtils.is3D(lotid) ? View.VISIBLE : View.GONE);
        itv_separater.setText("{fa-columns} 分隔符(" + SuoshuiUtils.getSeparate(this, lotid) + ")");
        itv_newline.setText("{fa-tasks} 结果格式(" + SuoshuiUtils.getNewline(this, lotid) + ")");
    }

    /**
     * 按列数设置选号区域的高度
     */
    public void setNumberGridViewSize() {
        // Gives each number grid a height that fits its items at 10 columns, or 11 for dlt-blue.
        // ssq and dlt skip grids 2 and 3, which reset hides for them.
        int columns = 10;
        if (lotid.equals("dlt-blue")) columns = 11;
        Utils.setGridViewHeightBasedOnChildren(columns, gridview1);
        adapter1.notifyDataSetChanged();
        if (!lotid.equals("ssq") && !lotid.equals("dlt")) {
            Utils.setGridViewHeightBasedOnChildren(columns, gridview2);
            Utils.setGridViewHeightBasedOnChildren(columns, gridview3);
            adapter2.notifyDataSetChanged();
            adapter3.notifyDataSetChanged();
        }
        if (SuoshuiUtils.isP5SuoShui(lotid)) {
            adapterNumber4.notifyDataSetChanged();
            adapterNumber5.notifyDataSetChanged();
        }
    }

    //拼接蓝球条件指标的提交数据
    private String getSSQBluePostItem(SSRowBase rowItem, int groupIndex, String title) {
        // Builds one row segment for ssq-blue and dlt-blue in the form key#values| followed by
        // +key#include|. Example: key dx with items 0 and 2 selected and include true gives
        // dx#1,3|+dx#true|. With nothing selected the whole segment, include flag too, is dropped.
        StringBuffer buffer = new StringBuffer();

        String key = rowItem.getKey();
        // The group key is appended to the row key for every title except 综合.
        if (rowItem.getGroupKey() != null && rowItem.getGroupKey().length() > 0 && !title.equals("综合")) {
            key = rowItem.getKey() + rowItem.getGroupKey();//获取完整的key值
        }
        buffer.append(key + "#");

        StringBuffer temp = new StringBuffer();
        boolean isSelected = false;
        for (int i = 0; i < rowItem.getIssueList().size(); i++) {
            SSItem item = rowItem.getIssueList().get(i);//获取这个视图里的每一个item
            if (item.isSelected()) {
                if (temp.length() > 0) {
                    temp.append(",");
                }
                // For the listed keys and titles the item's value is sent; otherwise its 1-based
                // position, so the third item sends 3.
                if (key.equals("zf") || key.equals("zf1") || key.equals("zf2") || key.equals("n")
                        || key.equals("n1") || key.equals("n2") || key.equals("anums")) {
                    if (title.equals("振幅") || title.equals("差数") || title.equals("尾数")
                            || title.equals("邻期和") || title.equals("邻期合")
                            || title.equals("九宫合数") || title.equals("和值") || title.equals("合值")
                            || title.equals("跨度") || title.equals("跨度尾数") || title.equals("号码胆组")) {
                        temp.append(item.getValue());
                    } else {
                        temp.append((i + 1));
                    }
                } else {
                    temp.append((i + 1));
                }
                isSelected = true;
            }
        }
        buffer.append(temp.toString());
        buffer.append("|");

        // The two 胆组 titles carry no per-row include flag; getSoushuiResult writes their flag once
        // per group.
        if (!title.equals("号码胆组") && !title.equals("尾数胆组")) {
            buffer.append("+" + key + "#");
            buffer.append(rowItem.isInclude() ? "true" : "false");
            buffer.append("|");
        }
        if (isSelected) {
            return buffer.toString();
        }
        return "";
    }


    //拼接条件指标的提交数据
    private String getSSQPostItem(SSRowBase rowItem, int groupIndex, String title, String lotid) {
        //蓝球玩法单独提交
        if (lotid.equals("ssq-blue") || lotid.equals("dlt-blue")) {
            return getSSQBluePostItem(rowItem, groupIndex, title);
        } else {
            // Same segment shape for ssq and dlt. 分区 and 余数 put the group key first, other titles
            // with a group key put it last, and 综合 uses the plain key. Example: group key a and
            // key b give ab for 分区 and ba otherwise.
            StringBuffer buffer = new StringBuffer();
            String key = "";
            if (title.equals("分区") || title.equals("余数")) {
                key = rowItem.getGroupKey() + rowItem.getKey();
            } else if (rowItem.getGroupKey() != null && rowItem.getGroupKey().length() > 0 && !title.equals("综合")) {
                key = rowItem.getKey() + rowItem.getGroupKey();
            } else {
                key = rowItem.getKey();
            }

            // The keys skipped and zxbx count as selected without a value list, so only their
            // +key#include| part is written.
            boolean isSelected = key.equals("skipped") || key.equals("zxbx")? true:false;
            if (!key.equals("skipped") && !key.equals("zxbx")) {
                buffer.append(key + "#");
                StringBuffer temp = new StringBuffer();
                isSelected = false;
                for (int i = 0; i < rowItem.getIssueList().size(); i++) {
                    SSItem item = rowItem.getIssueList().get(i);
                    if (item.isSelected()) {
                        if (temp.length() > 0) {
                            temp.append(",");
                        }
                        // The item's value is sent, or its title when the value is blank.
                        if (StringUtils.isBlank(item.getValue())) {
                            temp.append(item.getTitle());
                        } else {
                            temp.append(item.getValue());
                        }
                        isSelected = true;
                    }
                }
                buffer.append(temp.toString());
                buffer.append("|");
            }

            if (!title.equals("号码胆组") && !title.equals("尾数胆组")) {
                buffer.append("+" + key + "#");
                buffer.append(rowItem.isInclude() ? "true" : "false");
                buffer.append("|");
            }
            if (isSelected) {
                return buffer.toString();
            }
            return "";
        }
    }

    private String getP5PostItem(SSRowBase rowItem, int groupIndex, String title) {
        // P5 row segment: the group key is appended whenever present, with no 综合 exception. Values
        // are the item value for 连号, the two 特码和 titles and keys n and zf, titles for 号码胆组, and
        // 1-based positions otherwise; an empty selection drops the segment.
        StringBuffer buffer = new StringBuffer();
        String key;
        if (rowItem.getGroupKey() != null && rowItem.getGroupKey().length() > 0) {
            key = rowItem.getKey() + rowItem.getGroupKey();
        } else {
            key = rowItem.getKey();
        }
        buffer.append(key + "#");
        StringBuffer temp = new StringBuffer();
        boolean isSelected = false;
        for (int i = 0; i < rowItem.getIssueList().size(); i++) {
            SSItem item = rowItem.getIssueList().get(i);
            if (item.isSelected()) {
                if (temp.length() > 0) {
                    temp.append(",");
                }
                if (title.equals("连号") || title.equals("特码和一") || title.equals("特码和二")
                        || rowItem.getKey().equals("n") || rowItem.getKey().equals("zf")) {
                    temp.append(item.getValue());
                } else if (title.equals("号码胆组")) {
                    temp.append(item.getTitle());
                } else {
                    temp.append((i + 1));
                }
                isSelected = true;
            }
        }
        buffer.append(temp.toString());
        buffer.append("|");
        if (!title.equals("号码胆组")) {
            buffer.append("+" + key + "#");
            buffer.append(rowItem.isInclude() ? "true" : "false");
            buffer.append("|");
        }
        if (isSelected) {
            return buffer.toString();
        }
        return "";
    }

    private String getUrl(boolean needMoreData) {
        // Starts from the generic ss/{LOTID}/calculate.json template and replaces it for the ssq,
        // dlt and P5 families, with needMoreData selecting the export endpoint. lotid is
        // normalised through getToolsLotid and stored back in the field before the checks.
        String url = ConstantsURL.getTools_Base_Url(this) + "ss/{LOTID}/calculate.json";

        lotid = CommonUtil.getToolsLotid(lotid);
        url = url.replace("{LOTID}", lotid);
        if (lotid.equals("ssq")) {
            url= ConstantsURL.getTools_Base_Url(this) + "api/lottery/ssq.json";
            if (needMoreData) {
                url= ConstantsURL.getTools_Base_Url(this) + "ss/ssq/export-results";
            }
            if (fupan) {
                url += "?fupan=true";
            }
        } else if (lotid.equals("ssq-blue")) {
            url= ConstantsURL.getTools_Base_Url(this) + "api/lottery/ssq_blue.json";
            if (needMoreData) {
                url= ConstantsURL.getTools_Base_Url(this) + "ss/ssq_blue/export-results";
            }
        } else if (lotid.equals("dlt")) {
            url= ConstantsURL.getTools_Base_Url(this) + "api/lottery/dlt.json";
            if (needMoreData) {
                url= ConstantsURL.getTools_Base_Url(this) + "ss/dlt/export-results";
            }
            if (fupan) {
                url += "?fupan=true";
            }
        } else if (lotid.equals("dlt-blue")) {
            url= ConstantsURL.getTools_Base_Url(this) + "ss/dlt-hou/filter_results.json";
            if (needMoreData) {
                url= ConstantsURL.getTools_Base_Url(this) + "ss/dlt_hou/export-results";
            }
        } else if (SuoshuiUtils.isP5SuoShui(lotid)){
            url= ConstantsURL.getTools_Base_Url(this) + "api/lottery/"+ lotid +".json";
        } else if (lotid.endsWith("-zuxuan")) {
            // Group ids reuse the template without the -zuxuan part and add mode=zuxuan. Example:
            // 3d-zuxuan gives ss/3d/calculate.json?mode=zuxuan after the tools base URL.
            url = url.replace("-zuxuan", "") + "?mode=zuxuan";
        }
        return url;
    }


    private int getNumber() {
        // Minimum count of selected base numbers: 6 for ssq, 5 for dlt, 3 for ssq-blue, 2 per
        // position for dlt-blue and 5 in total across the positions for P5. The 3D branch of
        // getSoushuiResult does not read it.
        int leastNum = 3;
        if (lotid.equals("ssq")) {
            leastNum = 6;
        } else if (lotid.equals("ssq-blue")) {
            leastNum = 3;
        } else if (lotid.equals("dlt")) {
            leastNum = 5;
        } else if (lotid.equals("dlt-blue")) {
            leastNum = 2;
        } else if (SuoshuiUtils.isP5SuoShui(lotid)){
            leastNum = 5;
        }
        return leastNum;
    }

    private void getSoushuiResult(boolean needMoreData) {
        // Builds the request for the current lotid and posts it; requestType 1 (needMoreData) asks
        // for an export and 0 for a page to show. A failed check shows a toast, stops the progress
        // indicator and returns without a request. ssq/dlt families and P5 send one data string,
        // 3D sends indexed form fields, and every format also carries an rc field.
        super.startProgress(this);
        final String url = getUrl(needMoreData);
        int leastNum = getNumber();
        final ConnectionHelper helper = ConnectionHelper.obtainInstance();
        List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();

        if (lotid.equals("ssq") || lotid.equals("ssq-blue") || lotid.equals("dlt") || lotid.equals("dlt-blue")) {
            StringBuffer buffer = new StringBuffer();
            // The data string starts with nums: and the selected first-grid numbers; dlt-blue
            // splits them into a# and b# positions.
            buffer.append("nums:");
            if (lotid.equals("dlt-blue")) {
                buffer.append("a#");
            }

            //提交：第一个选号
            StringBuffer temp = new StringBuffer();
            int currentLeastNum = 0;
            for (int i = 0; i < suoshui.getNumberList1().size(); i++) {
                SSItem item = suoshui.getNumberList1().get(i);
                if (item.isSelected()) {
                    if (currentLeastNum > 0) {
                        temp.append(",");
                    }
                    // parseInt drops leading zeros, so a value of 06 is sent as 6.
                    temp.append(Integer.parseInt(item.getValue()) + "");
                    currentLeastNum++;
                }
            }
            //注：如果提交的选号少于玩法规定的最少，就提示而不提交
            if (currentLeastNum < leastNum) {
                // Example: ssq with five numbers selected shows a toast asking for at least 6 and
                // sends nothing; dlt-blue prefixes the message with the position.
                String prefix = "";//特殊处理
                if (lotid.equals("dlt-blue")) prefix = "第一位";
                ToastUtils.toast(this, prefix + "至少选择" + leastNum + "个号码", 0, 2);
                super.stopProgress();
                return;
            }
            buffer.append(temp.toString());
            //特殊处理
            if (lotid.equals("dlt-blue")) {
                buffer.append("|b#");
                temp = new StringBuffer();
                currentLeastNum = 0;
                for (int i = 0; i < suoshui.getNumberList2().size(); i++) {
                    SSItem item = suoshui.getNumberList2().get(i);
                    if (item.isSelected()) {
                        if (currentLeastNum > 0) {
                            temp.append(",");
                        }
                        temp.append(Integer.parseInt(item.getValue()) + "");
                        currentLeastNum++;
                    }
                }
                if (currentLeastNum < leastNum) {
                    ToastUtils.toast(this, "第二位至少选择" + leastNum + "个号码", 0, 2);
                    super.stopProgress();
                    return;
                }
                buffer.append(temp.toString());
            }

            // A semicolon closes the numbers section; the tolerance header follows only when at
            // least one condition has values.
            buffer.append(";");

            for (int i = 0; i < listViewData.size(); i++) {
                SSBase item = listViewData.get(i);
                // The first condition also writes rongcuo:all#from,to from the spinner texts (0,0
                // when either is missing or empty), plus dantuo# or wsdantuo# with its rc1,rc2
                // when that first condition has a 胆组 title.
                if (i == 0) {
                    if (spinner1.getSelectedItem() != null && spinner2.getSelectedItem() != null
                            && spinner1.getSelectedItem().toString().length() > 0
                            && spinner2.getSelectedItem().toString().length() > 0) {
                        buffer.append("rongcuo:all#" + spinner1.getSelectedItem().toString() + "," + spinner2.getSelectedItem().toString());
                    } else {
                        buffer.append("rongcuo:all#0,0");
                    }

                    if (item.getTitle().equals("号码胆组")) {
                        buffer.append("|dantuo#" + item.getRc1() + "," + item.getRc2() + ";");
                    } else if (item.getTitle().equals("尾数胆组")) {
                        buffer.append("|wsdantuo#" + item.getRc1() + "," + item.getRc2() + ";");
                    }else {
                        buffer.append(";");
                    }
                }
                //分组的集合
                Map<Integer, List<SSRowBase>> groupRowMap = item.getGroupRowMap();
                // Grouped conditions: other titles write key: once, while 胆组 titles write key-n:
                // for each group whose first row has values, n being the group number plus 1, and
                // close that group with rc- and the include flag of its second row. Example: group
                // 0 of a condition keyed dz gives dz-1:.
                if (groupRowMap.size() > 0) {
                    if (!item.getTitle().equals("号码胆组") && !item.getTitle().equals("尾数胆组")) {
                        buffer.append(item.getKey() + ":");
                    }
                    //遍历每一组的SSRowBase
                    for (Integer key : groupRowMap.keySet()) {
                        List<SSRowBase> groupRowList = groupRowMap.get(key);
                        boolean addGroupTitle = false;
                        for (int k = 0; k < groupRowList.size(); k++) {
                            SSRowBase rowItem = groupRowList.get(k);
                            if (k == 0) {
                                if ((item.getTitle().equals("号码胆组") ||item.getTitle().equals("尾数胆组")) && rowItem.hasValues()) {
                                    buffer.append(item.getKey() + "-" + (key + 1) + ":");
                                    addGroupTitle = true;
                                }
                            }
                            buffer.append(getSSQPostItem(rowItem, key,item.getTitle(), lotid));
                        }
                        if (addGroupTitle && (item.getTitle().equals("号码胆组") ||item.getTitle().equals("尾数胆组"))) {
                            buffer.append("rc-" + (groupRowList.get(1).isInclude() ? "true" : "false") + ";");
                        }
                    }

                } else {
                    // Ungrouped conditions write key: followed by one segment per row.
                    buffer.append(item.getKey() + ":");
                    List<SSRowBase> rowList = item.getRowList();
                    for (int j = 0; j < rowList.size(); j++) {
                        SSRowBase rowItem = rowList.get(j); //获取这个视图里的每一个item
                        buffer.append(getSSQPostItem(rowItem, -1, item.getTitle(), lotid));
                    }
                }
                // Each non-胆组 condition ends with rc-true; or rc-false; from its tolerance flag.
                if (!item.getTitle().equals("号码胆组") && !item.getTitle().equals("尾数胆组")) {
                    buffer.append("rc-" + (item.isRongcuo() ? "true" : "false") + ";");
                }
            }

            // Export requests URL-encode the data into lc-ss-data and send fupan false and a space
            // column separator; display requests send data, the page and a limit that is 1000 in
            // this branch.
            if (needMoreData) {
                nameValuePair.add(new BasicNameValuePair("lc-ss-data", URLEncoder.encode(buffer.toString())));
                nameValuePair.add(new BasicNameValuePair("fupan", "false"));
                nameValuePair.add(new BasicNameValuePair("lc-col-sp", " "));
            } else {
                nameValuePair.add(new BasicNameValuePair("data", buffer.toString()));
                nameValuePair.add(new BasicNameValuePair("page",  currentPage + ""));
                nameValuePair.add(new BasicNameValuePair("limit", needMoreData ? "1107568" : "1000"));
                nameValuePair.add(new BasicNameValuePair("from", "android"));
            }

        } else if (SuoshuiUtils.isP5SuoShui(lotid)) {
            StringBuffer buffer = new StringBuffer();
            buffer.append("nums:");
            // P5 numbers are sent as w#, q#, b#, s# and g# sections taken from grids 1, 2, 3, 14
            // and 15.
            buffer.append("w#");
            //万位
            StringBuffer temp = new StringBuffer();
            // currentLeastNum counts selections across all five grids, so the minimum is a total.
            // Example: one number in each position gives 5 and passes.
            int currentLeastNum = 0;
            for (int i = 0; i < suoshui.getNumberList1().size(); i++) {
                SSItem item = suoshui.getNumberList1().get(i);
                if (item.isSelected()) {
                    currentLeastNum++;
                    if (temp.length() > 0) {
                        temp.append(",");
                    }
                    temp.append(Integer.parseInt(item.getValue()) + "");
                }
            }
            buffer.append(temp.toString());
            buffer.append("|q#");
            //千位
            temp = new StringBuffer();
            for (int i = 0; i < suoshui.getNumberList2().size(); i++) {
                SSItem item = suoshui.getNumberList2().get(i);
                if (item.isSelected()) {
                    currentLeastNum++;
                    if (temp.length() > 0) {
                        temp.append(",");
                    }
                    temp.append(Integer.parseInt(item.getValue()) + "");
                }
            }
            buffer.append(temp.toString());
            buffer.append("|b#");
            //百位
            temp = new StringBuffer();
            for (int i = 0; i < suoshui.getNumberList3().size(); i++) {
                SSItem item = suoshui.getNumberList3().get(i);
                if (item.isSelected()) {
                    currentLeastNum++;
                    if (temp.length() > 0) {
                        temp.append(",");
                    }
                    temp.append(Integer.parseInt(item.getValue()) + "");
                }
            }
            buffer.append(temp.toString());
            buffer.append("|s#");
            //十位
            temp = new StringBuffer();
            for (int i = 0; i < suoshui.getNumberList14().size(); i++) {
                SSItem item = suoshui.getNumberList14().get(i);
                if (item.isSelected()) {
                    currentLeastNum++;
                    if (temp.length() > 0) {
                        temp.append(",");
                    }
                    temp.append(Integer.parseInt(item.getValue()) + "");
                }
            }
            buffer.append(temp.toString());
            buffer.append("|g#");
            //个位
            temp = new StringBuffer();
            for (int i = 0; i < suoshui.getNumberList15().size(); i++) {
                SSItem item = suoshui.getNumberList15().get(i);
                if (item.isSelected()) {
                    currentLeastNum++;
                    if (temp.length() > 0) {
                        temp.append(",");
                    }
                    temp.append(Integer.parseInt(item.getValue()) + "");
                }
            }
            buffer.append(temp.toString());
            buffer.append(";");
            if (currentLeastNum < leastNum) {
                ToastUtils.toast(this, "至少选择" + leastNum + "个号码", 0, 2);
                super.stopProgress();
                return;
            }

            // Conditions follow the same layout as the ssq branch, except that only 号码胆组 gets the
            // dantuo treatment and segments come from getP5PostItem.
            for (int i = 0; i < listViewData.size(); i++) {
                SSBase item = listViewData.get(i);
                if (i == 0) {
                    if (spinner1.getSelectedItem() != null && spinner2.getSelectedItem() != null
                            && spinner1.getSelectedItem().toString().length() > 0
                            && spinner2.getSelectedItem().toString().length() > 0) {
                        buffer.append("rongcuo:all#" + spinner1.getSelectedItem().toString() + "," + spinner2.getSelectedItem().toString());
                    } else {
                        buffer.append("rongcuo:all#0,0");
                    }

                    if (item.getTitle().equals("号码胆组")) {
                        buffer.append("|dantuo#" + item.getRc1() + "," + item.getRc2() + ";");
                    } else {
                        buffer.append(";");
                    }
                }
                Map<Integer, List<SSRowBase>> groupRowMap = item.getGroupRowMap();
                if (groupRowMap.size() > 0) {
                    if (!item.getTitle().equals("号码胆组")) {
                        buffer.append(item.getKey() + ":");
                    }
                    for (Integer key : groupRowMap.keySet()) {
                        List<SSRowBase> groupRowList = groupRowMap.get(key);
                        boolean addGroupTitle = false;
                        for (int k = 0; k < groupRowList.size(); k++) {
                            SSRowBase rowItem = groupRowList.get(k);
                            if (k == 0) {
                                if (item.getTitle().equals("号码胆组") && rowItem.hasValues()) {
                                    buffer.append(item.getKey() + "-" + (key + 1) + ":");
                                    addGroupTitle = true;
                                }
                            }
                            buffer.append(getP5PostItem(rowItem, key,item.getTitle()));
                        }

                        if (addGroupTitle && (item.getTitle().equals("号码胆组"))) {
                            buffer.append("rc-" + (groupRowList.get(1).isInclude() ? "true" : "false") + ";");
                        }
                    }
                } else {
                    buffer.append(item.getKey() + ":");
                    List<SSRowBase> rowList = item.getRowList();
                    for (int j = 0; j < rowList.size(); j++) {
                        SSRowBase rowItem = rowList.get(j);
                        buffer.append(getP5PostItem(rowItem,-1, item.getTitle()));
                    }
                }
                if (!item.getTitle().equals("号码胆组")) {
                    buffer.append("rc-" + (item.isRongcuo() ? "true" : "false") + ";");
                }

            }
            if (needMoreData) {
                nameValuePair.add(new BasicNameValuePair("lc-ss-data", URLEncoder.encode(buffer.toString())));
                nameValuePair.add(new BasicNameValuePair("fupan", "false"));
                nameValuePair.add(new BasicNameValuePair("lc-col-sp", " "));
            } else {
                nameValuePair.add(new BasicNameValuePair("data", buffer.toString()));
                nameValuePair.add(new BasicNameValuePair("page",  currentPage + ""));
                nameValuePair.add(new BasicNameValuePair("limit", needMoreData ? "1107568" : "1000"));
                nameValuePair.add(new BasicNameValuePair("from", "android"));
            }
        } else {

            // 3D sends form fields: each selected digit among the first 10 cells goes as
            // base_nums[bai][], plus shi and ge from grids 2 and 3 in direct mode. Values are sent
            // as their raw strings.
            for (int i = 0; i < 10; i++) {
                SSItem item = suoshui.getNumberList1().get(i);//百位的数据
                if (item.isSelected()) {
                    nameValuePair.add(new BasicNameValuePair("base_nums[bai][]", item.getValue()));
                }
                if (lotid.endsWith("-zuxuan")) {// 组选只提交百位的数据
                    //  不需要处理
                } else {
                    item = suoshui.getNumberList2().get(i);//十位的数据
                    if (item.isSelected()) {
                        nameValuePair.add(new BasicNameValuePair("base_nums[shi][]", item.getValue()));
                    }
                    item = suoshui.getNumberList3().get(i);//个位的数据
                    if (item.isSelected()) {
                        nameValuePair.add(new BasicNameValuePair("base_nums[ge][]", item.getValue()));
                    }
                }
            }

            //条件的数据key-value
            for (int i = 0; i < listViewData.size(); i++) {
                SSBase item = listViewData.get(i);
                // Each condition i sends its key and its tolerance flag (1 or 0) under cons[i].
                nameValuePair.add(new BasicNameValuePair("cons[" + i + "][condition_name]", item.getKey()));
                nameValuePair.add(new BasicNameValuePair("cons[" + i + "][rc]", item.isRongcuo() ? "1" : "0"));
                //分组的集合
                Map<Integer, List<SSRowBase>> groupRowMap = item.getGroupRowMap();
                if (groupRowMap.size() > 0) {
                    Set<Integer> keyset = groupRowMap.keySet();
                    if (item.getTitle().equals("号码胆组")) {
                        // 号码胆组: params2 carries rc1-rc2, and each group gets an idx and an rc from
                        // its second row's include flag, written once the group has a selected
                        // item. index advances for empty groups as well, so idx follows group
                        // order: a selection only in the second group gives cons[i][data][1][idx]
                        // = 1.
                        nameValuePair.add(new BasicNameValuePair("cons[" + i + "][params2]", item.getRc1() + "-" + item.getRc2()));
                        int index = 0;
                        for (Integer key : keyset) {
                            List<SSRowBase> groupRowList = groupRowMap.get(key);
                            boolean addGroupTitle = false;
                            for (int k = 0; k < groupRowList.size(); k++) {
                                SSRowBase rowItem = groupRowList.get(k);
                                for (int x = 0; x < rowItem.getIssueList().size(); x++) {
                                    SSItem issueItem = rowItem.getIssueList().get(x);
                                    if (issueItem.isSelected()) {
                                        if (!addGroupTitle) {
                                            nameValuePair.add(new BasicNameValuePair("cons[" + i + "][data][" + index + "][idx]", (index + "")));
                                            nameValuePair.add(new BasicNameValuePair("cons[" + i + "][data][" + index + "][rc]", groupRowList.get(1).isInclude() ? "1" : "0"));
                                            addGroupTitle = true;
                                        }
                                        nameValuePair.add(new BasicNameValuePair("cons[" + i + "][data][" + index + "][" + rowItem.getGroupKey() + rowItem.getKey() + "][]", issueItem.getValue()));
                                    }
                                }
                            }
                            index++;
                        }
                    } else if (item.getTitle().equals("两码合差")) {
                        for (Integer key : keyset) {
                            List<SSRowBase> groupRowList = groupRowMap.get(key);
                            for (int k = 0; k < groupRowList.size(); k++) {
                                SSRowBase rowItem = groupRowList.get(k);
                                for (int x = 0; x < rowItem.getIssueList().size(); x++) {
                                    SSItem issueItem = rowItem.getIssueList().get(x);
                                    if (issueItem.isSelected()) {
                                        // Rows of each group are split into nums for the first row
                                        // and anums for the others, keyed by the row's group key.
                                        nameValuePair.add(new BasicNameValuePair("cons[" + i + "][data][" + rowItem.getGroupKey() + "][" + (k == 0 ? "nums" : "anums") + "][]", issueItem.getValue()));
                                    }
                                }
                            }
                        }
                    } else {
                        for (Integer key : keyset) {
                            List<SSRowBase> groupRowList = groupRowMap.get(key);
                            for (int k = 0; k < groupRowList.size(); k++) {
                                SSRowBase rowItem = groupRowList.get(k);
                                // Row keys default to group key plus key; 直选两码 and 组选两码 use the
                                // group key alone, and a row whose group key equals its key uses
                                // the key once. Example: group a and key b give ab; group a and
                                // key a give a.
                                String rowKey = rowItem.getGroupKey() + rowItem.getKey();
                                if (item.getTitle().equals("直选两码") || item.getTitle().equals("组选两码")) {
                                    rowKey = rowItem.getGroupKey();
                                }
                                if (rowItem.getGroupKey().equals(rowItem.getKey())) {
                                    rowKey = rowItem.getKey();
                                }
                                //组内的选号提交
                                for (int x = 0; x < rowItem.getIssueList().size(); x++) {
                                    SSItem issueItem = rowItem.getIssueList().get(x);
                                    if (issueItem.isSelected()) {
                                        nameValuePair.add(new BasicNameValuePair("cons[" + i + "][data][" + rowKey + "][]", issueItem.getValue()));
                                    }
                                }
                                // Each row also sends its include flag under +rowKey.
                                nameValuePair.add(new BasicNameValuePair("cons[" + i + "][data][" + "+" + rowKey + "]", rowItem.isInclude() ? "true" : "false"));
                            }
                        }
                    }
                } else {
                    // Ungrouped rows send their selected values under the row key. 断组 and 分解式 send
                    // a single include flag for the whole condition instead of one per row.
                    List<SSRowBase> rowList = item.getRowList();
                    for (int j = 0; j < rowList.size(); j++) {
                        SSRowBase rowItem = rowList.get(j);
                        for (int k = 0; k < rowItem.getIssueList().size(); k++) {
                            SSItem issueItem = rowItem.getIssueList().get(k);
                            if (issueItem.isSelected()) {
                                nameValuePair.add(new BasicNameValuePair("cons[" + i + "][data][" + rowItem.getKey() + "][]", issueItem.getValue()));
                            }
                        }
                        if (!item.getTitle().equals("断组") && !item.getTitle().equals("分解式")) {
                            nameValuePair.add(new BasicNameValuePair("cons[" + i + "][data][" + "+" + rowItem.getKey() + "]", rowItem.isInclude() ? "true" : "false"));
                        }
                    }
                    if (item.getTitle().equals("断组") || item.getTitle().equals("分解式")) {
                        nameValuePair.add(new BasicNameValuePair("cons[" + i + "][data][" + "+" + item.getKey() + "]", item.isInclude() ? "true" : "false"));
                    }
                }
            }
        }

        // Every format gets the rc field: the two spinner texts joined by a dash, or 0-0 when
        // either is missing or empty.
        if (spinner1.getSelectedItem() != null && spinner2.getSelectedItem() != null
                && spinner1.getSelectedItem().toString().length() > 0
                && spinner2.getSelectedItem().toString().length() > 0) {
            nameValuePair.add(new BasicNameValuePair("rc", spinner1.getSelectedItem().toString() + "-" + spinner2.getSelectedItem().toString()));
        } else {
            nameValuePair.add(new BasicNameValuePair("rc", "0-0"));
        }
        String userAgent = APPSUtil.getUserAgent(this);
        // The requestType passed here comes back to requestReceiver, which uses it to choose
        // between clipboard export and on-screen display.
        helper.httpPost(url, needMoreData ? 1 : 0, nameValuePair, requestReceiver, userAgent);
    }

    private void setLayoutButtonEnable(int layoutid, boolean enable) {
        // Disables the layout and greys its first child, which is cast to TextView; only a missing
        // colour resource is caught.
        LinearLayout ll = (LinearLayout) findViewById(layoutid);
        ll.setEnabled(enable);
        try {
            TextView tv = (TextView) ll.getChildAt(0);
            tv.setTextColor(enable ? getResources().getColor(R.color.black) : getResources().getColor(R.color.gray));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    private void gotoArchive() {
        // Request code 1006 routes the archive's reply to the restore branch of onActivityResult.
        Intent intent = new Intent(this, SSArchiveActivity.class);
        startActivityForResult(intent, 1006);
    }

    /**
     * Three paths: 123 is forwarded to UMShareAPI, 1006 restores an archived setup, and any other
     * code is treated as a condition editor reply carrying an ssbase extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123) {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 1006) {
            if (resultCode == RESULT_OK) {
                if (data.getExtras().containsKey("suoshuiid")) {
                    Long id = (Long) data.getExtras().get("suoshuiid");
                    // Loads the setup by id and decodes the JSON list fields with the same Gson
                    // exclusions used when saving.
                    QueryBuilder<Suoshui> builder = suoshuiDao.queryBuilder();

                    WhereCondition condition = SuoshuiDao.Properties.Id.eq(id);
                    builder.where(condition);
                    List<Suoshui> list2 = builder.list();

                    if (list2 != null && list2.size() > 0) {
                        suoshui = list2.get(0);

                        final GsonBuilder builder2 = new GsonBuilder();
                        builder2.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.PROTECTED, Modifier.STATIC);
                        final Gson gson = builder2.create();

                        Type itemListType = new TypeToken<List<SSItem>>() {
                        }.getType();

                        suoshui.setNumberList1(gson.<List<SSItem>>fromJson(suoshui.getJsonnumberList1(), itemListType));
                        suoshui.setNumberList2(gson.<List<SSItem>>fromJson(suoshui.getJsonnumberList2(), itemListType));
                        suoshui.setNumberList3(gson.<List<SSItem>>fromJson(suoshui.getJsonnumberList3(), itemListType));
                        suoshui.setNumberList4(gson.<List<SSItem>>fromJson(suoshui.getJsonnumberList4(), itemListType));
                        suoshui.setNumberList14(gson.<List<SSItem>>fromJson(suoshui.getJsonnumberList14(), itemListType));
                        suoshui.setNumberList15(gson.<List<SSItem>>fromJson(suoshui.getJsonnumberList15(), itemListType));
                        suoshui.setZbList(gson.<List<SSBase>>fromJson(suoshui.getJsonzbList(), new TypeToken<List<SSBase>>() {
                        }.getType()));

                        // listViewData is refilled in place from every condition with values;
                        // initView then rebuilds the screen, and its reset(false) copies this
                        // model into the subclass for its lotid.
                        listViewData.clear();
                        for (int i = 0; i < suoshui.getZbList().size(); i++) {
                            SSBase item = (SSBase) suoshui.getZbList().get(i);
                            if (item.haveValues()) {
                                listViewData.add(item);
                            }
                        }
                    }
                    // initView runs whenever a suoshuiid was returned, even if no row matched the
                    // id.
                    initView();
                }
            }
        } else {
            if (data != null && data.getExtras() != null && data.getExtras().containsKey("ssbase")) {
                // The returned condition replaces the one at its index; its grid cell is selected
                // exactly when it now holds values, and the list view is rebuilt.
                SSBase zbitem = (SSBase) data.getExtras().get("ssbase");
                SSItem item = suoshui.getNumberList4().get(zbitem.getIndex());
                item.setSelected(zbitem.haveValues());
                adapter4.notifyDataSetChanged();

                suoshui.getZbList().set(zbitem.getIndex(), zbitem);

                updateZBListView();
            }
        }
    }

    /**
     * Handles replies for both request types. Status 10200 with a non-blank body counts as
     * success; any other status shows a filter failure message when the device is online and a
     * network message otherwise. Exceptions are printed, and the progress indicator is stopped at
     * the end on every path.
     */
    private final ConnectionHelper.RequestReceiver requestReceiver = new ConnectionHelper.RequestReceiver() {
        @Override
        public void onResult(int status, int requestType, String message) {
            try {
                if ((requestType == 0 || requestType == 1) && status == 10200) {
                    ll_copy.setBackgroundResource(R.drawable.border_conner_grey);
                    //获取分隔符号
                    String separater = SuoshuiUtils.getSeparate(SuoshuiActivity.this, lotid);
                    int newline = SuoshuiUtils.getNewline(SuoshuiActivity.this,lotid);
                    if (!StringUtils.isBlank(message)) {
                        // Any lotid other than ssq, dlt, dlt-blue and P5 ids takes the array path:
                        // export text goes straight to the clipboard, and display replies are
                        // parsed as a JSON array of combinations.
                        if (!lotid.equals("ssq") && !lotid.equals("dlt") && !lotid.equals("dlt-blue") && !SuoshuiUtils.isP5SuoShui(lotid)) {
                            if (requestType == 1) {
                                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                ClipData clip = ClipData.newPlainText(lotName + "缩水结果:", message);
                                cmb.setPrimaryClip(clip);
                                ToastUtils.toast(SuoshuiActivity.this, "已经复制到剪贴板", 2, 2);
                            } else {
                                // A reply of false means no combinations and shows a count of 0.
                                if ("false".endsWith(message)) {
                                    result_count = 0;
                                    tv_result_count.setText("共计0注");
                                    tv_result.setText("");
                                    SuoshuiActivity.super.stopProgress();
                                    return;
                                }
                                // Brackets and commas are stripped and combinations joined.
                                // Example: [[1,2,3],[4,5,6]] becomes 1,2,3],[4,5,6, then
                                // 1,2,3###4,5,6, then 123###456; the count is the outer array
                                // size, 2.
                                JsonParser parser = new JsonParser();
                                JsonArray jArray = parser.parse(message).getAsJsonArray();
                                result = jArray.toString();
                                result = result.replace("[]", "");
                                result = result.replace("[[", "");
                                result = result.replace("]]", "");

                                result = result.replace("],[", "###");
                                result = result.replace(",", "");
                                //如果是福彩3D，按照设置的每行注数换行显示
                                if (SuoshuiUtils.is3D(lotid) && newline > 0) {
                                    // For 3D with a line format above 0, a line break follows
                                    // every newline-th combination and the separator follows the
                                    // others. Example: newline 2, separator | and 123###456###789
                                    // give 123|456, a line break, then 789|.
                                    String[] cc = result.split("###");
                                    StringBuffer buffer = new StringBuffer();
                                    for (int j = 0; j < cc.length; j++) {
                                        buffer.append(cc[j]);
                                        if ((j + 1) % newline == 0) {
                                            buffer.append("\n");
                                        } else {
                                            buffer.append(separater);
                                        }
                                    }
                                    result = buffer.toString();
                                } else {
                                    result = result.replace("###", separater);
                                }
                                // These replacements remove the quotes and brackets left when the
                                // array holds strings, turning a doubled quote into a space.
                                result = result.replace("[\"", "");
                                result = result.replace("\"\"", " ");
                                result = result.replace("\"]", "");
                                result_count = jArray.size();
                                tv_result_count.setText("共计" + jArray.size() + "注");
                                tv_result.setText(result);
                            }
                        } else {
                            // ssq, dlt, dlt-blue and P5: export text has CRLF turned into LF
                            // before copying. Display replies are parsed with fastjson into SSSSQ,
                            // each row's numbers are joined with the separator, and every row
                            // after the first starts on a new line because i % 1 is 0 for any i.
                            // The count shown is the reply's total, not the rows on this page.
                            if (requestType == 1) {
                                String temp = message.replace("\r\n", "\n");
                                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                ClipData clip = ClipData.newPlainText(lotName + "缩水结果:", temp);
                                cmb.setPrimaryClip(clip);
                                ToastUtils.toast(SuoshuiActivity.this, "已经复制到剪贴板", 2, 2);
                            } else {
                                ssqResult = JSON.parseObject(message, SSSSQ.class);
                                StringBuffer sb = new StringBuffer();
                                for (int i = 0; i < ssqResult.getNums().size(); i++) {
                                    if (sb.length() > 0) {
                                        if (i % 1 == 0) {
                                            sb.append("\n");
                                        } else {
                                            sb.append("    ");
                                        }
                                    }
                                    ArrayList<String> nums = ssqResult.getNums().get(i);
                                    for (int j = 0; j < nums.size(); j++) {
                                        sb.append(nums.get(j));
                                        if (j != nums.size() - 1) {
                                            sb.append(separater);
                                        }
                                    }
                                }
                                tv_result.setText(sb.toString());
                                result_count = ssqResult.getTotal();
                                tv_result_count.setText("共计" + ssqResult.getTotal() + "注");
                                SuoshuiActivity.super.stopProgress();
                                // Paging buttons are all enabled and then the edges disabled.
                                // Example: page 1 of 3 disables first and previous and shows 1/3;
                                // page 1 of 1 disables all four.
                                if (!lotid.equals("dlt-blue")) {
                                    setLayoutButtonEnable(R.id.ll_firstpage, true);
                                    setLayoutButtonEnable(R.id.ll_prepage, true);
                                    setLayoutButtonEnable(R.id.ll_nextpage, true);
                                    setLayoutButtonEnable(R.id.ll_lastpage, true);
                                    if (currentPage == 1) {
                                        setLayoutButtonEnable(R.id.ll_firstpage, false);
                                        setLayoutButtonEnable(R.id.ll_prepage, false);
                                    }
                                    if (currentPage == ssqResult.getPages()) {
                                        setLayoutButtonEnable(R.id.ll_nextpage, false);
                                        setLayoutButtonEnable(R.id.ll_lastpage, false);
                                    }
                                    if (ssqResult.getPages() > 0) {
                                        tv_pages.setText(currentPage + "/" + ssqResult.getPages());
                                    } else {
                                        tv_pages.setText("");
                                    }
                                }
                            }
                        }
                        // The copy button's colour follows whether any result text is shown.
                        if (tv_result.getText().toString().length() == 0) {
                            ll_copy.setBackgroundResource(R.drawable.border_conner_grey);
                        } else {
                            ll_copy.setBackgroundResource(R.drawable.border_conner_red);
                        }
                    } else {
                        ToastUtils.toast(SuoshuiActivity.this, "执行过滤失败，请更换条件或稍候再试", 0, 2);
                    }
                } else if (CommonUtil.isConnecting(SuoshuiActivity.this)) {
                    ToastUtils.toast(SuoshuiActivity.this, "执行过滤失败，请更换条件或稍候再试", 0, 2);
                } else {
                    ToastUtils.toast(SuoshuiActivity.this, "网络出现问题，请检查您的网络", 0, 2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            SuoshuiActivity.super.stopProgress();
        }
    };

    /**
     * Row positions index listViewData, so the condition's own index is passed on to open the
     * matching editor.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        openZB(listViewData.get(position).getIndex());
    }


    /**
     * Set in onCreate and used to save setups and to load them back by id.
     */
    private SuoshuiDao suoshuiDao;

    /**
     * Kept so onDestroy can close the database opened in onCreate.
     */
    private DaoMaster.DevOpenHelper dbHelper;


    /**
     * Switches between direct and group mode for the current lottery. Example: 3d with rb_zx
     * becomes 3d-zuxuan, which differs from the old id and triggers reset(true); when reset itself
     * checks the button matching the current id, the id comes out unchanged and nothing more
     * happens.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // RadioGroup.check also reports the button it unchecks; only the checked one counts.
        if (!((CompoundButton) group.findViewById(checkedId)).isChecked()) {
            return;
        }
        String oldLotid = lotid;
        lotid = lotid.replace("-zuxuan", "");
        if (checkedId == R.id.rb_zx) {
            // Group mode appends "-zuxuan" to the id, and direct mode removes it. reset(true) then
            // builds the model for the new id; a model already in that mode (restored) is kept.
            lotid += "-zuxuan";
        }
        if (!lotid.equals(oldLotid)) {
            reset(true);
        }
    }
}
