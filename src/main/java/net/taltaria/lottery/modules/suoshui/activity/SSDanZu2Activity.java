/*
 * Lets the user build a list of groups from an SSBase passed in the intent extra "zb", and returns
 * the edited SSBase as the "ssbase" result. Each group holds two rows. The current group's rows
 * are drawn as grids in ll_container. The add view clones group 0's first two rows into
 * selectedRows, which the ListView adapter shows and deleteZB trims. Each change to that list, or
 * to a row's include flag, rebuilds the option list shared by both spinners. The confirm button
 * validates the map and then replaces all its groups with selectedRows.
 */
package net.taltaria.lottery.modules.suoshui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.suoshui.adapter.SuoshuiDanzuListAdapter;
import net.taltaria.lottery.modules.suoshui.model.SSBase;
import net.taltaria.lottery.modules.suoshui.model.SSItem;
import net.taltaria.lottery.modules.suoshui.model.SSRowBase;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.widget.FlowRadioGroup;

/**
 * Implements the FlowRadioGroup listener so onCheckedChanged can switch which group the grids
 * show; ssbase and groupIndex are not declared here and come from SSBaseActivity.
 */
public class SSDanZu2Activity extends SSBaseActivity implements net.taltaria.lottery.widget.FlowRadioGroup.OnCheckedChangeListener {

    private LinearLayout ll_container;
    /**
     * Set only when the incoming title equals 两码合差; it hides the include/exclude choice on every
     * grid and adds that text to each grid title.
     */
    private boolean iSLMHC;
    private SuoshuiDanzuListAdapter adapter;
    private ListView listView;
    /**
     * Groups added by the user; every entry is built with exactly two rows, and the include flag
     * of the row at index 1 is what getRCData counts.
     */
    private List<List<SSRowBase>> selectedRows = new ArrayList<>();
    /**
     * One adapter backs both spinners, so refilling it changes both option lists at once.
     */
    private ArrayAdapter<String> rcAdapter;
    private Spinner spinner1, spinner2;
    private CheckBox cb_cfsz;
    private String lotid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suoshui_danzu2);
        // The intent must carry extras holding "zb", or this line or the loop below throws; the
        // same object is later handed back as the result.
        ssbase = (SSBase) getIntent().getExtras().get("zb");
        // Seeds the list from existing groups whose first row has values, cloning rows 0 and 1, so
        // each such group needs at least two rows. If no group's first row has values, the list
        // starts empty.
        for (int key : ssbase.getGroupRowMap().keySet()) {
            if (ssbase.getGroupRowMap().get(key).get(0).hasValues()) {
                List<SSRowBase> rowList = new ArrayList<SSRowBase>();
                List<SSRowBase> srcRowList = ssbase.getGroupRowMap().get(key);
                new SSRowBase();
                rowList.add(srcRowList.get(0).clone());
                new SSRowBase();
                rowList.add(srcRowList.get(1).clone());
                selectedRows.add(rowList);
            }
        }

        if (ssbase.getTitle().equals("两码合差")) {
            iSLMHC = true;
        }
        if (getIntent().getExtras().containsKey("lotid")) {
            lotid = (String) getIntent().getExtras().get("lotid");
        }

        // initView must run before clear() and updateUI(), because it sets ll_container and gives
        // each grid the id i + 17500 that they look up.
        initView();
        super.initUI(this);
        listView = (ListView) findViewById(R.id.listView_result);
        adapter = new SuoshuiDanzuListAdapter(this);
        listView.setAdapter(adapter);
        adapter.setData(selectedRows, true);

        spinner1 = (Spinner) findViewById(R.id.sp_1);
        // Stores the selected position, not its text, as rc1; since the options are "0", "1" and
        // so on, position and text match.
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int index, long arg3) {
                ssbase.setRc1(index);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        spinner2 = (Spinner) findViewById(R.id.sp_2);
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int index, long arg3) {
                ssbase.setRc2(index);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        // Built after selectedRows is seeded, so the first options already count the included
        // second rows.
        rcAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getRCData());
        rcAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner1.setAdapter(rcAdapter);
        spinner2.setAdapter(rcAdapter);
        spinner1.setSelection(ssbase.getRc1());
        spinner2.setSelection(ssbase.getRc2());

        cb_cfsz = (CheckBox) findViewById(R.id.cb_cfsz);
        // Checked only when the saved flag is set and at least one group exists.
        cb_cfsz.setChecked(ssbase.isInclude() && selectedRows.size() > 0);

        ((Button) findViewById(R.id.bt_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //校验
                for (int key : ssbase.getGroupRowMap().keySet()) {
                    List<SSRowBase> rowList = ssbase.getGroupRowMap().get(key);
                    SSRowBase tmJiaoRow = rowList.get(0);
                    SSRowBase numRow = rowList.get(1);
                    if (tmJiaoRow.hasValues() && !numRow.hasValues()) {
                        String errorMsg = tmJiaoRow.getTitle() + numRow.getTitle() + "不能为空";
                        ToastUtils.toast(SSDanZu2Activity.this, errorMsg,
                                Toast.LENGTH_SHORT, 2);
                        return;
                    }
                    if (!tmJiaoRow.hasValues() && numRow.hasValues()) {
                        String errorMsg = tmJiaoRow.getTitle() + "不能为空";
                        ToastUtils.toast(SSDanZu2Activity.this, errorMsg,
                                Toast.LENGTH_SHORT, 2);
                        return;
                    }
                }

                //将单组赋值
                List<SSRowBase> currentRows = ssbase.getGroupRowMap().get(0);
                //清空ssbase中原有数据
                ssbase.getGroupRowMap().clear();

                // Rewrites the map with keys 0 to n-1 in list order and retitles each first row;
                // for example, three groups become keys 0, 1, 2 titled 胆码1, 胆码2, 胆码3. Selections
                // left in the grids without pressing add are not included.
                for (int i = 0; i < selectedRows.size(); i++) {
                    List<SSRowBase> rowList = selectedRows.get(i);
                    rowList.get(0).setTitle("胆码" + (i + 1));
                    ssbase.getGroupRowMap().put(i, rowList);
                }

                //如果未添加，将原有数据添加
                if (ssbase.getGroupRowMap().size() == 0) {
                    ssbase.getGroupRowMap().put(0, currentRows);
                }

                ssbase.setInclude(cb_cfsz.isChecked());
                Intent resultIntent = new Intent();
                resultIntent.putExtra("ssbase", ssbase);
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        });
        // clear() runs after the grids exist, so the editor opens with every item in group 0's
        // rows deselected.
        updateBadges();
        clear();
        if (lotid != null && (lotid.equals("dlt") || lotid.equals("ssq"))) {
            findViewById(R.id.ll_cfsz).setVisibility(View.INVISIBLE);
        }
        findViewById(R.id.ll_cfsz).setVisibility(View.INVISIBLE);
    }

    /**
     * Turns off the include flag and deselects every item in group 0's rows, then redraws each
     * grid by its id i + 17500, which initView must already have created. Called after each add so
     * the next entry starts blank.
     */
    private void clear() {
        List<SSRowBase> rowList = ssbase.getGroupRowMap().get(0);
        for (int i = 0; i < rowList.size(); i++) {
            SSRowBase row = rowList.get(i);
            row.setInclude(false);
            List<SSItem> resList = row.getIssueList();
            for (int j = 0; j < resList.size(); j++) {
                SSItem item = resList.get(j);
                item.setSelected(false);
            }
            LinearLayout ll = (LinearLayout) ll_container.findViewById(i + 17500);
            setGridView(ll, row, i);
            setGridButtons(ll, row, i);
        }
    }

    /**
     * Starts the count at 1 and adds one for each group whose second row is included, then lists
     * "0" up to the count minus one. For example, two included groups give a count of 3 and the
     * options "0", "1", "2". With none included, the count stays 1 and the list is empty.
     */
    private ArrayList<String> getRCData() {
        ArrayList<String> rcData = new ArrayList<>();
        int groupCnt = 1;
        for (int i = 0; i < selectedRows.size(); i++) {
            SSRowBase row = selectedRows.get(i).get(1);
            if (row.isInclude()) {
                groupCnt++;
            }
        }

        if (groupCnt > 1) {
            for (int i = 0; i < groupCnt; i++) {
                rcData.add("" + i);
            }
        }
        return rcData;
    }

    /**
     * Refills the shared adapter in place; ArrayAdapter notifies its views on clear and addAll by
     * default, so both spinners refresh.
     */
    public void udpateRongcuo() {
        this.rcAdapter.clear();
        this.rcAdapter.addAll(getRCData().toArray(new String[]{}));
    }

    private void initView() {
        ll_container = (LinearLayout) findViewById(R.id.ll_container);
        // Inflates one grid per row of the group at groupIndex, with ids i + 17500 for later
        // lookup; the add view is appended last.
        List<SSRowBase> rowList = ssbase.getGroupRowMap().get(groupIndex);
        for (int i = 0; i < rowList.size(); i++) {
            SSRowBase row = rowList.get(i);
            LinearLayout ll_grid = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_suoshui_gird, ll_container, false);
            ll_grid.setId(i + 17500);
            setGridView(ll_grid, row, i);
            setGridButtons(ll_grid, row, i);
            ll_container.addView(ll_grid);
        }

        LinearLayout ll_grid = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_suoshui_add, ll_container, false);
        ll_grid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clones group 0's first two rows, and both must have a selection before anything
                // is added; otherwise a toast is shown and the list is left unchanged.
                List<SSRowBase> rowList = new ArrayList();
                List<SSRowBase> srcRowList = ssbase.getGroupRowMap().get(0);
                new SSRowBase();
                rowList.add(srcRowList.get(0).clone());
                new SSRowBase();
                rowList.add(srcRowList.get(1).clone());

                SSRowBase tmJiaoRow = rowList.get(0);
                SSRowBase numRow = rowList.get(1);

                if (!tmJiaoRow.hasValues()) {
                    String errorMsg = "请选择胆码。";
                    ToastUtils.toast(SSDanZu2Activity.this, errorMsg,
                            Toast.LENGTH_SHORT, 2);
                    return;
                }
                if (!numRow.hasValues()) {
                    String errorMsg = "请选择胆码出现次数。";
                    ToastUtils.toast(SSDanZu2Activity.this, errorMsg,
                            Toast.LENGTH_SHORT, 2);
                    return;
                }
                // After a successful add, the list, the spinner options and the grids are
                // refreshed in that order.
                selectedRows.add(rowList);
                adapter.setData(selectedRows, true);
                udpateRongcuo();
                clear();
            }
        });
        ll_container.addView(ll_grid);
    }

    /**
     * Removes the group at position (List.remove throws for an index out of range) and refreshes
     * the list and spinner options; the grids are left as they are.
     */
    public void deleteZB(int position) {
        selectedRows.remove(position);
        adapter.setData(selectedRows, true);
        udpateRongcuo();
    }

    /**
     * Redraws the grids for the current groupIndex using the ids from initView, so each row index
     * needs a grid that initView created.
     */
    private void updateUI() {
        List<SSRowBase> rowList = ssbase.getGroupRowMap().get(groupIndex);
        for (int i = 0; i < rowList.size(); i++) {
            SSRowBase row = rowList.get(i);
            LinearLayout ll = (LinearLayout) ll_container.findViewById(i + 17500);
            setGridView(ll, row, i);
            setGridButtons(ll, row, i);
        }
    }

    /**
     * Binds one grid's include/exclude toggle to its row. It runs again on every redraw, and each
     * call replaces the click listeners, so the toggles act on the row passed in by the latest
     * call.
     */
    public void setGridButtons(LinearLayout ll, SSRowBase row, int rowIndex) {
        final ImageView iv_include = (ImageView) ll.findViewById(R.id.iv_include);
        final ImageView iv_exclude = (ImageView) ll.findViewById(R.id.iv_exclude);
        TextView tv_include = (TextView) ll.findViewById(R.id.tv_include);
        TextView tv_exclude = (TextView) ll.findViewById(R.id.tv_exclude);

        tv_include.setText("容错");
        tv_exclude.setText("不容错");

        LinearLayout ll_include = (LinearLayout) ll.findViewById(R.id.ll_include);
        ll_include.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the side already chosen does nothing; otherwise the flag flips, the
                // icons swap and the spinner options are rebuilt.
                if (row.isInclude()) return;
                row.setInclude(true);
                iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
                iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
                udpateRongcuo();
            }
        });
        LinearLayout ll_exclude = (LinearLayout) ll.findViewById(R.id.ll_exclude);
        ll_exclude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!row.isInclude()) return;
                row.setInclude(false);
                iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
                iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
                udpateRongcuo();
            }
        });

        //首行或两码合差时隐藏容错选择
        if (rowIndex == 0 || this.iSLMHC) {
            ll_include.setVisibility(View.INVISIBLE);
            ll_exclude.setVisibility(View.INVISIBLE);
            ll.findViewById(R.id.ll_title).setVisibility(View.GONE);
        }
        // The icons follow the row's stored flag, so after clear() every grid shows the exclude
        // side checked.
        if (row.isInclude()) {
            iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
            iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
        } else {
            iv_include.setImageDrawable(getResources().getDrawable(R.drawable.icon_unchecked_white));
            iv_exclude.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_white));
        }
        ((TextView) ll.findViewById(R.id.tv_title)).setText(row.getGroupTitle() + (this.iSLMHC ? "两码合差" : "") + row.getTitle());
    }

    /**
     * Maps rb_1 to rb_6 onto groupIndex 0 to 5; any other id keeps the current index, and the
     * grids and badges are redrawn either way.
     */
    @Override
    public void onCheckedChanged(net.taltaria.lottery.widget.FlowRadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_1) {
            groupIndex = 0;
        } else if (checkedId == R.id.rb_2) {
            groupIndex = 1;
        } else if (checkedId == R.id.rb_3) {
            groupIndex = 2;
        } else if (checkedId == R.id.rb_4) {
            groupIndex = 3;
        } else if (checkedId == R.id.rb_5) {
            groupIndex = 4;
        } else if (checkedId == R.id.rb_6) {
            groupIndex = 5;
        }
        updateUI();
        updateBadges();
    }

}
