package net.taltaria.lottery.modules.suoshui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import net.taltaria.common.R;

/**
 * Editor of a condition with a single row (e.g. the blue ball's 大小, or 历史六红过滤).
 */
public class SSOneGridViewActivity extends SSBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suoshui_one_grid);
        if (!readCondition()) {
            return;
        }
        addRowView((LinearLayout) findViewById(R.id.ll_container), ssbase.getSsrowBase(), 0);
        initUI(this);
    }
}
