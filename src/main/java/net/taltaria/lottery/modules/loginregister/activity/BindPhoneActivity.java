/*
 * Drives a phone-binding screen for a logged-in user. The user requests an SMS code for the
 * entered number, then submits it. Both actions encode their parameters through getCode into one
 * "code" field and post it with a request id: 0 sends the code and 1 binds the phone. The shared
 * requestReceiver branches on that id. On a successful bind it saves the updated user, runs a
 * background login and finishes. A TimeCount countdown locks the send button for up to 180
 * seconds.
 */
package net.taltaria.lottery.modules.loginregister.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
import net.taltaria.lottery.utils.GsonUtils;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.ProgressDialogUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

//手机绑定
public class BindPhoneActivity extends LCBaseActivity implements View.OnClickListener {

    /**
     * Countdown for btn_sendcode. It is started in onClick, and the receiver calls onFinish early
     * when a send fails.
     */
    private TimeCount time;
    private Button btn_submit;
    private Button btn_sendcode;
    /**
     * Replaced on every request, and requestReceiver dismisses whichever dialog is current.
     */
    private ProgressDialogUtil progressDialog;

    private EditText et_yzm;
    private EditText et_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginregister_bind_phone);
        // 180000 ms total with 1000 ms ticks, which gives about a 180-second lock.
        time = new TimeCount(180000, 1000);
        super.setBackButton(this);
        //未登录则退出
        if (LoginRegisterUtils.getUser(this) == null) {
            // onCreate keeps going after this call, so the buttons are still wired.
            this.gotoLogin(this);
        }

        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);

        btn_sendcode = (Button) findViewById(R.id.btn_sendcode);
        btn_sendcode.setOnClickListener(this);

        et_yzm = (EditText) findViewById(R.id.et_yzm);
        et_phone = (EditText) findViewById(R.id.et_phone);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * 发送手机验证码
     */
    private void sendcode() {
        hideKeyboard();

        progressDialog = new ProgressDialogUtil(this);
        progressDialog.showProgressDialog("请稍候...");

        String url = ConstantsURL.getAPI_Base_Url(this) + "Edit/sendcode";
        ConnectionHelper helper = ConnectionHelper.obtainInstance();

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("code", getCode("sendcode")));
        // Request id 0 routes the reply to the send-code handling in requestReceiver.
        helper.httpPost(url, 0, params, requestReceiver, APPSUtil.getUserAgent(BindPhoneActivity.this));
    }

    /**
     * 绑定手机
     */
    private void submit() {
        hideKeyboard();

        progressDialog = new ProgressDialogUtil(this);
        progressDialog.showProgressDialog("请稍候...");

        String url = ConstantsURL.getAPI_Base_Url(this) + "Edit/edit";
        ConnectionHelper helper = ConnectionHelper.obtainInstance();

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("code", getCode("submit")));
        // Request id 1 routes the reply to the bind handling, which saves the user.
        helper.httpPost(url, 1, params, requestReceiver, APPSUtil.getUserAgent(BindPhoneActivity.this));
    }

    /**
     * 发送验证码、绑定手机code参数获取
     */
    private String getCode(String md5type) {
        // The source tag is fixed to "LB_AND" here, not read from getFrom. The phone is sent as
        // "input" without trimming, and the uid comes from the stored user, which must be
        // non-null.
        List<NameValuePair> params = LoginRegisterUtils.getCommonParameters("LB_AND", BindPhoneActivity.this);
        params.add(new BasicNameValuePair("input", et_phone.getText().toString()));
        params.add(new BasicNameValuePair("type", "phone"));
        params.add(new BasicNameValuePair("uid", LoginRegisterUtils.getUser(BindPhoneActivity.this).getUid()));

        // md5type picks the extra field: "sendcode" adds state=new, "submit" adds the trimmed
        // captcha, and any other value adds neither.
        if (md5type.equals("sendcode")) {
            params.add(new BasicNameValuePair("state", "new"));
        } else if (md5type.equals("submit")) {
            params.add(new BasicNameValuePair("captcha", et_yzm.getText().toString().trim()));
        }

        String temp = LoginRegisterUtils.getParametersString(params);
        // The parameter string is encoded with the edit-API key before it is sent.
        String authcode = Authcode.Encode(temp, "LECAI_EDIT_API");
        return authcode;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // A phone number is required for both buttons, so this check runs before either branch.
        if (StringUtils.isBlank(et_phone.getText().toString().trim())) {
            LoginRegisterUtils.setErrorTips(et_phone, "手机号不能为空");
            return;
        }

        if (view.getId() == R.id.btn_sendcode) {
            //验证码倒计时
            time.start();
            sendcode();
        } else if (view.getId() == R.id.btn_submit) {
            if (StringUtils.isBlank(et_yzm.getText().toString().trim())) {
                LoginRegisterUtils.setErrorTips(et_yzm, "验证码不能为空");
                return;
            }

            submit();
        }
    }

    /**
     * 请求回调：0 发送验证码，1 绑定手机
     */
    private final ConnectionHelper.RequestReceiver requestReceiver = new ConnectionHelper.RequestReceiver() {
        @Override
        public void onResult(int code, int methodName, String result) {
            if (methodName == 0 || methodName == 1) {
                // Only status 10200 with a non-empty body is parsed. Anything else shows a failure
                // toast chosen by request id.
                if (code == 10200 && result != null && result.length() > 0) {
                    try {
                        Gson gson = new Gson();
                         LoginBaseModel loginBaseModel = gson.fromJson(result, LoginBaseModel.class);

                        // A status of "1" counts as success. A successful send-code reply does
                        // nothing more, and the countdown keeps running.
                        if (loginBaseModel.getStatus().equals("1")) {
                            if (methodName == 1) {
                                //绑定手机
                                String userString = PreferencesUtils.getString(BindPhoneActivity.this, "preference_user");
                                // A stored user with a password and a username or phone is
                                // required. Otherwise the method returns after dismissing the
                                // dialog.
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

                                user.setUname(et_phone.getText().toString().trim());
                                user.setPhone(et_phone.getText().toString().trim());
                                // Persists the reply model together with the user whose uname and
                                // phone were just set to the new number.
                                LoginRegisterUtils.saveLoginPreference(loginBaseModel, user, BindPhoneActivity.this);

                                new LoginRegisterUtils(BindPhoneActivity.this).backgoundLogin();

                                // The activity finishes only after the user confirms the success
                                // dialog.
                                new AlertDialog.Builder(BindPhoneActivity.this).setTitle("提示").setMessage("手机绑定成功").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        BindPhoneActivity.this.finish();
                                    }
                                }).show();

                            }
                        } else {
                            // Shows the server's message for a non-success status. The countdown
                            // is left running here.
                            Toast.makeText(BindPhoneActivity.this, loginBaseModel.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    } catch (JsonSyntaxException e) {
                        // A parse error is only logged, and the dialog is still dismissed at the
                        // end of onResult.
                        Log.d("error: ", e.getMessage());
                    }
                } else {
                    Toast.makeText(BindPhoneActivity.this, methodName == 0 ? "验证码发送失败" : "手机绑定失败", Toast.LENGTH_LONG).show();
                    if (methodName == 0) {
                        time.onFinish();
                    }
                }
            }

            // Dismisses the dialog for every path that did not return early above.
            progressDialog.dismissProgressDialog();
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
            // Each tick disables the button and shows the remaining whole seconds, for example 179
            // for 179999 ms.
            btn_sendcode.setClickable(false);
            btn_sendcode.setBackgroundResource(R.drawable.bt_grey);
            btn_sendcode.setText(" 重新发送(" + millisUntilFinished / 1000 + "秒) ");
        }
    }
}
