/*
 * Login screen where the user signs in by username or phone plus password. login() hides the
 * keyboard, shows progress and posts one encoded "code" parameter, built by getCode, to one of two
 * endpoints. requestReceiver handles the reply. If it lists accounts, the user picks one, its
 * username replaces the input and login() runs again. On success the login is saved, a device post
 * may follow, and then BindActivity is started for request 1005 or RESULT_OK is returned.
 * onActivityResult either finishes with RESULT_OK or logs out. The forgot-password and register
 * links forward the result and finish this screen.
 */
package net.taltaria.lottery.modules.loginregister.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.umeng.analytics.MobclickAgent;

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
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 登录界面
 */
public class LoginActivity extends LCBaseActivity implements View.OnClickListener {

    private EditText et_login;
    private EditText et_password;
    private Button bt_login;
    private Button bt_accounts_registrat;
    private TextView textViewForgetPassword;
    private TextView tv_yh_login;
    private CheckBox cb_showpwd;
    private RadioGroup rg_login;
    /**
     * Set by the radio group and forced to 0 after an account is picked. It only selects the
     * empty-field message; the non-app-3 request always sends type "auto".
     */
    private int type = 0;// 1 为手机号登录，0 为用户名登录，默认为0
    private ProgressDialogUtil progressDialog;
    /**
     * Holds the "apiType" extra, or null. It is passed to getCommonParameters and to each screen
     * opened from here.
     */
    private String from;
    /**
     * Reset to 0 each time the account dialog is built, matching its preselected item.
     */
    private int selectedIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginregister_login);
        super.setBackButton(this);
        MobclickAgent.onEvent(this, "login");
        Intent intent = getIntent();
        if (intent.hasExtra("apiType")) {
            this.from = intent.getStringExtra("apiType");
        }
        // Runs first so that et_login, et_password and tv_yh_login are assigned before the radio
        // listener can use them.
        ensureUi();
        rg_login = (RadioGroup) this.findViewById(R.id.rg_login);
        final Resources res = getResources();
        // Switching clears both fields and swaps the hint, the label, the icon and the input type.
        // setBounds is needed because setCompoundDrawables draws nothing for a drawable without
        // bounds.
        rg_login.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_sjdl) {
                    type = 1;
                    tv_yh_login.setText("手机号：");
                    et_login.setHint("手机号");
                    Drawable drawable = res.getDrawable(R.drawable.icon_phone);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    et_login.setCompoundDrawables(drawable, null, null, null);
                    et_login.setText("");
                    et_password.setText("");
                    et_login.setInputType(InputType.TYPE_CLASS_PHONE);
                } else if (checkedId == R.id.radio_yhdl) {
                    type = 0;
                    et_login.setInputType(InputType.TYPE_CLASS_TEXT);
                    Drawable drawable = res.getDrawable(R.drawable.icon_user);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    et_login.setCompoundDrawables(drawable, null, null, null);
                    tv_yh_login.setText("用户名：");
                    et_login.setHint("用户名");
                    et_login.setText("");
                    et_password.setText("");
                }
            }
        });
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Looks up the views and wires the forgot-password link, the buttons and the show-password
     * toggle. getDrawable(int) is deprecated, which the suppression covers.
     */
    @SuppressWarnings("deprecation")
    public void ensureUi() {
        textViewForgetPassword = (TextView) this.findViewById(R.id.textView_xgmm);
        // setFlags replaces all paint flags with just the underline flag.
        textViewForgetPassword.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        TextView tv_title = (TextView) this.findViewById(R.id.tv_title);
        tv_title.setText("登录");
        tv_yh_login = (TextView) this.findViewById(R.id.tv_yh_login);
        textViewForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the result and finishes, so whatever the password-reset flow returns
                // goes to this screen's caller.
                Intent intent = new Intent(LoginActivity.this, FindPasswordActivity.class);
                intent.putExtra("apiType", from);
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);
                LoginActivity.this.finish();
            }
        });
        et_login = (EditText) this.findViewById(R.id.et_login);
        et_login.setInputType(InputType.TYPE_CLASS_TEXT);

        et_password = (EditText) this.findViewById(R.id.et_password);
        bt_login = (Button) this.findViewById(R.id.bt_login);
        bt_login.setOnClickListener(this);
        bt_accounts_registrat = (Button) this.findViewById(R.id.bt_accounts_registrat);
        bt_accounts_registrat.setOnClickListener(this);
        cb_showpwd = (CheckBox) this.findViewById(R.id.cb_showpwd);
        cb_showpwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int imgId = R.drawable.icon_pwd_open;
                if (isChecked) {
                    imgId = R.drawable.icon_pwd_close;
                    et_password.setTransformationMethod(null);
                } else {
                    imgId = R.drawable.icon_pwd_open;
                    et_password.setTransformationMethod(new PasswordTransformationMethod());
                }
                // 切换后将EditText光标置于末尾
                et_password.setSelection(et_password.getText().toString().length());
                Resources res = getResources();
                Drawable drawable2 = res.getDrawable(imgId);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                cb_showpwd.setCompoundDrawables(drawable2, null, null, null);
            }
        });
    }

    /**
     * Returns true only when StringUtils.isEmpty reports neither value as empty.
     */
    public boolean isExist(String name, String password) {
        boolean result = false;
        if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(password)) {
            result = true;
        }
        return result;
    }

    /**
     * 手机号或用户名登录
     */
    private void login() {
        // getCurrentFocus can return null. The catch lets the request go ahead even when the
        // keyboard cannot be hidden.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new dialog is made on each call, including the second call after an account is picked.
        progressDialog = new ProgressDialogUtil(this);
        progressDialog.showProgressDialog("请稍候...");
        ConnectionHelper helper = ConnectionHelper.obtainInstance();
        List<NameValuePair> postparams = new ArrayList<>();
        postparams.add(new BasicNameValuePair("code", getCode()));

        if(APPSUtil.getCurrentApp(this) == 3) {
            helper.httpPost(ConstantsURL.CH_LOGIN_URL, 0, postparams, requestReceiver,APPSUtil.getUserAgent(this));
        } else {
            helper.httpPost(ConstantsURL.getAPI_Base_Url(this) + "Login/login.html", 0, postparams, requestReceiver,APPSUtil.getUserAgent(this));
        }
    }

    /**
     * Adds the credentials to the common parameters, joins them with getParametersString and
     * encodes them with Authcode.Encode. App 3 sends "username" and "password". The other apps
     * send "input", type "auto" and "password".
     */
    private String getCode() {
        List<NameValuePair> commonparams = LoginRegisterUtils.getCommonParameters(from, this);
        String md5Type ;
        String urlCode;
        if(APPSUtil.getCurrentApp(this) == 3) {
            commonparams.add(new BasicNameValuePair("username", et_login.getText().toString()));
            commonparams.add(new BasicNameValuePair("password", et_password.getText().toString()));
            md5Type = LoginRegisterUtils.getParametersString(commonparams);
            urlCode = ConstantsURL.CAIHUANG_URLCODE_API;
        } else {
            commonparams.add(new BasicNameValuePair("input", et_login.getText().toString()));
            commonparams.add(new BasicNameValuePair("type", "auto"));
            commonparams.add(new BasicNameValuePair("password", et_password.getText().toString()));
            md5Type = LoginRegisterUtils.getParametersString(commonparams);
            urlCode = "YOUR_LOGIN_API_KEY";
        }
        String postString = Authcode.Encode(md5Type, urlCode);
        return postString;
    }

    /**
     * For statusCode 0 every outcome re-enables the login button. Other status codes skip that and
     * only dismiss the progress dialog.
     */
    private final ConnectionHelper.RequestReceiver requestReceiver = new ConnectionHelper.RequestReceiver() {
        @Override
        public void onResult(int requestCode, int statusCode, String response) {
            if (statusCode == 0) {
                String message = "登录失败";
                if (requestCode == 10200 && response != null && response.length() > 0) {
                    try {
                        LoginBaseModel loginBaseModel = new Gson().fromJson(response, LoginBaseModel.class);
                        //返回用户列表时让用户选择
                        if (loginBaseModel.getUsers() != null && loginBaseModel.getUsers().size() > 0) {
                            final List<User> users = loginBaseModel.getUsers();
                            selectedIndex = 0;
                            String[] list = new String[users.size()];
                            for (int i = 0; i < users.size(); i++) {
                                list[i] = users.get(i).getUsername();
                            }
                            final AlertDialog alertDialog = new AlertDialog.Builder(LoginActivity.this).setTitle("请选择您的用户？")
                                    .setSingleChoiceItems(list, 0, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            selectedIndex = which;
                                        }
                                    }).create();
                            alertDialog.setButton("确认", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Puts the chosen username into the field, switches to
                                    // username mode, and calls login() again so getCode is rebuilt
                                    // from the new input.
                                    if (selectedIndex > -1) {
                                        User user = users.get(selectedIndex);
                                        type = 0;
                                        User u = (User) users.get(selectedIndex);
                                        et_login.setText(u.getUsername());
                                        alertDialog.dismiss();
                                        login();
                                    }
                                }
                            });
                            alertDialog.show();
                            //点击背景无效，不影响其他触摸
                            alertDialog.setCancelable(false);
                        } else if (loginBaseModel.isSuccess()) {

                            // The saved User combines the name and phone from the response with
                            // the password just typed.
                            User user = new User();
                            user.setUsername(loginBaseModel.getUser().getUsername());
                            user.setPhone(loginBaseModel.getUser().getPhone());

                            user.setUid(loginBaseModel.getUid());
                            user.setPassword(et_password.getText().toString());
                            LoginRegisterUtils.saveLoginPreference(loginBaseModel, user, LoginActivity.this);
                            // Only when getCurrentApp returns 2 is the device posted after login.
                            if(APPSUtil.getCurrentApp(LoginActivity.this) == 2) {
                                new LoginRegisterUtils(LoginActivity.this).postDeviceForTZZ(LoginActivity.this, true);
                            }
                            // A non-null needRealName result sends the user to BindActivity. The
                            // outcome returns through onActivityResult with request 1005.
                            if(LoginRegisterUtils.needRealName(LoginActivity.this) != null) {
                                Intent intent = new Intent(LoginActivity.this, BindActivity.class);
                                intent.putExtra("LoginBaseModel", loginBaseModel);
                                startActivityForResult(intent, 1005);
                            } else {
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                                LoginActivity.this.finish();
                            }

                            MobclickAgent.onEvent(LoginActivity.this, "login_success");
                        } else {
                            // The server message is shown with "<br />" tags removed, or "登录失败"
                            // when it is null.
                            Toast.makeText(LoginActivity.this,  loginBaseModel.getMessage() != null ? loginBaseModel.getMessage().replaceAll("<br />", "") : message, Toast.LENGTH_LONG).show();
                        }
                    } catch (JsonSyntaxException e) {
                        // String.valueOf turns a null exception message into the text "null"
                        // before it is logged.
                        Log.d("LoginActivity: ", String.valueOf(e.getMessage()));
                        ToastUtils.toast(LoginActivity.this, message);
                    }
                } else {
                    ToastUtils.toast(LoginActivity.this, "登录失败");
                }
                bt_login.setText("登录");
                bt_login.setEnabled(true);
            } else if (statusCode == 2) {
                LoginBaseModel loginBaseModel = new Gson().fromJson(response, LoginBaseModel.class);
            }
            progressDialog.dismissProgressDialog();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1005) {
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                this.finish();
            } else {
                LoginRegisterUtils.Logout(LoginActivity.this);
            }
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // isBlank checks the username first, then the password, and login() runs only when both
        // hold text.
        super.onClick(v);
        if (v.getId() == R.id.bt_login) {
            String nameValue = et_login.getText().toString();
            String passwordValue = et_password.getText().toString();
            if (StringUtils.isBlank(nameValue)) {
                String nullString = type == 1 ? "手机号不能为空" : "用户不能为空";
                LoginRegisterUtils.setErrorTips(et_login, nullString);
            } else if (StringUtils.isBlank(passwordValue)) {
                LoginRegisterUtils.setErrorTips(et_password, "密码不能为空");
            } else {
                login();
            }
        } else if (v.getId() == R.id.bt_accounts_registrat) {
            // Forwards the result and finishes, so registration reports directly to this screen's
            // caller.
            Intent intent = new Intent(this, RegistorActivity.class);
            intent.putExtra("apiType", from);
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(intent);
            this.finish();
        }
    }

}
