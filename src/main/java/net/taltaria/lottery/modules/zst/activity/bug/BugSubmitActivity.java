/*
 * Lets a user report an error with a type, subject and description about the page whose title and
 * url arrive in the starting intent, and shows that user's earlier reports in a pull-to-refresh
 * list. A chosen report can be given extra detail through a dialog. All three server calls
 * (submit, list, supplement) post one Authcode-encoded "code" parameter and share one
 * RequestReceiver. The request type passed to httpPost (0, 1 or 2) comes back in onResult and
 * picks the branch in parseJson. The page and bugList fields are shared by the refresh listeners,
 * getList and parseJson, so page must be set before getList runs and each result is appended to
 * bugList.
 */
package net.taltaria.lottery.modules.zst.activity.bug;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.joanzapata.iconify.widget.IconTextView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.ConstantsURL;
import net.taltaria.lottery.modules.LCBaseActivity;
import net.taltaria.lottery.modules.LCBaseModel;
import net.taltaria.lottery.modules.loginregister.LoginRegisterUtils;
import net.taltaria.lottery.modules.loginregister.activity.LoginListener;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.lottery.modules.zst.adapter.BugAdapter;
import net.taltaria.lottery.modules.zst.model.Bug;
import net.taltaria.lottery.utils.APPSUtil;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.ToastUtils;
import net.taltaria.lottery.utils.http.Authcode;
import net.taltaria.lottery.utils.http.ConnectionHelper;
import net.taltaria.lottery.widget.SVProgressHUD;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshBase;
import net.taltaria.lottery.widget.pulltorefresh.library.PullToRefreshListView;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 我要报错页面
 *
 */
public class BugSubmitActivity extends LCBaseActivity implements LoginListener {
	
	/**
	 * Taken from the intent extra "title" and used to prefill the subject field; null becomes an
	 * empty subject.
	 */
	private String title;
	/**
	 * Sent unchanged as the "url" parameter of a submission, or as an empty string when the intent
	 * has none.
	 */
	private String url;
	
	private RadioGroup rg_type;
	private RadioButton rb_type_data;		//数据错误
	private RadioButton rb_type_function; 	//功能异常
	private EditText et_subject;          	//主题
	private EditText et_content;          	//问题描述
	private Button bt_save;               	//提交
	private static final int DataErrorTypeValue = 1;  //数据错误 值
	private static final int FunctionErrorTypeValue = 2;   //功能异常 值
	/**
	 * Stays at the data-error value until the radio group listener reports a change; sent as the
	 * "type" parameter.
	 */
	private int type = DataErrorTypeValue; //提交类型
	
	//-------------我的反馈  start---------------
	private PullToRefreshListView refreshListView;
	/**
	 * Null means no one is logged in, and getList then does nothing but stop the refresh
	 * animation.
	 */
	private User user;
	private Button bt_login;
	/**
	 * Collects reports across pages; cleared on pull-down and before reloading after a supplement.
	 */
	private List<Bug> bugList = new ArrayList<Bug>();
	private BugAdapter bugAdapter;

	private IconTextView itv_help;          //问题帮助按钮
	private EditText et_field1;
	private EditText et_field2;
	private EditText et_field3;
	private EditText et_field4;
	private EditText et_field5;
	//-------------我的反馈  end---------------
	
	//请求唯一的Receiver
	private final ConnectionHelper.RequestReceiver requestReceiver = new ConnectionHelper.RequestReceiver(){
		@Override
		public void onResult(int statusCode, int type, String result) {
			// Only status 10200 with a non-empty body reaches parseJson; any other outcome shows a
			// network toast and stops the refresh animation.
			if(statusCode == 10200 && result != null && result.length() > 0) {
				parseJson(result, type);
			} else {
				ToastUtils.toast(BugSubmitActivity.this, "网络出现问题，请检查您的网络", Toast.LENGTH_SHORT, 2);
				refreshListView.onRefreshComplete();
			}
			// Runs on both paths, so the progress HUD opened by each request is always dismissed.
			SVProgressHUD.dismissDelay(BugSubmitActivity.this);
		}
	};
	
	/**
	 * 初始化控件
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chart_bug_submit);
		Intent intent = this.getIntent();
		title = intent.getStringExtra("title");
		url = intent.getStringExtra("url");
		super.setBackButton(this);
		((TextView) this.findViewById(R.id.tv_title)).setText("我要报错");
		this.rg_type = (RadioGroup) this.findViewById(R.id.rg_type);
		this.rb_type_data = (RadioButton) this.findViewById(R.id.rb_type_data);
		this.rb_type_function = (RadioButton)this.findViewById(R.id.rb_type_function);
		
		// Any checked id other than rb_type_data counts as a function error; the checked button's
		// text turns white and the other grey.
		this.rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(checkedId == R.id.rb_type_data) {
					type = DataErrorTypeValue;
					rb_type_data.setTextColor(getResources().getColor(R.color.white));
					rb_type_function.setTextColor(getResources().getColor(R.color.lc_grey));
				} else {
					type = FunctionErrorTypeValue;
					rb_type_data.setTextColor(getResources().getColor(R.color.lc_grey));
					rb_type_function.setTextColor(getResources().getColor(R.color.white));
				}
			}
		});
		et_subject = (EditText) this.findViewById(R.id.et_subject);
		et_content = (EditText) this.findViewById(R.id.et_content);
		et_subject.setText(title == null ? "" : title);
		bt_save = (Button) this.findViewById(R.id.bt_save);
		bt_save.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(!checkfields()) {
					return;
				} else {
					bugSubmit();
				}
			}
		});
		// Giving the radio group focus keeps the two text fields from starting out focused.
		rg_type.setFocusable(true);
		rg_type.setFocusableInTouchMode(true);
		rg_type.requestFocus();

		itv_help = (IconTextView) this.findViewById(R.id.itv_help);
		user = LoginRegisterUtils.getUser(BugSubmitActivity.this);
		// The reward hint only replaces the layout's text when a user is already logged in.
		if(user!=null) itv_help.setText(user.getUsername()+"已经登录，报错有机会获得魔币奖励（点击查看魔币是什么?)");
		itv_help.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				Uri uri = Uri.parse(ConstantsURL.getHome_Base_Url(BugSubmitActivity.this)+"raffle/index.html");
				Intent bugHelp = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(bugHelp);
			}
		});
		
		//从服务器上获取报错记录
		//我的报错记录  start
		this.refreshListView = (PullToRefreshListView) this.findViewById(R.id.lv_results);
		// Starts with both pull directions; parseJson narrows this to pull-down only when the
		// first page looks complete.
		this.refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		this.refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				bugList.clear();
				page = 1;
				getList();
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Pull-up asks for the next page, e.g. page 1 to page 2 after 20 rows have loaded;
				// with an empty list it starts again at page 1.
				if(bugList != null && bugList.size()!=0) {
					page += 1;
				} else {
					page =1;
				}
				getList();
			}
		});
		this.bugAdapter = new BugAdapter(this);
		this.refreshListView.setAdapter(this.bugAdapter);
		
		bt_login = (Button) this.findViewById(R.id.bt_login);
		// A logged-in user gets the list at once and no login button; otherwise the button starts
		// login, and onLoginSuccess loads the list once a user is set.
		if(user!=null) {
			getList();
			bt_login.setVisibility(View.GONE);
		} else {
			bt_login.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					gotoLogin(BugSubmitActivity.this);	
				}
			});
		}
		//我的报错记录  end
	}
	
	/**
	 * 校验字段
	 */
	private boolean checkfields() {
		// Checks run in order and stop at the first failure, which is marked on its own field with
		// an error tip.
		boolean isEC_T = true;
		if(et_subject.getText().toString().length() == 0) {
			LoginRegisterUtils.setErrorTips(et_subject, "不能为空");
			isEC_T = false;
			return isEC_T;
		}
		if(et_content.getText().toString().length() == 0) {
			LoginRegisterUtils.setErrorTips(et_content, "不能为空");
			isEC_T = false;
			return isEC_T;
		}
		try {
			// The 1500-byte UTF-8 limit matches the 500-character message because each common
			// Chinese character takes 3 bytes: 501 such characters make 1503 bytes and are
			// rejected, while 1500 ASCII characters pass.
			if(et_subject.getText().toString().getBytes("UTF-8").length > 1500) {
				isEC_T = false;
				LoginRegisterUtils.setErrorTips(et_subject, "主题（限制在500个汉字）");
				return isEC_T;
			}
			if(et_content.getText().toString().getBytes("UTF-8").length > 1500) {
				isEC_T = false;
				LoginRegisterUtils.setErrorTips(et_content, "问题描述（限制在500个汉字）");
				return isEC_T;
			}
		} catch (UnsupportedEncodingException e) {
			// Java guarantees UTF-8 support, so this catch is not expected to run; if it did, the
			// method would still return true.
			e.printStackTrace();
		}
		return isEC_T;
	}

	/**
	 * 数据提交
	 */
	private void bugSubmit() {
		// Builds the common parameters plus the report fields, joins them into one string and
		// Authcode-encodes it into the single "code" value, then posts with request type 0.
		SVProgressHUD.showInView(BugSubmitActivity.this, SVProgressHUD.Style.PROGRESS, null);
		ConnectionHelper h = ConnectionHelper.obtainInstance();
		List<NameValuePair> params = CommonUtil.getCommonParametersWithUser(this);
		params.add(new BasicNameValuePair("type", "" + type));
		params.add(new BasicNameValuePair("source", "APP"));
		params.add(new BasicNameValuePair("url", this.url == null ? "" : this.url));
		params.add(new BasicNameValuePair("title", et_subject.getText().toString()));
		params.add(new BasicNameValuePair("content", et_content.getText().toString()));
		// A missing user sends an empty uid, so a report can be submitted without logging in.
		params.add(new BasicNameValuePair("uid", this.user != null?this.user.getUid():""));
		List<NameValuePair> values = new ArrayList<NameValuePair>();
		values.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(params), "EDIT_API_KEY_PLACEHOLDER")));
		h.httpPost(ConstantsURL.getAPI_Base_Url(this) +"edit/addcorrect.html", 0, values, requestReceiver, APPSUtil.getUserAgent(this));
	}
	
	/**
	 * One-based page number for the list request, shared with the refresh listeners and parseJson.
	 */
	private int page = 1;
	private void getList(){
		// A pull can still fire while logged out; completing the refresh here stops its spinner.
		if(user == null) {
			refreshListView.onRefreshComplete();
			return;
		}
		SVProgressHUD.showInView(BugSubmitActivity.this, SVProgressHUD.Style.PROGRESS, null);
		ConnectionHelper h = ConnectionHelper.obtainInstance();
		List<NameValuePair> params = CommonUtil.getCommonParametersWithUser(this);
		params.add(new BasicNameValuePair("page", page+""));
		params.add(new BasicNameValuePair("uid", this.user != null?this.user.getUid():""));
		List<NameValuePair> values = new ArrayList<NameValuePair>();
		values.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(params), "EDIT_API_KEY_PLACEHOLDER")));
		// Request type 1 makes parseJson read the response as a page of reports.
		h.httpPost(ConstantsURL.getAPI_Base_Url(this) +"edit/getcorrect.html", 1, values, requestReceiver, APPSUtil.getUserAgent(this));
	}


	/**
	 * 补充问题，
	 */
	public void moreContent(final Bug bug) {
		final View textEntryView = getLayoutInflater().inflate(R.layout.view_edittext, null);
		final EditText editText = (EditText) textEntryView.findViewById(R.id.EditTextInput);
		// Moves the cursor to the end of whatever text the inflated field holds.
		Editable content = editText.getText();
		if (content instanceof Spannable) {
			Selection.setSelection(editText.getText(), editText.getText()
					.length());
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(BugSubmitActivity.this)
				.setTitle("补充问题")
				.setNegativeButton("取消", null)
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int whichButton) {
								// Text that is empty after trimming is rejected with a toast and
								// no request is sent.
								if (editText.getText().toString().trim().length() == 0) {
									ToastUtils.toast(BugSubmitActivity.this, "补充问题不能为空", Toast.LENGTH_SHORT, 2);
									return;
								}
								/**
								 * 调用接口
								 */
								SVProgressHUD.showInView(BugSubmitActivity.this, SVProgressHUD.Style.PROGRESS, null);
								ConnectionHelper h = ConnectionHelper.obtainInstance();
								List<NameValuePair> params = CommonUtil.getCommonParametersWithUser(BugSubmitActivity.this);
								params.add(new BasicNameValuePair("content", editText.getText().toString()));
								params.add(new BasicNameValuePair("uid", user != null?user.getUid():""));
								// The id of the report being supplemented; request type 2 makes
								// parseJson reload the list once the result dialog is closed.
								params.add(new BasicNameValuePair("id", bug.getId()));
								List<NameValuePair> values = new ArrayList<NameValuePair>();
								values.add(new BasicNameValuePair("code", Authcode.Encode(LoginRegisterUtils.getParametersString(params), "EDIT_API_KEY_PLACEHOLDER")));
								h.httpPost(ConstantsURL.getAPI_Base_Url(BugSubmitActivity.this) + "edit/supplyce.html", 2, values, requestReceiver, APPSUtil.getUserAgent(BugSubmitActivity.this));
							}
						});
		builder.setView(textEntryView);
		final AlertDialog alert = builder.create();
		// The keyboard is forced visible as soon as the input field gains focus inside the dialog.
		editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					alert.getWindow().setSoftInputMode(
							WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
				}
			}
		});
		alert.show();
		
	}
	
	
	/**
	 * 解析JSON
	 */
	private void parseJson(String jsonData, int resultCode) {
		if(StringUtils.isBlank(jsonData)) {
			return;
		}
		// Stops the refresh animation for every response type before parsing.
		refreshListView.onRefreshComplete();
		String message = "";
		// Shown as the dialog title on success, and the message is left empty in that case.
		String title = "感谢您反馈错误信息，我们会尽快处理。";
		try {
			// Submission result: on failure the server message (or an empty one) is shown; on
			// success, closing the dialog finishes the activity.
			if(resultCode == 0) {
				final LCBaseModel model = new Gson().fromJson(jsonData, LCBaseModel.class);
				new AlertDialog.Builder(this)
				.setTitle(model.isSuccess2() ? title: "提交失败")
				.setMessage(model.isSuccess2() ? message : model.getMessage() !=null ? model.getMessage() : message)
				.setNegativeButton("确定", new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialogInterface, int arg1) {
						dialogInterface.cancel();
						if(model.isSuccess2()) {
							finish();
						}
					}
				}).show();
			}else if (resultCode == 2) {
				// Supplement result: closing the dialog always reloads the list from page 1,
				// whether or not it succeeded.
				final LCBaseModel model = new Gson().fromJson(jsonData, LCBaseModel.class);
				new AlertDialog.Builder(this)
				.setTitle(model.isSuccess2() ? title: "提交失败")
				.setMessage(model.isSuccess2() ? message : model.getMessage() !=null ? model.getMessage() : message)
				.setNegativeButton("确定", new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialogInterface, int arg1) {
						dialogInterface.cancel();
						page=1;
						bugList.clear();
						getList();
					}
				}).show();
			}else if(resultCode == 1) {
				// Each element of the "data" array is re-serialized and bound to a Bug, then
				// appended to bugList.
				JSONArray array = JSON.parseObject(jsonData).getJSONArray("data");
				for (int i = 0; i < array.size(); i++) {
					JSONObject jobj = JSON.parseObject(array.getString(i));
					Bug bug = JSON.parseObject(jobj.toJSONString(), Bug.class);	
					bugList.add(bug);
				}
				// When the first page has fewer than a multiple of 20 rows, e.g. 7 (7 % 20 = 7),
				// pull-up is turned off; with exactly 20 rows both directions stay on.
				if(page == 1 && bugList.size() > 0 && bugList.size()%20!=0){
					refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				}
				bugAdapter.setData(bugList,true);
				// Runs after setData so it measures the rows that have just been added.
				setListViewHeightBasedOnChildren(refreshListView.getRefreshableView(),refreshListView);
				super.stopProgress();
			}
		} catch(Exception e) {
			// Any parse failure, such as a missing "data" array, is only logged, since the refresh
			// animation was already stopped above.
			Log.d("parse json: "+jsonData + "," , e.getMessage()); 
		}
	}

	@Override
	public void onLoginSuccess(User user) {
		// Storing the user makes later getList calls pass their guard; the list is then loaded for
		// this user straight away.
		this.user = user;
		bt_login.setVisibility(View.GONE);
		itv_help.setText(user.getUsername()+"已经登录，报错有机会获得魔币奖励（点击查看魔币是什么?)");
		getList();
	}

	@Override
	public void onLoginFailed(String reason) { 
		
	}

}
