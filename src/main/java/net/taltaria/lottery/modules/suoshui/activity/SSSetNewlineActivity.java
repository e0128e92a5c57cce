package net.taltaria.lottery.modules.suoshui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.utils.PreferencesUtils;

/**
 * Picks how many tickets a line of a 3D result holds, per lottery (extra "lotid"). Writes the pref
 * SuoshuiUtils.getNewline reads: "newline_ss_index_" + lotid, an index into R.array.newline_ss_key.
 */
public class SSSetNewlineActivity extends LCBaseActivity {

    private String lotid;
    private RadioGroup rg_options;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suoshui_set_option);
        setBackButton(this);
        lotid = getIntent().getStringExtra("lotid");
        ((TextView) findViewById(R.id.tv_title)).setText("结果格式设置");
        String[] names = getResources().getStringArray(R.array.newline_ss_name);
        rg_options = (RadioGroup) findViewById(R.id.rg_options);
        for (int i = 0; i < names.length; i++) {
            RadioButton rb = (RadioButton) LayoutInflater.from(this).inflate(R.layout.view_suoshui_option, rg_options, false);
            rb.setId(i + 1);
            rb.setText(names[i]);
            rg_options.addView(rb);
        }
        int index = PreferencesUtils.getInt(this, "newline_ss_index_" + lotid);
        rg_options.check((index < 0 || index >= names.length ? names.length - 1 : index) + 1);
        findViewById(R.id.bt_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_confirm) {
            PreferencesUtils.putInt(this, "newline_ss_index_" + lotid, rg_options.getCheckedRadioButtonId() - 1);
            finish();
        } else {
            super.onClick(v);
        }
    }
}
