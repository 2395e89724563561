/*
 * Shows one scanned product, described by a JSON string in the "date" intent extra. It fills in
 * the name, model and brand labels, loads a title image, and switches the content frame among
 * three tab fragments. getData also copies several JSON fields into preferences and asks
 * HttpService for 3D data with request code 2. done() receives that reply and stores
 * tdTitleMultiUrl, which gates the 3D tab. onCreate must bind the views and run init before
 * getData, because getData may call performClick, and that needs the click listeners init
 * registers.
 */
package com.bm.activity.scanning;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.activity.scanfragment.MedicalFragment;
import com.bm.activity.scanfragment.ProductNameFragment;
import com.bm.activity.scanfragment.ThreeDimensionalFragment;
import com.bm.base.BaseActivity;
import com.bm.com.bm.songdawangluo.R;
import com.bm.net.HttpService;
import com.bm.util.JsonUtil;
import com.bm.util.PreferencesUtil;
import com.bm.util.ToastUtil;
import com.bm.volley.ServiceResponseCallback;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Acts as its own click listener for the back button and the three tabs, and as the callback for
 * HttpService replies.
 */
public class ScanDetailActivity extends BaseActivity implements View.OnClickListener, ServiceResponseCallback {
    @Bind(R.id.content_frame)
    FrameLayout content_frame;
    /**
     * Raw product JSON from the "date" extra. It stays null when the extra is absent.
     */
    private String date;
    /**
     * "1" opens the product detail tab. "2" opens the medical tab and makes the other two tabs
     * unclickable. Any other value leaves the frame empty.
     */
    private String isSpecial;
    private DisplayImageOptions options;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_scan_detail);
        // Fills the @Bind fields through ScanDetailActivity$$ViewBinder. It must run after the
        // layout is set and before init or getData touch any view.
        ButterKnife.bind(this);
        // The builder keeps only the last displayer() call, so images are rounded;
        // animateFirstListener fades them in. RGB_565 stores 2 bytes per pixel instead of 4.
        options = new DisplayImageOptions.Builder().delayBeforeLoading(1000).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(1000)).displayer(new RoundedBitmapDisplayer(20)).build();
        // Order matters: performClick in getData only opens a tab if init has already set this
        // activity as the tab's listener.
        init();
        getData();
        PreferencesUtil.setPreferences(this, "isShow", "1");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PreferencesUtil.setPreferences(this, "isShow", "1");
    }
    /**
     * Reads the product JSON and pushes its values into labels, preferences and a network request.
     * A missing key leaves the matching label unchanged.
     */
    private void getData() {
        if (getIntent()!=null){
            date = getIntent().getStringExtra("date");
            Log.e("huy","接受到的数据="+date);
        }
        // Only a product with an id triggers the 3D request, whose answer arrives asynchronously
        // in done() with what == 2.
        String id = JsonUtil.getString(date, "id");
        if (id!=null){
            HttpService httpService = new HttpService();
            httpService.getThreeD(this,2,id);
        }
        //设置名称
        String deviceName = JsonUtil.getString(date, "deviceName");
        if (deviceName!=null){
            tv_scan_name.setText(deviceName);
        }
        //设置型号
        String deviceType = JsonUtil.getString(date, "deviceType");
        if (deviceType!=null){
            tv_scan_model.setText(deviceType);
        }
        //设置品牌
        String productBrand = JsonUtil.getString(date, "productBrand");
        if (productBrand!=null){
            tv_scan_band.setText(productBrand);
        }

        //获取isSpecial值
        isSpecial = JsonUtil.getString(date, "isSpecial");
        // Opening a tab here goes through onClick, so it gets the same highlight colours as a tap.
        if (isSpecial!=null){
            if (isSpecial.equals("1")){
                //跳转到产品详情里面
                tv_scan_detail.performClick();
            }
            if (isSpecial.equals("2")){
                //跳转到医用视频里面
                tv_scan_detail_medical.performClick();
                // Done after performClick so the medical fragment is shown first. From then on,
                // taps on the other two tabs no longer reach onClick.
                tv_scan_detail.setClickable(false);
                tv_scan_detail_3d.setClickable(false);
            }
        }
        //产品描述数据
        String productDescription = JsonUtil.getString(date, "productDescription");
        // Each field is saved under a preference key equal to its JSON key.
        PreferencesUtil.setPreferences(ScanDetailActivity.this,"productDescription",productDescription);
        //产品特点数据
        String characteristic = JsonUtil.getString(date, "characteristic");
        PreferencesUtil.setPreferences(ScanDetailActivity.this,"characteristic",characteristic);
        //技术参数
        String technicalParams = JsonUtil.getString(date, "technicalParams");
        PreferencesUtil.setPreferences(ScanDetailActivity.this,"technicalParams",technicalParams);
        //备注数据
        String remark = JsonUtil.getString(date, "remark");
        PreferencesUtil.setPreferences(ScanDetailActivity.this,"remark",remark);
        String productVideos = JsonUtil.getString(date, "productVideos");
        PreferencesUtil.setPreferences(ScanDetailActivity.this,"productVideos",productVideos);
        //获取顶部标题图片路径
        String titleMultiUrl = JsonUtil.getString(date, "titleMultiUrl");
        PreferencesUtil.setPreferences(ScanDetailActivity.this,"titleMultiUrl",titleMultiUrl);

        //获取allImg数据
        String allMultiJson = JsonUtil.getString(date, "allMultiUrl");
        // Drops the first and last character, e.g. "[a,b]" becomes "a,b". The string needs at
        // least 2 characters; a product without the key (or no data) gives "".
        String uriString = allMultiJson != null ? allMultiJson.substring(1, allMultiJson.length() - 1) : "";

        ////////////////显示数据
        ImageLoader.getInstance().displayImage(titleMultiUrl, img, options, animateFirstListener);
        Log.e("huy", "imageList=" + imageList);
        /////////////////获取二维码图片路径
        String qrTitleMultiUrl = JsonUtil.getString(date, "qrTitleMultiUrl");

    }
    /**
     * Sets the title and registers this activity for clicks on the back button and the three tabs.
     */
    private void init() {
        tv_center.setText("产品详情");
        rl_finish.setOnClickListener(this);
        tv_scan_detail.setOnClickListener(this);
        tv_scan_detail_3d.setOnClickListener(this);
        tv_scan_detail_medical.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            // Every tab case replaces content_frame with a fresh fragment instance, colours its
            // own label blue and the other two black.
            case R.id.tv_scan_detail:
                //产品详情-显示产品名称bean里面的数据
                startFragmentAdd(new ProductNameFragment(),R.id.content_frame,false);
                tv_scan_detail.setTextColor(Color.BLUE);
                tv_scan_detail_3d.setTextColor(Color.BLACK);
                tv_scan_detail_medical.setTextColor(Color.BLACK);
                break;
            case R.id.tv_scan_detail_3d:
                // The 3D tab opens only after done() has stored a non-empty tdTitleMultiUrl.
                // Before the reply arrives, or when it names none (null), it only shows a toast.
                if (tdTitleMultiUrl == null || tdTitleMultiUrl.equals("")){
                    ToastUtil.showLong(ScanDetailActivity.this,"本产品暂无3d展示");
                }else {
                    startFragmentAdd(new ThreeDimensionalFragment(),R.id.content_frame,false);
                    tv_scan_detail.setTextColor(Color.BLACK);
                    tv_scan_detail_3d.setTextColor(Color.BLUE);
                    tv_scan_detail_medical.setTextColor(Color.BLACK);
                }
                break;
            // Unlike the 3D tab, this one has no precondition and always swaps in a new
            // MedicalFragment.
            case R.id.tv_scan_detail_medical:
                //跳转到医用录像的页面
                startFragmentAdd(new MedicalFragment(),R.id.content_frame,false);
                tv_scan_detail.setTextColor(Color.BLACK);
                tv_scan_detail_3d.setTextColor(Color.BLACK);
                tv_scan_detail_medical.setTextColor(Color.BLUE);
                break;
            default:
                break;
        }
    }

    @Bind(R.id.tv_center)
    TextView tv_center;
    @Bind(R.id.rl_finish)
    RelativeLayout rl_finish;
    @Bind(R.id.tv_scan_name)
    TextView tv_scan_name;
    @Bind(R.id.tv_scan_model)
    TextView tv_scan_model;
    @Bind(R.id.tv_scan_band)
    TextView tv_scan_band;
    @Bind(R.id.tv_scan_detail)
    TextView tv_scan_detail;
    @Bind(R.id.tv_scan_detail_3d)
    TextView tv_scan_detail_3d;
    @Bind(R.id.tv_scan_detail_medical)
    TextView tv_scan_detail_medical;
    @Bind(R.id.img)
    ImageView img;

    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * Passed to displayImage in getData, so the title image fades in the first time each URI
     * finishes loading.
     */
    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

    /**
     * Uses the fragment's class name as both its tag and its back-stack name. If a fragment with
     * that tag is already attached, back-stack entries with that name are popped, inclusive. Every
     * call in this class passes isBack as false, so nothing is added to the back stack and the new
     * fragment simply replaces the one in resViewID. commitAllowingStateLoss commits even after
     * the activity state is saved, at the cost of the change possibly being lost on restore.
     */
    private void startFragmentAdd(Fragment fragment,int resViewID,boolean isBack){
        FragmentManager manager = this.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (manager.findFragmentByTag(fragment.getClass().getName()) != null) {
            // popBackStack is asynchronous, so the entry count does not shrink while this loop
            // runs.
            for (int i = 0; i < manager.getBackStackEntryCount(); i++) {
                FragmentManager.BackStackEntry entry = manager.getBackStackEntryAt(i);
                if (fragment.getClass().getName().equals(entry.getName())) {
                    manager.popBackStack(entry.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            }
        }
        if (isBack) {
            transaction.addToBackStack(fragment.getClass().getName());
        }
        transaction.replace(resViewID,fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }
    /**
     * Starts empty, so the 3D tab shows its toast until done() stores a non-empty URL.
     */
    private String tdTitleMultiUrl="";
    private String tdName = "";
    /**
     * what == 2 is the reply to getThreeD from getData. The json is logged only when non-null.
     * tdTitleMultiUrl and tdName are read from it and saved to preferences under the same keys.
     * Any other request code is ignored.
     */
    @Override
    public void done(String msg, int what, String json) {
        switch (what) {
            case 2:
                if (json != null) {
                    Log.e("huy", json);
                }
                tdTitleMultiUrl = JsonUtil.getString(json, "tdTitleMultiUrl");
                Log.e("huy","tdTitleMultiUrl="+tdTitleMultiUrl);
                tdName = JsonUtil.getString(json, "tdName");
                Log.e("huy","tdName="+tdName);
                PreferencesUtil.setPreferences(this,"tdTitleMultiUrl",tdTitleMultiUrl);
                PreferencesUtil.setPreferences(this,"tdName",tdName);
                break;

            default:
                break;
        }
    }

    /**
     * Only logs. tdTitleMultiUrl keeps its previous value, so after a failed 3D request the 3D tab
     * keeps showing the toast.
     */
    @Override
    public void error(String dataString) {
        if (dataString != null) {
            Log.e("huy", "错误信息=" + dataString);
        }
    }

    /**
     * Remembers every URI it has animated, so each image fades in only on its first completed
     * load. The list grows by one entry per distinct URI and is never cleared.
     */
    private class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());


        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                // Assumes the loader was given an ImageView, as the single displayImage call in
                // getData does.
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    // A 500 ms fade, on top of the loader's own display of the bitmap.
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }

}
