/*
 * Lists the PDF resources of the chapter whose id is stored in preferences under "chapterID". init
 * wires the list view to its adapter and click listener, then getPPt sends a request tagged 27.
 * onSuccess keeps only the entries whose URL ends in "pdf", stores them in bean and hands them to
 * the adapter. A tap on a row opens that entry's URL with a VIEW intent. The fragment also ensures
 * a MyDownload folder exists on external storage, and holds download and unzip helpers that report
 * back to the handler, whose messages can open a file.
 */
package com.bm.activity.chapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.bm.adapter.PPTListAdapter;
import com.bm.bean.PPTBean;
import com.bm.com.bm.songdawangluo.R;
import com.bm.new_net.BaseAsyncTask;
import com.bm.new_net.BaseFragment;
import com.bm.new_net.BaseModel;
import com.bm.util.DownLoaderTask;
import com.bm.util.NetworkUtil;
import com.bm.util.PreferencesUtil;
import com.bm.util.ToastUtil;
import com.bm.util.ZipExtractorTask;
import com.bm.widget.MyListView;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class PPTFragment extends BaseFragment implements AdapterView.OnItemClickListener{
    private View view;
    private Activity activity;
    private MyListView lv_ppt;
    private PPTListAdapter pPtAdapter;
    private ArrayList<String> list=new ArrayList<>();
    /**
     * pptBeen holds the full server list, while bean holds the filtered subset. The adapter shows
     * bean, so row positions index into bean, not pptBeen.
     */
    private ArrayList<PPTBean> pptBeen = new ArrayList<>();
    private String filePath;
    private String dirName;
    private String tdName;
    private File f;
    private ArrayList<PPTBean> bean = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity=getActivity();
        view=LayoutInflater.from(activity).inflate(R.layout.fg_ppt,null);
        // f is the folder that down and Decompression write into. mkdir creates only the last path
        // segment, so this works only when external storage itself exists.
        dirName = Environment.getExternalStorageDirectory() + "/MyDownload/";
        f = new File(dirName);
        if (!f.exists()) {
            f.mkdir();
        }
        // init already starts the request, so the adapter is created before any onSuccess can call
        // setList on it.
        init();
        setDate();
        return view;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void findView() {

    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onSuccess(BaseModel res) {
        switch (res.getInfCode()){
            case 27:
                if(res.getObject()!=null){
                    // Only entries whose resUrl ends in lowercase "pdf" reach the adapter. A URL
                    // ending ".PDF" or "pdf?x=1" is dropped. bean is emptied first, as a rebuilt
                    // view asks again.
                    pptBeen=(ArrayList<PPTBean>) res.getObject();
                    bean.clear();
                    for(int i=0;i<pptBeen.size();i++){
                        String pdf=pptBeen.get(i).getResUrl();
                        if(pdf.substring(pdf.length() - 3, pdf.length()).equals("pdf")){
                            bean.add(pptBeen.get(i));
                        }
                    }
                    pPtAdapter.setList(bean);
                }
                break;
        }
    }

    private void setDate(){

    }
    private void init(){
        lv_ppt=(MyListView) view.findViewById(R.id.lv_ppt);
        pPtAdapter=new PPTListAdapter(activity);
        lv_ppt.setAdapter(pPtAdapter);
        lv_ppt.setOnItemClickListener(this);
        getPPt();
    }

    private void getPPt() {
        if (NetworkUtil.CheckConnection(activity)) {
            HashMap<String, Object> map = new HashMap<>();
            // The chapter is sent as "sub2Id", using the same preference key that StudyFragment
            // reads.
            map.put("sub2Id",PreferencesUtil.getStringPreferences(activity,"chapterID"));
            Type t = new TypeToken<BaseModel<ArrayList<PPTBean>>>() {
            }.getType();
            // 27 comes back as getInfCode() in onSuccess, which selects the filtering branch.
            BaseAsyncTask<ArrayList<PPTBean>> task = new BaseAsyncTask<ArrayList<PPTBean>>(this, t, 27);
            task.execute(map);
        } else {
            ToastUtil.showShort(activity, R.string.please_check_network);
        }
    }

    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 selects the action. 1 carries a file path in the Bundle under "name" and passes
            // it to open. 2 only logs a folder path. Any other value is ignored.
            switch (msg.arg1) {
                case 1:
                    Log.e("huy","2222222="+msg.getData().getString("name"));
                    open(msg.getData().getString("name"));
                    break;
                case 2:
                    Log.e("huy","file://"+Environment.getExternalStorageDirectory()+"/MyDownload//"+tdName+"/");
                    break;

                default:
                    break;
            }
        }

        ;
    };

    private void down(String urlDownload) {
        // The task gets the URL, the MyDownload folder as its target and the handler, so its
        // messages come back through handleMessage.
        DownLoaderTask task = new DownLoaderTask(urlDownload,
                f.getAbsolutePath(), activity, handler);
        task.execute();

    }

    /**
     * <p>
     * 解压zip包
     */
    private void Decompression(String name) {
        // The archive is looked up as f/name and extracted into the same folder f. The task
        // reports through the same handler.
        ZipExtractorTask task = new ZipExtractorTask(f.getAbsolutePath() + "/"
                + name, f.getAbsolutePath(), activity, true, handler);
        task.execute();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // position is used as an index into bean, the same filtered list the adapter was given, so
        // row and entry match.
        Uri content_url = Uri.parse(bean.get(position).getResUrl());
        intent.setData(content_url);
        startActivity(intent);
        // The toast shows after startActivity returns. If no app can handle the URL, startActivity
        // throws and the toast is never shown.
        ToastUtil.showShort(activity,"请使用wps软件打开本课PPT");
    }
    /**
     * <p>
     * 打开文件
     */
    private void open(String fileString) {
        Intent intent = new Intent();
        // An explicit package and class target one activity in another app. If that app is
        // missing, startActivity throws ActivityNotFoundException.
        intent.setClassName("com.rarlab.rar", "com.rarlab.rar.MainActivity");
        File file = new File(fileString);
        Uri data = Uri.fromFile(file);
        intent.setData(data);

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {

            try {

                // The fallback opens an app store search through the market: scheme. If nothing
                // handles that either, the second exception is swallowed and nothing happens.
                Uri uri = Uri.parse("market://search?q=rar");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
            } catch (ActivityNotFoundException e2) {

            }
        }
    }
}
