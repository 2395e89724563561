/*
 * Extracts every entry of a zip file under an output directory on a background thread. Back on the
 * main thread, it either toasts a failure or sends the handler a message with arg1 2 and the zip's
 * file name (not its path) under "name". Directory entries become folders, and existing files are
 * skipped unless replaceAll is set. Any exception stops extraction at that point and reports
 * failure, leaving files already written in place.
 */
package com.bm.util;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 解压zip到目录outDir，完成后通过handler通知：arg1=2，getData().getString("name") 为压缩包文件名
 */
public class ZipExtractorTask extends AsyncTask<Void, Integer, Boolean> {

	private final File zipFile;
	private final File outDir;
	private final Context context;
	private final boolean replaceAll;
	private final Handler handler;

	public ZipExtractorTask(String zipPath, String outDir, Context context, boolean replaceAll, Handler handler) {
		this.zipFile = new File(zipPath);
		this.outDir = new File(outDir);
		this.context = context;
		this.replaceAll = replaceAll;
		this.handler = handler;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		try {
			// One 8 KB buffer is reused for every entry.
			ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile));
			byte[] buffer = new byte[8192];
			ZipEntry entry;
			while ((entry = in.getNextEntry()) != null) {
				// Entry names are resolved relative to outDir, so nested names recreate the
				// archive's folders.
				File file = new File(outDir, entry.getName());
				if (entry.isDirectory()) {
					file.mkdirs();
					continue;
				}
				// replaceAll为false时保留已有文件
				if (file.exists() && !replaceAll) {
					continue;
				}
				// Parent folders are created here because an archive may list a file before, or
				// without, its directory entry.
				file.getParentFile().mkdirs();
				OutputStream out = new FileOutputStream(file);
				int len;
				// read returns -1 at the end of the current entry, not of the archive, so this
				// loop copies exactly one entry.
				while ((len = in.read(buffer)) != -1) {
					out.write(buffer, 0, len);
				}
				out.close();
			}
			in.close();
			return true;
		} catch (Exception e) {
			Log.e("ZipExtractorTask", "解压失败 " + zipFile, e);
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean result) {
		// false only comes from the caught exception in doInBackground; in that case the handler
		// gets no message.
		if (!result) {
			ToastUtil.showShort(context, "解压失败");
			return;
		}
		Message msg = handler.obtainMessage();
		msg.arg1 = 2;
		Bundle data = new Bundle();
		data.putString("name", zipFile.getName());
		msg.setData(data);
		handler.sendMessage(msg);
	}

}
