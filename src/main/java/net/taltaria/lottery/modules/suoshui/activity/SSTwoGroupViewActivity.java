/*
 * Shows a filter screen with two separate tab groups over one SSBase, which comes from the "zb"
 * intent extra and is edited in place as items are tapped. The top tabs pick one row, stored in
 * the group map under groupTopIndex + 17500, and show it in a single grid with include and exclude
 * toggles. The bottom tabs refill a stack of checkbox or grid containers that are built once from
 * group 0. onCreate builds the top part, then the bottom part, then calls initUI and updateBadges.
 * Both radio groups report to onCheckedChanged, which stores the chosen index, redraws that half
 * and refreshes the badges.
 */
package net.taltaria.lottery.modules.suoshui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.suoshui.adapter.SuoshuiAdapter;
import net.taltaria.lottery.modules.suoshui.model.SSBase;
import net.taltaria.lottery.modules.suoshui.model.SSItem;
import net.taltaria.lottery.modules.suoshui.model.SSRowBase;
import net.taltaria.lottery.widget.FlowRadioGroup;
import net.taltaria.lottery.widget.LCGridView;

/**
 * The activity is the listener for both radio groups, so one callback has to tell top and bottom
 * buttons apart by their ids.
 */
public class SSTwoGroupViewActivity extends SSBaseActivity implements FlowRadioGroup.OnCheckedChangeListener {

    private LCGridView gridview;
    private SuoshuiAdapter adapter;

    // 顶部分组按钮
    private RadioButton rb_21, rb_22, rb_23, rb_24;
    private FlowRadioGroup rg_type2;

    private LinearLayout ll_container; // checkbox&gridview容器
    /**
     * Index of the chosen bottom tab, 0 to 3. It is used directly as a key into the group row map.
     */
    private int groupBottomIndex = 0; // 当前选中为Radio Group
    /**
     * Index of the chosen top tab, 0 to 3. The map key for its row is this value plus 17500, so
     * tab 2 reads key 17502.
     */
    private int groupTopIndex = 0; // 当前选中为Radio Group

    private RadioButton rb_1, rb_2, rb_3, rb_4;
    private FlowRadioGroup rg_type;

    protected ImageView iv_include, iv_exclude;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suoshui_two_group);
        // Without extras there is no SSBase to show, so the screen closes before any setup that
        // would read it.
        if (getIntent() != null && getIntent().getExtras() != null) {
            ssbase = (SSBase) getIntent().getExtras().get("zb");
        } else {
            finish();
            return;
        }
        // Both groups register their buttons through addBadge before updateBadges first runs.
        initTopGroup();
        initBottomGroup();

        super.initUI(this);
        updateBadges();

    }

    private void initTopGroup() {
        // Only the first row of the chosen top group is shown, and the grid is bound to that row's
        // item list.
        SSRowBase row = ssbase.getGroupRowMap().get(groupTopIndex + 17500).get(0);
        gridview = (LCGridView) findViewById(R.id.gridview);
        gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // zb set to true makes the adapter use its index-style cells whatever the index.
        adapter = new SuoshuiAdapter(SSTwoGroupViewActivity.this, 1, true);
        adapter.setData(row.getIssueList(), true);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is looked up again on each tap because groupTopIndex may have changed
                // since the listener was attached. The tapped position indexes that row's item
                // list directly.
                SSRowBase _SSRowBase = ssbase.getGroupRowMap().get(groupTopIndex + 17500).get(0);
                SSItem item = _SSRowBase.getIssueList().get(position);
                // Selection is toggled on the model item itself, then the grid and the badge
                // counts are redrawn.
                item.setSelected(!item.isSelected());
                adapter.notifyDataSetChanged();
                updateBadges();
            }
        });


        iv_include = (ImageView) findViewById(R.id.iv_include);
        iv_exclude = (ImageView) findViewById(R.id.iv_exclude);

        LinearLayout ll_include = (LinearLayout) findViewById(R.id.ll_include);
        ll_include.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SSRowBase _SSRowBase = ssbase.getGroupRowMap().get(groupTopIndex + 17500).get(0);
                // Include and exclude act as a two-way switch. Tapping include while already
                // included does nothing; otherwise the flag flips to true and the icons swap.
                if (_SSRowBase.isInclude()) {
                    return;
                }
                _SSRowBase.setInclude(!_SSRowBase.isInclude());

                iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
                iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
            }
        });
        LinearLayout ll_exclude = (LinearLayout) findViewById(R.id.ll_exclude);
        ll_exclude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SSRowBase _SSRowBase = ssbase.getGroupRowMap().get(groupTopIndex + 17500).get(0);
                // Mirrors the include handler: it only flips while the row is currently included.
                if (!_SSRowBase.isInclude()) {
                    return;
                }
                _SSRowBase.setInclude(!_SSRowBase.isInclude());

                iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
                iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
            }
        });

        // The initial icons follow the row's stored flag, and updateGridTopUI repeats this
        // whenever the top tab changes.
        if (row.isInclude()) {
            iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
            iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
        } else {
            iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
            iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
        }

        rg_type2 = (FlowRadioGroup) findViewById(R.id.rg_type2);
        // The listener is attached before check, so the initial selection can pass through
        // onCheckedChanged.
        rg_type2.setOnCheckedChangeListener(this);
        rg_type2.check(R.id.rb_21);

        rb_21 = (RadioButton) findViewById(R.id.rb_21);
        rb_22 = (RadioButton) findViewById(R.id.rb_22);
        rb_23 = (RadioButton) findViewById(R.id.rb_23);
        rb_24 = (RadioButton) findViewById(R.id.rb_24);

        // The badge keys for the top buttons match the group map keys 17500 to 17503.
        addBadge(rb_21, 17500);
        addBadge(rb_22, 17501);
        addBadge(rb_23, 17502);
        addBadge(rb_24, 17503);
    }

    private void updateGridTopUI() {
        SSRowBase _SSRowBase = ssbase.getGroupRowMap().get(groupTopIndex + 17500).get(0);
        // The shared adapter is rebound to the newly chosen row rather than replaced.
        adapter.setData(_SSRowBase.getIssueList(), true);
        if (_SSRowBase.isInclude()) {
            iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
            iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
        } else {
            iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
            iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
        }
    }


    private void initBottomGroup() {

        ll_container = (LinearLayout) findViewById(R.id.ll_container);

        // Containers are built from the rows of bottom group 0. A row with exactly two items
        // becomes a checkbox view, and a row of any other size becomes a grid view.
        List<SSRowBase> list = ssbase.getGroupRowMap().get(groupBottomIndex);
        for (int i = 0; i < list.size(); i++) {
            SSRowBase _SSRowBase = list.get(i);
            if (_SSRowBase.getIssueList().size() == 2) {
                LinearLayout ll_default = (LinearLayout) LayoutInflater.from(SSTwoGroupViewActivity.this).inflate(R.layout.view_suoshui_checkbox,
                        ll_container, false);
                // Each container gets the row index plus 17500 as its id so updateGridBottomUI can
                // find it again; row 1 becomes id 17501.
                ll_default.setId(i + 17500);
                setCheckboxView(ll_default, _SSRowBase);
                ll_container.addView(ll_default);
            } else {
                LinearLayout ll_default = (LinearLayout) LayoutInflater.from(SSTwoGroupViewActivity.this).inflate(R.layout.view_suoshui_gird,
                        ll_container, false);
                ll_default.setId(i + 17500);
                setGridView(ll_default, _SSRowBase, i);
                setGridButtons(ll_default, _SSRowBase);

                ll_container.addView(ll_default);
            }
        }

        rg_type = (FlowRadioGroup) findViewById(R.id.rg_type);
        rg_type.setOnCheckedChangeListener(this);
        // check runs after every container has been added, so a bottom refresh triggered here can
        // find them by id.
        rg_type.check(R.id.rb_1);

        rb_1 = (RadioButton) findViewById(R.id.rb_1);
        rb_2 = (RadioButton) findViewById(R.id.rb_2);
        rb_3 = (RadioButton) findViewById(R.id.rb_3);
        rb_4 = (RadioButton) findViewById(R.id.rb_4);

        // Groups 0 to 2 are read without a check, so the map must hold keys 0, 1 and 2, each with
        // at least one row.
        rb_1.setText(ssbase.getGroupRowMap().get(0).get(0).getGroupTitle());
        rb_2.setText(ssbase.getGroupRowMap().get(1).get(0).getGroupTitle());
        rb_3.setText(ssbase.getGroupRowMap().get(2).get(0).getGroupTitle());

        addBadge(rb_1, 0);
        addBadge(rb_2, 1);
        addBadge(rb_3, 2);

        // The fourth tab and its divider stay in their layout state unless group 3 exists.
        if (ssbase.getGroupRowMap().containsKey(3)) {
            rb_4.setText(ssbase.getGroupRowMap().get(3).get(0).getGroupTitle());
            rb_4.setVisibility(View.VISIBLE);
            findViewById(R.id.v_line4).setVisibility(View.VISIBLE);
            addBadge(rb_4, 3);
        }
    }


    private void updateGridBottomUI() {
        // This reuses the containers built for group 0. The chosen group must have the same row
        // count and the same two-item or grid shape at each position, or the lookup by id finds no
        // view or the wrong kind.
        List<SSRowBase> list = ssbase.getGroupRowMap().get(groupBottomIndex);

        for (int i = 0; i < list.size(); i++) {
            SSRowBase _SSRowBase = list.get(i);
            if (_SSRowBase.getIssueList().size() == 2) {
                LinearLayout ll_default = (LinearLayout) ll_container.findViewById(i + 17500);
                setCheckboxView(ll_default, _SSRowBase);
            } else {
                LinearLayout ll_default = (LinearLayout) ll_container.findViewById(i + 17500);
                setGridView(ll_default, _SSRowBase, i);
                setGridButtons(ll_default, _SSRowBase);
            }
        }
    }


    @Override
    public void onCheckedChanged(FlowRadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_1) {
            groupBottomIndex = 0;
            updateGridBottomUI();
        }
           else if (checkedId == R.id.rb_2) {
            groupBottomIndex = 1;
            updateGridBottomUI();
        }
          else if (checkedId == R.id.rb_3) {
            groupBottomIndex = 2;
            updateGridBottomUI();
        }
          else if (checkedId == R.id.rb_4) {
            groupBottomIndex = 3;
            updateGridBottomUI();
        }
           else if (checkedId == R.id.rb_21) {
            groupTopIndex = 0;
            updateGridTopUI();
        } else if (checkedId == R.id.rb_22) {
            groupTopIndex = 1;
            updateGridTopUI();
        } else if (checkedId == R.id.rb_23) {
            groupTopIndex = 2;
            updateGridTopUI();
        } else if (checkedId == R.id.rb_24) {
            groupTopIndex = 3;
            updateGridTopUI();
        }

        // Badges are refreshed after any tab change, including ids that match no branch.
        updateBadges();
    }
}
