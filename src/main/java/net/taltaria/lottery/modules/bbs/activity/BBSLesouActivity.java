/*
 * Runs the forum search screen, with the keyword box, sort and time-range groups, author hint and
 * board filter in a header placed above a pull-to-refresh result list. Filter changes go through
 * reload or getData, which put every search parameter into the URL's query string and post it with
 * request code 0. Typed text sends autocomplete requests with code 3, and coin gifts from result
 * rows use code 1. One shared requestReceiver dispatches on that code to parseJson, the suggestion
 * adapter or a single-row update. The fields page, fid, time, sort and author_only hold the search
 * state that each request reads.
 */
package net.taltaria.lottery.modules.bbs.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.bbs.BBSUtil;
import net.taltaria.lottery.modules.bbs.adapter.ThreadListAdapter;
import net.taltaria.lottery.modules.bbs.model.BBSLesou;
import net.taltaria.lottery.modules.bbs.model.BBSLesouList;
import net.taltaria.lottery.modules.bbs.model.BBSReturn;
import net.taltaria.lottery.modules.bbs.model.BBSThread;
import net.taltaria.lottery.modules.bbs.model.BoardItem;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.widget.AutoNewLineRadioGroup;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class BBSLesouActivity extends LCBaseActivity {
    /**
     * Suggestion list for the keyword box; it starts with one empty entry, and each code-3
     * response replaces its contents.
     */
    private ArrayAdapter arrayAdapter;
    private ThreadListAdapter threadListAdapter;
    private static final int ALL_ID = 10000; // 全部板块标签id

    private PullToRefreshListView listView;
    private LinearLayout listViewHeader;
    private AutoCompleteTextView et_search;
    private Button bt_search;
    private LinearLayout ll_author;
    private TextView tv_author;
    private AutoNewLineRadioGroup rg_types;
    private TextView tv_count;

    /**
     * Last parsed search response; updateUI reads its total, author id and board counts from here.
     */
    private BBSLesouList bbsLesouList;

    /**
     * 1-based index of the last requested result page; onResult steps it back when a later page
     * fails.
     */
    private int page = 1;
    /**
     * Threads gathered across pages; parseJson clears it on page 1 so that later pages append.
     */
    private List<BBSThread> bbsThreadList = new ArrayList<BBSThread>();

    /**
     * Day window sent as "time"; the all-time option sets it to an empty string, which still sends
     * "time=".
     */
    private String time = "7"; // 近一周
    private String sort = "score"; // 按相似度
    /**
     * One-shot flag: getData sends author_only=true for a single request and then clears it.
     */
    private boolean author_only = false;
    /**
     * Board filter; ALL_ID means getData sends no fid parameter.
     */
    private int fid = ALL_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_lesou);

        MobclickAgent.onEvent(this, "bbs_lesou");

        // Inflated without a parent so it can be added as the list header further down; its views
        // are found through listViewHeader, not the activity's findViewById.
        listViewHeader = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_bbs_lesou_header, null, false);

        super.setBackButton(this);

        et_search = (AutoCompleteTextView) listViewHeader.findViewById(R.id.et_search);
        // The seed array is copied into an ArrayList because Arrays.asList is fixed-size, and the
        // clear and addAll calls in onResult need a resizable list.
        String[] arr = {""};
        // 实例化一个适配器
        arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>(java.util.Arrays.asList(arr)));
        et_search.setAdapter(arrayAdapter);
        bt_search = (Button) listViewHeader.findViewById(R.id.bt_search);
        bt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only keyword shows an error on the field and sends no
                // request.
                if (et_search.getText().toString().trim().length() == 0) {
                    et_search.setError("请输入您要查询内容");
                    return;
                }
                reload();
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the IME send action or a hardware Enter; returning false in every case
                // leaves the default editor handling in place.
                if ((actionId == EditorInfo.IME_ACTION_SEND)
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (et_search.getText().toString().trim().length() == 0) {
                        et_search.setError("请输入您要查询内容");
                        return false;
                    }
                    reload();
                }

                return false;
            }
        });
        et_search.setThreshold(1);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String textStr = s.toString();
                getAutoTextsData(textStr);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        RadioGroup rg_sort = (RadioGroup) listViewHeader.findViewById(R.id.rg_sort);
        rg_sort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A sort change goes through reload, so it also returns to page 1 and drops the
                // board filter.
                if (checkedId == R.id.radio_similar) {
                    sort = "score";
                } else if (checkedId == R.id.radio_time) {
                    sort = "time";
                }
                reload();
            }
        });

        RadioGroup rg_time = (RadioGroup) listViewHeader.findViewById(R.id.rg_time);
        rg_time.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Options map to day windows 1, 7, 30 and 180, and "all" maps to an empty string.
                if (checkedId == R.id.radio_day) {
                    time = "1";
                } else if (checkedId == R.id.radio_week) {
                    time = "7";
                } else if (checkedId == R.id.radio_month) {
                    time = "30";
                } else if (checkedId == R.id.radio_halfyear) {
                    time = "180";
                } else if (checkedId == R.id.radio_all) {
                    time = "";
                }
                reload();
            }
        });


        rg_types = (AutoNewLineRadioGroup)listViewHeader.findViewById(R.id.rg_types);
        rg_types.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // updateUI re-adds a checked button whose id equals fid, and the group can report
                // that id here; the comparison stops this from starting a second request. A real
                // board change keeps keyword, sort and time, and parseJson clears the old rows
                // because page is 1.
                if (fid != checkedId) {
                    fid = checkedId;
                    // Assigns 1 to the page field and passes that same value.
                    getData(page = 1);
                }
            }
        });

        ImageButton ib_explain = (ImageButton) findViewById(R.id.ib_explain);
        ib_explain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is outside-touchable, focusable and given a background, so a tap
                // outside it or the back key closes it.
                View pop = LayoutInflater.from(BBSLesouActivity.this).inflate(R.layout.include_text, null, false);
                TextView tv_text = (TextView) pop.findViewById(R.id.tv_text);
                tv_text.setText("排序方式：可按搜索结果的“相似度”或“时间先后”排序。\n" +
                        "时间范围：可把搜索结果缩小至最近的一段时间内，默认为1周内。您可根据需要对结果进行相应的调整。");
                PopupWindow popupWindow = new PopupWindow(pop, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_pop));
                popupWindow.setFocusable(true);
                popupWindow.showAsDropDown(ib_explain);
            }
        });


        listView = (PullToRefreshListView) findViewById(R.id.lv_result);

        // The header goes in before setAdapter, the order ListView requires on older platform
        // versions.
        listView.getRefreshableView().addHeaderView(listViewHeader);
        // The adapter starts with the empty initial keyword; parseJson sets the current key before
        // each setData.
        threadListAdapter = new ThreadListAdapter(BBSLesouActivity.this, "lesou", null, et_search.getText().toString());
        listView.setAdapter(threadListAdapter);

        // Only a pull from the bottom loads more; parseJson switches to MANUAL_REFRESH_ONLY once a
        // short page shows there is nothing further.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);


        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            // A pull at the top loads nothing; it only restores bottom-pull mode.
            public void onPullDownToRefresh(PullToRefreshBase<ListView> prb) {
                // 拉到顶端
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            }

            public void onPullUpToRefresh(PullToRefreshBase<ListView> prb) {
                // With nothing loaded yet, a pull-up asks for page 1 instead of advancing.
                if (bbsThreadList == null || bbsThreadList.size() == 0) {
                    page = 1;
                    getData(page);
                    return;
                }
                // For example, after pages 1 and 2 the field is 2 and this asks for 3; if that
                // request fails, onResult steps page back to 2.
                page++;
                getData(page);
            }
        });

        tv_count = (TextView) listViewHeader.findViewById(R.id.tv_result_count);
        tv_author = (TextView) listViewHeader.findViewById(R.id.tv_author);
        ll_author = (LinearLayout) listViewHeader.findViewById(R.id.ll_author);
        ll_author.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the one-shot author flag and reruns the search; reload also resets fid, so
                // the author search covers all boards.
                author_only = true;
                reload();
            }
        });

    }

    /**
     * Hides the keyboard first, then returns with no request if the keyword is blank, leaving
     * page, fid and the loaded rows unchanged.
     */
    private void reload () {

        // 收起软键盘
        super.hideKeyboard();


        if (et_search.getText().toString().trim().length() == 0) {
            return;
        }
        page = 1;
        fid = ALL_ID;
        // Turns load-more back on in case an earlier short page switched it off.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        bbsThreadList.clear();
        getData(page);
    }

    private void getData(int page) {
        // The progress dialog appears only for page 1, and later pages rely on the pull indicator;
        // onResult stops progress for every response.
        if (page == 1) {
            super.startProgress(BBSLesouActivity.this);
        }
        ConnectionHelper connect = ConnectionHelper.obtainInstance();
        String postUrl = ConstantsURL.getAPI_Base_Url(BBSLesouActivity.this) + "s/?json=true";
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The keyword is sent untrimmed, while the emptiness checks trim it.
        params.add(new BasicNameValuePair("k", et_search.getText().toString()));
        params.add(new BasicNameValuePair("time", time));
        params.add(new BasicNameValuePair("sort", sort));
        params.add(new BasicNameValuePair("p", page + ""));
        if (author_only) {
            params.add(new BasicNameValuePair("author_only", "true"));
            author_only = false;
        }
        if (fid != ALL_ID) {
            // 分类搜索 设置版块id
            params.add(new BasicNameValuePair("fid", fid + ""));
        }

        // Each value is passed through Uri.encode and names are appended raw. For example, keyword
        // "a b", week and similarity on page 1 give s/?json=true&k=a%20b&time=7&sort=score&p=1.
        StringBuffer sb = new StringBuffer(postUrl);
        NameValuePair nv;
        for (int i = 0; i < params.size(); i++) {
            nv = params.get(i);
            sb.append("&");
            sb.append(nv.getName());
            sb.append("=");
            sb.append(android.net.Uri.encode(nv.getValue()));
        }

        // The body is an empty list because the parameters travel in the URL; request code 0
        // routes the response to parseJson.
        connect.httpPost(sb.toString(), 0, new ArrayList<NameValuePair>(), requestReceiver, APPSUtil.getUserAgent(BBSLesouActivity.this));

    }
    /**
     * Requests suggestions for the encoded term with request code 3; no progress dialog is shown
     * for it.
     */
    private void getAutoTextsData(String k) {
        if(StringUtils.isEmpty(k))return;
        ConnectionHelper connect = ConnectionHelper.obtainInstance();
        String postUrl = ConstantsURL.getAPI_Base_Url(BBSLesouActivity.this) + "s/term?term=";
        StringBuffer sb = new StringBuffer(postUrl);
        sb.append(android.net.Uri.encode(k));
        connect.httpPost(sb.toString(), 3, new ArrayList<NameValuePair>(), requestReceiver, APPSUtil.getUserAgent(BBSLesouActivity.this));
    }
    /**
     * Row position of the pending coin gift, read when the code-1 response arrives; a second gift
     * sent before the first is answered overwrites it.
     */
    private int changedIndex;
    /**
     * Adds pid and tid to the user's common parameters, encodes them all into one "code" value
     * with Authcode.Encode and a fixed key, and posts with request code 1.
     */
    @Override
    public void sendCoin(String tid, String pid, int position) {
        // 赠送魔币
        changedIndex = position;
        super.startProgress(BBSLesouActivity.this);
        ConnectionHelper connect = ConnectionHelper.obtainInstance();
        List<NameValuePair> signParams = CommonUtil.getCommonParametersWithUser(BBSLesouActivity.this);
        signParams.add(new BasicNameValuePair("pid", pid));
        signParams.add(new BasicNameValuePair("tid", tid));

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(signParams), "LEBI_URLCODE_API")));

        connect.httpPost(ConstantsURL.getAPI_Base_Url(BBSLesouActivity.this) + "bbs/thread/sendMobi", 1, params, requestReceiver, APPSUtil.getUserAgent(BBSLesouActivity.this));
    }

    private void parseJson(String json) {
        // A blank body only ends the pull indicator; the list and page are left as they are.
        if (StringUtils.isBlank(json)) {
            listView.onRefreshComplete();
            return;
        }
        try {
            // Page 1 replaces the rows; any later page appends to them.
            if (page == 1) {
                bbsThreadList.clear();
            }
            Gson gson = new Gson();
            bbsLesouList = gson.fromJson(json, BBSLesouList.class);
            for (int i = 0; i < bbsLesouList.getHits().size(); i++) {
                BBSLesou lesou = bbsLesouList.getHits().get(i);
                BBSThread thread = lesou.getThread();
                BBSThread author = lesou.getAuthor();
                // Each hit's thread gets a face-parsed message and copies the author id and name
                // from the separate author object; the forum's id is copied into its fid.
                thread.setParseMessage(BBSUtil.parseFace(thread.getMessage()));
                thread.setAuthorid(author.getId());
                thread.setAuthor(author.getName());
                BoardItem forum = lesou.getForum();
                forum.setFid(forum.getId());

                bbsThreadList.add(lesou.getThread());
            }

            // 特殊处理一下所有板块的数据
            BoardItem boardItem = new BoardItem();
            boardItem.setName("全部板块");
            boardItem.setFid(ALL_ID + "");
            // A non-numeric total throws here and lands in the catch below, which skips updateUI.
            // On page 1 the catch hides the count and shows the cleared list.
            boardItem.setCount(Integer.parseInt(bbsLesouList.getTotal()));
            bbsLesouList.getForums_count().add(0, boardItem);

            // 更新界面 提示
            updateUI();

            // 设置数据
            threadListAdapter.setKey(et_search.getText().toString());
            threadListAdapter.setData(bbsThreadList, true);
            // A row count that is not a multiple of the page size means the last page came back
            // short, so load-more is switched off. An exact multiple leaves it on, and the next
            // pull may return an empty page.
            if (bbsThreadList.size() > 0 && bbsThreadList.size() % ConstantsURL.BBS_PAGE_NUMBER != 0) {
                listView.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
            }
            // The toast appears only when no rows are loaded at all, not when a later page adds
            // nothing.
            if (bbsThreadList.size() == 0) {
                ToastUtils.toast(BBSLesouActivity.this, "搜索到0条结果");
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (page == 1) {
                tv_count.setVisibility(View.GONE);
                threadListAdapter.setData(bbsThreadList, true);
            }
            // Any failure inside the try, including a bad board id in updateUI, ends here with the
            // network toast; onResult stops the progress dialog afterwards.
            ToastUtils.toast(BBSLesouActivity.this, R.string.network_problem);
        }
    }

    private void updateUI() {
        tv_count.setVisibility(View.VISIBLE);
        tv_count.setText("搜索到" + bbsLesouList.getTotal() + "条结果");


        // A non-empty author_id in the response shows the hint, which offers an exact search for
        // posts by the trimmed keyword as author.
        if (!StringUtils.isEmpty(bbsLesouList.getAuthor_id())) {
            // 提示 提示精确匹配 搜索到的主题
            ll_author.setVisibility(View.VISIBLE);
            tv_author.setText("提示：点击此处精确匹配由\"" + et_search.getText().toString().trim() + "\"发表的主题");
        } else {
            ll_author.setVisibility(View.GONE);
            tv_author.setText("");
        }

        // The board buttons are rebuilt after every parsed page; when only the synthetic
        // all-boards entry is present (size 1), no buttons are shown.
        rg_types.removeAllViews();
        int listSize = bbsLesouList.getForums_count().size();
        if(listSize > 1) {
            for (int i = 0; i < listSize; i++) {
                BoardItem boardItem = bbsLesouList.getForums_count().get(i);
                // 依次增加
                RadioButton radioButton = (RadioButton) LayoutInflater.from(rg_types.getContext()).inflate(R.layout.view_bbs_lesou_type, rg_types, false);
                // A button is checked when it is the all-boards entry and no board is selected, or
                // when its fid string equals the current fid.
                if ((i == 0 && fid == ALL_ID) || ("" + fid).equals(boardItem.getFid())) {
                    radioButton.setChecked(true);
                }
                // The fid string becomes the button id, so the rg_types listener receives the
                // board id as checkedId; a non-numeric fid throws into parseJson's catch.
                radioButton.setId(Integer.parseInt(boardItem.getFid()));
                radioButton.setText(boardItem.getName() + "(" + boardItem.getCount() + ")");

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // 添加到radiogroup
                rg_types.addView(radioButton, params);

            }
        }
    }

    private void setListViewHeightBasedOnChildren(ListView listView) {
        if (listView == null)
            return;

        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {

            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = this.listView.getLayoutParams();
        ViewGroup.LayoutParams listViewparams = listView.getLayoutParams();

        listViewparams.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        params.height = listViewparams.height;
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // listViewparams.height最后得到整个ListView完整显示需要的高度
        this.listView.setLayoutParams(params);
        listView.setLayoutParams(listViewparams);
    }

    private final ConnectionHelper.RequestReceiver requestReceiver = new ConnectionHelper.RequestReceiver() {
        @Override
        public void onResult(int errorCode, int requestCode, String jsonStr) {
            // 10200 is the success code; any other code, or an empty body, stops the progress
            // dialog and, for a search page, ends the pull and steps the page back.
            // requestCode 0 is a search page, 1 is a coin gift and 3 is autocomplete.
            if (errorCode == 10200) {
                if (jsonStr != null && jsonStr.length() > 0) {
                    if (requestCode == 0) {
                        parseJson(jsonStr);
                        // Ends the pull indicator after parsing, whatever parseJson did with the
                        // data.
                        listView.onRefreshComplete();
                    } else if (requestCode == 1) {
                        Gson gson = new Gson();
                        BBSReturn bbsReturn = gson.fromJson(jsonStr, BBSReturn.class);
                        // A non-empty msg counts as success and is read as the score to add; for
                        // example, sum_score "12" and msg "1" give "13".
                        if (bbsReturn.getMsg() != null && bbsReturn.getMsg().length() > 0) {
                            // 更新一下这行
                            BBSThread changedThread = bbsThreadList.get(changedIndex);
                            changedThread.setSent_mobi(true);
                            changedThread.setSum_score(""
                                    + (Integer.parseInt(changedThread.getSum_score()) + Integer.parseInt(bbsReturn.getMsg())));

                            // updateCoinView tries to redraw just the visible row; when it returns
                            // false, the whole adapter is refreshed and the list jumps to that
                            // row.
                            if(!updateCoinView((ListView)listView.getRefreshableView(), changedIndex, changedThread)) {
                                bbsThreadList.set(changedIndex, changedThread);
                                threadListAdapter.setKey(et_search.getText().toString());
                                threadListAdapter.setData(bbsThreadList, true);
                                ((ListView)listView.getRefreshableView()).setSelection(changedIndex);
                            }


                            ToastUtils.toast(BBSLesouActivity.this, "赠送魔币成功！");
                        } else {
                            // Without a msg, the response's error text appears in a dialog and no
                            // row changes.
                            new AlertDialog.Builder(BBSLesouActivity.this).setTitle("赠送魔币失败").setMessage(bbsReturn.getError()).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            }).show();
                        }
                        BBSLesouActivity.super.stopProgress();
                    }else if(requestCode == 3){
                        Gson gson = new Gson();
                        // Gson with the raw List class yields a list of JSON values, which are
                        // strings when the response is a string array; clear and addAll then
                        // replace all suggestions.
                        List<String> autoData = gson.fromJson(jsonStr, List.class);
                        arrayAdapter.clear();
                        arrayAdapter.addAll(autoData);
                        arrayAdapter.notifyDataSetChanged();
                    } else {
                        // A request code this receiver does not know only shows the network toast.
                        ToastUtils.toast(BBSLesouActivity.this, R.string.network_problem);
                        BBSLesouActivity.super.stopProgress();
                    }
                }
            }
            if (requestCode == 0 && (errorCode != 10200 || jsonStr == null || jsonStr.length() == 0)) {
                if (page > 1) {
                    page--;
                }
                listView.onRefreshComplete();
            }
            // Runs for every response, including autocomplete and page-2+ requests that never
            // started a progress dialog.
            BBSLesouActivity.super.stopProgress();
        }
    };
}
