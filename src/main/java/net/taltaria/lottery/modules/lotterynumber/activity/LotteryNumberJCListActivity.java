/*
 * Lists the football results for one day. onCreate keeps the intent's "date" both as the current
 * date and as odate, and loaddata posts an encoded request for it. requestReceiver hands good
 * replies to parseJson, which rebuilds the list, the day summary and the empty-state view. Picking
 * a day in the DatePickerDialog loads that day, and pull-down reloads the original date.
 */
package net.taltaria.lottery.modules.lotterynumber.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.umeng.analytics.MobclickAgent;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.lotterynumber.adapter.LotteryNumberJCAdapter;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumberJC;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 竞彩足球开奖列表
 */
public class LotteryNumberJCListActivity extends LCBaseActivity {

    private static final int SHOW_DATAPICK = 0;
    private static final int DATE_DIALOG_ID = 1;
    private PullToRefreshListView refreshListView;
    private LotteryNumberJCAdapter jcAdapter;
    /**
     * The list object is reused: parseJson clears it before each fill, so results from an earlier
     * day never mix in.
     */
    private ArrayList<LotteryNumberJC> jclist = new ArrayList<LotteryNumberJC>();
    private int page;
    private TextView tv_nodata;
    private TextView tv_date_week;
    private TextView tv_date_pick;
    private Intent intent;
    /**
     * date is the day currently shown and is used in the summary line; odate keeps the intent
     * value for pull-down refresh.
     */
    private String date;
    private String odate;
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * The same format drives both the picker label and the date sent to the server.
     */
    private DateFormat fmtDate = new SimpleDateFormat("yyyy-MM-dd");// 设置显示的日期格式
    /**
     * Holds the last picked day, so the dialog reopens on it; before any pick it is the current
     * date.
     */
    private Calendar dateAndTime = Calendar.getInstance(Locale.CHINA);// 得到当前的系统日期
    //当点击确定按钮时更新显示的日期控件的文字
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        // Stores the picked day, shows it, makes it the current date and loads it.
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            dateAndTime.set(Calendar.YEAR, year);// 保存年月日信息
            dateAndTime.set(Calendar.MONTH, monthOfYear);
            dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            tv_date_pick.setText(fmtDate.format(dateAndTime.getTime()));
            date = fmtDate.format(dateAndTime.getTime());
            loaddata(1, fmtDate.format(dateAndTime.getTime()));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_lotterynumber_jc_list);
        MobclickAgent.onEvent(LotteryNumberJCListActivity.this, "kaijiang_jczz");
        super.setBackButton(this);
        hideHeaderButton(this, R.id.ib_setting);

        intent = getIntent();
        date = intent.getStringExtra("date");
        odate = date;
        initView();
    }

    private void initView() {

        refreshListView = (PullToRefreshListView) findViewById(R.id.lv_jclist);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        tv_date_week = (TextView) findViewById(R.id.tv_date_week);
        tv_date_pick = (TextView) findViewById(R.id.tv_date_pick);
        jcAdapter = new LotteryNumberJCAdapter(this);
        refreshListView.setAdapter(jcAdapter);

        // Only pull-down is enabled; onPullUpToRefresh is empty.
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down resets the label and returns to the intent date, discarding any picked
                // day (dateAndTime still keeps it).
                tv_date_pick.setText("日期");
                date = odate;
                loaddata(1, odate);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
        tv_date_pick.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DatePickerDialog dialog = new DatePickerDialog(LotteryNumberJCListActivity.this, dateSetListener, dateAndTime.get(Calendar.YEAR), dateAndTime.get(Calendar.MONTH), dateAndTime.get(Calendar.DAY_OF_MONTH));// 采用DatePickerDialog控件选择日期
                try {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date dateTime = simpleDateFormat.parse("2016-04-13");
                    // The earliest selectable day is fixed by a parsed constant string.
                    dialog.getDatePicker().setMinDate(dateTime.getTime());
                } catch (ParseException e) {
                    // If parsing fails, the dialog still opens, just without a lower bound.
                    e.printStackTrace();
                }
                // Days after today can't be picked.
                dialog.getDatePicker().setMaxDate(new Date().getTime());
                dialog.show();
            }
        });
        loaddata(1, date);
    }


    /**
     * The user-aware common parameters plus "date" are serialised, encoded with Authcode.Encode
     * and sent as one "code" field, so the server sees no plain parameters.
     */
    private void loaddata(int page, String datestr) {
        LotteryNumberJCListActivity.super.startProgress(this);
        ConnectionHelper helper = ConnectionHelper.obtainInstance();
        List<NameValuePair> params = CommonUtil.getCommonParametersWithUser(this);
        params.add(new BasicNameValuePair("date", datestr));
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();// 参数加密
        String content = LoginRegisterUtils.getParametersString(params);
        String enbody = Authcode.Encode(content, "YOUR_AUTHCODE_KEY");
        nvps.add(new BasicNameValuePair("code", enbody));
        helper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "/dg/info/getsfbdetail&src=app", 0, nvps, requestReceiver, APPSUtil.getUserAgent(this));
    }


    /**
     * 网络通信调用后回调
     */
    private final ConnectionHelper.RequestReceiver requestReceiver = new ConnectionHelper.RequestReceiver() {

        @Override
        public void onResult(int httpStatusCode, int errorCode, String content) {
            // Only status 10200 with errorCode 0 and non-empty content is parsed; otherwise a
            // toast is shown and the pull indicator is closed here.
            if (httpStatusCode == 10200 && content != null && content.length() > 0 && errorCode == 0) {
                parseJson(content, errorCode);
            } else {
                ToastUtils.toast(LotteryNumberJCListActivity.this, R.string.network_problem);
                refreshListView.onRefreshComplete();
            }
            // Progress stops after both branches.
            LotteryNumberJCListActivity.super.stopProgress();
        }
    };

    /**
     * 返回数据解析
     */
    private void parseJson(String json, int code) {
        if (StringUtils.isBlank(json)) {
            return;
        }
        try {
            // The caller passes errorCode only after checking it is 0, so this branch runs on
            // every parse attempt.
            if (code == 0) {
                jclist.clear();
                // Each array element is re-serialised and mapped to LotteryNumberJC with fastjson.
                JSONArray ja = JSON.parseArray(json);
                for (int i = 0; i < ja.size(); i++) {
                    LotteryNumberJC entity = JSON.parseObject(ja.getString(i), LotteryNumberJC.class);
                    jclist.add(entity);
                }
                // An empty day shows only the no-data text and hides the summary row and the list.
                if (jclist.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    findViewById(R.id.ll_date_week).setVisibility(View.GONE);
                    refreshListView.setVisibility(View.GONE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                    findViewById(R.id.ll_date_week).setVisibility(View.VISIBLE);
                    refreshListView.setVisibility(View.VISIBLE);
                    jcAdapter.setData(jclist, true);
                    // The summary is the date, its weekday from TimeUtils.getWeek and the count,
                    // e.g. 12 entries end in "12场比赛已经开奖".
                    tv_date_week.setText(date + " " + TimeUtils.getWeek(date) + " " + jclist.size() + "场比赛已经开奖");
                }
                refreshListView.onRefreshComplete();
                // Resetting the mode after completion keeps the list in pull-down-only mode.
                refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        } catch (Exception e) {
            // Any parse failure is logged, a toast appears and the pull indicator ends.
            Log.d("parse json: " + json + ",", String.valueOf(e.getMessage()));
            ToastUtils.toast(LotteryNumberJCListActivity.this, R.string.network_problem);
            refreshListView.onRefreshComplete();
        }
    }

}
