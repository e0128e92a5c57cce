package net.taltaria.lottery.modules.suoshui.activity;

import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.confirm;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.open;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.openCondition;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.pick;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.row;
import static net.taltaria.lottery.modules.suoshui.activity.SuoshuiScreens.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.suoshui.model.SSItem;
import net.taltaria.lottery.widget.LCGridView;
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

@RunWith(RobolectricTestRunner.class)
public class SSArchiveActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aSavedSetupIsListedRestoredAndDeleted() throws Exception {
        SuoshuiActivity first = open("ssq");
        pick(first, R.id.gridview1, 0, 1, 2, 3, 4, 5, 6);
        SSMultGridViewActivity editor = openCondition(first, "和值", SSMultGridViewActivity.class);
        ((LCGridView) row(editor, R.id.ll_container, 0).findViewById(R.id.gridview)).performItemClick(null, 0, 0);
        confirm(first, editor);
        first.findViewById(R.id.ll_save).performClick();
        assertEquals("保存缩水条件成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // The archive icon opens the list of saved setups.
        SuoshuiActivity second = open("3d");
        second.findViewById(R.id.iv_more).performClick();
        Intent started = shadowOf(second).getNextStartedActivity();
        SSArchiveActivity archive = Robolectric.buildActivity(SSArchiveActivity.class, started).setup().get();
        ListView list = ((PullToRefreshListView) archive.findViewById(R.id.listView_awardDetail)).getRefreshableView();
        ListAdapter rows = list.getAdapter();
        assertEquals(1 + list.getHeaderViewsCount() + list.getFooterViewsCount(), rows.getCount());
        TextView details = (TextView) rows.getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.tv_details);
        assertEquals("和值", details.getText().toString());

        // Tapping it restores the numbers and the condition into the 缩水 screen.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        assertEquals(Activity.RESULT_OK, shadowOf(archive).getResultCode());
        shadowOf(second).receiveResult(started, Activity.RESULT_OK, shadowOf(archive).getResultIntent());
        assertEquals("双色球缩水工具", ((TextView) second.findViewById(R.id.tv_title)).getText().toString());
        GridView reds = (GridView) second.findViewById(R.id.gridview1);
        int picked = 0;
        for (int i = 0; i < reds.getAdapter().getCount(); i++) {
            picked += ((SSItem) reds.getAdapter().getItem(i)).isSelected() ? 1 : 0;
        }
        assertEquals(7, picked);
        assertEquals("共计1注", run(second));
        assertEquals("01 02 03 04 05 06", ((TextView) second.findViewById(R.id.tv_result)).getText().toString());

        // Deleting it empties the archive.
        SSArchiveActivity again = Robolectric.buildActivity(SSArchiveActivity.class).setup().get();
        ListView list2 = ((PullToRefreshListView) again.findViewById(R.id.listView_awardDetail)).getRefreshableView();
        list2.getAdapter().getView(list2.getHeaderViewsCount(), null, list2).findViewById(R.id.ll_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(list2.getHeaderViewsCount() + list2.getFooterViewsCount(), list2.getAdapter().getCount());
        SSArchiveActivity after = Robolectric.buildActivity(SSArchiveActivity.class).setup().get();
        ListView list3 = ((PullToRefreshListView) after.findViewById(R.id.listView_awardDetail)).getRefreshableView();
        assertEquals(list3.getHeaderViewsCount() + list3.getFooterViewsCount(), list3.getAdapter().getCount());
    }

    @Test
    public void aGroupSetupIsRestoredIntoADirectScreen() throws Exception {
        SuoshuiActivity first = open("3d");
        first.findViewById(R.id.rb_zx).performClick();
        pick(first, R.id.gridview1, 1, 2, 3);
        first.findViewById(R.id.ll_save).performClick();

        SuoshuiActivity second = open("3d");
        second.findViewById(R.id.iv_more).performClick();
        Intent started = shadowOf(second).getNextStartedActivity();
        SSArchiveActivity archive = Robolectric.buildActivity(SSArchiveActivity.class, started).setup().get();
        ListView list = ((PullToRefreshListView) archive.findViewById(R.id.listView_awardDetail)).getRefreshableView();
        TextView name = (TextView) list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.tv_lotname);
        assertTrue(name.getText().toString().startsWith("福彩3D - 组选 ("));
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        shadowOf(second).receiveResult(started, Activity.RESULT_OK, shadowOf(archive).getResultIntent());
        assertTrue(((RadioButton) second.findViewById(R.id.rb_zx)).isChecked());
        assertEquals("共计7注", run(second));
    }
}
