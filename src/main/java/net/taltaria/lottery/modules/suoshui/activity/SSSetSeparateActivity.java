package net.taltaria.lottery.modules.suoshui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.suoshui.SuoshuiUtils;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;

/**
 * Picks the separator of the numbers in a result, per lottery (extra "lotid"). Writes the prefs
 * SuoshuiUtils.getSeparate reads: "separate_ss_index_" + lotid and, for 自定义, "separate_ss_" + lotid.
 */
public class SSSetSeparateActivity extends LCBaseActivity {

    private String lotid;
    private RadioGroup rg_options;
    private EditText et_custom;
    private int custom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suoshui_set_option);
        setBackButton(this);
        lotid = getIntent().getStringExtra("lotid");
        ((TextView) findViewById(R.id.tv_title)).setText("分隔符设置");
        boolean p5 = SuoshuiUtils.isP5SuoShui(lotid);
        String[] names = getResources().getStringArray(p5 ? R.array.separate_ss_p5_name : R.array.separate_ss_name);
        custom = getResources().getStringArray(p5 ? R.array.separate_ss_p5_key : R.array.separate_ss_key).length - 2;
        rg_options = (RadioGroup) findViewById(R.id.rg_options);
        et_custom = (EditText) findViewById(R.id.et_custom);
        et_custom.setVisibility(View.VISIBLE);
        String customText = PreferencesUtils.getString(this, "separate_ss_" + lotid);
        et_custom.setText(customText == null ? "" : customText);
        int index = PreferencesUtils.getInt(this, "separate_ss_index_" + lotid);
        for (int i = 0; i <= custom; i++) {
            RadioButton rb = (RadioButton) LayoutInflater.from(this).inflate(R.layout.view_suoshui_option, rg_options, false);
            rb.setId(i + 1);
            rb.setText(names[i]);
            rg_options.addView(rb);
        }
        rg_options.check((index < 0 || index > custom ? 0 : index) + 1);
        findViewById(R.id.bt_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_confirm) {
            int index = rg_options.getCheckedRadioButtonId() - 1;
            if (index == custom) {
                String text = et_custom.getText().toString();
                if (StringUtils.isEmpty(text)) {
                    ToastUtils.toast(this, "请输入自定义分隔符");
                    return;
                }
                PreferencesUtils.putString(this, "separate_ss_" + lotid, text);
            }
            PreferencesUtils.putInt(this, "separate_ss_index_" + lotid, index);
            finish();
        } else {
            super.onClick(v);
        }
    }
}
