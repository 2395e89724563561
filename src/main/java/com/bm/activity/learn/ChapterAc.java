/*
 * Shows one chapter screen: a title, a cover image, a follow toggle and three tabs that swap a
 * fragment into content_frame. onCreate binds the views and reads the login flag and sub1Id from
 * preferences. It then wires the clicks and opens the first tab, and sends a detail request that
 * carries code 19. onSuccess sends each reply by its code: 19 fills the image, the file name and
 * the follow state, while 9 and 10 answer the follow and unfollow requests. The follow label's
 * text is the only record of the follow state, and onClick reads it to decide which request to
 * send.
 */
package com.bm.activity.learn;

import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.activity.chapter.MaterialFragment;
import com.bm.activity.chapter.PPTFragment;
import com.bm.activity.chapter.StudyFragment;
import com.bm.activity.scanning.VideoActivity;
import com.bm.activity.start.LoginAc;
import com.bm.base.BaseActivity;
import com.bm.bean.DetailBean;
import com.bm.com.bm.songdawangluo.R;
import com.bm.new_net.BaseAsyncTask;
import com.bm.new_net.BaseModel;
import com.bm.util.NetworkUtil;
import com.bm.util.PreferencesUtil;
import com.bm.util.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class ChapterAc extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.iv_chapter_video)
    ImageView iv_chapter_video;//主题图片
    @Bind(R.id.tv_chapter_lesson_name)
    TextView tv_chapter_lesson_name;//课时名称
    @Bind(R.id.tv_chapter_name)
    TextView tv_chapter_name;//文件名称
    @Bind(R.id.ll_chapter_watch)
    LinearLayout ll_chapter_watch;//关注
    @Bind(R.id.tv_chapter_detail)
    TextView tv_chapter_detail;//章节详情
    @Bind(R.id.tv_chapter_chapter)
    TextView tv_chapter_chapter;//补充资料
    @Bind(R.id.tv_chapter_ppt)
    TextView tv_chapter_ppt;//ppt文件
    @Bind(R.id.content_frame)
    FrameLayout content_frame;
    @Bind(R.id.rl_finish)
    RelativeLayout rl_finish;
    @Bind(R.id.sl)
    ScrollView sl;
    @Bind(R.id.tv_center)
    TextView tv_center;//标题
    @Bind(R.id.rl_frame)
    RelativeLayout rl_frame;
    @Bind(R.id.rl_chapter)
    RelativeLayout rl_chapter;//视频点击
    /**
     * These two views are not bound by ButterKnife. init looks them up with findViewById, so they
     * stay null until init runs.
     */
    TextView tv_learn_detail_watch_chapter;
    ImageView tv_learn_detail_watch_show_chapter;
    private String titleName;
    private String id, title;
    /**
     * login is compared with "1" to decide whether a userId goes with requests. onResume reads
     * login and sub1 again, so a login made on another screen counts once this screen is shown
     * again.
     */
    private String login, sub1;//用户是否登录，sub1Id


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_chapter);
        // Must follow setContentView, because the bound views are looked up in the layout set just
        // before.
        ButterKnife.bind(this);
        login = PreferencesUtil.getStringPreferences(this, "isLogin");
        sub1 = PreferencesUtil.getStringPreferences(this, "sub1Id");
        // login is read before init and getDate. The follow click and getDetail both compare it
        // with "1".
        init();
        getDate();
        // The image waits 1000 ms before loading and is cached in memory and on disk. RGB_565 uses
        // 2 bytes per pixel instead of 4. Only the last displayer counts, so corners are rounded;
        // animateFirstListener fades in.
        options = new DisplayImageOptions.Builder().delayBeforeLoading(1000).cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(1000))
                .displayer(new RoundedBitmapDisplayer(20)).build();
        // The scroll is posted, not run at once, so it happens on a later pass of the UI thread
        // after the content has been set up. This leaves the ScrollView at its top.
        sl.post(new Runnable() {
            public void run() {
                sl.scrollTo(0, 0);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
            login = PreferencesUtil.getStringPreferences(this, "isLogin");
            sub1 = PreferencesUtil.getStringPreferences(this, "sub1Id");
    }

    /**
     * Stores the intent's titleName in preferences under "titleName", where ChapterFg reads it for
     * its heading. It then takes the title and chapter id from preferences and starts the detail
     * request.
     */
    private void getDate() {
        if (getIntent() != null) {
            titleName = getIntent().getStringExtra("titleName");
            Log.e("huy", "标题名字=" + titleName);
            PreferencesUtil.setPreferences(this, "titleName", titleName);
        }
        title = PreferencesUtil.getStringPreferences(this, "title");
        // The detail request uses the id stored under "sub1". The follow requests use the sub1
        // field, which is read from "sub1Id".
        id = PreferencesUtil.getStringPreferences(this, "sub1");
        tv_center.setText(title);
        getDetail();
    }

    /**
     * Sends sub1Id, plus userId when login is "1", with request code 19. With no connection it
     * shows a toast and sends nothing.
     */
    private void getDetail() {
        if (NetworkUtil.CheckConnection(this)) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("sub1Id", id);
            if (login.equals("1")) {
                map.put("userId", getUserData().getUserId());
            }
            Type t = new TypeToken<BaseModel<DetailBean>>() {
            }.getType();
            BaseAsyncTask<DetailBean> task = new BaseAsyncTask<>(this, t, 19);
            task.execute(map);

        } else {
            ToastUtil.showShort(this, R.string.please_check_network);
        }

    }

    /**
     * The cases match the codes given to BaseAsyncTask: 19 from getDetail, 9 from addAttention and
     * 10 from cancleAttention. Any other code is ignored here after the base class handles it.
     */
    @Override
    public void onSuccess(BaseModel res) {
        super.onSuccess(res);
        switch (res.getInfCode()) {
            case 19:
            	if (res.getObject() != null){
            		DetailBean bean = (DetailBean) res.getObject();
            		 
                     ImageLoader.getInstance().displayImage(bean.getShiPinSub1().getImgUrl(), iv_chapter_video, options, animateFirstListener);
                     tv_chapter_name.setText(bean.getShiPinSub1().getFileName());
                     // An empty getHasGZ() sets the label to "关注" and shows its icon. Any other
                     // value sets "已关注" and hides the icon. onClick later reads this label to
                     // choose between follow and unfollow.
                     if (bean.getHasGZ().equals("")) {
                    	 tv_learn_detail_watch_chapter.setText("关注");
                         tv_learn_detail_watch_show_chapter.setVisibility(View.VISIBLE);
                     } else {
                    	 tv_learn_detail_watch_chapter.setText("已关注");
                         tv_learn_detail_watch_show_chapter.setVisibility(View.GONE);
                     }
            	}
                break;
            // A reply to addAttention flips the label to the followed state. This works without a
            // detail reload.
            case 9:
            	tv_learn_detail_watch_chapter.setText("已关注");
                tv_learn_detail_watch_show_chapter.setVisibility(View.GONE);
                break;
            case 10:
            	tv_learn_detail_watch_chapter.setText("关注");
                tv_learn_detail_watch_show_chapter.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Both follow requests need a userId, so they are only reached from onClick after the login
     * check passes.
     */
    private void addAttention() {
        if (NetworkUtil.CheckConnection(this)) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("sub1Id", sub1);
            map.put("userId", getUserData().getUserId());
            Type t = new TypeToken<BaseModel<?>>() {
            }.getType();
            BaseAsyncTask<?> task = new BaseAsyncTask<Object>(this, t, 9);
            task.execute(map);

        } else {
            ToastUtil.showShort(this, R.string.please_check_network);
        }

    }

    private void cancleAttention() {
        if (NetworkUtil.CheckConnection(this)) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("sub1Id", sub1);
            map.put("userId", getUserData().getUserId());
            Type t = new TypeToken<BaseModel<?>>() {
            }.getType();
            BaseAsyncTask<?> task = new BaseAsyncTask<Object>(this, t, 10);
            task.execute(map);

        } else {
            ToastUtil.showShort(this, R.string.please_check_network);
        }

    }

    /**
     * Must run after ButterKnife.bind, because it sets listeners on the bound views.
     */
    private void init() {
        tv_learn_detail_watch_chapter = (TextView) findViewById(R.id.tv_learn_detail_watch_chapter);
        tv_learn_detail_watch_show_chapter = (ImageView) findViewById(R.id.tv_learn_detail_watch_show_chapter);
        ll_chapter_watch.setOnClickListener(this);
        iv_chapter_video.setOnClickListener(this);
        tv_chapter_detail.setOnClickListener(this);
        tv_chapter_chapter.setOnClickListener(this);
        tv_chapter_ppt.setOnClickListener(this);
        rl_frame.setFocusable(false);
        rl_finish.setOnClickListener(this);
        // Runs the detail tab's click handler at once, so StudyFragment is the first content shown
        // and its tab text gets the highlight colour. Its listener is set just above, which this
        // call needs.
        tv_chapter_detail.performClick();
        rl_chapter.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each tab case puts a new fragment in content_frame, colours its own text "#0e5bb2" and
        // sets the other two tabs to "#67696C". For example, tapping tv_chapter_ppt shows
        // PPTFragment and highlights only the PPT tab.
        switch (view.getId()) {
            case R.id.rl_finish:
                ChapterAc.this.finish();
                break;
            case R.id.rl_chapter:
                // The video address comes from preferences under "videoUrl", not from the detail
                // reply. An empty value shows a toast instead of opening VideoActivity.
                String url = PreferencesUtil.getStringPreferences(this, "videoUrl");
                if (url.length() > 0) {
                    Intent intent = new Intent(this, VideoActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                } else {
                    toast("该资源暂无视频");
                }

                break;
            case R.id.ll_chapter_watch:
                if (login.equals("1")) {
                    // The label text decides the action: "关注" means not yet followed, so a follow
                    // request is sent; any other text sends an unfollow request.
                    if (tv_learn_detail_watch_chapter.getText().toString().equals("关注")) {
                        addAttention();
                    } else {
                        cancleAttention();
                    }
                } else {
                    toast("请登录");
                    Intent intent = new Intent(this, LoginAc.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_chapter_detail:
                startFragmentAdd(new StudyFragment(), R.id.content_frame, false);
                tv_chapter_detail.setTextColor(Color.parseColor("#0e5bb2"));
                tv_chapter_chapter.setTextColor(Color.parseColor("#67696C"));
                tv_chapter_ppt.setTextColor(Color.parseColor("#67696C"));
                break;
            case R.id.tv_chapter_chapter:
                startFragmentAdd(new MaterialFragment(), R.id.content_frame, false);
                tv_chapter_detail.setTextColor(Color.parseColor("#67696C"));
                tv_chapter_chapter.setTextColor(Color.parseColor("#0e5bb2"));
                tv_chapter_ppt.setTextColor(Color.parseColor("#67696C"));
                break;
            case R.id.tv_chapter_ppt:
                startFragmentAdd(new PPTFragment(), R.id.content_frame, false);
                tv_chapter_detail.setTextColor(Color.parseColor("#67696C"));
                tv_chapter_chapter.setTextColor(Color.parseColor("#67696C"));
                tv_chapter_ppt.setTextColor(Color.parseColor("#0e5bb2"));
                break;

        }

    }

    /**
     * The fragment's class name serves as both its tag and its back-stack name. Tapping the same
     * tab again therefore finds the earlier fragment under the same tag. When one is found, any
     * back-stack entry with that name is popped, together with the entries above it. replace then
     * removes whatever content_frame holds. With isSaveBack false, which every call in this class
     * passes, nothing goes on the back stack, so Back leaves the screen rather than returning to
     * an earlier tab.
     */
    private void startFragmentAdd(Fragment fragment, int id, boolean isSaveBack) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment to_fragment = fm.findFragmentByTag(fragment.getClass().getName());
        if (to_fragment != null) {
            for (int ii = 0; ii < fm.getBackStackEntryCount(); ii++) {
                FragmentManager.BackStackEntry entry = fm.getBackStackEntryAt(ii);
                if (fragment.getClass().getName().equals(entry.getName())) {
                    fm.popBackStack(entry.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            }
        }
        if (isSaveBack) {
            ft.addToBackStack(fragment.getClass().getName());
        }
        // commitAllowingStateLoss lets the switch go through even after the activity's state has
        // been saved. The cost is that the change may be lost if that saved state is restored.
        ft.replace(id, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
    }

    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

    private DisplayImageOptions options;

    /**
     * Fades a loaded image in over 500 ms only the first time its URI completes. displayedImages
     * lives as long as this listener, so reloading the same URI shows it without the fade.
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
}
