/*
 * Holds one release's download URL, update-notes text and force flag. DownloadManager fills it
 * from the server record and reads it back to build the update dialog and the save path.
 */
package net.taltaria.lottery.utils.download;

import java.io.Serializable;

/**
 * Apk信息实体
 */
public class ApkInfo implements Serializable{
	private static final long serialVersionUID = 1L;
	private String downloadUrl; 
	private String apkLog;
	/**
	 * When true, the update dialog gets no "later" button.
	 */
	private boolean force;

	public boolean isForce() {
		return force;
	}

	public void setForce(boolean force) {
		this.force = force;
	}

	public ApkInfo(String downloadUrl, String apkLog) {
		this.downloadUrl = downloadUrl;
		this.apkLog= apkLog;
	}
	
	public String getDownloadUrl() {
		return downloadUrl;
	}
	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}
	public String getApkLog() {
		return apkLog;
	}
	public void setApkLog(String apkLog) {
		this.apkLog = apkLog;
	}
}
