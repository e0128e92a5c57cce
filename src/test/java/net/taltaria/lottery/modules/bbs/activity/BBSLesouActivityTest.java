package net.taltaria.lottery.modules.bbs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.bbs.model.BBSThread;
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
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BBSLesouActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private StubServer server;
    private BBSLesouActivity a;
    private AutoCompleteTextView search;
    private PullToRefreshListView list;
    private TextView count;
    private View header;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer(context);
        a = Robolectric.buildActivity(BBSLesouActivity.class).setup().get();
        list = (PullToRefreshListView) a.findViewById(R.id.lv_result);
        header = ReflectionHelpers.getField(a, "listViewHeader");
        search = (AutoCompleteTextView) header.findViewById(R.id.et_search);
        count = (TextView) header.findViewById(R.id.tv_result_count);
        // the seed threads are older than the default one-week range
        header.findViewById(R.id.radio_all).performClick();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void search(String k, String expectedCount) throws Exception {
        search.setText(k);
        header.findViewById(R.id.bt_search).performClick();
        AppTestSupport.waitUntil(() -> expectedCount.equals(count.getText().toString()));
    }

    private String subject(int i) {
        return ((BBSThread) Bbs2Support.data(list.getRefreshableView()).getData(i)).getSubject();
    }

    @Test
    public void typingSuggestsAndSearchListsTheHits() throws Exception {
        search.setText("红球");
        // the reply replaces the suggestions; the drop-down filters them on the next keystroke
        ArrayAdapter<?> suggestions = (ArrayAdapter<?>) search.getAdapter();
        AppTestSupport.waitUntil(() -> {
            suggestions.getFilter().filter("红球");
            return suggestions.getCount() > 0 && "红球走势分析".equals(suggestions.getItem(0));
        });

        header.findViewById(R.id.bt_search).performClick();
        AppTestSupport.waitUntil(() -> "搜索到1条结果".equals(count.getText().toString()));
        assertEquals(1, Bbs2Support.rows(list));
        assertEquals("红球走势分析", subject(0));
    }

    @Test
    public void blankSearchIsRefused() throws Exception {
        search.setText("  ");
        header.findViewById(R.id.bt_search).performClick();
        assertEquals("请输入您要查询内容", String.valueOf(search.getError()));
        AppTestSupport.runFor(300);
        assertEquals(View.GONE, count.getVisibility());
    }

    @Test
    public void boardFilterNarrowsTheHits() throws Exception {
        search("看", "搜索到2条结果");
        RadioGroup boards = (RadioGroup) header.findViewById(R.id.rg_types);
        assertEquals(3, boards.getChildCount());
        assertEquals("福彩3D(1)", ((RadioButton) boards.getChildAt(2)).getText().toString());

        boards.getChildAt(2).performClick();
        AppTestSupport.waitUntil(() -> Bbs2Support.rows(list) == 1 && subject(0).startsWith("3D"));
    }

    @Test
    public void authorHintSearchesThatAuthorsThreads() throws Exception {
        search("bob", "搜索到0条结果");
        View hint = header.findViewById(R.id.ll_author);
        assertEquals(View.VISIBLE, hint.getVisibility());
        hint.performClick();
        AppTestSupport.waitUntil(() -> "搜索到14条结果".equals(count.getText().toString()));
        assertEquals(14, Bbs2Support.rows(list));
        assertTrue(subject(0).length() > 0);
    }
}
