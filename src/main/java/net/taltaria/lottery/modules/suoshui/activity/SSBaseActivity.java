package net.taltaria.lottery.modules.suoshui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.suoshui.adapter.SuoshuiAdapter;
import net.taltaria.lottery.modules.suoshui.model.SSItem;
import net.taltaria.lottery.modules.suoshui.model.SSRowBase;
import net.taltaria.lottery.modules.suoshui.model.SSBase;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.widget.FlowRadioGroup;
import net.taltaria.lottery.widget.LCGridView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the condition editors. Each editor receives the condition as extra "zb", edits it in
 * place and hands it back as extra "ssbase" with RESULT_OK when 确定 is tapped.
 */
public class SSBaseActivity extends LCBaseActivity {

    protected SSBase ssbase;
    protected int groupIndex;

    private final Map<Integer, RadioButton> badges = new LinkedHashMap<Integer, RadioButton>();
    private final Map<RadioButton, String> badgeTitles = new LinkedHashMap<RadioButton, String>();

    /** One include flag: a row's or the whole condition's. */
    protected interface Flag {
        boolean get();

        void set(boolean include);
    }

    /** Title, back, help and the confirm button; called once the editor has built its views. */
    protected void initUI(final Activity activity) {
        setBackButton(activity);
        hideHeaderButton(activity, R.id.iv_updown);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        if (tv_title != null) {
            tv_title.setText(ssbase.getTitle());
        }
        if (!StringUtils.isBlank(ssbase.getTooltip()) && findViewById(R.id.iv_more) != null) {
            setHelp(ssbase.getTooltip());
        }
        View rg = findViewById(R.id.rg_type);
        if (rg instanceof FlowRadioGroup && activity instanceof FlowRadioGroup.OnCheckedChangeListener) {
            ((FlowRadioGroup) rg).setOnCheckedChangeListener((FlowRadioGroup.OnCheckedChangeListener) activity);
        }
        View confirm = findViewById(R.id.bt_confirm);
        if (confirm != null) {
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnResult();
                }
            });
        }
    }

    protected void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("ssbase", ssbase);
        setResult(RESULT_OK, intent);
        finish();
    }

    /** Shows on a tab the number of items picked in the rows of one group. */
    protected void addBadge(RadioButton rb, int groupKey) {
        badges.put(groupKey, rb);
        badgeTitles.put(rb, rb.getText().toString());
    }

    protected void updateBadges() {
        for (Map.Entry<Integer, RadioButton> e : badges.entrySet()) {
            int count = 0;
            List<SSRowBase> rows = ssbase.getGroupRowMap().get(e.getKey());
            if (rows != null) {
                for (SSRowBase row : rows) {
                    count += row.countOfSelected();
                }
            }
            String title = badgeTitles.get(e.getValue());
            e.getValue().setText(count > 0 ? title + "(" + count + ")" : title);
        }
    }

    protected String rowTitle(SSRowBase row) {
        String title = row.getTitle() == null ? "" : row.getTitle();
        if (row.isAddGroupToTitle() && !StringUtils.isBlank(row.getGroupTitle())) {
            title = row.getGroupTitle() + title;
        }
        return title;
    }

    /** Binds the grid of a view_suoshui_gird block to the items of a row; a tap toggles an item. */
    protected void setGridView(LinearLayout container, final SSRowBase row, int rowIndex) {
        TextView tv_title = (TextView) container.findViewById(R.id.tv_title);
        if (tv_title != null) {
            tv_title.setText(rowTitle(row));
        }
        LCGridView gridview = (LCGridView) container.findViewById(R.id.gridview);
        gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        final SuoshuiAdapter adapter = new SuoshuiAdapter(this, 1, true);
        adapter.setData(row.getIssueList(), true);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SSItem item = row.getIssueList().get(position);
                item.setSelected(!item.isSelected());
                adapter.notifyDataSetChanged();
                updateBadges();
            }
        });
    }

    /** 保留 / 排除 of a row. */
    protected void setGridButtons(LinearLayout container, final SSRowBase row) {
        bindInclude(container, new Flag() {
            @Override
            public boolean get() {
                return row.isInclude();
            }

            @Override
            public void set(boolean include) {
                row.setInclude(include);
            }
        });
    }

    protected void bindInclude(LinearLayout container, final Flag flag) {
        final ImageView iv_include = (ImageView) container.findViewById(R.id.iv_include);
        final ImageView iv_exclude = (ImageView) container.findViewById(R.id.iv_exclude);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag.set(v.getId() == R.id.ll_include);
                showInclude(iv_include, iv_exclude, flag.get());
            }
        };
        container.findViewById(R.id.ll_include).setOnClickListener(listener);
        container.findViewById(R.id.ll_exclude).setOnClickListener(listener);
        showInclude(iv_include, iv_exclude, flag.get());
    }

    private void showInclude(ImageView iv_include, ImageView iv_exclude, boolean include) {
        iv_include.setImageResource(include ? R.drawable.icon_checked_white : R.drawable.icon_unchecked_white);
        iv_exclude.setImageResource(include ? R.drawable.icon_unchecked_white : R.drawable.icon_checked_white);
    }

    /** A row of two items shown as two check boxes, with 保留 / 排除. */
    protected void setCheckboxView(LinearLayout container, final SSRowBase row) {
        TextView tv_title = (TextView) container.findViewById(R.id.tv_title);
        tv_title.setText(rowTitle(row));
        int[] ids = {R.id.cb_1, R.id.cb_2};
        for (int i = 0; i < ids.length; i++) {
            final SSItem item = row.getIssueList().get(i);
            CheckBox cb = (CheckBox) container.findViewById(ids[i]);
            cb.setOnCheckedChangeListener(null);
            cb.setText(item.getTitle());
            cb.setChecked(item.isSelected());
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.setSelected(isChecked);
                    updateBadges();
                }
            });
        }
        setGridButtons(container, row);
    }

    /** Adds the view of one row: two check boxes for a row of two items, else a grid. */
    protected LinearLayout addRowView(LinearLayout parent, SSRowBase row, int rowIndex) {
        boolean two = row.getIssueList().size() == 2;
        LinearLayout ll = (LinearLayout) LayoutInflater.from(this).inflate(
                two ? R.layout.view_suoshui_checkbox : R.layout.view_suoshui_gird, parent, false);
        if (two) {
            setCheckboxView(ll, row);
        } else {
            setGridView(ll, row, rowIndex);
            setGridButtons(ll, row);
        }
        parent.addView(ll);
        return ll;
    }

    /** The edited condition from extra "zb"; false (and the screen closes) when there is none. */
    protected boolean readCondition() {
        ssbase = (SSBase) getIntent().getSerializableExtra("zb");
        if (ssbase == null) {
            finish();
            return false;
        }
        return true;
    }
}
