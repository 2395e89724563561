package com.bm.util;

import android.graphics.Bitmap;
import android.os.Environment;

import com.bm.exception.ServiceRulesException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件保存
 */
public class FileUtil {

	/**
	 * 将图片以JPEG保存到 存储卡/dirName/fileName
	 * 
	 * @return 保存的文件
	 * @throws ServiceRulesException 保存失败
	 */
	public File saveBitmapToFile(Bitmap bitmap, String dirName, String fileName) throws ServiceRulesException {
		File dir = new File(Environment.getExternalStorageDirectory(), dirName);
		dir.mkdirs();
		File file = new File(dir, fileName);
		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
		} catch (IOException e) {
			throw new ServiceRulesException("保存图片失败", e);
		}
		return file;
	}

}
