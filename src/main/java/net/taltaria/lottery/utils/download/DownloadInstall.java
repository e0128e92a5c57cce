package net.taltaria.lottery.utils.download;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import java.io.File;

import net.taltaria.lottery.utils.FileUtils;

/**
 * 下载进度与安装：下载时显示进度，完成后打开安装界面
 */
public class DownloadInstall {

	private final Activity mContext;
	private final String savePath;
	private ProgressDialog progressDialog;

	public DownloadInstall(Activity context, String savePath) {
		this.mContext = context;
		this.savePath = savePath;
	}

	public String getSavePath() {
		return savePath;
	}

	/** 开始下载 */
	void onStart() {
		if (mContext.isFinishing()) {
			return;
		}
		progressDialog = new ProgressDialog(mContext);
		progressDialog.setTitle("正在下载");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMax(100);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	/** 下载进度，0-100 */
	void onProgress(int percent) {
		if (progressDialog != null) {
			progressDialog.setProgress(percent);
		}
	}

	/** 下载结束：成功则安装 */
	void onFinish(boolean success) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (!success) {
			Toast.makeText(mContext, "下载失败，请检查您的网络", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(FileUtils.getUriForFile(mContext, new File(savePath)), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		mContext.startActivity(intent);
	}
}
