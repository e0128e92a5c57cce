package net.taltaria.lottery.modules.suoshui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.suoshui.model.SSRowBase;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.widget.FlowRadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Editor of the 3D 号码胆组 and 两码合差: one tab per group, each group a row of numbers and a
 * row of counts. For 号码胆组 a group can be marked 容错, and the two spinners give how many of
 * those may fail.
 */
public class SSDanZuActivity extends SSBaseActivity implements FlowRadioGroup.OnCheckedChangeListener {

    private static final int[] TABS = {R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.rb_4, R.id.rb_5, R.id.rb_6};
    private LinearLayout ll_container;
    private boolean lmhc;
    private ArrayAdapter<String> rcAdapter;
    private final List<Integer> keys = new ArrayList<Integer>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suoshui_danzu);
        if (!readCondition()) {
            return;
        }
        lmhc = "两码合差".equals(ssbase.getTitle());
        ll_container = (LinearLayout) findViewById(R.id.ll_container);
        keys.addAll(ssbase.getGroupRowMap().keySet());
        for (int i = 0; i < TABS.length; i++) {
            RadioButton rb = (RadioButton) findViewById(TABS[i]);
            if (i < keys.size()) {
                rb.setText(ssbase.getGroupRowMap().get(keys.get(i)).get(0).getGroupTitle());
                addBadge(rb, keys.get(i));
            } else {
                rb.setVisibility(View.GONE);
            }
        }
        if (lmhc) {
            findViewById(R.id.ll_rc).setVisibility(View.GONE);
        } else {
            rcAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getRCData());
            rcAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            bindSpinner(R.id.sp_1, ssbase.getRc1(), true);
            bindSpinner(R.id.sp_2, ssbase.getRc2(), false);
        }
        initUI(this);
        ((FlowRadioGroup) findViewById(R.id.rg_type)).check(R.id.rb_1);
        updateBadges();
    }

    private void bindSpinner(int id, int selection, final boolean first) {
        Spinner spinner = (Spinner) findViewById(id);
        spinner.setAdapter(rcAdapter);
        if (selection < rcAdapter.getCount()) {
            spinner.setSelection(selection);
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (first) {
                    ssbase.setRc1(position);
                } else {
                    ssbase.setRc2(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /** "0".."n", n = the groups with numbers that are marked 容错; empty when there is none. */
    private ArrayList<String> getRCData() {
        ArrayList<String> data = new ArrayList<String>();
        int n = 0;
        for (int key : keys) {
            List<SSRowBase> rows = ssbase.getGroupRowMap().get(key);
            if (rows.get(0).hasValues() && rows.get(1).isInclude()) {
                n++;
            }
        }
        for (int i = 0; n > 0 && i <= n; i++) {
            data.add("" + i);
        }
        return data;
    }

    private void updateRongcuo() {
        ArrayList<String> data = getRCData();
        if (rcAdapter != null && rcAdapter.getCount() != data.size()) {
            rcAdapter.clear();
            rcAdapter.addAll(data);
        }
    }

    @Override
    public void onCheckedChanged(FlowRadioGroup group, int checkedId) {
        for (int i = 0; i < TABS.length && i < keys.size(); i++) {
            if (TABS[i] == checkedId) {
                groupIndex = keys.get(i);
            }
        }
        ll_container.removeAllViews();
        List<SSRowBase> rows = ssbase.getGroupRowMap().get(groupIndex);
        for (int i = 0; i < rows.size(); i++) {
            final SSRowBase row = rows.get(i);
            LinearLayout ll = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_suoshui_gird, ll_container, false);
            setGridView(ll, row, i);
            if (i == 1 && !lmhc) {
                ((TextView) ll.findViewById(R.id.tv_include)).setText("容错");
                ((TextView) ll.findViewById(R.id.tv_exclude)).setText("不容错");
                bindInclude(ll, new Flag() {
                    @Override
                    public boolean get() {
                        return row.isInclude();
                    }

                    @Override
                    public void set(boolean include) {
                        row.setInclude(include);
                        updateRongcuo();
                    }
                });
            } else {
                ll.findViewById(R.id.ll_include).setVisibility(View.GONE);
                ll.findViewById(R.id.ll_exclude).setVisibility(View.GONE);
            }
            ll_container.addView(ll);
        }
        updateBadges();
    }

    @Override
    protected void updateBadges() {
        super.updateBadges();
        updateRongcuo();
    }

    /** A group needs both its numbers and its counts, or neither. */
    @Override
    protected void returnResult() {
        for (int key : keys) {
            List<SSRowBase> rows = ssbase.getGroupRowMap().get(key);
            if (rows.get(0).hasValues() != rows.get(1).hasValues()) {
                SSRowBase empty = rows.get(0).hasValues() ? rows.get(1) : rows.get(0);
                ToastUtils.toast(this, rows.get(0).getGroupTitle() + empty.getTitle() + "不能为空", Toast.LENGTH_SHORT, 2);
                return;
            }
        }
        super.returnResult();
    }
}
