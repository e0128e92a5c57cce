/*
 * Runs a registration screen that checks username, phone, SMS code, password and terms consent on
 * the device, then sends each server request as a single encoded "code" field. Each request builds
 * the shared common parameters plus field values, encodes them with Authcode under a key, and
 * posts them through ConnectionHelper. One shared receiver tells the replies apart by integer tag:
 * 0 for registration, 1 for sending the SMS code, 2 for the username check. An invite code can be
 * filled in from a scan screen's result. A TimeCount countdown locks the send-code button after
 * each request, and a successful registration saves the login, stores the invite code and finishes
 * with RESULT_OK.
 */
package net.taltaria.lottery.modules.loginregister.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.utils.http.ConnectionHelper.RequestReceiver;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.model.LoginBaseModel;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.modules.other.ExternalLinksActivity;
import net.taltaria.lottery.scan.zxing.ScanActivity;
import net.taltaria.lottery.utils.ProgressDialogUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.Utils;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RegistorActivity extends LCBaseActivity implements OnClickListener {
	private EditText phoneEditText;
	private EditText passwordEditText;
	private EditText userNameEditText;
	private EditText invitedCodeEditText;
	private Button button_registration;
	private CheckBox cb_showpwd;
	private Button bt_yzm;
	private EditText et_sj_yzm;
	private CheckBox cB_daogouxieyi;
	private ProgressDialogUtil progressDialog;
	/**
	 * Holds the "apiType" intent extra, or null when it is absent, and is passed into every call
	 * to getCommonParameters.
	 */
	private String from;
	/**
	 * Countdown that locks the send-code button; it is created in onCreate and cancelled in
	 * onDestroy.
	 */
	private TimeCount time;
	/**
	 * Request code for the scan screen, checked again in onActivityResult.
	 */
	private static final int SCANNIN_GREQUEST_CODE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loginregister_register);
		super.setBackButton(this);
		MobclickAgent.onEvent(this, "register");

		// 180000 ms total with 1000 ms ticks, so the send-code button stays locked for about 180
		// seconds after each send.
		time = new TimeCount(180000, 1000);
		Intent intent = getIntent();
		if (intent.hasExtra("apiType")) {
			from = intent.getStringExtra("apiType");
		}

		bt_yzm = (Button) findViewById(R.id.bt_yzm);
		bt_yzm.setOnClickListener(this);
		cB_daogouxieyi = (CheckBox) findViewById(R.id.cB_daogouxieyi);
		TextView tv_daigouxieyi = (TextView) findViewById(R.id.TV_daigouxieyi);
		tv_daigouxieyi.setText(Html.fromHtml("《<u>乐彩用户条款</u>》"));
		tv_daigouxieyi.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(RegistorActivity.this,
						ExternalLinksActivity.class);
				intent.putExtra("url", "file:///android_asset/html/user_terms.html");
				intent.putExtra("title", "乐彩用户条款");
				startActivity(intent);
			}
		});

		ImageButton ib_scan = (ImageButton) findViewById(R.id.ib_scan);
		ib_scan.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(RegistorActivity.this, ScanActivity.class);
				intent.putExtra("backToPreView", true);
				startActivityForResult(intent, SCANNIN_GREQUEST_CODE);
			}
		});

		phoneEditText = (EditText) findViewById(R.id.et_name);
		// Phone field takes digits only, so a numeric keyboard is shown.
		phoneEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
		et_sj_yzm = (EditText) findViewById(R.id.et_sj_yzm);
		passwordEditText = (EditText) findViewById(R.id.et_password);
		userNameEditText = (EditText) findViewById(R.id.et_username);
		invitedCodeEditText = (EditText) findViewById(R.id.et_invitedcode);

		// The username is checked on the server only when the field loses focus, not on each
		// keystroke.
		userNameEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					ckFormData();
				}
			}
		});
		button_registration = (Button) findViewById(R.id.button_registration);
		button_registration.setOnClickListener(this);

		cb_showpwd = (CheckBox) findViewById(R.id.cb_showpwd);
		cb_showpwd.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				int drawbleId = R.drawable.icon_pwd_open;
				if (isChecked) {
					drawbleId = R.drawable.icon_pwd_close;
					// 显示密码
					passwordEditText.setTransformationMethod(null);
				} else {
					drawbleId = R.drawable.icon_pwd_open;
					// 隐藏密码
					passwordEditText
							.setTransformationMethod(new PasswordTransformationMethod());
				}
				// Changing the transformation method can move the caret, so it is put back after
				// the last character.
				passwordEditText.setSelection(passwordEditText.getText()
						.toString().length());
				Drawable drawable = getResources().getDrawable(
						drawbleId);
				// setCompoundDrawables draws nothing without bounds, so they are set from the
				// drawable's minimum size.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
						drawable.getMinimumHeight());
				cb_showpwd.setCompoundDrawables(drawable, null, null, null);

			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case SCANNIN_GREQUEST_CODE:
			if (resultCode == RESULT_OK) {
				Bundle bundle = data.getExtras();
				String strGData = bundle.getString("result");
				// Example: "x/invite/ABC" splits to ["x","invite","ABC"]; at i=1 the length check
				// 3 > 2 passes and "ABC" is filled in. If "invite" is the last segment, nothing is
				// set.
				if (!StringUtils.isBlank(strGData)
						&& strGData.indexOf("/") > -1) {
					String[] spitArray = strGData.split("/");

					for (int i = 0; i < spitArray.length; i++) {
						if (spitArray[i].equals("invite")
								&& spitArray.length > i + 1) {
							invitedCodeEditText.setText(spitArray[i + 1]);
							// Locks the scanned code so it cannot be edited afterwards.
							invitedCodeEditText.setEnabled(false);
							break;
						}
					}
				}

			}
			break;
		default:
			break;
		}
	}

	private void ckFormData() {
		// Username check: the user's input plus type and unique flags, encoded with the form key
		// rather than the registration key.
		List<NameValuePair> nvps = LoginRegisterUtils.getCommonParameters(from, this);
		nvps.add(new BasicNameValuePair("input", userNameEditText.getText()
				.toString()));
		nvps.add(new BasicNameValuePair("type", "username"));
		nvps.add(new BasicNameValuePair("unique", "1"));

		String code = Authcode.Encode(LoginRegisterUtils.getParametersString(nvps),
				"<FORM_API_KEY>");
		ConnectionHelper conn = ConnectionHelper.obtainInstance();
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		nvp.add(new BasicNameValuePair("code", code));
		// Tag 2 shows no progress dialog, so the receiver returns early for this tag and leaves
		// the button and dialog alone.
		conn.httpPost(ConstantsURL.getAPI_Base_Url(this) + ConstantsURL.FORM_CHECK_URL, 2, nvp, mRequestReceiver);
	}

	private void sendSMS() {
		// 隐藏软键盘
		hideKeyboard();

		// A new dialog is made per request; the field keeps only the latest one, which is the one
		// the receiver dismisses.
		progressDialog = new ProgressDialogUtil(this);
		progressDialog.showProgressDialog("请稍候...");
		ConnectionHelper conn = ConnectionHelper.obtainInstance();
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		nvp.add(new BasicNameValuePair("code", getSMSCode()));
		// Tag 1 routes the reply to the SMS branch of mRequestReceiver.
		conn.httpPost(ConstantsURL.getAPI_Base_Url(this) + ConstantsURL.REGISTER_SEND_CODE_URL, 1, nvp, mRequestReceiver);
	}

	private String getSMSCode() {
		// Builds the parameters for the SMS request from the trimmed phone number and encodes them
		// with the registration key.
		List<NameValuePair> nvp = LoginRegisterUtils.getCommonParameters(from, this);
		nvp.add(new BasicNameValuePair("md5type", "apireg"));
		nvp.add(new BasicNameValuePair("phone", phoneEditText.getText()
				.toString().trim()));
		return Authcode.Encode(LoginRegisterUtils.getParametersString(nvp),
				"<REGIST_API_KEY>");
	}

	private void registor() {
		// 隐藏软键盘
		hideKeyboard();

		progressDialog = new ProgressDialogUtil(this);
		progressDialog.showProgressDialog("请稍候...");
		ConnectionHelper conn = ConnectionHelper.obtainInstance();
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		nvp.add(new BasicNameValuePair("code", getCode()));
		// Tag 0 routes the reply to the registration branch of mRequestReceiver.
		conn.httpPost(ConstantsURL.getAPI_Base_Url(this) + ConstantsURL.REGISTER_URL, 0, nvp, mRequestReceiver);
	}

	private String getCode() {
		// Collects every registration field, trimmed, plus the OS marker and device ID, encoded
		// with the registration key.
		List<NameValuePair> nvp = LoginRegisterUtils.getCommonParameters(from, this);
		nvp.add(new BasicNameValuePair("username", userNameEditText.getText()
				.toString().trim()));
		nvp.add(new BasicNameValuePair("phone", phoneEditText.getText()
				.toString().trim()));

		nvp.add(new BasicNameValuePair("password", passwordEditText.getText()
				.toString().trim()));
		nvp.add(new BasicNameValuePair("captcha", et_sj_yzm.getText()
				.toString().trim()));
		nvp.add(new BasicNameValuePair("md5type", "apireg"));
		nvp.add(new BasicNameValuePair("os", "and"));
		nvp.add(new BasicNameValuePair("unioncode", Utils.getDeviceID(this)));
		// The invite code is sent only when non-empty, and unlike the other fields it is not
		// trimmed.
		if (invitedCodeEditText.getText().toString().length() > 0) {
			nvp.add(new BasicNameValuePair("invite_code", invitedCodeEditText
					.getText().toString()));
		}
		return Authcode.Encode(LoginRegisterUtils.getParametersString(nvp),
				"<REGIST_API_KEY>");
	}

	public boolean isExist(String username, String password) {
		return !StringUtils.isEmpty(username) && !StringUtils.isEmpty(password);
	}

	@Override
	public void onClick(final View v) {
		// Lets the base class react to the click before this screen's own button handling.
		super.onClick(v);
		if (v.getId() == R.id.button_registration) {
			final String strUsername = userNameEditText.getText().toString();
			final String strPhone = phoneEditText.getText().toString();
			final String strVphone = et_sj_yzm.getText().toString();
			final String strPassword = passwordEditText.getText().toString();

			// Checks run in a fixed order and stop at the first failure, so only one field shows
			// an error at a time.
			if (StringUtils.isEmpty(strUsername)) {
				LoginRegisterUtils.setErrorTips(this.userNameEditText, "用户名不能为空");
			} else if (StringUtils.isEmpty(strPhone)) {
				LoginRegisterUtils.setErrorTips(this.phoneEditText, "手机号不能为空");
			} else if (StringUtils.isEmpty(strVphone)) {
				LoginRegisterUtils.setErrorTips(this.et_sj_yzm, "验证码不能为空");
			} else {
				int flag = LoginRegisterUtils.checkPwd(strPassword);
				// checkPwd returns 5 for an acceptable password; any other value picks the
				// matching message from PWD_TIPS.
				if (flag != 5) {
					LoginRegisterUtils.setErrorTips(this.passwordEditText, LoginRegisterUtils.PWD_TIPS[flag]);
				} else {
					if (!this.cB_daogouxieyi.isChecked()) {
						Toast.makeText(RegistorActivity.this, "请同意《乐彩网用户条款》",
								Toast.LENGTH_LONG).show();
					} else {
						// The button stays disabled until the tag 0 reply re-enables it, which
						// blocks duplicate submissions.
						button_registration.setText("注册中...");
						this.button_registration.setEnabled(false);
						registor();
					}
				}
			}
		} else if (v.getId() == R.id.bt_yzm) {
			final String strPhone = phoneEditText.getText().toString();
			if (StringUtils.isBlank(strPhone)) {
				Toast.makeText(RegistorActivity.this, "请填写您的手机号码",
						Toast.LENGTH_LONG).show();
			} else {
				// The countdown starts before the request is sent and runs whatever the server
				// answers.
				time.start();
				sendSMS();

			}
		}
	}

	private final RequestReceiver mRequestReceiver = new RequestReceiver() {

		@Override
		public void onResult(final int iResultState, final int iTag, final String response) {
			if (iTag == 0) {// 注册
				// A reply counts only with state 10200 and a non-empty body; anything else shows
				// the generic failure toast.
				if (iResultState == 10200 && response != null && response.length() > 0) {
					try {
						LoginBaseModel model = new Gson().fromJson(response, LoginBaseModel.class);

						if (model.isSuccess()) {
							MobclickAgent.onEvent(RegistorActivity.this, "register_success");
							// The saved user takes the current field values untrimmed, though the
							// request sent trimmed values.
							User user = new User();
							user.setPhone(phoneEditText.getText().toString());
							user.setUsername(userNameEditText.getText().toString());
							user.setPassword(passwordEditText.getText().toString());
							LoginRegisterUtils.saveLoginPreference(model, user, RegistorActivity.this);
							
							new LoginRegisterUtils(RegistorActivity.this).postDeviceForTZZ(RegistorActivity.this, true);
							
							// The invite code is stored even when empty.
							PreferencesUtils.putString(RegistorActivity.this, "preference_invitedcode", invitedCodeEditText.getText().toString());
							
							Intent intent = new Intent();
							setResult(RESULT_OK, intent);
							finish();
						} else {
							Toast.makeText(RegistorActivity.this, model.getMsg(), Toast.LENGTH_LONG).show();
						}
					} catch (JsonSyntaxException e) {
						// A malformed body gets the same toast as a transport failure.
						Toast.makeText(RegistorActivity.this, "注册失败，请重试", Toast.LENGTH_LONG).show();
						Log.d("RegistorActivity, error when post by login api : ", e.getMessage());
					}
				} else {
					Toast.makeText(RegistorActivity.this, "注册失败，请重试", Toast.LENGTH_LONG).show();
				}
			} else if (iTag == 1) {// 发送验证码
				if (iResultState == 10200 && response != null && response.length() > 0) {
					try {
						LoginBaseModel model = new Gson().fromJson(response, LoginBaseModel.class);

						if (model.isSuccess()) {
							Toast.makeText(RegistorActivity.this, "验证码已发送", Toast.LENGTH_LONG).show();
						} else {
							// Falls back to a default failure text when the server message is
							// blank.
							Toast.makeText(RegistorActivity.this, StringUtils.isBlank(model.getMessage())?"发送验证码失败，请重试":model.getMessage(), Toast.LENGTH_LONG).show();
						}
					} catch (JsonSyntaxException e) {
						Log.d("RegistorActivity, error when post by login api : ", e.getMessage());
					}
				} else {
					Toast.makeText(RegistorActivity.this, "发送验证码失败，请重试", Toast.LENGTH_LONG).show();
				}
			} else if (iTag == 2) {// 用户名验证
				try {
					LoginBaseModel model = new Gson().fromJson(response, LoginBaseModel.class);
					// Status is parsed as an integer. A negative status puts the server message on
					// the username field, and a non-numeric status is caught below and only
					// logged.
					if (model != null && Integer.parseInt(model.getStatus()) < 0) {
						LoginRegisterUtils.setErrorTips(userNameEditText, model.getMessage());
					} else if (model != null && "1".equals(model.getStatus())) {// 验证通过
					}
				} catch (JsonSyntaxException e) {
					Log.d("RegistorActivity", "username check response error", e);
				} catch (NumberFormatException e) {
					Log.d("RegistorActivity", "username check response error", e);
				}
				// Skips the reset below, because the username check never disabled the button or
				// opened a dialog.
				return;
			} 
			
			// Reached for tags 0 and 1 on every outcome, so the register button comes back and the
			// dialog closes even after an SMS send.
			button_registration.setText("注册");
			button_registration.setEnabled(true);
			
			if (progressDialog != null) {
				progressDialog.dismissProgressDialog();
			}
		
		}
	};

	/**
	 * Returns true when any of the three values is empty.
	 */
	public boolean isCheck(final String strUsername, final String strPhone, final String strPassword) {
		return StringUtils.isEmpty(strUsername) || StringUtils.isEmpty(strPhone) || StringUtils.isEmpty(strPassword) ? true : false;
	}

	@Override
	protected void onDestroy() {
		// Cancelling the timer stops later ticks from touching the button after the screen is
		// destroyed.
		time.cancel();
		super.onDestroy();
	}

	/**
	 * Non-static inner class, because its callbacks update this activity's send-code button.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// Restores the clickable red button once the full interval has passed.
			bt_yzm.setText(" 获取验证码 ");
			bt_yzm.setBackgroundResource(R.drawable.bt_red);
			bt_yzm.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			bt_yzm.setClickable(false);
			bt_yzm.setBackgroundResource(R.drawable.bt_grey);
			// Example: with 179500 ms left, integer division gives 179, so the label reads 179
			// seconds.
			bt_yzm.setText(" 重新发送(" + millisUntilFinished / 1000 + "秒) ");
		}
	}
}
