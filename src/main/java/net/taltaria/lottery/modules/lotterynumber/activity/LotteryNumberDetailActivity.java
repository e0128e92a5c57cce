/*
 * Shows the details of one lottery draw. The header is filled at once from the LotteryNumber
 * passed in the intent extra "lotteryNumber". getLotteryDetail then fetches that issue, and
 * parseJson replaces currentLotteryNumber with the parsed reply before rebuilding the header, the
 * sales total, the prize rows and the footer note. currentLotteryNumber is the state every path
 * shares: the previous/next buttons read its lastIssue and nextIssue, and search turns typed text
 * into an issue number, and both go back through getLotteryDetail. The previous/next buttons are
 * disabled from each request until its callback runs.
 */
package net.taltaria.lottery.modules.lotterynumber.activity;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.modules.lotterynumber.adapter.LotteryNumberAwardAdapter;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumber;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumberAward;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.Utils;
import net.taltaria.lottery.utils.http.ConnectionHelper;

/**
 * 开奖号码详细页
 *
 */
public class LotteryNumberDetailActivity extends LCBaseActivity implements View.OnClickListener,
        TextView.OnEditorActionListener {

    /**
     * Header views are looked up once in initSummary and refilled by setSummary after every
     * successful load.
     */
    private TextView nameTextView, termTextView, dateTextView, numberTextView, otherTextView;// 头部显示
    private ImageView imageView;
    private ListView listView;
    private LinearLayout footerView;
    private TextView descTextView;// 补充说明
    private EditText searchEditText;
    /**
     * The list object is reused: parseJson clears and refills it on every successful load, then
     * hands it to the adapter.
     */
    private List<LotteryNumberAward> lotteryNumbeAwardList = new ArrayList<LotteryNumberAward>();
    private LotteryNumberAwardAdapter lotteryNumberAwardAdapter;
    private TextView totalSaleTextView;
    /**
     * Starts as the intent extra and is replaced by each parsed reply, so paging always moves
     * relative to the issue last loaded.
     */
    private LotteryNumber currentLotteryNumber;// 当前显示的彩种号码数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_lotterynumber_detail);
        super.setBackButton(this);

        // 初始化数据
        currentLotteryNumber = (LotteryNumber) getIntent().getSerializableExtra("lotteryNumber");

        // 头部
        initSummary();
        // The header is drawn from the intent data first, so it has content before the network
        // reply arrives.
        setSummary();
        setTotalSale();

        // 初始化中间搜索区域
        searchEditText = (EditText) findViewById(R.id.et_search);
        // The keyboard's search action ends up in search() through onEditorAction.
        searchEditText.setOnEditorActionListener(this);
        // 初始化下半部分列表
        listView = (ListView) findViewById(R.id.listView_detail);

        footerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_lotterynumber_detail_footer, null);
        // The footer carries the supplementary note; parseJson hides it when the reply has none.
        listView.addFooterView(footerView);
        descTextView = (TextView) footerView.findViewById(R.id.tv_desc);

        lotteryNumberAwardAdapter = new LotteryNumberAwardAdapter(this);

        listView.setAdapter(lotteryNumberAwardAdapter);

        // Requests the same issue again to get the full record, including prize levels, sales
        // total and next/previous issue numbers.
        getLotteryDetail(currentLotteryNumber.getIssue());
    }

    /**
     * 初始化头部摘要信息
     */
    private void initSummary() {
        nameTextView = (TextView) findViewById(R.id.tv_name);
        termTextView = (TextView) findViewById(R.id.tv_term_no);
        dateTextView = (TextView) findViewById(R.id.tv_date);
        numberTextView = (TextView) findViewById(R.id.tv_number);
        otherTextView = (TextView) findViewById(R.id.tv_other);
        imageView = (ImageView) findViewById(R.id.iv_logo);
    }

    /**
     * 设置摘要信息数据，包括开奖号码
     */
    private void setSummary() {
        // When there is no data or no lottery name, the header views keep their layout defaults.
        if (currentLotteryNumber == null || currentLotteryNumber.getLotteryName() == null) {
            return;
        }

        // 面板头部摘要信息
        nameTextView.setText(currentLotteryNumber.getLotteryName());
        termTextView.setText(currentLotteryNumber.getIssue() + "期");
        dateTextView.setText(currentLotteryNumber.getRiqi());

        // For 3d the whole draw number is shown in one gray colour, even if it contains a comma.
        if ("3d".equals(currentLotteryNumber.getLotid())) {
            StringBuffer sb = new StringBuffer();
            sb.append("<html><body><font size=17px color='#666666'>");
            sb.append(currentLotteryNumber.getKjnum());
            sb.append("</font></body></html>");
            numberTextView.setText(Html.fromHtml(sb.toString()));
        } else if (currentLotteryNumber.getKjnum() != null && currentLotteryNumber.getKjnum().indexOf(",") > -1) {
            String[] s = currentLotteryNumber.getKjnum().split(",");
            // Only an exact two-way split is coloured, e.g. "01 05 12,07" shows "01 05 12" in red,
            // "+" in gray and "07" in blue; three or more parts fall back to plain text.
            if (s.length == 2) {
                StringBuffer sb = new StringBuffer();
                sb.append("<html><body><font size=17px color='#bc2238'>");
                sb.append(s[0]);
                sb.append("</font>");
                sb.append("<font color='#666666'>&nbsp;+&nbsp;</font>");
                sb.append("<font size=17px color='#227dbc'>");
                sb.append(s[1]);
                sb.append("</font>");
                sb.append("</body></html>");
                numberTextView.setText(Html.fromHtml(sb.toString()));
            } else {
                numberTextView.setText(currentLotteryNumber.getKjnum());
            }
        } else {
            numberTextView.setText(currentLotteryNumber.getKjnum());
        }

        // The second header line depends on the lottery: 3d shows the two extra code sets with
        // highlighted digits, p3 shows kjih, and any other lottery leaves the view unchanged.
        if ("3d".equals(currentLotteryNumber.getLotid())) {
            StringBuffer form = new StringBuffer();
            form.append("<html><body>");
            form.append("<font size=17px color='#999999'>示例关注码:</font>");
            form.append(setLoteryNumberTextView(currentLotteryNumber.getSandan(), currentLotteryNumber.getKjnum()));
            form.append("&nbsp;&nbsp;<font size=17px color='#999999'>试机号:</font>");
            form.append(setLoteryNumberTextView(currentLotteryNumber.getSjh(), currentLotteryNumber.getKjnum()));
            form.append("</body></html>");
            otherTextView.setText(Html.fromHtml(form.toString()));
        } else if ("p3".equals(currentLotteryNumber.getLotid())) {
            otherTextView.setText("开机号：" + (currentLotteryNumber.getKjih() != null ? currentLotteryNumber.getKjih() : ""));
        }

        // The icon resource is chosen by lotid through LotteryNumberUtils.
        imageView.setImageResource(LotteryNumberUtils.getResidByLotid(currentLotteryNumber.getLotid()));// 彩种图标
    }

    /**
     * Builds font-tagged HTML that marks every token of lotteryNamber found in the draw number in
     * red and the rest in gray, e.g. draw "358" and codes "359" give red 3, red 5, gray 9.
     */
    private String setLoteryNumberTextView(String lotteryNamber, String KjNumber) {
        if (KjNumber != null && lotteryNamber != null && KjNumber.length() != 0 && lotteryNamber.length() != 0) {
            // Codes given without spaces, such as "359", are first spaced out to "3 5 9" so each
            // character becomes its own token.
            if (lotteryNamber.indexOf(" ") == -1) {
                StringBuffer ss = new StringBuffer();
                for (int i = 0; i < lotteryNamber.length(); i++) {
                    if (ss.length() > 0) {
                        ss.append(" ");
                    }
                    ss.append("" + lotteryNamber.charAt(i));

                }
                lotteryNamber = ss.toString();
            }

            String[] lotNumber = lotteryNamber.split(" ");
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < lotNumber.length; i++) {
                String color = "#999999";
                // The match is a plain substring test on the whole draw string, so separators in
                // KjNumber don't matter.
                if (KjNumber.indexOf(lotNumber[i]) > -1) {
                    color = "#cd0000";
                }
                sb.append("<font size=17px color='" + color + "'>");
                sb.append(lotNumber[i]);
                sb.append("</font>");
            }
            lotteryNamber = sb.toString();
        }
        // If either string is null or empty, the input comes back unchanged, and null can be
        // returned.
        return lotteryNamber;
    }

    /**
     * 设置销售总计
     */
    private void setTotalSale() {
        // Looked up lazily because this runs from onCreate and again from parseJson.
        if (totalSaleTextView == null) {
            totalSaleTextView = (TextView) findViewById(R.id.tv_kj_salesmoney);
        }
        // A missing total shows as empty text rather than "null".
        totalSaleTextView.setText(currentLotteryNumber.getXs() != null ? currentLotteryNumber.getXs() : "");
    }

    /**
     * 得到开奖详情
     */
    private void getLotteryDetail(String issue) {
        // The progress indicator started here is stopped in requestReceiver, whatever the outcome.
        super.startProgress(this);
        ConnectionHelper.obtainInstance().httpGet(
                ConstantsURL.getLotNumber_Base_Url(this) + "lotDetails.php?lotid="
                        + currentLotteryNumber.getLotid() + "&issue=" + issue, 0,
                requestReceiver, APPSUtil.getUserAgent(this));
        // 请求期间禁用翻页按钮
        findViewById(R.id.bt_pre).setEnabled(false);
        // Both buttons are re-enabled in requestReceiver after success or failure.
        findViewById(R.id.bt_next).setEnabled(false);
    }

    /**
     * 网络通信调用后回调
     */
    private final ConnectionHelper.RequestReceiver requestReceiver = new ConnectionHelper.RequestReceiver() {

        @Override
        public void onResult(int httpStatusCode, int errorCode, String content) {

            // The reply is parsed only when the helper reports status 10200, errorCode 0 and
            // non-empty content; any other combination just shows the network toast.
            if (errorCode == 0 && httpStatusCode == 10200 && content != null && content.length() > 0) {
                parseJson(content);
            } else {
                ToastUtils.toast(LotteryNumberDetailActivity.this, "网络出现问题，请检查您的网络");
            }
            // Runs after both branches, so the buttons and the progress indicator are released
            // even when parsing fails.
            findViewById(R.id.bt_pre).setEnabled(true);// 网络请求结束
            findViewById(R.id.bt_next).setEnabled(true);
            LotteryNumberDetailActivity.super.stopProgress();
        }
    };

    /**
     * 解析json
     */
    private void parseJson(String json) {
        if (StringUtils.isBlank(json)) {
            return;
        }
        try {
            // The whole reply maps onto one LotteryNumber, including the prize fields j1-j3 and
            // z1-z7.
            LotteryNumber lo = new Gson().fromJson(json, LotteryNumber.class);
            // A status of "-1" shows the server message and leaves the current data, list and
            // header as they were.
            if ("-1".equals(lo.getStatus())) {
                Utils.Toast(this, lo.getMessage());
                return;
            }

            // The lotid of the page being shown overrides whatever the reply holds, because lotid
            // picks the prize tables below and goes into the URL of later page requests.
            lo.setLotid(currentLotteryNumber.getLotid());
            currentLotteryNumber = lo;

            lotteryNumbeAwardList.clear();

            // Empty defaults mean an unrecognised lotid produces no prize rows at all.
            String[] awards_arr = new String[]{};
            String[] amount_arr = new String[]{};
            if ("3d".equals(lo.getLotid())) {
                awards_arr = LotteryNumberUtils.SD_AWARDS_ARRAY;
                amount_arr = LotteryNumberUtils.SD_AMOUNT_ARRAY;
            } else if ("p5".equals(lo.getLotid()) || "pl5".equals(lo.getLotid())) {
                awards_arr = LotteryNumberUtils.P5_AWARDS_ARRAY;
                amount_arr = LotteryNumberUtils.P5_AMOUNT_ARRAY;
            } else if ("p3".equals(lo.getLotid()) || "pl3".equals(lo.getLotid())) {
                awards_arr = LotteryNumberUtils.P3_AWARDS_ARRAY;
                amount_arr = LotteryNumberUtils.P3_AMOUNT_ARRAY;
            } else if ("ssq".equals(lo.getLotid())) {
                awards_arr = LotteryNumberUtils.SSQ_AWARDS_ARRAY;
                amount_arr = LotteryNumberUtils.SSQ_AMOUNT_ARRAY;
            } else if ("dlt".equals(lo.getLotid())) {
                awards_arr = LotteryNumberUtils.DLT_AWARDS_ARRAY;
                amount_arr = LotteryNumberUtils.DLT_AMOUNT_ARRAY;
            } else if ("qlc".equals(lo.getLotid())) {
                awards_arr = LotteryNumberUtils.QLC_AWARDS_ARRAY;
                amount_arr = LotteryNumberUtils.QLC_AMOUNT_ARRAY;
            } else if ("qxc".equals(lo.getLotid())) {
                awards_arr = LotteryNumberUtils.QXC_AWARDS_ARRAY;
                amount_arr = LotteryNumberUtils.QXC_AMOUNT_ARRAY;
            }

            // amount_arr is read at the same index as awards_arr, and its entry is the default
            // amount for each row.
            for (int i = 0; i < awards_arr.length; i++) {
                LotteryNumberAward lotteryNumberAward = new LotteryNumberAward();
                lotteryNumberAward.setAwards(awards_arr[i]);
                lotteryNumberAward.setAmount(amount_arr[i]);
                // Only rows 0-2 take their amount from j1-j3. Rows 3-6 keep the default amount and
                // take their winner count from z4-z7. Any row from index 7 on keeps the default
                // amount and gets no number.
                switch (i) {
                    case 0:
                        lotteryNumberAward.setAmount(lo.getJ1() != null ? lo.getJ1()
                                : amount_arr[i]);
                        lotteryNumberAward.setNumber(lo.getZ1() != null ? lo.getZ1() : "");
                        break;
                    case 1:
                        lotteryNumberAward.setAmount(lo.getJ2() != null ? lo.getJ2()
                                : amount_arr[i]);
                        lotteryNumberAward.setNumber(lo.getZ2() != null ? lo.getZ2() : "");
                        break;
                    case 2:
                        lotteryNumberAward.setAmount(lo.getJ3() != null ? lo.getJ3()
                                : amount_arr[i]);
                        lotteryNumberAward.setNumber(lo.getZ3() != null ? lo.getZ3() : "");
                        break;
                    case 3:
                        lotteryNumberAward.setNumber(lo.getZ4() != null ? lo.getZ4() : "");
                        break;
                    case 4:
                        lotteryNumberAward.setNumber(lo.getZ5() != null ? lo.getZ5() : "");
                        break;
                    case 5:
                        lotteryNumberAward.setNumber(lo.getZ6() != null ? lo.getZ6() : "");
                        break;
                    case 6:
                        lotteryNumberAward.setNumber(lo.getZ7() != null ? lo.getZ7() : "");

                        break;
                }
                lotteryNumbeAwardList.add(lotteryNumberAward);
            }
            // The sales total prefers xs, then touzhu, then empty text, and is written back so
            // setTotalSale can read it from currentLotteryNumber.
            currentLotteryNumber.setXs((lo.getXs() != null ? lo.getXs()
                    : (lo.getTouzhu() != null ? lo.getTouzhu() : "")));// 销售总额优先取xs，否则取touzhu
            setTotalSale();

            // The header is redrawn from the replaced record, so the issue, date and numbers
            // follow the page just loaded.
            setSummary();
            lotteryNumberAwardAdapter.setData(lotteryNumbeAwardList, true);
            // The footer is hidden for a blank note and shown again when a later issue has one.
            if (StringUtils.isBlank(lo.getBuchong())) {
                footerView.setVisibility(View.GONE);
            } else {
                footerView.setVisibility(View.VISIBLE);
                descTextView.setText(lo.getBuchong() != null ? lo.getBuchong() : "");
            }
        } catch (JsonSyntaxException e) {
            // Only malformed JSON is caught here. It is logged, and the screen keeps the previous
            // data.
            Log.d("parse json: " + json + ",", e.getMessage());
        }
    }

    /**
     * Paging uses the lastIssue/nextIssue of the record currently shown; a blank value shows a
     * toast instead of sending a request.
     */
    public void onButtonClick(View view) {
        if (view.getId() == R.id.bt_pre) {
            // 查看上一期
            if (StringUtils.isBlank(currentLotteryNumber.getLastIssue())) {
                Utils.Toast(this, "没有上一期啦");
            } else {
                getLotteryDetail(currentLotteryNumber.getLastIssue());
            }

        } else if (view.getId() == R.id.bt_next) {
            // 查看下一期
            if (StringUtils.isBlank(currentLotteryNumber.getNextIssue())) {
                Utils.Toast(this, "已经是最新一期啦");
            } else {
                getLotteryDetail(currentLotteryNumber.getNextIssue());
            }
        } else if (view.getId() == R.id.bt_search) {
            search();
        }
    }

    /**
     * 根据输入查找某一期的数据
     */
    private void search() {
        super.hideKeyboard();
        // 输入错误的提示
        String i = searchEditText.getText().toString().trim(); // 不足4位的期号补全为当年年份加三位序号
        // Only lengths 1-3 and exactly 7 get through; 4-6 characters, more than 7 or blank input
        // are rejected with a toast.
        if (StringUtils.isBlank(i) || i.length() > 7 || (i.length() > 3 && i.length() < 7)) {
            Utils.Toast(this, "请输入正确的期号");
        } else {
            // The year comes from a GMT+8 calendar. With year YYYY, "5" becomes YYYY005, "42"
            // becomes YYYY042 and "123" becomes YYYY123.
            if (i.length() > 0 && i.length() < 4) {
                int index = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00")).get(
                        Calendar.YEAR);
                if (i.length() == 1) {
                    i = index + "00" + i;
                } else if (i.length() == 2) {
                    i = index + "0" + i;
                } else {
                    i = index + i;
                }
            }
            // A 7-character entry is sent as typed, without any digit check.
            getLotteryDetail(i);
        }

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) { // 软键盘查找
        // Returns true for every action, so the field consumes all editor actions, not just
        // search.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
        }
        return true;
    }

}
