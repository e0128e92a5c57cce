package net.taltaria.lottery.modules.loginregister.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import net.taltaria.lottery.modules.loginregister.model.LoginBaseModel;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.ProgressDialogUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 手机安全设置-验证手机：向已绑定的手机发送验证码并校验
 */
public class VerifyPhoneActivity extends LCBaseActivity implements View.OnClickListener {

    private TextView tv_phone;
    private EditText et_yzm;
    private Button btn_sendcode;
    private ProgressDialogUtil progressDialog;
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginregister_verify_phone);
        super.setBackButton(this);
        time = new TimeCount(180000, 1000);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        et_yzm = (EditText) findViewById(R.id.et_yzm);
        btn_sendcode = (Button) findViewById(R.id.btn_sendcode);
        btn_sendcode.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        //未登录则先登录
        if (LoginRegisterUtils.getUser(this) == null) {
            this.gotoLogin(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        User user = LoginRegisterUtils.getUser(this);
        tv_phone.setText(user == null ? "" : "验证码将发送至已绑定的手机：" + user.getPhone());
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
        User user = LoginRegisterUtils.getUser(this);
        if (v.getId() == R.id.btn_sendcode) {
            if (user == null || StringUtils.isBlank(user.getPhone())) {
                Toast.makeText(this, "您还没有绑定手机", Toast.LENGTH_LONG).show();
                return;
            }
            time.start();
            post(ConstantsURL.VERIFY_PHONE_SEND_CODE_URL, 0, user);
        } else if (v.getId() == R.id.btn_submit) {
            if (StringUtils.isBlank(et_yzm.getText().toString().trim())) {
                LoginRegisterUtils.setErrorTips(et_yzm, "验证码不能为空");
                return;
            }
            if (user != null) {
                post(ConstantsURL.VERIFY_PHONE_URL, 1, user);
            }
        }
    }

    private void post(String path, int requestNo, User user) {
        hideKeyboard();
        progressDialog = new ProgressDialogUtil(this);
        progressDialog.showProgressDialog("请稍候...");
        List<NameValuePair> params = LoginRegisterUtils.getCommonParameters("LB_AND", this);
        params.add(new BasicNameValuePair("uid", user.getUid()));
        params.add(new BasicNameValuePair("phone", user.getPhone()));
        if (requestNo == 1) {
            params.add(new BasicNameValuePair("captcha", et_yzm.getText().toString().trim()));
        }
        List<NameValuePair> postparams = new ArrayList<>();
        postparams.add(new BasicNameValuePair("code",
                Authcode.Encode(LoginRegisterUtils.getParametersString(params), "LECAI_EDIT_API")));
        ConnectionHelper.obtainInstance().httpPost(ConstantsURL.getAPI_Base_Url(this) + path, requestNo,
                postparams, requestReceiver, APPSUtil.getUserAgent(this));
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
                    Log.d("VerifyPhoneActivity", e.getMessage());
                }
            }
            if (model != null && model.isSuccess()) {
                if (requestNo == 0) {
                    Toast.makeText(VerifyPhoneActivity.this, "验证码已发送", Toast.LENGTH_LONG).show();
                } else {
                    new AlertDialog.Builder(VerifyPhoneActivity.this).setTitle("提示").setMessage("手机验证成功，请继续发帖")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    setResult(RESULT_OK);
                                    VerifyPhoneActivity.this.finish();
                                }
                            }).show();
                }
            } else {
                if (requestNo == 0) {
                    time.onFinish();
                }
                String fail = requestNo == 0 ? "验证码发送失败" : "手机验证失败";
                Toast.makeText(VerifyPhoneActivity.this, model != null && model.getMsg() != null ? model.getMsg() : fail, Toast.LENGTH_LONG).show();
            }
        }
    };

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btn_sendcode.setText(" 获取验证码 ");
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
