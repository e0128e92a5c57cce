/*
 * Drives a screen that binds a phone number, verifies a real name and ID card number, or skips
 * both, for a logged-in user. The LoginBaseModel passed in the intent decides which input rows are
 * shown and which checks onClick runs. Each of the three actions builds its parameters, encodes
 * them with Authcode into one "code" field and posts it with a request id: 0 sends the SMS code, 1
 * submits and 2 skips. The shared requestReceiver branches on that id. A TimeCount countdown locks
 * the send-code button while a code is pending, and onDestroy cancels it.
 */
package net.taltaria.lottery.modules.loginregister.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.LoginBaseModel;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.modules.other.ExternalLinksActivity;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.GsonUtils;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.ProgressDialogUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 手机绑定
 * 实名认证
 *
 */
public class BindActivity extends LCBaseActivity implements View.OnClickListener {

    /**
     * Countdown that locks btn_sendcode after a send. It is created in onCreate, started in
     * onClick and cancelled in onDestroy. The receiver also calls its onFinish to unlock the
     * button early.
     */
    private TimeCount time;
    private Button btn_submit;
    private Button btn_sendcode;
    private Button btn_skip;
    /**
     * Replaced on every request, so requestReceiver always dismisses the dialog of the most recent
     * call.
     */
    private ProgressDialogUtil progressDialog;
    /**
     * Read from the intent extra "LoginBaseModel". Its needBindPhone and needBindRealName flags
     * decide which rows are visible, which fields onClick validates and which fields getCode
     * sends. When it is null, the send and submit buttons do nothing.
     */
    private LoginBaseModel loginBaseModel;
    private EditText et_yzm;
    private EditText et_name;
    private EditText et_id;
    private EditText et_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 180000 ms total with 1000 ms ticks. The label shows whole seconds by integer division,
        // so 179999 ms is shown as 179.
        time = new TimeCount(180000, 1000);
        setContentView(R.layout.activity_loginregister_bind);
        super.setBackButton(this);

        btn_skip = (Button) findViewById(R.id.btn_skip);
        btn_skip.setOnClickListener(this);
        loginBaseModel = (LoginBaseModel) getIntent().getSerializableExtra("LoginBaseModel");
        if (loginBaseModel != null) {
            // The skip button stays hidden unless the model's skipnext is exactly "1".
            if (loginBaseModel.getSkipnext() != null && loginBaseModel.getSkipnext().equals("1")) {
                btn_skip.setVisibility(View.VISIBLE);
            }

            // Name and ID rows are hidden when real-name binding is not needed or a real name is
            // already present.
            if (!loginBaseModel.needBindRealName() || !StringUtils.isEmpty(loginBaseModel.getRealname())) {
                findViewById(R.id.tr_name).setVisibility(View.GONE);
                findViewById(R.id.tr_id).setVisibility(View.GONE);
            }

            // Phone and code rows are hidden on the same rule, using the phone flag and the
            // existing phone.
            if (!loginBaseModel.needBindPhone() || !StringUtils.isEmpty(loginBaseModel.getPhone())) {
                findViewById(R.id.tr_phone).setVisibility(View.GONE);
                findViewById(R.id.tr_code).setVisibility(View.GONE);
            }
        }

        TextView tv_rule = (TextView) findViewById(R.id.tv_rule);
        tv_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BindActivity.this, ExternalLinksActivity.class);
                // Opens the account-name rules page: a forum thread path appended to the BBS base
                // URL, shown in ExternalLinksActivity.
                intent.putExtra("url", ConstantsURL.getBBSH5_Base_Url(BindActivity.this) + "forum/2/thread/5901959");
                intent.putExtra("title", "互联网用户账号名称管理规定");
                startActivity(intent);
            }
        });

        //未登录则退出
        if (LoginRegisterUtils.getUser(this) == null) {
            // onCreate does not return here, so the views below are still wired up after the login
            // screen is requested.
            this.gotoLogin(this);
        }

        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);

        btn_sendcode = (Button) findViewById(R.id.btn_sendcode);
        btn_sendcode.setOnClickListener(this);

        et_yzm = (EditText) findViewById(R.id.et_yzm);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_name = (EditText) findViewById(R.id.et_name);
        et_id = (EditText) findViewById(R.id.et_ID);

        // Keeps the soft keyboard open when the screen appears, since it is mostly text input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * 发送手机验证码
     */
    private void sendcode() {
        hideKeyboard();

        progressDialog = new ProgressDialogUtil(this);
        progressDialog.showProgressDialog("请稍候...");

        String url = ConstantsURL.getAPI_Base_Url(this) + "Regist/sendcode.html";
        ConnectionHelper helper = ConnectionHelper.obtainInstance();

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("code", getSMSCode()));
        // Request id 0 makes requestReceiver treat the reply as a send-code result.
        helper.httpPost(url, 0, params, requestReceiver, APPSUtil.getUserAgent(BindActivity.this));
    }

    /**
     * 绑定手机、实名认证
     */
    private void submit() {
        hideKeyboard();

        progressDialog = new ProgressDialogUtil(this);
        progressDialog.showProgressDialog("请稍候...");

        String url = ConstantsURL.getAPI_Base_Url(this) + "appedit/realname";
        ConnectionHelper helper = ConnectionHelper.obtainInstance();

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("code", getCode()));
        // Request id 1 selects the submit branch of requestReceiver.
        helper.httpPost(url, 1, params, requestReceiver, APPSUtil.getUserAgent(BindActivity.this));
    }

    /**
     * 跳过
     */
    private void skip() {
        hideKeyboard();

        progressDialog = new ProgressDialogUtil(this);
        progressDialog.showProgressDialog("请稍候...");

        String url = ConstantsURL.getAPI_Base_Url(this) + "appedit/nextskip";
        ConnectionHelper helper = ConnectionHelper.obtainInstance();

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("code", getSkipCode()));
        // Request id 2 selects the skip branch, which has its own parsing and error toast.
        helper.httpPost(url, 2, params, requestReceiver, APPSUtil.getUserAgent(BindActivity.this));
    }


    /**
     * 发送短信验证码code参数获取
     */
    private String getSMSCode() {
        // The phone number travels only inside the encoded string. Common parameters plus md5type
        // "newphone" and the trimmed phone are serialized by getParametersString, then encoded
        // with the registration key.
        List<NameValuePair> params = LoginRegisterUtils.getCommonParameters(LoginRegisterUtils.getFrom(BindActivity.this), BindActivity.this);
        params.add(new BasicNameValuePair("md5type", "newphone"));
        params.add(new BasicNameValuePair("phone", et_phone.getText().toString().trim()));
        String temp = LoginRegisterUtils.getParametersString(params);

        String authcode = Authcode.Encode(temp, "LECAI_REGIST_API");
        return authcode;
    }

    /**
     * 绑定手机、绑定真实姓名code参数获取
     */
    private String getCode() {
        List<NameValuePair> params = LoginRegisterUtils.getCommonParameters(LoginRegisterUtils.getFrom(this), this);

        // Assumes a stored user exists, because getUid is called directly on the result of
        // getUser.
        params.add(new BasicNameValuePair("uid", LoginRegisterUtils.getUser(BindActivity.this).getUid()));
        // The code and the mobile number are both trimmed.
        if (loginBaseModel.needBindPhone()) {
            params.add(new BasicNameValuePair("sms", et_yzm.getText().toString().trim()));
            params.add(new BasicNameValuePair("mobile", et_phone.getText().toString().trim()));
        }

        // The ID number is trimmed before it is sent. Both fields are added only when the model
        // asks for real-name binding, matching the checks in onClick.
        if (loginBaseModel.needBindRealName()) {
            params.add(new BasicNameValuePair("idcard", et_id.getText().toString().trim()));
            params.add(new BasicNameValuePair("realname", et_name.getText().toString()));
        }

        String temp = LoginRegisterUtils.getParametersString(params);
        String authcode = Authcode.Encode(temp, "LECAI_API");
        return authcode;
    }

    /**
     * 跳过code参数获取
     */
    private String getSkipCode() {
        List<NameValuePair> params = LoginRegisterUtils.getCommonParameters(LoginRegisterUtils.getFrom(this), this);
        // The skip request identifies the user by uid alone, with no form input.
        params.add(new BasicNameValuePair("uid", LoginRegisterUtils.getUser(BindActivity.this).getUid()));
        String temp = LoginRegisterUtils.getParametersString(params);
        String authcode = Authcode.Encode(temp, "LECAI_API");
        return authcode;
    }


    @Override
    public void onClick(View view) {
        // The base activity sees every click before the branches below.
        super.onClick(view);

        // Skip is handled before the model null check, so it works even when no model was passed.
        if (view.getId() == R.id.btn_skip) {
            skip();
            return;
        }

        if (loginBaseModel == null) {
            return;
        }

        // The phone is required for both sending a code and submitting, but only when phone
        // binding is needed.
        if (loginBaseModel.needBindPhone() && StringUtils.isBlank(et_phone.getText().toString().trim())) {
            LoginRegisterUtils.setErrorTips(et_phone, "手机号不能为空");
            return;
        }

        if (view.getId() == R.id.btn_sendcode) {
            //验证码倒计时
            time.start();
            sendcode();
        } else if (view.getId() == R.id.btn_submit) {
            if (loginBaseModel.needBindPhone() && StringUtils.isBlank(et_yzm.getText().toString().trim())) {
                LoginRegisterUtils.setErrorTips(et_yzm, "验证码不能为空");
                return;
            }

            // All real-name checks run only when the model requires real-name binding, and they
            // stop at the first failure.
            if (loginBaseModel.needBindRealName()) {
                String realName = et_name.getText().toString().trim();
                if (StringUtils.isBlank(realName)) {
                    LoginRegisterUtils.setErrorTips(et_name, "真实姓名不能为空");
                    return;
                }
                if (!StringUtils.isChinese(realName)) {
                    LoginRegisterUtils.setErrorTips(et_name, "真实姓名必须是汉字");
                    return;
                }
                // Length counts characters of the trimmed name. For example, a 2-character name
                // passes and a 5-character name is rejected.
                if (realName.length() < 2 || realName.length() > 4) {
                    LoginRegisterUtils.setErrorTips(et_name, "真实姓名长度2-4个汉字");
                    return;
                }

                if (!StringUtils.isIDCard(et_id.getText().toString().trim())) {
                    LoginRegisterUtils.setErrorTips(et_id, "请输入有效的身份证号码");
                    return;
                }
            }

            submit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick from touching the button after the activity is gone.
        time.cancel();
        super.onDestroy();
    }

    /**
     * 请求回调：0 发送验证码，1 提交，2 跳过
     */
    private final ConnectionHelper.RequestReceiver requestReceiver = new ConnectionHelper.RequestReceiver() {
        @Override
        public void onResult(int code, int methodName, String result) {
            // methodName is the request id that was passed to httpPost.
            if (methodName == 0 || methodName == 1) {
                // Only status 10200 with a non-empty body is parsed. Any other reply shows the
                // failure toast chosen by request id.
                if (code == 10200 && result != null && result.length() > 0) {
                    try {
                        Gson gson = new Gson();
                        LoginBaseModel loginBaseModel = gson.fromJson(result, LoginBaseModel.class);

                        // A status of "1" counts as success. For a send-code reply nothing more
                        // happens, and the countdown keeps running.
                        if (loginBaseModel.getStatus().equals("1")) {
                            if (methodName == 1) {
                                //绑定手机
                                String userString = PreferencesUtils.getString(BindActivity.this, "preference_user");
                                if (StringUtils.isBlank(userString)) {
                                    progressDialog.dismissProgressDialog();
                                    return;
                                }

                                User user = GsonUtils.fromJson(userString, User.class);
                                if (StringUtils.isBlank((user.getPassword()))) {
                                    progressDialog.dismissProgressDialog();
                                    return;
                                }

                                if (StringUtils.isBlank(user.getUsername()) && StringUtils.isBlank(user.getPhone())) {
                                    progressDialog.dismissProgressDialog();
                                    return;
                                }

                                // The entered phone number is copied into both uname and phone of
                                // the User parsed here.
                                user.setUname(et_phone.getText().toString().trim());
                                user.setPhone(et_phone.getText().toString().trim());

                                new LoginRegisterUtils(BindActivity.this).backgoundLogin();

                                // The activity finishes with RESULT_OK only after the user
                                // confirms this dialog, not as soon as the reply arrives.
                                new AlertDialog.Builder(BindActivity.this).setTitle("提示").setMessage("实名认证成功").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        Intent intent = new Intent();
                                        setResult(RESULT_OK, intent);
                                        BindActivity.this.finish();
                                    }
                                }).show();
                            }
                        } else {
                            Toast.makeText(BindActivity.this, loginBaseModel.getMsg(), Toast.LENGTH_LONG).show();
                            if (methodName == 0) {
                                // A rejected send unlocks the button, so the user can retry
                                // without waiting out the 180 seconds.
                                time.onFinish();
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        // A malformed body is only logged, and the dialog is still dismissed at
                        // the end of onResult.
                        Log.d("error: ", e.getMessage());
                    }
                } else {
                    Toast.makeText(BindActivity.this, methodName == 0 ? "验证码发送失败" : "手机绑定失败", Toast.LENGTH_LONG).show();
                    if (methodName == 0) {
                        time.onFinish();
                    }
                }
            } else if (methodName == 2) {
                Gson gson = new Gson();
                LoginBaseModel loginBaseModel = null;
                try {
                    // A null result makes Gson return null, and a parse error leaves the model
                    // null. Both cases end at the "跳过出错" toast below.
                    loginBaseModel = gson.fromJson(result, LoginBaseModel.class);
                } catch (JsonSyntaxException e) {
                    Log.d("error: ", e.getMessage());
                }

                if (loginBaseModel != null && "1".equals(loginBaseModel.getStatus())) {
                    LoginRegisterUtils loginRegisterUtils = new LoginRegisterUtils(BindActivity.this);
                    loginRegisterUtils.backgoundLogin();
                    // Stores the skip time as milliseconds since the epoch.
                    PreferencesUtils.putLong(BindActivity.this, "preference_skip_realname_hours", new Date().getTime());

                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    BindActivity.this.finish();

                } else {
                    Toast.makeText(BindActivity.this, "跳过出错", Toast.LENGTH_LONG).show();
                }
            }

            // Reached by every path except the early returns above, each of which dismisses the
            // dialog itself.
            progressDialog.dismissProgressDialog();
        }
    };

    /**
     * Inner class, so its callbacks change the enclosing activity's btn_sendcode directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            btn_sendcode.setText(" 获取验证码 ");
            btn_sendcode.setBackgroundResource(R.drawable.bt_red);
            btn_sendcode.setClickable(true);
            this.cancel();
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Every tick disables the button again and updates the remaining-seconds label.
            btn_sendcode.setClickable(false);
            btn_sendcode.setBackgroundResource(R.drawable.bt_grey);
            btn_sendcode.setText(" 重新发送(" + millisUntilFinished / 1000 + "秒) ");
        }
    }
}
