/*
 * Lets a signed-in user request a new username, which the server queues for review. onCreate shows
 * the current name and immediately calls check, which posts with request code 1 to ask whether a
 * change is already pending; submit, started from onClick, posts the old and new names with
 * request code 0. Both requests share one encoded "code" builder and one receiver that branches on
 * the request code. Each request reassigns the progressDialog field, and the receiver dismisses
 * whatever instance it holds.
 */
package net.taltaria.lottery.modules.loginregister.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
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

public class ModifyUsernameActivity extends LCBaseActivity implements
		View.OnClickListener
{
	private Button btn_submit;
	private EditText et_username;
	private ProgressDialogUtil	progressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loginregister_modify_username);
		super.setBackButton(this);
		
		User user = LoginRegisterUtils.getUser(this);
		
		// Without a stored user the screen goes to login and returns before the views are bound,
		// so check does not run.
		if (user == null) {
			gotoLogin(this);
			return;
		}
		
		TextView tv_current_username = (TextView)findViewById(R.id.tv_current_username);
		tv_current_username.setText(user.getUsername());
		
        et_username = (EditText) findViewById(R.id.et_username);
		btn_submit = (Button)findViewById(R.id.btn_submit);
		btn_submit.setOnClickListener(this);
		
		// Runs on each creation; if a request is already pending, the reply dialog closes the
		// screen once the user confirms it.
		check();
		
		// 默认使键盘保持显示
		this.getWindow().setSoftInputMode(
		        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}
	
	/**
	 * Posts with request code 0, which the receiver treats as the change submission.
	 */
	private void submit()
	{
		hideKeyboard();
		progressDialog = new ProgressDialogUtil(this);
		progressDialog.showProgressDialog("请稍候...");
		
		String ajaxUrl = ConstantsURL.getAPI_Base_Url(this) + "Edit/editusername";
		
		ConnectionHelper helper = ConnectionHelper.obtainInstance();

		List<NameValuePair> paras = new ArrayList<NameValuePair>();
		paras.add(new BasicNameValuePair("code", getCode("submit")));
		
		helper.httpPost(ajaxUrl, 0, paras, requestReceiver, APPSUtil.getUserAgent(this));
		
	}
	
	/**
	 * A status query rather than a change; request code 1 routes its reply to the second branch of
	 * requestReceiver.
	 */
	private void check()
	{
		progressDialog = new ProgressDialogUtil(this);
		progressDialog.showProgressDialog("请稍候...");
		
		String ajaxUrl = ConstantsURL.getAPI_Base_Url(this) + "Edit/get_edituname_status";
		
		ConnectionHelper helper = ConnectionHelper.obtainInstance();

		List<NameValuePair> paras = new ArrayList<NameValuePair>();
		paras.add(new BasicNameValuePair("code", getCode("check")));
		
		helper.httpPost(ajaxUrl, 1, paras, requestReceiver, APPSUtil.getUserAgent(this));
	}

	/**
	 * For option "submit" the list also carries oldname from the stored user and the trimmed new
	 * name; any other option, such as "check", sends only the common fields and uid. The list is
	 * joined and encoded with Authcode under a fixed key, as in ModifyPasswordActivity.
	 */
	private String getCode(String option)
	{
		List<NameValuePair> paras = LoginRegisterUtils.getCommonParameters("LB_AND", this);
		User user = LoginRegisterUtils.getUser(this);
		if (option.equals("submit")) {
			paras.add(new BasicNameValuePair("oldname", user.getUsername()));
			paras.add(new BasicNameValuePair("newname", et_username.getText().toString().trim()));
		}
		paras.add(new BasicNameValuePair("uid", LoginRegisterUtils.getUser(this).getUid()));
		
		String parasString = LoginRegisterUtils.getParametersString(paras);
		
		return Authcode.Encode(parasString, "LECAI_EDIT_API");
	}
	
	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		if (v.getId() == R.id.btn_submit) {
				// Trimming first means input made only of spaces counts as blank; the same trimmed
				// text is what getCode sends as newname.
				if (StringUtils.isBlank(et_username.getText().toString().trim())) {
					LoginRegisterUtils.setErrorTips(et_username, "请输入要修改的用户名");
					return;
				}
				
				this.submit();
		}
	}
	
	private final ConnectionHelper.RequestReceiver requestReceiver = new ConnectionHelper.RequestReceiver()
	{
		@Override
		public void onResult(int serverType, int requestCode, String json)
		{
			// 0: 提交修改；1: 查询修改状态
			if (requestCode == 0) {
				if (serverType == 10200 && json != null && json.length() > 0) {
					try {
						Gson gson = new Gson();
						LoginBaseModel model = gson.fromJson(json, LoginBaseModel.class);
						// For this endpoint status "1" means the request was accepted for review;
						// the dialog's button closes the screen.
						if (model.getStatus().equals("1")) {
							new AlertDialog.Builder(ModifyUsernameActivity.this)
							        .setTitle("提示")
							        .setMessage("提交成功，请耐心等待管理员审核，审核完后正常显示，审核成功后需要重新登录")
							        .setNegativeButton("确定",
							                new DialogInterface.OnClickListener()
							                {
								                @Override
								                public void onClick(
								                        DialogInterface dialog, int which)
								                {
									                ModifyUsernameActivity.this
									                        .finish();
								                }
							                }).show();
						}
						else {
							// Any other status shows the server message in a dialog whose button
							// does nothing, so the user stays on the form and can try another
							// name.
							new AlertDialog.Builder(ModifyUsernameActivity.this).setTitle("修改失败")
							        .setMessage(model.getMsg()).setNegativeButton("确定",
							                new DialogInterface.OnClickListener()
							                {
								                @Override
								                public void onClick(
								                        DialogInterface dialog, int which)
								                {
									                
								                }
							                }).show();
						}
					} catch (JsonSyntaxException e) {
						Log.d("error： ", String.valueOf(e.getMessage()));
						Toast.makeText(ModifyUsernameActivity.this, "用户名修改失败", Toast.LENGTH_LONG).show();
					}
					
				} else {
					Toast.makeText(ModifyUsernameActivity.this, "用户名修改失败", Toast.LENGTH_LONG).show();
				}
			} else if (requestCode == 1) {
				if (serverType == 10200 && json != null && json.length() > 0) {
					try {
						Gson gson = new Gson();
						LoginBaseModel model = gson.fromJson(json, LoginBaseModel.class);
						// Status "1" means a change is already pending, so the user is told to
						// wait and the screen closes on confirm; any other status shows nothing
						// and leaves the form open.
						if (model.getStatus().equals("1")) {
							new AlertDialog.Builder(ModifyUsernameActivity.this).setTitle("提示")
							        .setMessage("已提交请，等待审核").setNegativeButton("确定",
							                new DialogInterface.OnClickListener() {
								                @Override
									public void onClick(DialogInterface dialog, int which) {
										ModifyUsernameActivity.this.finish();
									}
							                }).show();
						}
					} catch (JsonSyntaxException e) {
						// A malformed status reply is only logged; no message is shown and the
						// form stays usable.
						Log.d("error： ", e.getMessage());
					}
					
				}
			}
			// Runs for both request codes, including failed replies, so the spinner closes after
			// each handled reply.
			ModifyUsernameActivity.this.progressDialog.dismissProgressDialog();
		}
	};

}
