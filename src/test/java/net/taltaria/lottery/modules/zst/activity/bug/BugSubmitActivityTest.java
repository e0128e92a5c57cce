package net.taltaria.lottery.modules.zst.activity.bug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.LoginActivity;
import net.taltaria.lottery.modules.loginregister.activity.LoginFlow;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;
import net.taltaria.stubserver.StubServer;
import net.taltaria.testsupport.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BugSubmitActivityTest {

    private static final String THANKS = "感谢您反馈错误信息，我们会尽快处理。";
    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = AppTestSupport.startServer(context);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void login() throws Exception {
        LoginFlow.login("zhangsan", "abc12345");
    }

    private static BugSubmitActivity open() {
        Intent intent = new Intent().putExtra("title", "福彩3D和值走势").putExtra("url", "http://127.0.0.1/tb/3d/hzzs");
        return Robolectric.buildActivity(BugSubmitActivity.class, intent).setup().get();
    }

    /** The answer dialog once it shows the given title; its button is clicked. */
    private static void answer(String title) throws Exception {
        AppTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && title.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppTestSupport.runFor(50);
    }

    private static void submit(BugSubmitActivity activity, String content) throws Exception {
        ((EditText) activity.findViewById(R.id.et_content)).setText(content);
        activity.findViewById(R.id.bt_save).performClick();
        answer(THANKS);
    }

    private static ListView list(Activity activity) {
        return ((PullToRefreshListView) activity.findViewById(R.id.lv_results)).getRefreshableView();
    }

    private static ListAdapter reports(Activity activity) {
        ListAdapter adapter = list(activity).getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    private static String content(Activity activity, int row) {
        return ((TextView) reports(activity).getView(row, null, list(activity)).findViewById(R.id.tv_bug_content)).getText().toString();
    }

    @Test
    public void emptyContentIsRefusedAndAReportIsSentAndClosesTheScreen() throws Exception {
        BugSubmitActivity activity = open();
        assertEquals("福彩3D和值走势", ((EditText) activity.findViewById(R.id.et_subject)).getText().toString());
        activity.findViewById(R.id.bt_save).performClick();
        AppTestSupport.runFor(300);
        assertEquals("不能为空", ((EditText) activity.findViewById(R.id.et_content)).getError().toString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        ((TextView) activity.findViewById(R.id.rb_type_function)).performClick();
        submit(activity, "和值一列与开奖号码不符");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void myReportsLoadAfterLoginAndTakeAFollowUp() throws Exception {
        login();
        BugSubmitActivity first = open();
        TextView help = (TextView) first.findViewById(R.id.itv_help);
        assertTrue(help.getText().toString().startsWith("zhangsan已经登录"));
        help.performClick();
        Intent coins = shadowOf(first).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, coins.getAction());
        assertTrue(AppTestSupport.page(coins.getDataString()).contains("<title>魔币是什么</title>"));
        submit(first, "第一条");
        submit(open(), "第二条");
        LoginRegisterUtils.Logout(context);

        BugSubmitActivity activity = open();
        assertEquals(0, reports(activity).getCount());
        activity.findViewById(R.id.bt_login).performClick();
        Intent loginIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        login();
        shadowOf(activity).receiveResult(loginIntent, Activity.RESULT_OK, new Intent());
        AppTestSupport.waitUntil(() -> reports(activity).getCount() == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.bt_login).getVisibility());
        assertEquals("第二条", content(activity, 0));
        assertEquals("第一条", content(activity, 1));

        reports(activity).getView(1, null, list(activity)).findViewById(R.id.bt_bug_more).performClick();
        AlertDialog more = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) more.findViewById(R.id.EditTextInput)).setText("第三期起和值错位");
        more.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        answer(THANKS);
        AppTestSupport.waitUntil(() -> reports(activity).getCount() == 2 && content(activity, 1).contains("补充：第三期起和值错位"));
        assertEquals("第二条", content(activity, 0));
    }
}
