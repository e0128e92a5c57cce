/*
 * Shows one forum board's threads in a pull-to-refresh list, loading pages from the bbs/forum
 * endpoint and sending coins to a thread through bbs/thread/sendMobi. The arguments from
 * newInstance set the board id, the sort, an optional type id and the tab position. When no type
 * is set, page one starts with the announcements and top threads that were passed in, followed by
 * the fetched threads. Both requests share one receiver that branches on request type 0 or 1. The
 * page counter, bbsThreadList and changedIndex are shared by the request methods, that receiver
 * and the row-update method, and loaded lists are cached per position so onResume can show them
 * again without a request.
 */
package net.taltaria.lottery.modules.bbs.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseFragment;
import net.taltaria.lottery.modules.bbs.adapter.ThreadListAdapter;
import net.taltaria.lottery.modules.bbs.model.BBSReturn;
import net.taltaria.lottery.modules.bbs.model.BBSThread;
import net.taltaria.lottery.modules.bbs.model.BBSThreadList;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 论坛帖子列表
 */
public class BBSListFragment extends LCBaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Bundle keys written by newInstance and read back in onCreate; both sides must use these same
     * constants.
     */
    private static final String ARG_TOPTYPE = "toptype";
    private static final String ARG_POSITION = "position";
    private static final String ARG_FID = "fid";
    private static final String ARG_SORT = "sort";

    private static final String BASE_TRHEADS = "base_threads";

    /**
     * One-based page last requested; getList sets it, and a failed list request lowers it again so
     * the same page is retried.
     */
    private int page = 1;
    /**
     * Type id from the arguments; when null, announcements and top threads are prepended on page
     * one and left out of the page-size arithmetic.
     */
    private String type;

    /**
     * Tab position from the arguments, used as the key into loadedMap.
     */
    private int position;

    private String fid;
    private String sort;

    /**
     * Adapter's backing list: on page one with no type, announcements first, then top threads,
     * then fetched threads; later pages append to it.
     */
    private List<BBSThread> bbsThreadList = new ArrayList<BBSThread>();
    /**
     * Number of prepended announcements and top threads, subtracted before checking whether the
     * fetched count fills whole pages.
     */
    private int countOfTopThreads = 0;

    /**
     * Lists already loaded, keyed by position; it holds the live bbsThreadList reference, so later
     * appends also show up here.
     */
    private Map<Integer, List<BBSThread>> loadedMap = new HashMap<Integer, List<BBSThread>>();

    private PullToRefreshListView listView;

    private BBSThreadList baseThreadList;

    private ThreadListAdapter threadListAdapter;

    /**
     * Row index of the thread a coin was sent for, read when the send-coin response arrives; a
     * second sendCoin before the first answer overwrites it.
     */
    private int changedIndex;

    private ImageButton ib_refresh;

    /**
     * baseThreadList travels in the Bundle as a Serializable and is cast back in onCreate, so the
     * values survive the fragment being recreated.
     */
    public static BBSListFragment newInstance(int position, String topType, String fid, String sort,
            BBSThreadList baseThreadList) {
        BBSListFragment fragment = new BBSListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putString(ARG_TOPTYPE, topType);
        args.putString(ARG_FID, fid);
        args.putString(ARG_SORT, sort);
        args.putSerializable(BASE_TRHEADS, baseThreadList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * getArguments must be non-null here, so the fragment has to be built through newInstance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt(ARG_POSITION);
        type = getArguments().getString(ARG_TOPTYPE);
        fid = getArguments().getString(ARG_FID);
        sort = getArguments().getString(ARG_SORT);
        baseThreadList = (BBSThreadList) getArguments().getSerializable(BASE_TRHEADS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bbs_thread_list, container, false);
        ib_refresh = (ImageButton) rootView.findViewById(R.id.ib_refresh);
        ib_refresh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Manual refresh shows the pull-from-start refreshing state, then after two
                // seconds resets it and restores both pull directions; it does not call getList
                // itself.
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                listView.onRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView.onReset();
                        listView.setMode(PullToRefreshBase.Mode.BOTH);

                    }
                }, 2000);
            }
        });

        listView = (PullToRefreshListView) rootView.findViewById(R.id.listView_threadlist);
        listView.setOnItemClickListener(this);
        threadListAdapter = new ThreadListAdapter(mActivity, this);
        listView.setAdapter(threadListAdapter);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down always restarts from page one, which makes parseJson clear the list.
                page = 1;
                listView.setMode(PullToRefreshBase.Mode.BOTH);
                getList(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                // Nothing is loaded yet, so pull-up behaves like a first load.
                if (bbsThreadList == null || bbsThreadList.size() == 0) {
                    page = 1;
                    getList(page);
                    return;
                }

                // Counts only fetched threads. After page one, a count that is not a multiple of
                // the page size means the last page was short. Example, with a page size of 20 and
                // 3 top threads: 46 items give 43 fetched, 43 % 20 = 3, so the end-of-data toast
                // shows and no request is made.
                if (page > 1 && bbsThreadList.size() - (type == null ? countOfTopThreads : 0) > 0
                        && (bbsThreadList.size() - (type == null ? countOfTopThreads : 0))
                                % ConstantsURL.BBS_PAGE_NUMBER != 0) {
                    Toast.makeText(mActivity, "\u6570\u636e\u5df2\u7ecf\u5168\u90e8\u52a0\u8f7d", Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            listView.onRefreshComplete();
                        }
                    }, 200);
                } else if ((bbsThreadList.size() - (type == null ? countOfTopThreads : 0))
                        % ConstantsURL.BBS_PAGE_NUMBER == 0) {
                    // The fetched count is a whole number of pages, so the next one is requested.
                    // Example: 43 items with 3 top threads and a page size of 20 give 40 % 20 = 0,
                    // and page + 1 is fetched.
                    page = page + 1;
                    getList(page);
                } else {
                    // Reached only on page one with a short first page; the indicator is stopped
                    // without a request.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            listView.onRefreshComplete();
                        }
                    }, 200);
                }
            }
        });

        return rootView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResume() {
        super.onResume();

        // A cached non-empty list is shown without a request; an empty cached entry reloads the
        // current page.
        if (loadedMap.containsKey(position)) {
            List<BBSThread> lst = loadedMap.get(position);
            if (lst != null && lst.size() > 0) {
                threadListAdapter.setData(lst, true);
            } else {
                super.startProgress(mActivity);
                getList(page);
            }
        } else {
            // First visit: progress is shown only if the fragment is visible, then page one is
            // loaded.
            if (isVisible) {
                super.startProgress(mActivity);
            }
            page = 1;
            getList(page);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Shared callback for both request kinds; 10200 is the status treated as success. The refresh
     * indicator and the progress are stopped after every branch.
     */
    private final ConnectionHelper.RequestReceiver requestReceiver = new ConnectionHelper.RequestReceiver() {
        @SuppressWarnings("unchecked")
        @Override
        public void onResult(int statusCode, int requestType, String notice) {
            if (requestType == 0 && statusCode == 10200 && notice != null && notice.length() > 0) {
                parseJson(notice);
            } else if (requestType == 1 && statusCode == 10200 && notice != null && notice.length() > 0) {

                // Send-coin success is a non-empty msg holding the awarded amount; sum_score and
                // msg must both be integer strings, or parseInt throws.
                BBSReturn bbsReturn = new Gson().fromJson(notice, BBSReturn.class);

                if (bbsReturn.getMsg() != null && bbsReturn.getMsg().length() > 0) {

                    // changeThread is the list's own object, so the new total and the sent flag
                    // are stored in bbsThreadList before the row is redrawn.
                    BBSThread changeThread = bbsThreadList.get(changedIndex);
                    changeThread.setSent_mobi(true);
                    changeThread.setSum_score(""
                            + (Integer.parseInt(changeThread.getSum_score()) + Integer.parseInt(bbsReturn.getMsg())));

                    updateItemView(changedIndex, changeThread);

                    ToastUtils.toast(getActivity(), "\u8d60\u9001\u9b54\u5e01\u6210\u529f\uff01");
                } else {
                    new AlertDialog.Builder(getActivity()).setTitle("\u8d60\u9001\u9b54\u5e01\u5931\u8d25").setMessage(bbsReturn.getError())
                            .setNegativeButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();

                                }
                            }).show();
                }
            } else {
                // Undoes the page advance from pull-up, so the next pull-up asks for the same page
                // again.
                if (requestType == 0 && page > 1) {
                    page = page - 1;
                }
                ToastUtils.toast(mActivity, "\u7f51\u7edc\u51fa\u73b0\u95ee\u9898\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc", Toast.LENGTH_SHORT, 2);
            }
            listView.onRefreshComplete();
            BBSListFragment.super.stopProgress();
        }
    };

    private void getList(int p) {
        // Full-screen progress appears only for a visible first load into an empty list; pull
        // gestures rely on the list's own indicator.
        if (isVisible && p == 1 && bbsThreadList.size() == 0) {
            super.startProgress(mActivity);
        }
        // Stored before the request so that parseJson and the error branch see the page being
        // fetched.
        page = p;
        ConnectionHelper helper = ConnectionHelper.obtainInstance();

        List<NameValuePair> urlParams = CommonUtil.getCommonParametersWithUser(getActivity());

        List<NameValuePair> navi = new ArrayList<NameValuePair>();
        // add 公共参数
        NameValuePair code = new BasicNameValuePair("code", Authcode.Encode(
                LoginRegisterUtils.getParametersString(urlParams), "LEBI_URLCODE_API"));
        // The code parameter carries the common user parameters encoded with Authcode; the board
        // and paging values follow as separate plain pairs.
        navi.add(code);
        navi.add(new BasicNameValuePair("fid", fid));

        // The my_following sort becomes a flag plus date ordering; any other sort value, including
        // null, is sent as it is.
        if (sort != null && sort.equals("my_following")) {
            navi.add(new BasicNameValuePair("my_following", "true"));
            navi.add(new BasicNameValuePair("sort", "dateline"));
        } else {
            navi.add(new BasicNameValuePair("sort", sort));
        }

        navi.add(new BasicNameValuePair("page", "" + p));

        // Later pages send the ids of the last page-size threads already held. Example: 25 items
        // with a page size of 20 give startIndex 5 and tids for items 5 through 24; with fewer
        // than 10 items, every id is sent.
        if (p > 1) {
            StringBuffer tids = new StringBuffer();
            int startIndex = bbsThreadList.size() >= 10 ? bbsThreadList.size() - ConstantsURL.BBS_PAGE_NUMBER : 0;
            // Clamps when the list holds fewer items than the page size.
            startIndex = startIndex < 0 ? 0 : startIndex;
            for (int i = startIndex; i < bbsThreadList.size(); i++) {
                BBSThread bbsthread = bbsThreadList.get(i);
                if (tids.length() > 0) {
                    tids.append(",");
                }
                tids.append(bbsthread.getTid());
            }
            navi.add(new BasicNameValuePair("tids", tids.toString()));
        }
        if (type != null && type.length() > 0) {
            navi.add(new BasicNameValuePair("typeid", type));

        }

        // 0: thread list request
        int requestType = 0;

        helper.httpPost(ConstantsURL.getAPI_Base_Url(getActivity()) + "bbs/forum", requestType, navi, requestReceiver,
                APPSUtil.getUserAgent(getActivity()));
    }

    public void sendCoin(String tid, String pid, int index) {

        // Kept for requestReceiver, which applies the awarded amount to this row.
        changedIndex = index;

        super.startProgress(getActivity());
        ConnectionHelper helper = ConnectionHelper.obtainInstance();

        List<NameValuePair> urlParams = CommonUtil.getCommonParametersWithUser(getActivity());
        // pid and tid go only into the encoded code value, not as separate pairs.
        urlParams.add(new BasicNameValuePair("pid", pid));
        urlParams.add(new BasicNameValuePair("tid", tid));

        List<NameValuePair> navi = new ArrayList<NameValuePair>();
        // add 公共参数
        NameValuePair code = new BasicNameValuePair("code", Authcode.Encode(
                LoginRegisterUtils.getParametersString(urlParams), "LEBI_URLCODE_API"));
        navi.add(code);

        // 1: send coin request
        int requestType = 1;
        helper.httpPost(ConstantsURL.getAPI_Base_Url(getActivity()) + "bbs/thread/sendMobi", requestType, navi,
                requestReceiver, APPSUtil.getUserAgent(getActivity()));

    }

    private void updateItemView(int index, BBSThread bbsThread) {
        int firstVisiblePosition = listView.getRefreshableView().getFirstVisiblePosition();
        // A null bbsThread means the row is redrawn from the list entry at index.
        BBSThread changeThread = bbsThread == null ? bbsThreadList.get(index) : bbsThread;

        // Offset of the row among the list view's children; it is negative when the row is
        // scrolled above the first visible one.
        int actualIndex = index - firstVisiblePosition;
        if (actualIndex >= 0) {
            try {
                // The lookup skips the first child. A row below the visible area gives a null
                // view, and the resulting exception is caught and logged, so that row is not
                // redrawn.
                View view = listView.getRefreshableView().getChildAt(actualIndex + 1);

                ThreadListAdapter.ViewHolder holder = (net.taltaria.lottery.modules.bbs.adapter.ThreadListAdapter.ViewHolder) view
                        .getTag();
                holder.tv_goldcoin = (TextView) view.findViewById(R.id.tv_goldcoin);
                holder.iv_goldcoin = (ImageView) view.findViewById(R.id.iv_goldcoin);
                holder.tv_goldcoin.setText(changeThread.getSum_score());

                // The coin icon is yellow only when a coin was sent and the total is positive;
                // otherwise it is grey.
                if (changeThread.isSent_mobi() && Integer.parseInt(changeThread.getSum_score()) > 0) {
                    holder.iv_goldcoin.setImageResource(R.drawable.bbs_icon_gold_yellow);
                } else {
                    holder.iv_goldcoin.setImageResource(R.drawable.bbs_icon_gold_grey);
                }

                // The visible branch only rewrites the row's views; the list entry is replaced
                // only in the branch below.
                holder.tv_comment = (TextView) view.findViewById(R.id.tv_comment);
                holder.tv_comment.setText(changeThread.getReplies());
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // For rows above the viewport, the entry is replaced, the whole adapter is reloaded
            // and the list scrolls to that row.
            bbsThreadList.set(index, changeThread);
            threadListAdapter.setData(bbsThreadList, true);
            listView.getRefreshableView().setSelection(index);
        }

    }

    private void parseJson(String str) {
        // A blank body only stops the refresh indicator.
        if (StringUtils.isBlank(str)) {
            listView.onRefreshComplete();
            return;
        }

        try {
            if (page == 1) {

                // Page one replaces everything; later pages append.
                bbsThreadList.clear();

                if (type == null) {
                    // A null baseThreadList here throws, the catch below logs it, and the cleared
                    // list is passed to the adapter.
                    countOfTopThreads = baseThreadList.getAnnouncements().size()
                            + baseThreadList.getTop_threads().size();

                    // Tags each announcement and top thread with its kind before they are
                    // prepended.
                    for (int i = 0; i < baseThreadList.getAnnouncements().size(); i++) {
                        baseThreadList.getAnnouncements().get(i).setType(BBSThread.TypeEnum.announcements);
                    }
                    for (int i = 0; i < baseThreadList.getTop_threads().size(); i++) {
                        baseThreadList.getTop_threads().get(i).setType(BBSThread.TypeEnum.top_threads);
                    }

                    bbsThreadList.addAll(baseThreadList.getAnnouncements());
                    bbsThreadList.addAll(baseThreadList.getTop_threads());
                }
            }
            // The body must be a JSON array. Anything else throws into the catch below, which
            // refreshes the adapter with the current list.
            JsonArray jsonArray = new JsonParser().parse(str).getAsJsonArray();
            for (int i = 0; i < jsonArray.size(); i++) {

                // Each array element becomes one thread appended after the existing items.
                BBSThread bbsThread = new Gson().fromJson(jsonArray.get(i), BBSThread.class);

                bbsThreadList.add(bbsThread);
            }

            // A non-empty list is shown and cached under position; an empty page one hides the
            // list; an empty later page leaves it as it is.
            if (bbsThreadList != null && bbsThreadList.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                threadListAdapter.setData(bbsThreadList, true);
                loadedMap.put(position, bbsThreadList);
            } else if (page == 1) {
                listView.setVisibility(View.GONE);
            }

            if (bbsThreadList.size() > 0) {
                int mod = (bbsThreadList.size() - (type == null ? countOfTopThreads : 0))
                        % ConstantsURL.BBS_PAGE_NUMBER;
            }

        } catch (Exception e) {
            // Logs with the raw body in the tag, then redraws whatever was added to the list
            // before the failure.
            Log.d("parse json: " + str + ",", "" + e.getMessage());
            threadListAdapter.setData(bbsThreadList, true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 100: returned from posting, 101: returned from thread detail
        if (requestCode == 100
                && resultCode == getActivity().RESULT_OK) {

            // Returning OK from request code 100 reloads from page one.
            page = 1;
            getList(page);
        } else if (requestCode == 101) {
            // Code 101 expects data with the thread under "bbsThread", including its list index;
            // replies must be an integer string. The reply count is raised by one locally rather
            // than fetched again.
            Bundle bundle = data.getExtras();
            BBSThread bbsThread = (BBSThread) bundle.get("bbsThread");
            bbsThread.setReplies("" + (Integer.parseInt(bbsThread.getReplies()) + 1));

            updateItemView(bbsThread.getIndex(), bbsThread);
        }
    }
}
