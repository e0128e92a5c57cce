/*
 * Lets a user start a password reset by entering a phone number or an email address, and passes
 * the request on to RestPaswordActivity. onCreate builds one FindPassword that carries the apiType
 * origin. onClick checks the input, stores the phone or email and a locally made verification code
 * in it, and calls sendSMS. sendSMS posts a single encoded "code" parameter, built by getSMSCode,
 * to one of two endpoints chosen by APPSUtil.getCurrentApp. requestReceiver parses the reply and
 * may ask the user to pick one of several accounts. goToNextPage then hands findPassword to the
 * next screen and finishes this one.
 */
package net.taltaria.lottery.modules.loginregister.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.FindPassword;
import net.taltaria.lottery.modules.loginregister.model.LoginBaseModel;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.ProgressDialogUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 找回密码界面
 */
public class FindPasswordActivity extends LCBaseActivity implements View.OnClickListener,RadioGroup.OnCheckedChangeListener {
    private RadioButton telephoneRadioButton;
    private RadioButton userNameRadioButton;
    private EditText et_zhmm_name;
    private TextView tv_yh_login;
    private Button bt_wjmmxyb;
    private TextView tv_title_new;
    private RadioGroup rg_login;
    private TextView call_number;
    /**
     * Only onClick reads this. In mode 1, input without '@' must be exactly 11 digits; mode 0
     * skips that check.
     */
    private int change_type = 1;// 1 为手机号，0 为用户名，默认为1
    /**
     * Filled in steps: origin in onCreate, phone or email and verification code in onClick, and
     * the chosen User in the response handler. It is the one object handed to the next screen.
     */
    private FindPassword findPassword;
    /**
     * Created in sendSMS on each request and dismissed at the end of every onResult call.
     */
    private ProgressDialogUtil progressDialog;
    /**
     * Holds the "apiType" extra, or null when it is absent. It is passed unchanged to
     * getCommonParameters and to the next screen, while findPassword gets the "LB_AND" fallback
     * instead.
     */
    private String from;
    /**
     * Index into the account-choice dialog. It starts at 0 to match the item the dialog
     * preselects.
     */
    private int selectedIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(this, "forgot_password");
        setContentView(R.layout.activity_loginregister_find_password);
        super.setBackButton(this);
        Intent intent = getIntent();
        if (intent.hasExtra("apiType")) {
            this.from = intent.getStringExtra("apiType");
        }
        findPassword = new FindPassword();
        findPassword.setFrom(from == null ? "LB_AND" : from);
        tv_title_new = (TextView) this.findViewById(R.id.tv_title);
        tv_title_new.setText("找回密码");
        bt_wjmmxyb = (Button) this.findViewById(R.id.bt_wjmmxyb);
        bt_wjmmxyb.setOnClickListener(this);
        et_zhmm_name = (EditText) this.findViewById(R.id.et_zhmm_name);
        telephoneRadioButton = (RadioButton) this.findViewById(R.id.radio_telephone);
        userNameRadioButton = (RadioButton) this.findViewById(R.id.radio_user_name);
        telephoneRadioButton.setOnClickListener(this);
        userNameRadioButton.setOnClickListener(this);
        rg_login = (RadioGroup) this.findViewById(R.id.rg_login);
        rg_login.setOnCheckedChangeListener(this);
        tv_yh_login = (TextView) this.findViewById(R.id.tv_yh_login);
        call_number = (TextView) this.findViewById(R.id.call_number);
        call_number.setText("如果您未绑定手机或邮箱，请拨打客服电话：4000000000，让客服人员协助您找回密码");
        // Shows the keyboard as soon as the screen opens, so the user can type right away.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each switch clears the field and changes its input type. This keeps text typed under one
        // mode from being checked under the other mode's rules.
        if (checkedId == R.id.radio_telephone) {
            change_type = 1;
            et_zhmm_name.setInputType(InputType.TYPE_CLASS_NUMBER);
            et_zhmm_name.setText("");
            et_zhmm_name.setHint("请输入11位手机号");
            tv_yh_login.setText("手机号：");
        } else if (checkedId == R.id.radio_user_name) {
            change_type = 0;
            et_zhmm_name.setInputType(InputType.TYPE_CLASS_TEXT);
            et_zhmm_name.setText("");
            et_zhmm_name.setHint("请输入您的用户名");
            tv_yh_login.setText("用户名：");
        }
    }

    /**
     * 点击事件
     *
     * @param v 被点击的控件
     */
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.bt_wjmmxyb) {
            // The untrimmed text is stored in findPassword. getSMSCode reads and trims the field
            // separately for the request.
            String inputString = et_zhmm_name.getText().toString();
            if (!TextUtils.isEmpty(inputString)) {
                // The presence of '@' decides email or phone, whatever the mode. In username mode
                // (0), "alice" has no '@', skips the 11-digit check and is stored through
                // setPhone. In phone mode, "12345678901" passes and "1234567890" (10 digits) is
                // rejected.
                if (inputString.indexOf("@") < 0) {
                    if (change_type == 1 && !(inputString.length() == 11 && isNumeric(inputString))) {
                        LoginRegisterUtils.setErrorTips(et_zhmm_name, "手机号格式错误");
                        return;
                    }
                    findPassword.setPhone(inputString);
                } else {
                    findPassword.setEmail(inputString);
                }
                // The code comes from StringUtils.getVerificationCode and travels only inside
                // findPassword. getSMSCode does not add it to the request parameters.
                findPassword.setVerificationCode(StringUtils.getVerificationCode());
                sendSMS();
            } else {
                LoginRegisterUtils.setErrorTips(et_zhmm_name, "手机号或邮箱不能为空");
            }
        }
    }

    /**
     * The pattern must match the whole string, so any non-digit fails. An empty string matches,
     * which is why onClick also requires length 11.
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * 发送验证码
     */
    private void sendSMS() {
        // Closes the keyboard before the progress dialog covers the screen.
        hideKeyboard();
        progressDialog = new ProgressDialogUtil(this);
        progressDialog.showProgressDialog("请稍候...");
        ConnectionHelper helper = ConnectionHelper.obtainInstance();
        List<NameValuePair> postparams = new ArrayList<>();
        // Every field travels encoded inside this single "code" value.
        postparams.add(new BasicNameValuePair("code", getSMSCode()));
        if(APPSUtil.getCurrentApp(this) == 3) {
            // When getCurrentApp returns 3, the fixed CH_FORGET_SEND_CODE_URL is used. Otherwise
            // the path is appended to the base URL from getAPI_Base_Url.
            helper.httpPost(ConstantsURL.CH_FORGET_SEND_CODE_URL, 0, postparams, requestReceiver,APPSUtil.getUserAgent(this));
        } else {
            helper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "Forgot/sendcode.html", 0, postparams, requestReceiver,APPSUtil.getUserAgent(this));
        }
    }

    /**
     * Adds the entered value to the shared parameters, joins them into one string with
     * getParametersString, and encodes that string with Authcode.Encode using a key chosen per
     * branch. The app-3 branch sends the value as "input"; the other branch adds "md5type" and a
     * field named after the input's type.
     */
    private String getSMSCode() {
        List<NameValuePair> commonparams = LoginRegisterUtils.getCommonParameters(from, this);
        String nameValue = et_zhmm_name.getText().toString().trim();
        String md5Type;
        String urlCode;
        if(APPSUtil.getCurrentApp(this) == 3) {
            commonparams.add(new BasicNameValuePair("input", nameValue));
            md5Type = LoginRegisterUtils.getParametersString(commonparams);
            urlCode = ConstantsURL.CAIHUANG_URLCODE_API;
        } else {
            commonparams.add(new BasicNameValuePair("md5type", "apiforgot"));
            commonparams.add(new BasicNameValuePair(nameValue.indexOf("@") > -1 ? "email" : "phone", nameValue));
            md5Type = LoginRegisterUtils.getParametersString(commonparams);
            urlCode = "YOUR_FORGOT_API_KEY";
        }

        String postString = Authcode.Encode(md5Type, urlCode);
        return postString;
    }

    /**
     * Only statusCode 0 with requestCode 10200 and a non-empty body is parsed. Any other outcome
     * just dismisses the progress dialog without a message.
     */
    private final ConnectionHelper.RequestReceiver requestReceiver = new ConnectionHelper.RequestReceiver() {
        @Override
        public void onResult(int requestCode, int statusCode, String response) {
            if (statusCode == 0) {
                if (requestCode == 10200 && response != null && response.length() > 0) {
                    try {
                        LoginBaseModel loginBaseModel = new Gson().fromJson(response, LoginBaseModel.class);
                        // For app 3 a success goes straight to the next page, with no account
                        // choice.
                        if(APPSUtil.getCurrentApp(FindPasswordActivity.this) == 3) {
                            if(loginBaseModel.isSuccess()) {
                                goToNextPage();
                            } else {
                                ToastUtils.toast(FindPasswordActivity.this, loginBaseModel.getMsg());
                            }
                        } else if (loginBaseModel.isSuccess() && loginBaseModel.getUsers() != null && loginBaseModel.getUsers().size() > 1) {
                            final List<User> users = loginBaseModel.getUsers();
                            // The names are kept in the same order as users, so the dialog index
                            // maps straight back to a User.
                            String[] list = new String[users.size()];
                            for (int i = 0; i < users.size(); i++) {
                                list[i] = users.get(i).getUsername();
                            }
                            final AlertDialog alertDialog = new AlertDialog.Builder(FindPasswordActivity.this).setTitle("请选择您的用户？")
                                    .setSingleChoiceItems(list, 0, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            selectedIndex = which;
                                        }

                                    }).create();
                            alertDialog.setButton("确认", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The confirmed User is attached to findPassword before the
                                    // screen is left.
                                    if (selectedIndex > -1) {
                                        User user = users.get(selectedIndex);
                                        findPassword.setUser(user);
                                        goToNextPage();
                                        alertDialog.dismiss();
                                    }
                                }
                            });
                            alertDialog.show();
                            //点击背景无效，不影响其他触摸
                            alertDialog.setCancelable(false);
                        } else if (loginBaseModel.isSuccess() && loginBaseModel.getUsers() != null && loginBaseModel.getUsers().size() == 1) {//只有一个用户
                            User user = loginBaseModel.getUsers().get(0);
                            findPassword.setUser(user);
                            goToNextPage();
                        } else {
                            ToastUtils.toast(FindPasswordActivity.this, loginBaseModel.getMsg());
                        }
                    } catch (JsonSyntaxException e) {
                        // A malformed body is only logged; the progress dialog is still dismissed
                        // below.
                        Log.d("FindPasswordActivity", e.getMessage());
                    }
                }
            }
            progressDialog.dismissProgressDialog();
        }
    };

    /**
     * FLAG_ACTIVITY_FORWARD_RESULT passes the next screen's result to whoever started this
     * activity, which finishes right after. putExtra with findPassword requires FindPassword to be
     * Serializable or Parcelable.
     */
    private void goToNextPage() {
        Intent intent = new Intent(FindPasswordActivity.this, RestPaswordActivity.class);
        intent.putExtra("FindPassword", findPassword);
        intent.putExtra("apiType", from);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        Toast.makeText(this, "验证码已发送", Toast.LENGTH_LONG).show();
        this.finish();
    }

}
