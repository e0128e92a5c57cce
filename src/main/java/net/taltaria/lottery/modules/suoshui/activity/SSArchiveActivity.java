/*
 * Screen that lists saved reduction-condition records from the greenDAO database, highest id
 * first, so the user can pick one to reuse. Tapping a row returns that record's id to the calling
 * activity and closes the screen, and pulling down reloads the list. lotteryNumberList is the
 * shared state: getList replaces it, the click handler and deleteItem index into it, and the
 * adapter is handed it after each change. The DAO comes from a helper opened in onCreate and
 * closed in onDestroy.
 */
package net.taltaria.lottery.modules.suoshui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.suoshui.adapter.SuoshuiArchiveAdapter;
import net.taltaria.lottery.modules.suoshui.greendao.gen.DaoMaster;
import net.taltaria.lottery.modules.suoshui.greendao.gen.SuoshuiDao;
import net.taltaria.lottery.modules.suoshui.model.Suoshui;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;

import org.greenrobot.greendao.query.QueryBuilder;

public class SSArchiveActivity extends LCBaseActivity {
    private List<Suoshui> lotteryNumberList = new ArrayList<Suoshui>();
    private SuoshuiArchiveAdapter lotteryListAdapter;
    private PullToRefreshListView refreshListView;
    private SuoshuiDao suoshuiDao;
    private DaoMaster.DevOpenHelper devOpenHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suoshui_archive_list);
        super.setBackButton(SSArchiveActivity.this);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.iv_updown).setVisibility(View.GONE);
        tv_title.setText("缩水条件历史记录");
        lotteryListAdapter = new SuoshuiArchiveAdapter(this);
        refreshListView = (PullToRefreshListView) findViewById(R.id.listView_awardDetail);
        refreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions are offset by one, so the first record is at position 1.
                Suoshui suoshui = lotteryNumberList.get(position - 1);
                Intent intent = new Intent();
                // The caller receives only the record id under "suoshuiid" and has to load the
                // record itself.
                intent.putExtra("suoshuiid", suoshui.getId());
                SSArchiveActivity.this.setResult(RESULT_OK, intent);
                SSArchiveActivity.this.finish();

            }
        });
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //下拉刷新
                getList(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
        // The helper is kept in a field so onDestroy can close the database it opens.
        devOpenHelper = new DaoMaster.DevOpenHelper(this, "lclebi-db-1", null);
        DaoMaster daoMaster = new DaoMaster(devOpenHelper.getWritableDatabase());
        suoshuiDao = daoMaster.newSession().getSuoshuiDao();
        // The adapter is filled before it is attached to the list view.
        getList(false);
        refreshListView.setAdapter(lotteryListAdapter);
    }

    /**
     * Queries run on the calling thread and replace the list with a new one each time.
     */
    private void getList(boolean refresh) {
        super.startProgress(this);
        lotteryNumberList.clear();
        QueryBuilder<Suoshui> queryBuilder = suoshuiDao.queryBuilder();
        queryBuilder.orderDesc(SuoshuiDao.Properties.Id);
        lotteryNumberList = queryBuilder.list();
        lotteryListAdapter.setData(lotteryNumberList, true);
        // The pull-to-refresh indicator is dismissed 200 ms later rather than immediately after
        // the query.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshListView.onRefreshComplete();
            }
        }, 200);
        super.stopProgress();
    }

    @Override
    protected void onDestroy() {
        if (devOpenHelper != null) {
            devOpenHelper.close();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("run", 1);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the activity is embedded in a parent activity, the back key goes to the parent to
        // handle.
        if (keyCode == KeyEvent.KEYCODE_BACK && getParent() != null) {
            return getParent().onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The position is a zero-based index into lotteryNumberList, not a list view position. The
     * record is deleted from the database before it is removed from memory, and the adapter is
     * then refreshed.
     */
    public void deleteItem(int position) {
        suoshuiDao.delete(lotteryNumberList.get(position));
        lotteryNumberList.remove(position);
        lotteryListAdapter.setData(lotteryNumberList, true);
    }
}
