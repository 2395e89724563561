package com.bm.util;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载文件到目录outDir，完成后通过handler通知：arg1=1 下载完成，arg1=3 文件已存在；
 * getData().getString("name") 为文件名
 */
public class DownLoaderTask extends AsyncTask<Void, Integer, Integer> {

	private final String url;
	private final File outDir;
	private final Context context;
	private final Handler handler;
	private final String name;

	public DownLoaderTask(String url, String outDir, Context context, Handler handler) {
		this.url = url;
		this.outDir = new File(outDir);
		this.context = context;
		this.handler = handler;
		String path = url.split("[?#]")[0];
		this.name = path.substring(path.lastIndexOf('/') + 1);
	}

	@Override
	protected Integer doInBackground(Void... params) {
		File file = new File(outDir, name);
		if (file.exists()) {
			return 3;
		}
		outDir.mkdirs();
		File temp = new File(outDir, name + ".tmp");
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(temp);
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			out.close();
			in.close();
			return temp.renameTo(file) ? 1 : 0;
		} catch (Exception e) {
			Log.e("DownLoaderTask", "下载失败 " + url, e);
			temp.delete();
			return 0;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	@Override
	protected void onPostExecute(Integer result) {
		if (result == 0) {
			ToastUtil.showShort(context, "下载失败");
			return;
		}
		Message msg = handler.obtainMessage();
		msg.arg1 = result;
		Bundle data = new Bundle();
		data.putString("name", name);
		msg.setData(data);
		handler.sendMessage(msg);
	}

}
