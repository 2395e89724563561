/*
 * Collects settings for the photo picker screen and starts PhotoPicDialog with them as Intent
 * extras under the keys AppFile, FilePath, FileName, TitleName and Gravity. Results come back
 * through a static Handler: a message with what 0 and a Bitmap as obj is handed to the static
 * callback. Because the callback is static, all instances share it and the last one set receives
 * every result.
 */
package com.bm.functionModule.PhotoPicDialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

/**
 * 向外传递参数 
 * FileName：图片名 
 * TitleName：对话框显示的标题
 */
public class PhotoDialogShow 
{
	/**
	 * These defaults are sent when the matching setter is not called; gravity defaults to 0.
	 */
	private String AppFile = "MyApp"; // 文件夹名
	private String FilePath = "Pic"; // 图片存储名
	private String FileName = "pic.jpg"; // 图片名
	private String TitleName = "设置头像"; // Titile名
	private Context context;
	private static PhotoPicCallBack photoPicCallBack;
	private int gravity;
	
	public interface PhotoPicCallBack
	{
		void getBitmap(Bitmap bp);
	}

	/**
	 * Created at class load with no Looper given, so it uses the Looper of the thread that loads
	 * the class; a callback must be set before a what-0 message arrives.
	 */
	public static final Handler handler = new Handler(new Handler.Callback() 
	{
		@Override
		public boolean handleMessage(Message msg) 
		{
			switch (msg.what) 
			{
				case 0: // 照片
					photoPicCallBack.getBitmap((Bitmap) msg.obj);
					break;
				default:
					break;
			}
			// Returning false lets the Handler's own handleMessage run as well after the callback.
			return false;
		}
	});

	/**
	 * Leaves the static callback as it was, so one set by an earlier instance stays in effect.
	 */
	public PhotoDialogShow(Context context)
	{
		this.context = context;
	}

	public PhotoDialogShow(Context context, PhotoPicCallBack photoPicCallBack)
	{
		PhotoDialogShow.photoPicCallBack = photoPicCallBack;
		this.context = context;
	}

	/**
	 * 启动图片选择对话框并传递参数
	 */
	public void show() 
	{
		// Reads the current field values, so the setters must be called before show.
		Intent intent = new Intent(context, PhotoPicDialog.class);
		intent.putExtra("AppFile", this.getAppFile());
		intent.putExtra("FilePath", this.getFilePath());
		intent.putExtra("FileName", this.getFileName());
		intent.putExtra("TitleName", this.getTitleName());
		intent.putExtra("Gravity", this.getGravity());
		context.startActivity(intent);
	}

	public String getAppFile() 
	{
		return AppFile;
	}

	public void setAppFile(String AppFile) 
	{
		this.AppFile = AppFile;
	}

	public String getFilePath() 
	{
		return FilePath;
	}

	public void setFilePath(String FilePath) 
	{
		this.FilePath = FilePath;
	}

	public String getFileName() 
	{
		return FileName;
	}

	public void setFileName(String FileName) 
	{
		this.FileName = FileName;
	}

	public String getTitleName() 
	{
		return TitleName;
	}

	public void setTitleName(String TitleName) 
	{
		this.TitleName = TitleName;
	}
	
	public PhotoPicCallBack getPhotoPicCallBack() 
	{
		return photoPicCallBack;
	}

	public void setPhotoPicCallBack(PhotoPicCallBack photoPicCallBack) 
	{
		PhotoDialogShow.photoPicCallBack = photoPicCallBack;
	}

	public int getGravity() 
	{
		return gravity;
	}

	public void setGravity(int gravity) 
	{
		this.gravity = gravity;
	}
}
