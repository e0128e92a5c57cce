/*
 * Shows lottery trend-chart entries as collapsible groups of grid cells, with a collection group
 * "我的收藏" placed first. getData renders any JSON copy stored in preferences under
 * "preference_zst_all" at once, then fetches the navigation list from the server. parseJson fills
 * charHomeList from the response, and initGridView merges expand and collect flags from the stored
 * copy before rebuilding all views. Expanding a group or toggling an item's collect flag writes
 * the list straight back through saveToCache. Tapping an item opens ChartListActivity for that
 * entry.
 */
package net.taltaria.lottery.modules.zst.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.activity.LoginListener;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.modules.zst.adapter.ChartHomeAdapter;
import net.taltaria.lottery.modules.zst.model.ChartHome;
import net.taltaria.lottery.modules.zst.model.ChartHomeCache;
import net.taltaria.lottery.modules.zst.model.ChartHomeItem;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.GsonUtils;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.widget.LCGridView;

public class ChartHomeActivity extends LCBaseActivity implements LoginListener {
    private LinearLayout ll_container;
    /**
     * The list that is rendered and saved; after initGridView runs, index 0 holds the collection
     * group.
     */
    private List<ChartHome> charHomeList = new ArrayList<ChartHome>();
    /**
     * Keyed by group name. initGridView rebuilds it from the cached groups so their expand flags
     * can be carried over to freshly parsed groups.
     */
    private Map<String, ChartHome> charHomeMap = new HashMap<String, ChartHome>();
    /**
     * Keyed by item key k. As with charHomeMap, initGridView refills it from the cache to carry
     * collect flags over; a repeated key keeps the last item put.
     */
    private Map<String, ChartHomeItem> itemMap = new HashMap<String, ChartHomeItem>();
    /**
     * Last parsed cache; stays null until initGridView finds a non-blank stored copy.
     */
    private ChartHomeCache charHomeCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart_home);
        // Analytics event recorded once per creation of this screen.
        MobclickAgent.onEvent(this, "zst");
        super.setBackButton(this);
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * With a stored copy the grid is drawn from it immediately, otherwise a progress indicator is
     * shown. The network request is issued in both cases, and request type 0 is how the receiver
     * recognises its answer.
     */
    private void getData() {
        String cachedDataJson = PreferencesUtils.getString(this, "preference_zst_all");
        if (cachedDataJson == null || cachedDataJson.length() == 0) {
            super.startProgress(ChartHomeActivity.this);
        } else {
            initGridView();
        }
        ConnectionHelper.obtainInstance().httpGet(ConstantsURL.getTools_Base_Url(this) + "api/tubiao/nav", 0, requestReceiver, APPSUtil.getUserAgent(this));
    }

    private final ConnectionHelper.RequestReceiver requestReceiver = new ConnectionHelper.RequestReceiver() {
        public void onResult(int resultCode, int requestType, String json) {
            // Only result code 10200 with a non-empty body counts as success; every other result
            // shows the network-problem toast.
            if (resultCode == 10200 && json != null && json.length() > 0) {
                if (requestType == 0) {
                    parseJson(json);
                    // If parsing threw, the list holds the previous groups again, so a non-empty
                    // list is re-rendered and re-saved even then.
                    if (charHomeList != null && charHomeList.size() > 0) {
                        initGridView();
                        saveToCache();
                    }
                }
            } else {
                ToastUtils.toast(ChartHomeActivity.this, R.string.network_problem);
            }
            // Runs on success and on failure, so the indicator from getData is always dismissed.
            ChartHomeActivity.super.stopProgress();
        }
    };

    /**
     * Reads the objects flcp, tycp and gpcp, each with a name and a data array mapped to
     * ChartHomeItem, then puts a fixed group of twelve tgj_ entries in front. The resulting order
     * is fixed group, flcp, tycp, gpcp.
     */
    private void parseJson(String json) {
        if (StringUtils.isBlank(json)) {
            return;
        }
        List<ChartHome> previousList = new ArrayList<ChartHome>(charHomeList);
        try {
            // All three collections are cleared first; an exception part way through puts the
            // previous groups back into the list.
            charHomeList.clear();
            charHomeMap.clear();
            itemMap.clear();
            JsonParser parser = new JsonParser(); // json 解析类
            ArrayList<JsonObject> listJson = new ArrayList<JsonObject>();
            // Each line parses the whole text again. A missing key adds null, which fails at
            // parent.get below and lands in the catch block.
            listJson.add((JsonObject) parser.parse(json).getAsJsonObject().get("flcp"));
            listJson.add((JsonObject) parser.parse(json).getAsJsonObject().get("tycp"));
            listJson.add((JsonObject) parser.parse(json).getAsJsonObject().get("gpcp"));
            for (int i = 0; i < listJson.size(); i++) {
                JsonObject parent = listJson.get(i);
                ChartHome data = new ChartHome();
                data.setGroupname(parent.get("name").getAsString());

                JsonArray array = parent.getAsJsonArray("data"); // json 二级数组
                List<ChartHomeItem> childrenlist = new ArrayList<ChartHomeItem>();
                for (int j = 0; j < array.size(); j++) {
                    ChartHomeItem item = new Gson().fromJson(array.get(j), ChartHomeItem.class);
                    childrenlist.add(item);
                    itemMap.put(item.getK(), item);
                }
                data.setList(childrenlist);
                charHomeList.add(data);
                charHomeMap.put(data.getGroupname(), data);
            }
            // 添加新版走势图（图感觉版本）
            ChartHome data = new ChartHome();
            data.setGroupname("新版走势图（图感觉版本）");
            List<ChartHomeItem> childrenlist = new ArrayList<ChartHomeItem>();
            ChartHomeItem tgf3d = new ChartHomeItem();
            tgf3d.setK("tgj_f3d");
            tgf3d.setV("福彩3D");
            childrenlist.add(tgf3d);
            ChartHomeItem tgssq = new ChartHomeItem();
            tgssq.setK("tgj_ssq");
            tgssq.setV("双色球");
            childrenlist.add(tgssq);
            ChartHomeItem tgpl3 = new ChartHomeItem();
            tgpl3.setK("tgj_pl3");
            tgpl3.setV("排列三");
            childrenlist.add(tgpl3);
            ChartHomeItem tgdlt = new ChartHomeItem();
            tgdlt.setK("tgj_dlt");
            tgdlt.setV("大乐透");
            childrenlist.add(tgdlt);
            ChartHomeItem tgcqssc = new ChartHomeItem();
            tgcqssc.setK("tgj_cqssc");
            tgcqssc.setV("重庆时时彩");
            childrenlist.add(tgcqssc);
            ChartHomeItem tgpk10 = new ChartHomeItem();
            tgpk10.setK("tgj_pk10");
            tgpk10.setV("北京赛车PK10");
            childrenlist.add(tgpk10);
            ChartHomeItem tgxjssc = new ChartHomeItem();
            tgxjssc.setK("tgj_xjssc");
            tgxjssc.setV("新疆时时彩");
            childrenlist.add(tgxjssc);
            ChartHomeItem tgtjssc = new ChartHomeItem();
            tgtjssc.setK("tgj_tjssc");
            tgtjssc.setV("天津时时彩");
            childrenlist.add(tgtjssc);
            ChartHomeItem tgjsk3 = new ChartHomeItem();
            tgjsk3.setK("tgj_jsk3");
            tgjsk3.setV("江苏快三");
            childrenlist.add(tgjsk3);
            ChartHomeItem tgahk3 = new ChartHomeItem();
            tgahk3.setK("tgj_ahk3");
            tgahk3.setV("安徽快三");
            childrenlist.add(tgahk3);
            ChartHomeItem tggd115 = new ChartHomeItem();
            tggd115.setK("tgj_gd115");
            tggd115.setV("广东11选5");
            childrenlist.add(tggd115);
            ChartHomeItem tgkl8 = new ChartHomeItem();
            tgkl8.setK("tgj_kl8");
            tgkl8.setV("北京快8");
            childrenlist.add(tgkl8);

            data.setList(childrenlist);
            charHomeList.add(0, data);
            charHomeMap.put(data.getGroupname(), data);
        } catch (Exception ex) {
            charHomeList.clear();
            charHomeList.addAll(previousList);
            // The JSON text is used as the log tag and the exception message as the log text.
            Log.d("parse json: " + json + ",", ex.getMessage());
        }
    }

    private void initGridView() {
        ll_container = (LinearLayout) findViewById(R.id.ll_container);
        ll_container.removeAllViews();
        charHomeMap.clear();
        itemMap.clear();

        // The stored copy is read again on every render, including re-renders after a collect
        // toggle, so its flags decide the merged state below.
        String cachedDataJson = PreferencesUtils.getString(this, "preference_zst_all");
        List<ChartHome> charHomeList1 = new ArrayList<ChartHome>();
        if (!StringUtils.isBlank(cachedDataJson)) {
            charHomeCache = JSON.parseObject(cachedDataJson, ChartHomeCache.class);
            // Fresh server data wins over the cached list; the cache is used (and kept as the list
            // saveToCache stores) only when nothing has been parsed yet, e.g. with no connection.
            if (this.charHomeList != null && this.charHomeList.size() != 0) {
                charHomeList1 = this.charHomeList;
            } else {
                // Assigns the field too, so the cached groups become the list that saveToCache
                // writes.
                charHomeList1 = this.charHomeList = charHomeCache.getCharHomeList();
            }
        } else {
            charHomeList1 = this.charHomeList;
        }
        // restore expand and collect states from the cache, skipping the collection group at index 0
        if (charHomeCache != null && charHomeCache.getCharHomeList() != null) {
            // Index 0 is skipped because the stored list begins with the collection group, whose
            // items only mirror items in other groups.
            for (int i = 1; i < charHomeCache.getCharHomeList().size(); i++) {
                ChartHome dt = charHomeCache.getCharHomeList().get(i);
                charHomeMap.put(dt.getGroupname(), dt);
                for (int j = 0; j < dt.getList().size(); j++) {
                    ChartHomeItem item = dt.getList().get(j);
                    itemMap.put(item.getK(), item);
                }
            }
        }
        // charHomeList1 refers to the same list as the field in every branch above, so an insert
        // here also changes what saveToCache stores. For example, a fresh list [新版…, 福利…] becomes
        // [我的收藏, 新版…, 福利…].
        ChartHome collection = null; // 我的收藏
        if (charHomeList1.size() > 0) {
            collection = charHomeList1.get(0);
        }
        if (collection != null && collection.getGroupname().equals("我的收藏")) {
        } else {
            collection = new ChartHome();
            collection.setGroupname("我的收藏");
            charHomeList1.add(0, collection);
        }
        // The collection group is rebuilt from scratch each time. Each group takes the expand flag
        // of the cached group with the same name, and each item takes the collect flag of the
        // cached item with the same k. Collected items are then gathered in group order, so an
        // item flagged in two groups is listed twice. The collection group itself keeps its own
        // expand flag, because the loop starts at 1.
        List<ChartHomeItem> listCollection = new ArrayList<ChartHomeItem>();
        for (int i = 1; i < charHomeList1.size(); i++) {
            ChartHome chartHome = charHomeList1.get(i);
            if (charHomeMap.containsKey(chartHome.getGroupname())) {
                chartHome.setExpand(charHomeMap.get(chartHome.getGroupname()).isExpand());
            }
            for (int j = 0; j < chartHome.getList().size(); j++) {
                ChartHomeItem item = chartHome.getList().get(j);// 二级list
                if (itemMap.containsKey(item.getK())) {
                    item.setCollect(itemMap.get(item.getK()).isCollect());
                }
                if (item.isCollect()) {
                    listCollection.add(item);
                }
            }

        }
        collection.setList(listCollection);
        // Each group gets a title row and a grid row. An expanded group shows ▽ and its grid, a
        // collapsed one ▷ and no grid, plus an item count, for example "▽ 我的收藏(3)".
        for (int i = 0; i < charHomeList1.size(); i++) { // grouplist
            final ChartHome group = charHomeList1.get(i);
            final LinearLayout ll_row = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_bbs_board_gird, ll_container, false);
            final LinearLayout llTitle = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_bbs_board_title, ll_container, false);

            final TextView tv_title = (TextView) llTitle.findViewById(R.id.tv_title);
            if (group.isExpand()) {
                ll_row.setVisibility(View.VISIBLE);
                tv_title.setText("▽ " + group.getGroupname() + "(" + group.getList().size() + ")");
            } else {
                ll_row.setVisibility(View.GONE);
                tv_title.setText("▷ " + group.getGroupname() + "(" + group.getList().size() + ")");
            }
            TextView tv_tip = (TextView) llTitle.findViewById(R.id.tv_tip);
            // The tip is shown only on titles containing the collection name.
            if (group.getGroupname().indexOf("我的收藏") > -1) {
                tv_tip.setVisibility(View.VISIBLE);
            }
            ll_container.addView(llTitle);
            // The toggle only changes this row's visibility and title; it saves but does not
            // rebuild the grid.
            llTitle.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (group.isExpand()) {
                        ll_row.setVisibility(View.GONE);
                        tv_title.setText("▷ " + group.getGroupname() + "(" + group.getList().size() + ")");
                    } else {
                        ll_row.setVisibility(View.VISIBLE);
                        tv_title.setText("▽ " + group.getGroupname() + "(" + group.getList().size() + ")");
                    }
                    // Flipped after the text update, because the branch above reads the old state.
                    group.setExpand(!group.isExpand());
                    saveToCache();
                }
            });
            setGridView(ll_row, group, i);
            ll_container.addView(ll_row);
        }

    }

    /**
     * Writes the whole list, collection group included, with Gson. initGridView reads it back with
     * fastjson into the same ChartHomeCache type.
     */
    private void saveToCache() {
        ChartHomeCache cache = new ChartHomeCache();
        cache.setCharHomeList(charHomeList);
        PreferencesUtils.putString(this, "preference_zst_all", GsonUtils.objectToJson(cache));
    }

    /**
     * 设置分组的gridview
     */

    public void setGridView(final LinearLayout target, final ChartHome group, int position) {
        LCGridView gvArea = (LCGridView) target.findViewById(R.id.gridview);
        // A colour of 0 is fully transparent, so pressed cells show no selector highlight.
        gvArea.setSelector(new ColorDrawable(0));
        ChartHomeAdapter adapter = new ChartHomeAdapter();
        adapter.setData(group.getList(), true);
        gvArea.setAdapter(adapter);
        gvArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes group.getList(), the same list handed to the adapter.
                ChartHomeItem item = group.getList().get(position);
                if (item != null) {
                    Intent intent = new Intent(ChartHomeActivity.this, ChartListActivity.class);
                    // ChartListActivity receives the item key as lotid and its display name as
                    // lotname.
                    intent.putExtra("lotid", item.getK());
                    intent.putExtra("lotname", item.getV());
                    startActivity(intent);
                }
            }
        });
        gvArea.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final ChartHomeItem item = group.getList().get(position);
                // The positive button, labelled "取消", only dismisses; the neutral button's label
                // shows whether the item would be added to or removed from the collection.
                new AlertDialog.Builder(ChartHomeActivity.this).setTitle(item.getV()).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                }).setNeutralButton(item.isCollect() ? "移除收藏" : "收藏", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        MobclickAgent.onEvent(ChartHomeActivity.this, "zst_collect");
                        dialog.cancel();
                        item.setCollect(!item.isCollect());
                        // Saving must precede initGridView, which restores collect flags from the
                        // stored copy; rendering first would reapply the old flag and undo the
                        // toggle. The full rebuild then regenerates the collection group.
                        saveToCache();
                        initGridView();
                    }
                }).show();
                // Returning true consumes the long press, so the tap listener does not also open
                // the chart list.
                return true;
            }
        });
    }

    @Override
    public void onLoginSuccess(User user) {

    }

    @Override
    public void onLoginFailed(String error) {

    }

}
