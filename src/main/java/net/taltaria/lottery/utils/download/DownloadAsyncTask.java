package net.taltaria.lottery.utils.download;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载文件：execute(下载地址, 保存路径)
 */
public class DownloadAsyncTask extends AsyncTask<String, Integer, Boolean> {

	private static final int TIMEOUT = 20000;
	private final DownloadInstall install;

	public DownloadAsyncTask(DownloadInstall install) {
		this.install = install;
	}

	@Override
	protected void onPreExecute() {
		install.onStart();
	}

	@Override
	protected Boolean doInBackground(String... params) {
		File file = new File(params[1]);
		File part = new File(params[1] + ".part");
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(params[0]).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				conn.disconnect();
				return false;
			}
			int length = conn.getContentLength();
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			InputStream in = null;
			OutputStream out = null;
			try {
				in = conn.getInputStream();
				out = new FileOutputStream(part);
				byte[] buf = new byte[8192];
				long done = 0;
				int n;
				while ((n = in.read(buf)) > 0) {
					out.write(buf, 0, n);
					done += n;
					if (length > 0) {
						publishProgress((int) (done * 100 / length));
					}
				}
			} finally {
				try {
					if (out != null) {
						out.close();
					}
				} finally {
					try {
						if (in != null) {
							in.close();
						}
					} finally {
						conn.disconnect();
					}
				}
			}
			return part.renameTo(file);
		} catch (IOException e) {
			e.printStackTrace();
			part.delete();
			return false;
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		install.onProgress(values[0]);
	}

	@Override
	protected void onPostExecute(Boolean success) {
		install.onFinish(success);
	}
}
