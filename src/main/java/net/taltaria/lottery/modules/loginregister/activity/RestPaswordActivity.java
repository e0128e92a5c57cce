package net.taltaria.lottery.modules.loginregister.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.FindPassword;
import net.taltaria.lottery.modules.loginregister.model.LoginBaseModel;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.ProgressDialogUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 找回密码第二步：输入验证码和新密码，重设后回到登录
 */
public class RestPaswordActivity extends LCBaseActivity implements View.OnClickListener {

    private FindPassword findPassword;
    private String from;
    private EditText et_yzm;
    private EditText et_pwd1;
    private EditText et_pwd2;
    private Button btn_sendcode;
    private ProgressDialogUtil progressDialog;
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginregister_reset_password);
        super.setBackButton(this);
        from = getIntent().getStringExtra("apiType");
        findPassword = (FindPassword) getIntent().getSerializableExtra("FindPassword");

        TextView tv_account = (TextView) findViewById(R.id.tv_account);
        String target = findPassword.getPhone() != null ? findPassword.getPhone() : findPassword.getEmail();
        tv_account.setText("验证码已发送至：" + target
                + (findPassword.getUser() != null ? "\n用户名：" + findPassword.getUser().getUsername() : ""));
        et_yzm = (EditText) findViewById(R.id.et_yzm);
        et_pwd1 = (EditText) findViewById(R.id.et_pwd1);
        et_pwd2 = (EditText) findViewById(R.id.et_pwd2);
        btn_sendcode = (Button) findViewById(R.id.btn_sendcode);
        btn_sendcode.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);

        // 上一步刚发送过验证码
        time = new TimeCount(180000, 1000);
        time.start();
    }

    @Override
    protected void onDestroy() {
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_sendcode) {
            time.start();
            post(ConstantsURL.FORGET_SEND_CODE_URL, 0);
        } else if (v.getId() == R.id.btn_submit) {
            String pwd1 = et_pwd1.getText().toString();
            int flag = LoginRegisterUtils.checkPwd(pwd1);
            if (StringUtils.isBlank(et_yzm.getText().toString().trim())) {
                LoginRegisterUtils.setErrorTips(et_yzm, "验证码不能为空");
            } else if (flag != LoginRegisterUtils.PWD_NUM_CHR) {
                LoginRegisterUtils.setErrorTips(et_pwd1, LoginRegisterUtils.PWD_TIPS[flag]);
            } else if (!pwd1.equals(et_pwd2.getText().toString())) {
                LoginRegisterUtils.setErrorTips(et_pwd2, "两次输入的密码不一致");
            } else {
                post(ConstantsURL.FORGET_SET_PASSWORD_CODE_URL, 1);
            }
        }
    }

    private void post(String path, int requestNo) {
        hideKeyboard();
        progressDialog = new ProgressDialogUtil(this);
        progressDialog.showProgressDialog("请稍候...");
        List<NameValuePair> postparams = new ArrayList<>();
        postparams.add(new BasicNameValuePair("code", getCode(requestNo == 1)));
        ConnectionHelper.obtainInstance().httpPost(ConstantsURL.getAPI_Base_Url(this) + path, requestNo,
                postparams, requestReceiver, APPSUtil.getUserAgent(this));
    }

    private String getCode(boolean setPassword) {
        List<NameValuePair> params = LoginRegisterUtils.getCommonParameters(findPassword.getFrom(), this);
        params.add(new BasicNameValuePair("md5type", "apiforgot"));
        if (findPassword.getPhone() != null) {
            params.add(new BasicNameValuePair("phone", findPassword.getPhone()));
        } else {
            params.add(new BasicNameValuePair("email", findPassword.getEmail()));
        }
        if (setPassword) {
            params.add(new BasicNameValuePair("captcha", et_yzm.getText().toString().trim()));
            params.add(new BasicNameValuePair("password", et_pwd1.getText().toString()));
            if (findPassword.getUser() != null) {
                params.add(new BasicNameValuePair("uid", findPassword.getUser().getUid()));
                params.add(new BasicNameValuePair("username", findPassword.getUser().getUsername()));
            }
        }
        return Authcode.Encode(LoginRegisterUtils.getParametersString(params), "YOUR_FORGOT_API_KEY");
    }

    private final ConnectionHelper.RequestReceiver requestReceiver = new ConnectionHelper.RequestReceiver() {
        @Override
        public void onResult(int resultCode, int requestNo, String response) {
            progressDialog.dismissProgressDialog();
            LoginBaseModel model = null;
            if (resultCode == 10200 && response != null && response.length() > 0) {
                try {
                    model = new Gson().fromJson(response, LoginBaseModel.class);
                } catch (JsonSyntaxException e) {
                    Log.d("RestPaswordActivity", e.getMessage());
                }
            }
            if (requestNo == 0) {
                if (model != null && model.isSuccess()) {
                    Toast.makeText(RestPaswordActivity.this, "验证码已发送", Toast.LENGTH_LONG).show();
                } else {
                    time.onFinish();
                    Toast.makeText(RestPaswordActivity.this, model != null && model.getMsg() != null ? model.getMsg() : "验证码发送失败", Toast.LENGTH_LONG).show();
                }
            } else if (requestNo == 1) {
                if (model != null && model.isSuccess()) {
                    Toast.makeText(RestPaswordActivity.this, "密码重置成功，请使用新密码登录", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(RestPaswordActivity.this, LoginActivity.class);
                    intent.putExtra("apiType", from);
                    intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(RestPaswordActivity.this, model != null && model.getMsg() != null ? model.getMsg() : "密码重置失败", Toast.LENGTH_LONG).show();
                }
            }
        }
    };

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btn_sendcode.setText(" 重新发送 ");
            btn_sendcode.setBackgroundResource(R.drawable.bt_red);
            btn_sendcode.setClickable(true);
            this.cancel();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btn_sendcode.setClickable(false);
            btn_sendcode.setBackgroundResource(R.drawable.bt_grey);
            btn_sendcode.setText(" 重新发送(" + millisUntilFinished / 1000 + "秒) ");
        }
    }
}
