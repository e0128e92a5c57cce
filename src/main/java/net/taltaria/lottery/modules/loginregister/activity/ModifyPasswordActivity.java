/*
 * Lets a signed-in user change their password. onCreate wires three password fields, a
 * show-password checkbox and the submit button; onClick validates the input and calls submit,
 * which packs the passwords with common parameters into one encoded "code" field and posts it.
 * requestReceiver then handles the reply on this activity. On a success status the stored user
 * record gets the new password, a background login starts and a dialog closes the screen. The
 * progress dialog that submit creates is the one the receiver dismisses.
 */
package net.taltaria.lottery.modules.loginregister.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import net.taltaria.lottery.utils.GsonUtils;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.ProgressDialogUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ModifyPasswordActivity extends LCBaseActivity implements
		View.OnClickListener
{
	private Button		btn_submit;
	private EditText	et_oldpwd;
	private EditText	et_pwd1;
	private EditText	et_pwd2;
	private CheckBox	cb_showpwd;
	private TextView	call_number;
	/**
	 * Created anew on each submit; requestReceiver dismisses whichever instance this field holds
	 * when a reply arrives.
	 */
	private ProgressDialogUtil	progressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loginregister_modify_pwd);
		super.setBackButton(this);
		
		User user = LoginRegisterUtils.getUser(this);
		if (user == null) {
			gotoLogin(this);
		}
		
		btn_submit = (Button)findViewById(R.id.btn_submit);
		btn_submit.setOnClickListener(this);
		
		et_oldpwd = (EditText)findViewById(R.id.et_oldpwd);
		et_pwd1 = (EditText)findViewById(R.id.et_pwd1);
		et_pwd2 = (EditText)findViewById(R.id.et_pwd2);
		cb_showpwd = (CheckBox)findViewById(R.id.cb_showpwd);
		call_number = (TextView)findViewById(R.id.call_number);
		// onClick checks only emptiness and equality, not the length or character-type rules
		// listed in this note.
		call_number.setText("注：\r\n 1. 新密码长度至少8位  \r\n 2. 新密码至少包含数字、大写字母、小写字母、其他字符两种或以上");
		
		cb_showpwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
            public void onCheckedChanged(CompoundButton arg0, boolean yn) {
				// The icon starts as the unchecked one and each branch sets it again, so resId
				// always matches the checked state yn.
				int resId = R.drawable.cb_grey_u;
				if (yn) {
					resId = R.drawable.cb_grey_c;
					
					// A null transformation shows the typed characters as plain text in all three
					// fields.
					et_oldpwd.setTransformationMethod(null);
					et_pwd1.setTransformationMethod(null);
					et_pwd2.setTransformationMethod(null);
				} else {
					resId = R.drawable.cb_grey_u;
					
					// Each field gets a masking transformation so the text is hidden again when
					// the box is unchecked.
					et_oldpwd.setTransformationMethod(new PasswordTransformationMethod());
					et_pwd1.setTransformationMethod(new PasswordTransformationMethod());
					et_pwd2.setTransformationMethod(new PasswordTransformationMethod());
					
				}
				
				// 设置光标
				et_oldpwd.setSelection(et_oldpwd.getText().toString().length());
				et_pwd1.setSelection(et_pwd1.getText().toString().length());
				et_pwd2.setSelection(et_pwd2.getText().toString().length());
				
				// 设置CheckBox图标
				Drawable drawable = getResources().getDrawable(resId);
				// setCompoundDrawables uses the bounds already set on the drawable, so it is sized
				// to its minimum width and height first; without bounds the icon would not be
				// drawn.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				cb_showpwd.setCompoundDrawables(drawable, null, null, null);
            }
		});
		
		// 默认使键盘保持显示
		this.getWindow().setSoftInputMode(
		        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}
	
	/**
	 * Shows a progress dialog and posts the encoded form with request code 0; the reply arrives in
	 * requestReceiver, which dismisses that dialog.
	 */
	private void submit()
	{
		hideKeyboard();
		progressDialog = new ProgressDialogUtil(this);
		progressDialog.showProgressDialog("请稍候...");
		
		String ajaxUrl = ConstantsURL.getAPI_Base_Url(this) + "Edit/editpwd";
		
		ConnectionHelper helper = ConnectionHelper.obtainInstance();
		
		List<NameValuePair> paras = new ArrayList<>();
		// The server gets a single "code" parameter; all real fields travel inside its encoded
		// value.
		paras.add(new BasicNameValuePair("code", getCode("submit")));
		
		helper.httpPost(ajaxUrl, 0, paras, requestReceiver, APPSUtil.getUserAgent(this));
		
	}
	
	/**
	 * Builds the plain list of common fields tagged "LB_AND", the three untrimmed password texts
	 * and the uid, joins it with getParametersString and encodes the result with Authcode under a
	 * fixed key string.
	 */
	private String getCode(String option)
	{
		List<NameValuePair> paras = LoginRegisterUtils.getCommonParameters("LB_AND", this);
		paras.add(new BasicNameValuePair("oldpwd", et_oldpwd.getText().toString()));
		paras.add(new BasicNameValuePair("pwd1", et_pwd1.getText().toString()));
		paras.add(new BasicNameValuePair("pwd2", et_pwd2.getText().toString()));
		// getUser is read again here, so this assumes a stored user still exists when submit runs.
		paras.add(new BasicNameValuePair("uid", LoginRegisterUtils.getUser(this).getUid()));
		String parasString = LoginRegisterUtils.getParametersString(paras);
		
		return Authcode.Encode(parasString, "LECAI_EDIT_API");
		
	}
	
	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		// Checks run in order: old, new, confirm, then equality; the first failure marks that
		// field and returns without posting. Example: old "a1", new "Abcd1234", confirm "Abcd1235"
		// passes the blank checks, fails equality, and the tip lands on et_pwd2.
		if (v.getId() == R.id.btn_submit) {
				String oldpassword = et_oldpwd.getText().toString();
				String password1 = et_pwd1.getText().toString();
				String password2 = et_pwd2.getText().toString();
				if (StringUtils.isBlank(oldpassword)) {
					LoginRegisterUtils.setErrorTips(et_oldpwd, "旧密码不能为空");
					return;
				} else if (StringUtils.isBlank(password1)) {
					LoginRegisterUtils.setErrorTips(et_pwd1, "新密码不能为空");
					return;
				} else if (StringUtils.isBlank(password2)) {
					LoginRegisterUtils.setErrorTips(et_pwd2, "确认密码不能为空");
					return;
				} else if (! password2.equals(password1)) {
					LoginRegisterUtils.setErrorTips(et_pwd2, "确认密码与新密码不一致");
					return;
				}
				
				this.submit();
		}
	}
	
	/**
	 * Handles replies to submit; only request codes 0 and 1 are parsed, but the progress dialog is
	 * dismissed after every handled reply, so it also closes on failures.
	 */
	private final ConnectionHelper.RequestReceiver requestReceiver = new ConnectionHelper.RequestReceiver() {
		@Override
		public void onResult(int serverType, int requestCode, String json) {
			
			if (requestCode == 0 || requestCode == 1)
			{
				// 10200 表示请求成功
				if (serverType == 10200 && json != null
				        && json.length() > 0)
				{
					try {
						Gson gson = new Gson();
						LoginBaseModel model = gson.fromJson(json, LoginBaseModel.class);
						// For this endpoint status "0" means the change was accepted; any other
						// status shows the server's message in a toast.
						if (model.getStatus().equals("0")) {
							// The saved user JSON under "preference_user" is reloaded, given the
							// trimmed confirmation text as its password and saved back, then
							// backgoundLogin is started on a new LoginRegisterUtils.
							User user = GsonUtils.fromJson(
							        PreferencesUtils.getString(ModifyPasswordActivity.this,
							                "preference_user"), User.class);
							user.setPassword(et_pwd2.getText().toString().trim());
							LoginRegisterUtils.saveLoginPreference(null, user, ModifyPasswordActivity.this);
							new LoginRegisterUtils(ModifyPasswordActivity.this).backgoundLogin();
							new AlertDialog.Builder(ModifyPasswordActivity.this).setTitle("提示")
							        .setMessage("密码修改成功").setNegativeButton("确定",
							                new DialogInterface.OnClickListener() {
								                @Override
									public void onClick(DialogInterface dialog, int which) {
										// The screen closes only when the user presses the
										// dialog's button.
										ModifyPasswordActivity.this.finish();
									}
							                }).show();
						} else {
							Toast.makeText(ModifyPasswordActivity.this, model.getMsg(),
							        Toast.LENGTH_LONG).show();
						}
					} catch (JsonSyntaxException e) {
						// Malformed JSON is logged and reported with the same failure toast as an
						// empty or non-10200 reply.
						Log.d("ModifyPasswordActivity, error when post by login api : ",
						        e.getMessage());
						Toast.makeText(ModifyPasswordActivity.this, "密码修改失败", Toast.LENGTH_LONG).show();
					}
					
				}
				else {
					Toast.makeText(ModifyPasswordActivity.this, "密码修改失败", Toast.LENGTH_LONG)
					        .show();
				}
				
			}
			
			ModifyPasswordActivity.this.progressDialog.dismissProgressDialog();
		}
	};
}
