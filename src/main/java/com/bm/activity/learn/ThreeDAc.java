/*
 * Lists 3D simulation resources passed in through the launching intent. After the user confirms in
 * a dialog, it downloads the tapped item's resource into the MyDownload folder on external
 * storage. The download task reports back through the shared handler, and a file ending in zip
 * then goes to an extraction task that reports through the same handler. Its completion message
 * points the model loader at the extracted folder. onCreate creates the folder when it is absent,
 * and both tasks write under the path held in f.
 */
package com.bm.activity.learn;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.adapter.ThreeDListAdapter;
import com.bm.base.BaseActivity;
import com.bm.bean.InMediaStudyBean;
import com.bm.com.bm.songdawangluo.R;
import com.bm.util.DownLoaderTask;
import com.bm.util.ZipExtractorTask;
import com.soldetro.modelloader.Loader;

import java.io.File;
import java.util.ArrayList;

/**
 * 三维仿真
 */
public class ThreeDAc extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate and null until then, so init has to run after that
     * call.
     */
    @Bind(R.id.lv_video_list)
    ListView lv_video_list;

    /**
     * Items from the intent extra "list"; list view positions index into it directly, so it must
     * be the same list handed to the adapter.
     */
    ArrayList<InMediaStudyBean> list;
    private ThreeDListAdapter adapter;
    /**
     * Keeps the dialog now on screen so the cancel button and down can dismiss that same instance.
     */
    private AlertDialog alertDialog;
    private String dirName;
    /**
     * Download folder; the download and the extraction both use its absolute path.
     */
    private File f;

    /**
     * Model name taken from the extracted zip name in message case 2.
     */
    private String tdName;
    private String tdTitleMultiUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_video_list);
        setTitleName("三维仿真");
        // Binding must come before init, which uses lv_video_list, and init before getData, which
        // fills the adapter that init creates.
        ButterKnife.bind(this);
        init();
        getData();

        // Set up after the list is shown, since it is first needed when an item is tapped; mkdir
        // creates only the final MyDownload segment.
        dirName = Environment.getExternalStorageDirectory() + "/MyDownload/";
        f = new File(dirName);
        if (!f.exists()) {
            f.mkdir();

        }
    }


    private void init() {
        adapter = new ThreeDListAdapter(this);
        lv_video_list.setAdapter(adapter);
        lv_video_list.setOnItemClickListener(this);
    }

    private void getData() {
        if (getIntent() != null) {
            // Unchecked cast of the serializable extra; when the extra is absent
            // getSerializableExtra returns null, and that null goes to the adapter.
            list = (ArrayList<InMediaStudyBean>) getIntent().getSerializableExtra("list");
            adapter.setList(list);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The tapped item's URL is captured by the dialog's load button, so the download uses the
        // item that was tapped.
        showDialog1(list.get(position).getResUrl());
    }

    //加载3d模型确认弹框
    private void showDialog1(final String url) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Reuses the logout dialog layout and overwrites its texts, so the title, content and
        // button ids come from that layout.
        View v = LayoutInflater.from(this).inflate(R.layout.dl_myself_logout, null);

        TextView tv_dl_title = (TextView) v.findViewById(R.id.tv_dl_title);
        TextView tv_dl_content = (TextView) v.findViewById(R.id.tv_dl_content);
        TextView tv_dl_miss = (TextView) v.findViewById(R.id.tv_dl_miss);
        TextView tv_dl_ok = (TextView) v.findViewById(R.id.tv_dl_ok);
        tv_dl_ok.setText("加载");
        tv_dl_miss.setText("取消");
        tv_dl_title.setText("提示");
        tv_dl_content.setText("是否加载3d模型");

        tv_dl_miss.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        tv_dl_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                down(url);
            }
        });


        builder.setView(v);
        // builder.show both creates and shows the dialog; storing the result lets either button
        // dismiss it.
        alertDialog = builder.show();
    }

    private void down(String url) {
        // The handler is passed so the task can post its arg1 status messages back to the main
        // thread; the dialog closes as soon as the task starts, not when it ends.
        DownLoaderTask task = new DownLoaderTask(url, f.getAbsolutePath(), ThreeDAc.this,handler);
        task.execute();
        alertDialog.dismiss();
    }


    /**
     * arg1 1 (downloaded) and 3 (already there) unzip the file named by the message's "name" data;
     * 2 (unzipped) points the loader at the model folder named after the zip.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1) {
                case 1:
                    Log.e("huy", "2222222=" + msg.getData().getString("name"));

                    String name = msg.getData().getString("name");
                    // Takes the last three characters as the extension, e.g. "car.zip" gives
                    // "zip"; only such files are extracted, and any other file just shows a toast.
                    String nameStr = name.substring(name.length() - 3, name.length());

                    Log.e("huy", nameStr);

                    if (nameStr.equals("zip")) {
                        Decompression(msg.getData().getString("name"));
                    }else{
                        toast("该模型无法显示");
                    }
                    break;
                case 2:
                    Log.e("huy", "2222222=" + msg.getData().getString("name"));
                    String name2 = msg.getData().getString("name");
                    // Drops the four-character ".zip" suffix, e.g. "car.zip" gives "car", so the
                    // loader reads MyDownload/car/car.unity3d with model name car; the path
                    // expects the archive to unpack into a folder of that name.
                    tdName = name2.substring(0, name2.length() - 4);
                    Loader.setPath("file://" + Environment.getExternalStorageDirectory() + "/MyDownload//" + tdName + "/");
                    Loader.setAssetBundleFile(tdName + ".unity3d");
                    Loader.setModelName(tdName);
                    break;
                // Same handling as case 1.
                case 3:
                    Log.e("huy", "2222222=" + msg.getData().getString("name"));
                    String name3 = msg.getData().getString("name");
                    String nameStr3 = name3.substring(name3.length() - 3, name3.length());

                    Log.e("huy", nameStr3);

                    if (nameStr3.equals("zip")) {
                        Decompression(msg.getData().getString("name"));
                    }else{
                        toast("该模型无法显示");
                    }
                    break;
            }
        }

    };

    private void Decompression(String name){
        // Extracts MyDownload/<name> into MyDownload itself and reports through the same handler,
        // so its completion arrives as case 2.
        ZipExtractorTask task = new ZipExtractorTask(f.getAbsolutePath() + "/" + name, f.getAbsolutePath(), ThreeDAc.this, true,handler);
        task.execute();
    }

}
