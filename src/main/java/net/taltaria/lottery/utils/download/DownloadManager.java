/*
 * Checks a server-supplied update record on a background thread and stores the parsed result in
 * fields. It then posts a status code to a Handler, which dismisses any progress dialog and, on
 * success, shows the update dialog. That dialog's download button starts a DownloadAsyncTask that
 * saves the APK under the download folder. Check dates are kept as yyyy-MM-dd strings in a private
 * SharedPreferences file. showNoticeDialog reads apkinfo, so it relies on checkDownload having
 * filled that field first.
 */
package net.taltaria.lottery.utils.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.taltaria.common.R;
import net.taltaria.lottery.modules.SoftwareUpdate;
import net.taltaria.lottery.utils.IntentUtil;

/**
 * 服务器检测版本更新管理与下载
 *
 */
public class DownloadManager {
	/**
	 * 检测失败
	 */
	static final int CHECK_FAIL = 0x00;
	/**
	 * 检测成功
	 */
	static final int CHECK_SUCCESS = 0x01;
	/**
	 * 不需要更新
	 */
	static final int CHECK_NOUPGRADE = 0x02;
	/**
	 * 网络连接失败
	 */
	static final int CHECK_NETFAIL = 0x03;
	/**
	 * 服务器上最新版本信息
	 */
	private ApkInfo apkinfo;
	/**
	 * 新版本名称
	 */
	private String versionName = "";

	/**
	 * 下载进度
	 */
	private ProgressDialog progressDialog;
	/**
	 * 提示下载对话框
	 */
	private AlertDialog noticeDialog;
	/**
	 * Used for the connectivity check, preferences, layout inflation and dialogs. Its finishing
	 * state gates dialog display.
	 */
	private Activity mContext;
	
	/**
	 * Given by the caller and tested only in the handler's non-success branches.
	 */
	private boolean isAccord;
	
	/**
	 * 时间格式化
	 */
	private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
	
	
	public DownloadManager(Activity context,boolean isAccord) {
		this.mContext = context;
		this.isAccord = isAccord;
	}

	/**
	 * 1.定义Handler
	 */
	Handler handler = new Handler() {
		// The no-argument Handler binds to the creating thread's Looper, so dialogs are built
		// there while the worker thread only sends codes. The progress dialog is dismissed first
		// for every code.
		public void handleMessage(Message msg) {
			
			if(progressDialog != null){
				progressDialog.dismiss();
			}
			
			switch (msg.what) {
			case CHECK_SUCCESS:
				/**
				 * 询问是否下载更新
				 */
				showNoticeDialog();
				break;
			case CHECK_NOUPGRADE:
				if (isAccord) {
					
				
				}
				break;
			case CHECK_NETFAIL:
				if (isAccord) {
					
				} 
				break;
			// Any code other than 1, 2 or 3 lands here.
			default:// 0:CHECK_FAIL
				if (isAccord) {
					
				}
				
				break;
			}
		};
	};

	/**
	 * 1.检查服务器是否有新版本
	 */
	public void checkDownload(final SoftwareUpdate update,final Activity mActivity) {
		// apkinfo and versionName are written before CHECK_SUCCESS is sent, so the handler sees
		// them filled.
		new Thread() {
			public void run() {
				if(!IntentUtil.isConnect(mContext)){
					handler.sendEmptyMessage(CHECK_NETFAIL);
				}else{
					try {
						String path = update.getAndroid_download_url();
						
						getVerCode(mActivity);
						// 服务器版本号须为数字，否则按检测失败处理
						Integer.parseInt(update.getAndroid_version());
						versionName = update.getAndroid_softname();
						String apkLog = update.getAndroid_updata_description();
						apkinfo = new ApkInfo(path, apkLog);
						// A null force value throws and ends as CHECK_FAIL. Only the exact string
						// "1" forces the update.
						apkinfo.setForce(update.getAndroid_force().equals("1"));
						alreayCheckTodayUpdate();
						handler.sendEmptyMessage(CHECK_SUCCESS);
					} catch (Exception e) {
						e.printStackTrace();
						handler.sendEmptyMessage(CHECK_FAIL);
					}
				}
			};
		}.start();
	}

	/**
	 * 获取版本号
	 * 
	 * @param context
	 *            Context
	 * @return 返回版本号
	 */
	public int getVerCode(Context context) {
		// Stays -1 if the package manager cannot find this app's own package.
		int verCode = -1;
		try {
			verCode = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {

		}
		return verCode;
	}

	/**
	 * 2.提示更新信息对话框
	 */
	private void showNoticeDialog() {
		// Showing a dialog on a finishing Activity fails, so it returns early.
		if(mContext.isFinishing())
			return;
		
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("版本更新:");
		View view = mContext.getLayoutInflater().inflate(
				R.layout.view_webview, null);
		
		WebView wb_view = (WebView) view.findViewById(R.id.wb_view);
		// fromHtml(...).toString() decodes entities and drops tags, so plain text reaches the
		// WebView, even though it is declared as text/html.
		String source = Html.fromHtml(apkinfo.getApkLog()).toString();
		wb_view.loadDataWithBaseURL(null, source, "text/html", "utf-8", null);
		
		builder.setView(view);
		builder.setPositiveButton("下载", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				int index = apkinfo.getDownloadUrl().lastIndexOf("/");
				String fileName = apkinfo.getDownloadUrl().substring(index);
				String savePath = Const.apkSavepath + fileName;
				DownloadInstall download = new DownloadInstall(mContext, savePath);
				
				DownloadAsyncTask downloadAsyncTask = new DownloadAsyncTask(download);
				downloadAsyncTask.execute(apkinfo.getDownloadUrl(),savePath);
				
				dialog.dismiss();
			}
		});
		
		if(!apkinfo.isForce() && !mContext.isFinishing()){
			builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
		}
		noticeDialog = builder.create();
		// With both flags false, neither the back key nor an outside touch closes the dialog; only
		// its buttons do.
		noticeDialog.setCanceledOnTouchOutside(false);
		noticeDialog.setCancelable(false);

		if(!mContext.isFinishing()){
			noticeDialog.show();
		}
		// Set after show. It swallows the search key and passes every other key through.
		noticeDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if(keyCode==KeyEvent.KEYCODE_SEARCH)
					return true;
				return false;
			}
		});
	}
	
	/**
	 * 检测今日是否已经检测过版本升级
	 * @return booblean types
	 */
	private boolean checkTodayUpdate(){
		// Returns true on first run and writes today's date to both keys. Otherwise it returns
		// true only if at least defaultMinUpdateDay whole days have passed since the update date
		// and the check date is not today.
		SharedPreferences sharedPreferences = mContext.getSharedPreferences(UpdateShared.SETTING_UPDATE_APK_INFO, Context.MODE_PRIVATE);
		String sDate = sharedPreferences.getString(UpdateShared.CHECK_DATE, "");
		String uDate = sharedPreferences.getString(UpdateShared.UPDATE_DATE, "");
		
		if(TextUtils.isEmpty(sDate) && TextUtils.isEmpty(uDate)){
			String nDate = simpleDateFormat.format(new Date());
			sharedPreferences.edit().putString(UpdateShared.CHECK_DATE, nDate)
									.putString(UpdateShared.UPDATE_DATE, nDate).commit();
			return true;
		}else{
			try {
				long lTime = new Date().getTime();
				long uTime = simpleDateFormat.parse(uDate).getTime();
				// Integer division truncates, so 36 hours since the parsed midnight gives 1.
				long tDay = (lTime - uTime) / 1000 / 3600 / 24;
				String td = simpleDateFormat.format(new Date());
				Log.v("a", "=======lTime=======" + lTime);
				Log.v("a", "=======uTime=======" + uTime);
				Log.v("a", "=======tDay=======" + tDay);
				Log.v("a", "=======sDate=======" + td);
				
				if(tDay < Const.defaultMinUpdateDay){
					return false;
				}else if(!sDate.equalsIgnoreCase(td)){
					return true;
				}else{
					return false;
				}
				
			} catch (Exception e) {
				e.printStackTrace();
				// An unparseable stored date counts as no check needed.
				return false;
			}
		}
		
	}
	
	/**
	 * 今日已经检测过版本升级
	 */
	private void alreayCheckTodayUpdate(){
		// Writes only CHECK_DATE. UPDATE_DATE is written only on the first-run path of
		// checkTodayUpdate.
		String nDate = simpleDateFormat.format(new Date());
		SharedPreferences sharedPreferences = mContext.getSharedPreferences(UpdateShared.SETTING_UPDATE_APK_INFO, Context.MODE_PRIVATE);
		sharedPreferences.edit().putString(UpdateShared.CHECK_DATE, nDate).commit();
	}
	
	/**
	 * Holds the preference file name and its keys.
	 */
	interface UpdateShared{
		public final static String SETTING_UPDATE_APK_INFO = "cbt_upgrade_setting";
		public final static String CHECK_DATE = "checkdate";
		public final static String UPDATE_DATE = "updatedate";
	}

}
