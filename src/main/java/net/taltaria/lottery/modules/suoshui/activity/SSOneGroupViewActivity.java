package net.taltaria.lottery.modules.suoshui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.suoshui.model.SSRowBase;
import net.taltaria.lottery.modules.suoshui.model.Suoshui;
import net.taltaria.lottery.widget.FlowRadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Editor of a grouped condition: one tab per group, the rows of the chosen group below. Rows kept
 * outside the groups, and groups keyed from Suoshui.TOP_GROUP_KEY on, stay on top for every tab.
 */
public class SSOneGroupViewActivity extends SSBaseActivity implements FlowRadioGroup.OnCheckedChangeListener {

    private LinearLayout ll_container;
    private final List<Integer> tabKeys = new ArrayList<Integer>();
    private final List<Integer> tabIds = new ArrayList<Integer>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suoshui_one_group);
        if (!readCondition()) {
            return;
        }
        LinearLayout ll_top = (LinearLayout) findViewById(R.id.ll_top);
        ll_container = (LinearLayout) findViewById(R.id.ll_container);
        FlowRadioGroup rg_type = (FlowRadioGroup) findViewById(R.id.rg_type);
        List<SSRowBase> flat = ssbase.getRowList();
        for (int i = 0; i < flat.size(); i++) {
            addRowView(ll_top, flat.get(i), i);
        }
        for (int key : ssbase.getGroupRowMap().keySet()) {
            List<SSRowBase> rows = ssbase.getGroupRowMap().get(key);
            if (key >= Suoshui.TOP_GROUP_KEY) {
                for (int i = 0; i < rows.size(); i++) {
                    addRowView(ll_top, rows.get(i), i);
                }
                continue;
            }
            RadioButton rb = (RadioButton) LayoutInflater.from(this).inflate(R.layout.view_suoshui_tab, rg_type, false);
            rb.setId(View.generateViewId());
            String title = rows.isEmpty() ? null : rows.get(0).getGroupTitle();
            rb.setText(title == null ? "第" + (tabKeys.size() + 1) + "组" : title);
            rg_type.addView(rb);
            addBadge(rb, key);
            tabKeys.add(key);
            tabIds.add(rb.getId());
        }
        initUI(this);
        if (!tabIds.isEmpty()) {
            rg_type.check(tabIds.get(0));
        }
        updateBadges();
    }

    @Override
    public void onCheckedChanged(FlowRadioGroup group, int checkedId) {
        int tab = tabIds.indexOf(checkedId);
        if (tab < 0) {
            return;
        }
        groupIndex = tabKeys.get(tab);
        ll_container.removeAllViews();
        List<SSRowBase> rows = ssbase.getGroupRowMap().get(groupIndex);
        for (int i = 0; i < rows.size(); i++) {
            addRowView(ll_container, rows.get(i), i);
        }
        updateBadges();
    }
}
