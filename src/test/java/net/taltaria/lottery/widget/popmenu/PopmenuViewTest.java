package net.taltaria.lottery.widget.popmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import net.taltaria.common.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The drop-down menu in its list and grid styles. */
@RunWith(RobolectricTestRunner.class)
public class PopmenuViewTest {
    private Activity activity;
    private Button anchor;
    private final ArrayList<String> titles = new ArrayList<String>(Arrays.asList("双色球", "大乐透", "福彩3D", "排列三", "七乐彩"));
    private final StringBuilder events = new StringBuilder();
    private final PopmenuView.PopupmenuClickListener listener = new PopmenuView.PopupmenuClickListener() {
        @Override
        public void onClickMenuItem(int menuId, int position, String title) {
            events.append("click ").append(menuId).append(' ').append(position).append(' ').append(title).append(';');
        }

        @Override
        public void closeMenu(int menuId) {
            events.append("close ").append(menuId).append(';');
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        anchor = new Button(activity);
        activity.setContentView(anchor);
    }

    @Test
    public void listStyleShowsTheTitlesMarksTheChoiceAndReportsAClick() {
        PopmenuView menu = new PopmenuView(activity, anchor, titles, listener, 1, 7, PopmenuView.MENU_STYLE_LIST);
        menu.show();
        assertTrue(menu.isShowing());
        AdapterView<?> list = (AdapterView<?>) shadowOf(activity.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_popup_list);
        assertEquals(5, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(1, null, list);
        assertEquals("大乐透", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(activity.getResources().getColor(R.color.lc_red), ((ColorDrawable) row.getBackground()).getColor());

        list.performItemClick(null, 3, 3);
        assertEquals("click 7 3 排列三;", events.toString());
    }

    @Test
    public void gridStyleReportsAClickAndTheClosing() {
        PopmenuView menu = new PopmenuView(activity, anchor, titles, listener, 0, 9, PopmenuView.MENU_STYLE_GRID);
        menu.show();
        AdapterView<?> grid = (AdapterView<?>) shadowOf(activity.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.gv_popupmenu);
        assertEquals("七乐彩", ((TextView) grid.getAdapter().getView(4, null, grid).findViewById(R.id.tv_title)).getText().toString());
        grid.performItemClick(null, 4, 4);
        menu.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(menu.isShowing());
        assertEquals("click 9 4 七乐彩;close 9;", events.toString());
    }
}
