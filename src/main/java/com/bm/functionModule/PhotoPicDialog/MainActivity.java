/*
 * Demonstrates PhotoDialogShow: tapping the show area sets folder, file and title values and
 * bottom gravity, launches the picker, and sets the returned bitmap as that area's background.
 */
package com.bm.functionModule.PhotoPicDialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.bm.com.bm.songdawangluo.R;

public class MainActivity extends Activity implements View.OnClickListener
{
	private RelativeLayout show = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ted_photopicdialog_main);
		show = (RelativeLayout)findViewById(R.id.show);
		show.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) 
	{
		// A new dialog per click; the callback is stored statically in PhotoDialogShow, so the
		// callback from the latest click is the one that receives the bitmap.
		PhotoDialogShow dialog = new PhotoDialogShow(this);
		dialog.setAppFile("appFile");// 文件夹名 
		dialog.setFileName("fileName");// 图片名 
		dialog.setFilePath("filePath");// 文件夹名
		dialog.setTitleName("修改头像"); // 标题名
		dialog.setGravity(Gravity.BOTTOM); // 显示位置
		dialog.setPhotoPicCallBack(new PhotoDialogShow.PhotoPicCallBack() 
		{
			@Override
			public void getBitmap(Bitmap bp) 
			{
				// Runs when PhotoDialogShow's handler delivers a bitmap message.
				show.setBackgroundDrawable(new BitmapDrawable(bp));
			}
		});
		dialog.show();		
	}
}
