/*
 * Runs as a dialog-styled activity. onCreate reads the target path parts, the title and the window
 * gravity from the intent. Each choice starts the camera or the album for a result.
 * onActivityResult turns the result into a bitmap, writes it to disk, posts it and closes. A
 * result that yields no bitmap leaves the dialog open.
 */
package com.bm.functionModule.PhotoPicDialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.com.bm.songdawangluo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片选择对话框: takes a photo or picks one from the album, saves it as AppFile/FilePath/FileName on
 * the external storage and hands it to PhotoDialogShow's handler (message 0).
 */
public class PhotoPicDialog extends Activity implements View.OnClickListener
{
	private static final int CAMERA = 1; // 拍照
	private static final int ALBUM = 2; // 相册

	private String appFile;
	private String filePath;
	private String fileName;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_photo_pic);
		Intent intent = getIntent();
		appFile = intent.getStringExtra("AppFile");
		filePath = intent.getStringExtra("FilePath");
		fileName = intent.getStringExtra("FileName");
		((TextView) findViewById(R.id.tv_photo_title)).setText(intent.getStringExtra("TitleName"));
		// A missing Gravity extra gives NO_GRAVITY. The window fills the screen's width and wraps
		// its content's height.
		getWindow().setGravity(intent.getIntExtra("Gravity", Gravity.NO_GRAVITY));
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		findViewById(R.id.tv_photo_camera).setOnClickListener(this);
		findViewById(R.id.tv_photo_album).setOnClickListener(this);
		findViewById(R.id.tv_photo_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.tv_photo_camera:
				// No output file is passed, so the camera app returns its picture inside the
				// result intent.
				startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
				break;
			case R.id.tv_photo_album:
				Intent album = new Intent(Intent.ACTION_PICK);
				album.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				startActivityForResult(album, ALBUM);
				break;
			case R.id.tv_photo_cancel:
				finish();
				break;
		}
	}

	/**
	 * A cancelled camera or album leaves the choices on screen.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// A null intent returns as well, because both branches read their picture from it.
		if (resultCode != RESULT_OK || data == null)
		{
			return;
		}
		Bitmap bitmap = null;
		if (requestCode == CAMERA)
		{
			bitmap = data.getParcelableExtra("data"); // the camera's small picture
		}
		else if (requestCode == ALBUM && data.getData() != null)
		{
			try
			{
				// The picked item is a content uri, so it is read through the content resolver.
				// decodeStream gives null for data it cannot decode, and then nothing is saved or
				// posted.
				InputStream in = getContentResolver().openInputStream(data.getData());
				bitmap = BitmapFactory.decodeStream(in);
				in.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		if (bitmap != null)
		{
			// The file is written on the main thread before the bitmap is posted, so the handler
			// gets it only after the write has been tried.
			save(bitmap);
			PhotoDialogShow.handler.obtainMessage(0, bitmap).sendToTarget();
			finish();
		}
	}

	/**
	 * A failed save is only printed; the bitmap is handed on all the same.
	 */
	private void save(Bitmap bitmap)
	{
		// With AppFile "A", FilePath "B" and FileName "c.jpg", the file is <external
		// storage>/A/B/c.jpg. The result of mkdirs is not checked; if the folder is missing, the
		// stream below throws and the error is only printed.
		File dir = new File(new File(Environment.getExternalStorageDirectory(), appFile), filePath);
		dir.mkdirs();
		try
		{
			FileOutputStream out = new FileOutputStream(new File(dir, fileName));
			// Always JPEG at quality 90, whatever extension fileName has.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
