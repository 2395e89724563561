/*
 * Builds the home tab and wires its interactions. onCreateView inflates the layout and calls init,
 * which looks up the views, tints the status bar on Android 4.4 and later, fills a four-image
 * banner, and fills three grids from fixed string lists. The hot-course grid is the one filled
 * from the network: setHotClassGrid starts a BaseAsyncTask tagged with code 4, and the result
 * comes back either typed through onSuccess and onFail or as raw JSON through done. onClick
 * switches on the view id to open the message, search or course screens, show a toast, or toggle
 * the go-where panel, using the image's tag as its state. Banner images load through the Universal
 * Image Loader with an options field written by MyPagerAdapter and a listener that fades each URI
 * in only on its first display.
 */
package com.bm.activity.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.activity.home_page.MessageAc;
import com.bm.activity.home_page.SearchAc;
import com.bm.activity.home_page.SubjectAc;
import com.bm.adapter.LearnChangeAdapter;
import com.bm.adapter.LearnCompanyAdapter;
import com.bm.adapter.LearnHighSchoolAdapter;
import com.bm.adapter.LearnHotClassAdapter;
import com.bm.base.ViewHolder;
import com.bm.bean.ApplyListBean;
import com.bm.bean.HotLessonBean;
import com.bm.com.bm.songdawangluo.R;
import com.bm.functionModule.Banner.Banner;
import com.bm.functionModule.Banner.CommonPagerAdapter;
import com.bm.new_net.BaseAsyncTask;
import com.bm.new_net.BaseFragment;
import com.bm.new_net.BaseModel;
import com.bm.util.AppUtils;
import com.bm.util.NetworkUtil;
import com.bm.util.SystemBarTintManager;
import com.bm.util.ToastUtil;
import com.bm.volley.ServiceResponseCallback;
import com.bm.widget.MyGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 */
public class HomePageFragment extends BaseFragment implements View.OnClickListener, Banner.OnChangeViewPageListener, Banner.OnClickViewPageListener, ServiceResponseCallback, AdapterView.OnItemClickListener {

    /**
     * Host activity, cast in onCreateView and used by the adapters, the status bar calls, the
     * toasts and every Intent below, so it must be set before init runs.
     */
    private AppCompatActivity activity;

    /** 视图 */
    private View view;

    /** 首页分类-我能学什么 */
    private MyGridView gv_learn;

    /** 热门课程 */
    private MyGridView gv_hot_class;

    /** 重点高校 */
    private MyGridView gv_high_school;

    /** 企业授课 */
    private MyGridView gv_company;

    /** 首页主要内容的滚动条 */
    private ScrollView sl;

    /** 消息 */
    private RelativeLayout rl_home_email;

    /** 热门课程 */
    private RelativeLayout rl_home_page_hot_lesson;

    /** 去哪上课并切换 */
    private ImageView iv_home_page_go_where;

    /** 去哪上课的隐藏布局 */
    private LinearLayout ll_go_where;

    /** 轮播图 */
    private Banner banner;
    /**
     * Created in setBanner; its constructor also writes the outer options field that convert
     * reads.
     */
    private MyPagerAdapter myPagerAdapter;

    /** 首页 搜索 */
    private RelativeLayout rl_search_button;

    /** 高校列表 */
    private RelativeLayout ll_home_page_high_school;

    /** 企业列表 */
    private RelativeLayout ll_home_page_company;

    /** 标题栏 */
    private TextView tv_title_bar;

    /** 动态LinearLayout的参数 */
    private LinearLayout.LayoutParams param;

    /** 首页我能学什么 --- 适配器 */
    private LearnChangeAdapter learnChangeAdapter;

    /** 热门 */
    private LearnHotClassAdapter hotClassAdapter;

    /** 高校 */
    private LearnHighSchoolAdapter highSchoolAdapter;

    /** 企业 */
    private LearnCompanyAdapter companyAdapter;

    /** 首页我能学什么 --- 数据 */
    private ArrayList<String> learnList = new ArrayList<>();

    /** 热门数据 */
    private ArrayList<String> hotClassList = new ArrayList<>();

    /** 高校数据 */
    private ArrayList<String> highSchoolList = new ArrayList<>();

    /** 企业数据 */
    private ArrayList<String> companyList = new ArrayList<>();

    private RelativeLayout rl_finish;

    /**
     * Inflates with a null parent, so the root's layout_* attributes are not resolved against the
     * container; init must follow the inflation because it reads children of view.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        activity = (AppCompatActivity) getActivity();
        /** 初始化布局 */
        view = LayoutInflater.from(activity).inflate(R.layout.fg_learn, null);
        /** 注入 */
        ButterKnife.bind(activity);

        /** 执行 */
        init();
        /** 初始滑动 */
        sl.post(new Runnable() {
            @Override
            public void run() {
                // Posted to the message queue, so the scroll to the top runs after the current
                // layout pass, once the grids have been measured, not before it.
                sl.scrollTo(0, 0);
            }
        });

        return view;
    }

    /**
     * getData, findView and refreshView have empty bodies here; the view lookup and loading happen
     * in init, called from onCreateView.
     */
    @Override
    protected void getData() {

    }

    @Override
    protected void findView() {

    }

    @Override
    protected void refreshView() {

    }

    /**
     * Receives the typed result of the task from setHotClassGrid, matched by its code 4; any other
     * code is ignored, and a null object leaves the grid unchanged.
     */
    @Override
    public void onSuccess(BaseModel res) {
        switch (res.getInfCode()) {
            case 4:
                if(res.getObject() != null) {
                    // Unchecked cast that relies on the code 4 task having been built with the
                    // TypeToken for BaseModel<ApplyListBean<HotLessonBean>>.
                    ApplyListBean<HotLessonBean> data = (ApplyListBean<HotLessonBean>) res.getObject();
                    hotClassAdapter.setList(data.getRows());
                    // Attaching the adapter again makes the grid rebuild its cells from the new
                    // rows.
                    gv_hot_class.setAdapter(hotClassAdapter);
                }
                break;
        }
    }

    /**
     * The base implementation runs first; for code 4 this fragment only logs, so the hot-course
     * grid keeps whatever it showed before.
     */
    @Override
    public void onFail(BaseModel res) {
        super.onFail(res);
        switch (res.getInfCode()) {
            case 4:
                Log.e("HomePageFragment", "失败了");
                break;
        }
    }

    /**
     * 初始化
     */
    private void init() {
        // Looked up before titleBar runs, because titleBar changes this view's visibility and
        // layout params.
        tv_title_bar = (TextView) view.findViewById(R.id.tv_title_bar);
        /** 设置透明状态栏 */
        titleBar();
        /** 轮播 */
        banner = (Banner) view.findViewById(R.id.banner);
        // Called right after the lookup above, since setBanner configures the banner field.
        setBanner();

        sl = (ScrollView) view.findViewById(R.id.sl);

        ll_go_where = (LinearLayout) view.findViewById(R.id.ll_go_where);
        iv_home_page_go_where = (ImageView) view.findViewById(R.id.iv_home_page_go_where);
        iv_home_page_go_where.setOnClickListener(this);
        // Tag "1" marks the panel as shown, which matches its starting state; onClick flips the
        // tag between "1" and "2". Because the tag is set here, getTag is never null when it is
        // clicked.
        iv_home_page_go_where.setTag("1");
        /** 可以学的 --- GridView*/
        gv_learn = (MyGridView) view.findViewById(R.id.gv_learn);
        /** 热门 --- GridView*/
        gv_hot_class = (MyGridView) view.findViewById(R.id.gv_hot_class);
        /** 高校 --- GridView*/
        gv_high_school = (MyGridView) view.findViewById(R.id.gv_high_school);
        /** 企业 --- GridView*/
        gv_company = (MyGridView) view.findViewById(R.id.gv_company);

        rl_home_email = (RelativeLayout) view.findViewById(R.id.rl_home_email);
        rl_home_email.setOnClickListener(this);

        rl_home_page_hot_lesson = (RelativeLayout) view.findViewById(R.id.rl_home_page_hot_lesson);
        rl_home_page_hot_lesson.setOnClickListener(this);

        rl_search_button = (RelativeLayout) view.findViewById(R.id.rl_search_button);
        rl_search_button.setOnClickListener(this);

        ll_home_page_high_school = (RelativeLayout) view.findViewById(R.id.ll_home_page_high_school);
        ll_home_page_company = (RelativeLayout) view.findViewById(R.id.ll_home_page_company);
        ll_home_page_high_school.setOnClickListener(this);
        ll_home_page_company.setOnClickListener(this);

        // The adapters must exist before the set*Grid calls below, which hand them their lists.
        learnChangeAdapter = new LearnChangeAdapter(activity);
        hotClassAdapter = new LearnHotClassAdapter(activity);
        highSchoolAdapter = new LearnHighSchoolAdapter(activity);
        companyAdapter = new LearnCompanyAdapter(activity);

        // Only the hot-course grid reports item clicks, to onItemClick.
        gv_hot_class.setOnItemClickListener(this);

        setLearnGrid();
        // Unlike the other three grids, this one is filled asynchronously: its adapter is attached
        // only when the code 4 response arrives, and with no connection it gets no adapter at all.
        setHotClassGrid();
        setHighSchoolGrid();
        setCompanyGrid();
    }

    /**
     * 在android 4.4+上设置透明状态栏并着色
     */
    private void titleBar() {
        /** 在android 4.4+上设置透明状态栏并着色 */
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            tv_title_bar.setVisibility(View.VISIBLE);
            setTranslucentStatus(true);
            // A full-width bar one pixel high whose top margin is the status bar height; for
            // example, with a 72 px status bar it sits 72 px down and shifts the views after it by
            // that amount.
            param = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            param.topMargin = AppUtils.getStatusBarHeight(activity);
            tv_title_bar.setLayoutParams(param);
            // Enables the status bar tint and sets it to title_blue, because the translucent flag
            // set just above would otherwise leave the bar uncoloured.
            SystemBarTintManager tintManager = new SystemBarTintManager(activity);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.title_blue);// 通知栏所需颜色
        }
    }

    /**
     * 是否透明状态栏
     * @param on
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Sets or clears only FLAG_TRANSLUCENT_STATUS with a bitwise OR or an AND-NOT, so every
        // other window flag keeps its value.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // The edited copy of the attributes takes effect only once it is written back to the
        // window.
        win.setAttributes(winParams);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 设置企业
     */
    private void setCompanyGrid() {
        // Fills a field list, cleared first, so a view created again on the same fragment
        // instance shows the four entries once.
        companyList.clear();
        companyList.add("蓝色互动");
        companyList.add("上海科匠");
        companyList.add("微匠信息");
        companyList.add("信雅达");
        companyAdapter.setList(companyList);
        gv_company.setAdapter(companyAdapter);
    }

    /**
     * 设置高校
     */
    private void setHighSchoolGrid() {
        // Uses the same clear-then-fill pattern as setCompanyGrid, with four fixed names.
        highSchoolList.clear();
        highSchoolList.add("南开大学");
        highSchoolList.add("北京大学");
        highSchoolList.add("海事大学");
        highSchoolList.add("同济大学");
        highSchoolAdapter.setList(highSchoolList);
        gv_high_school.setAdapter(highSchoolAdapter);
    }

    /**
     * 设置热门
     */
    private void setHotClassGrid() {
        // Without a connection no task is started and only a toast is shown.
        if(NetworkUtil.CheckConnection(activity)) {
            HashMap<String, Object> map = new HashMap<>();
            // All values are sent as strings. The request asks for page 1, with two rows per page,
            // ordered by the sidx value numbers.
            map.put("page", "1");
            map.put("pageSize", "2");
            map.put("sidx", "numbers");
            // Gson's TypeToken captures the full generic type, which erasure would otherwise lose,
            // so the task can be given the exact type to parse into.
            Type t = new TypeToken<BaseModel<ApplyListBean<HotLessonBean>>>(){}.getType();
            // Code 4 is the tag that onSuccess, onFail and done switch on, and this fragment is
            // the callback.
            BaseAsyncTask<ApplyListBean<HotLessonBean>> task = new BaseAsyncTask<ApplyListBean<HotLessonBean>>(this, t, 4);
            task.execute(map);
        } else {
            ToastUtil.showShort(activity, R.string.please_check_network);
        }
    }

    /**
     * 设置我能学什么
     */
    private void setLearnGrid() {
        // Cleared first for the same reason as the other grids; it ends with eight fixed subject
        // names.
        learnList.clear();
        learnList.add("文学");
        learnList.add("工学");
        learnList.add("管理学");
        learnList.add("经济学");
        learnList.add("理学");
        learnList.add("教育学");
        learnList.add("艺术学");
        learnList.add("农学");
        learnChangeAdapter.setList(learnList);
        gv_learn.setAdapter(learnChangeAdapter);
    }

    /**
     * 轮播图
     */
    private void setBanner() {
        banner.setDotLayoutGravity(Gravity.CENTER);
        List<Map<String, String>> mDatas = new ArrayList<>();
        List<String> list = new ArrayList<>();

        list.add("http://www.school.example/sp/assert_pc/images/datu1.jpg");
        list.add("http://www.school.example/sp/assert_pc/images/datu2.jpg");
        list.add("http://www.school.example/sp/assert_pc/images/datu3.jpg");
        list.add("http://www.school.example/sp/assert_pc/images/datu4.jpg");
        // Each URL is wrapped in a map under the key "img", which convert reads. No "title" key is
        // put, so item.get("title") returns null for these pages.
        for (int i = 0; i < list.size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("img", list.get(i));
            mDatas.add(map);
        }

        // Constructing the adapter also writes options, so the options exist before the banner
        // binds any page.
        myPagerAdapter = new MyPagerAdapter(mDatas, R.layout.ted_banner_layout_simple, activity);
        banner.setAdapter(myPagerAdapter);
        banner.setOnClickViewPageListener(this);
        banner.setOnChangeViewPageListener(this);
    }

    /**
     * A single handler for every view registered in init; a click on any id not listed here does
     * nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            /** 消息 */
            case R.id.rl_home_email:
                Intent messageIntent = new Intent(activity, MessageAc.class);
                startActivity(messageIntent);
                break;
            /** 首页搜索栏---搜索按钮 */
            case R.id.rl_search_button:
                Intent searchIntent = new Intent(activity, SearchAc.class);
                startActivity(searchIntent);
                break;
            /** 高校列表 */
            case R.id.ll_home_page_high_school:
                ToastUtil.showShort(activity, "此功能未开放，敬请期待");
                break;
            /** 企业列表 */
            case R.id.ll_home_page_company:
                ToastUtil.showShort(activity, "此功能未开放，敬请期待");
                break;
            /** 去哪上课上拉下拉 */
            case R.id.iv_home_page_go_where:
                // Starting from "1": the first tap hides the panel and stores "2", the next shows
                // it and stores "1", and so on.
                if(iv_home_page_go_where.getTag().equals("1")) {
                    ll_go_where.setVisibility(View.GONE);
                    iv_home_page_go_where.setTag("2");
                } else {
                    ll_go_where.setVisibility(View.VISIBLE);
                    iv_home_page_go_where.setTag("1");
                }
                break;
            /** 热门课程 */
            case R.id.rl_home_page_hot_lesson:
                Intent hotIntent = new Intent(activity, SubjectAc.class);
                startActivity(hotIntent);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    /**
     * Banner callbacks registered in setBanner; the page-change and page-click handlers both have
     * empty bodies.
     */
    @Override
    public void onClick(int position) {

    }

    /**
     * Handles the same code 4 from raw JSON. Parsed rows replace those in hotLessonBeans. On a
     * JSONException the stack trace is printed and the grid keeps its previous contents.
     */
    @Override
    public void done(String msg, int what, String json) {
        switch (what) {
            case 4:
                // Logs the whole response body at error level before it is parsed.
                Log.e("HomePageFragment", json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getJSONArray throws JSONException if "rows" is missing or not an array,
                    // which sends control to the catch.
                    JSONArray hotLesson = jsonObject.getJSONArray("rows");
                    Gson gson = new Gson();
                    // Gson maps each element of rows to a HotLessonBean by field name.
                    List<HotLessonBean> beans = gson.fromJson(hotLesson.toString(), new TypeToken<List<HotLessonBean>>(){}.getType());
                    // The adapter is handed this same list object on every response, and it is
                    // declared below done but, like every field, initialised at construction, so
                    // it is never null here.
                    hotLessonBeans.clear();
                    hotLessonBeans.addAll(beans);
                    hotClassAdapter.setList(hotLessonBeans);
                    gv_hot_class.setAdapter(hotClassAdapter);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /** 热门课程数据 */
    private ArrayList<HotLessonBean> hotLessonBeans = new ArrayList<>();

    private int page = 1;

    @Override
    public void error(String s) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
    }

    /**
     * 轮播图填充
     */
    public class MyPagerAdapter extends CommonPagerAdapter<Map<String, String>> {

        /**
         * Inner class so it can set the outer options field; each new adapter overwrites it. Only
         * the last displayer counts, so corners are rounded; animateFirstListener fades in.
         * RGB_565 uses 2 bytes per pixel, so a 1080×600 banner takes about 1.3 MB instead of about
         * 2.6 MB with ARGB_8888.
         */
        public MyPagerAdapter(List<Map<String, String>> mDatas, int itemLayoutId, Context context) {
            super(mDatas, itemLayoutId, context);
            // Each banner image waits one second before loading and is cached in memory and on
            // disk. IN_SAMPLE_POWER_OF_2 decodes at a power-of-two subsample, for example a
            // 2160-pixel-wide source for a 1080-pixel view at half size.
            options = new DisplayImageOptions.Builder()
                    .delayBeforeLoading(1000)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new FadeInBitmapDisplayer(1000))
                    .displayer(new RoundedBitmapDisplayer(20))
                    .build();
        }

        /**
         * Binds one banner page: the base convert runs first, then the title and image views from
         * ted_banner_layout_simple are filled from the item map.
         */
        @Override
        public View convert(final ViewHolder viewHolder, Map<String, String> item, final int position) {
            super.convert(viewHolder, item, position);
            final TextView tv = (TextView) viewHolder.getView(R.id.ted_banner_tv_Title);
            final ImageView iv = (ImageView) viewHolder.getView(R.id.ted_banner_iv_Img);
            tv.setText(item.get("title"));
            // Loading is asynchronous, so the view is returned before the bitmap arrives and the
            // loader sets the image later.
            ImageLoader.getInstance().displayImage(item.get("img"), iv, options, animateFirstListener);
            return viewHolder.getConvertView();
        }
    }

    /**
     * Null until a MyPagerAdapter is constructed; setBanner builds one before the banner binds any
     * page.
     */
    private DisplayImageOptions options;
    /**
     * A single instance for the fragment, so its record of shown URIs lasts as long as the
     * fragment does.
     */
    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
    private class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        /**
         * synchronizedList locks each call to contains and add. The list only grows, and each
         * lookup is linear in the number of URIs already shown.
         */
        final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // A failed load passes null and is neither animated nor recorded, so a later
            // successful load of the same URI still fades in.
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                // On the first display of a URI it is not in the list, so the image fades in over
                // 500 ms and the URI is recorded; binding it again later skips this fade.
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }
}
