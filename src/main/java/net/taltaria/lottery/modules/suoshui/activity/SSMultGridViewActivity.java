package net.taltaria.lottery.modules.suoshui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.suoshui.model.SSRowBase;

import java.util.List;

/**
 * Editor of a condition made of several rows, one grid (or two check boxes) per row. 断组 and
 * 分解式 keep or exclude as a whole, so they get one 保留 / 排除 for the condition.
 */
public class SSMultGridViewActivity extends SSBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suoshui_one_grid);
        if (!readCondition()) {
            return;
        }
        LinearLayout ll_container = (LinearLayout) findViewById(R.id.ll_container);
        boolean whole = "断组".equals(ssbase.getTitle()) || "分解式".equals(ssbase.getTitle());
        if (whole) {
            LinearLayout ll = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_suoshui_include, ll_container, false);
            bindInclude(ll, new Flag() {
                @Override
                public boolean get() {
                    return ssbase.isInclude();
                }

                @Override
                public void set(boolean include) {
                    ssbase.setInclude(include);
                }
            });
            ll_container.addView(ll);
        }
        List<SSRowBase> rows = ssbase.getRowList();
        for (int i = 0; i < rows.size(); i++) {
            LinearLayout ll = addRowView(ll_container, rows.get(i), i);
            if (whole) {
                ll.findViewById(R.id.ll_include).setVisibility(View.GONE);
                ll.findViewById(R.id.ll_exclude).setVisibility(View.GONE);
            }
        }
        initUI(this);
    }
}
