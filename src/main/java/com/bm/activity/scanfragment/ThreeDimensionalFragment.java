/*
 * Shows a title image and, when it is tapped, asks whether to load a 3D model; accepting starts a
 * download, then an unzip, and finally opens ExtendActivity on the extracted model. Both
 * background tasks are given the same handler, which switches on msg.arg1: 1 carries the archive
 * name to extract, while 2 (extraction finished) and 3 point Loader at the model folder, start
 * ExtendActivity and finish the host activity. tdName and dirFile are shared by every step, so
 * onCreateView must run before any dialog or message. copyAssets and copyFile separately copy an
 * asset tree into the app's external files directory.
 */
package com.bm.activity.scanfragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.com.bm.songdawangluo.R;
import com.bm.util.DownLoaderTask;
import com.bm.util.PreferencesUtil;
import com.bm.util.ZipExtractorTask;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.soldetro.modelloader.ExtendActivity;
import com.soldetro.modelloader.Loader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ThreeDimensionalFragment extends Fragment implements View.OnClickListener {
    private View view;
    private Activity activity;
    private ImageView img;
    /**
     * Read from preferences; used as the model folder name, the bundle name (tdName + ".unity3d")
     * and the model name given to Loader.
     */
    private String tdName;
    /**
     * Preference value passed to DownLoaderTask as the download source.
     */
    private String tdTitleMultiUrl;
    private String titleMultiUrl;
    /**
     * Directory that holds the archive and receives its extracted contents, created in
     * onCreateView if missing.
     */
    private File dirFile;
    private String dirName;
    private String fileName;
    /**
     * Set by showDialog; down() and the cancel button dismiss it, so down() relies on showDialog
     * having run first.
     */
    private AlertDialog alertDialog;
    private DisplayImageOptions options;
    private ImageLoadingListener animateFirstListener = new ThreeDimensionalFragment.AnimateFirstDisplayListener();
    private String modelPath;
    private static int isFirst = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        view = LayoutInflater.from(activity).inflate(R.layout.fg_3d, null);
        // Must be built before init(), which passes these options to displayImage. Only the last
        // displayer counts, so the image is rounded; animateFirstListener fades it in.
        options = new DisplayImageOptions.Builder().delayBeforeLoading(1000).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(1000)).displayer(new RoundedBitmapDisplayer(20)).build();
        // These reads must come before init() and before the Loader setup below, which use them.
        tdTitleMultiUrl = PreferencesUtil.getStringPreferences(activity, "tdTitleMultiUrl");
        tdName = PreferencesUtil.getStringPreferences(activity, "tdName");
        init();
        isShow = PreferencesUtil.getStringPreferences(activity, "isShow");
        dirName = Environment.getExternalStorageDirectory() + "/MyDownload/";
        dirFile = new File(dirName);
        if (!dirFile.exists()) {
            // mkdir creates only the last directory, so external storage itself must already
            // exist.
            dirFile.mkdir();
        }
        // Points Loader at the expected model folder up front; the handler sets the same three
        // values again before launching.
        Loader.setPath("file://" + Environment.getExternalStorageDirectory() + "/MyDownload//" + tdName + "/");
        Loader.setAssetBundleFile(tdName + ".unity3d");
        Loader.setModelName(tdName);
        return view;

    }

    /**
     * 下载文件
     */
    private void down() {
        // The handler is handed to the task so that its result comes back as a message to
        // handleMessage.
        DownLoaderTask task = new DownLoaderTask(tdTitleMultiUrl, dirFile.getAbsolutePath(), activity, handler);
        task.execute();
        alertDialog.dismiss();
    }

    /**
     * 解压文件
     *
     * @param name 下载目录中的压缩包名称
     */
    private void Decompression(String name) {
        // The archive is read from dirFile and extracted into the same directory; completion is
        // expected to come back through the handler.
        ZipExtractorTask task = new ZipExtractorTask(dirFile.getAbsolutePath() + "/" + name, dirFile.getAbsolutePath(), activity, true, handler);
        task.execute();
    }

    /**
     * 弹出对话框--3D模型
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dl_myself_logout, null);
        TextView tv_dl_title = (TextView) view.findViewById(R.id.tv_dl_title);
        TextView tv_dl_content = (TextView) view.findViewById(R.id.tv_dl_content);
        TextView tv_dl_miss = (TextView) view.findViewById(R.id.tv_dl_miss);
        TextView tv_dl_ok = (TextView) view.findViewById(R.id.tv_dl_ok);
        tv_dl_ok.setText("加载");
        tv_dl_miss.setText("取消");
        tv_dl_title.setText("提示");
        tv_dl_content.setText("是否加载3d模型");
        tv_dl_miss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        tv_dl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                down();
            }
        });
        builder.setView(view);
        // show() builds and displays the dialog; keeping it lets both buttons and down() dismiss
        // it.
        alertDialog = builder.show();

    }

    /**
     * ImageLoader
     */
    private void init() {
        img = (ImageView) view.findViewById(R.id.img);
        img.setOnClickListener(this);
        titleMultiUrl = PreferencesUtil.getStringPreferences(activity, "titleMultiUrl");
        // Skips loading when no title URL is stored.
        if (titleMultiUrl != null) {
            ImageLoader.getInstance().displayImage(titleMultiUrl, img, options, animateFirstListener);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img:
                showDialog();
                break;
        }
    }

    /**
     * Fades an image in only on its first successful load: if the same URI completes twice, only
     * the first completion animates.
     */
    private class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }

    /**
     * Recursively copies the asset tree under rootDir and returns the target directory path. For a
     * non-root call with rootDir "models/a", subDir is "/a" (substring from the first slash), so
     * files go to external-files + "//a"; a non-root rootDir without a slash makes substring(-1)
     * throw.
     */
    private String copyAssets(String rootDir, boolean isRoot) {
        AssetManager assetManager = activity.getAssets();
        String[] files = null;
        try {
            // If listing fails, files stays null, the loop is skipped and the directory path is
            // still returned.
            files = assetManager.list(rootDir);
        } catch (IOException e) {
            Log.e("tag", "Failed to get asset file list.", e);
        }
        String subDir = null;
        if (!isRoot) {
            subDir = rootDir.substring(rootDir.indexOf("/"));
        }
        String fileName = activity.getExternalFilesDir(null).getAbsolutePath();
        if (subDir != null) {
            fileName += "/" + subDir;
            File file = new File(fileName);
            if(!file.exists()){
                file.mkdirs();
            }
        }
        if (files != null)
            for (String filename : files) {
                InputStream in = null;
                OutputStream out = null;
                try {
                    String tempRootDir = rootDir + "/" + filename;
                    // An asset path with children is treated as a directory and copied by
                    // recursing with isRoot false.
                    String[] temp = assetManager.list(tempRootDir);
                    if (temp.length > 0) {//if it's directory,recursive call
                        //构建文件夹
                        copyAssets(tempRootDir, false);
                    } else {//if it's not directory,copy
                        in = assetManager.open(tempRootDir);
                        File outFile = new File(fileName, filename);
                        if(!outFile.exists()){//如果文件不存在，则复制，存在则跳过
                            out = new FileOutputStream(outFile);
                            copyFile(in, out);
                        }
                    }
                } catch (IOException e) {
                    Log.e("tag", "Failed to copy asset file: " + filename, e);
                } finally {
                    // Streams are closed here per file, because copyFile leaves closing to its
                    // caller; close errors are ignored.
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            // NOOP
                        }
                    }
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            // NOOP
                        }
                    }
                }
            }
        return fileName;
    }

    private void copyFile(InputStream in, OutputStream out) throws IOException {
        // Copies in 1 KB chunks until read returns -1, writing only the bytes actually read.
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Receives messages from the download and unzip tasks; only arg1 values 1, 2 and 3 are
     * handled, and others are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1) {
                case 1://得到压缩包名称3d
                    Log.e("huy", "2222222=" + msg.getData().getString("name"));
                    // The archive name arrives in the message bundle under "name" and is extracted
                    // from dirFile.
                    Decompression(msg.getData().getString("name"));
                    break;
                case 2://解压完成3d
                    Loader.setPath("file://" + Environment.getExternalStorageDirectory() + "/MyDownload//" + tdName + "/");
                    Loader.setAssetBundleFile(tdName + ".unity3d");
                    Loader.setModelName(tdName);
                    Intent inent = new Intent(activity, ExtendActivity.class);
                    // Loader has just been reset to tdName, then the host activity is finished so
                    // returning does not come back to this screen.
                    startActivity(inent);
                    activity.finish();
                    break;
                case 3://3D
                    // Same launch as case 2, reached without an extraction step.
                    Loader.setPath("file://" + Environment.getExternalStorageDirectory() + "/MyDownload//" + tdName + "/");
                    Loader.setAssetBundleFile(tdName + ".unity3d");
                    Loader.setModelName(tdName);
                    Log.e("huy", "3d模型加载路径");
                    Intent inent0 = new Intent(activity, ExtendActivity.class);
                    startActivity(inent0);
                    activity.finish();
                    break;
            }
        }
    };
    /**
     * Filled from preferences in onCreateView.
     */
    public String isShow;
}
