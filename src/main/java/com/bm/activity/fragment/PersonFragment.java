/*
 * Shows the "mine" page: the user's name, round avatar and registration date, plus entries that
 * open personal screens or the login screen. The "isLogin" preference decides everything. It is
 * read in onCreateView and again in each onResume, and when it equals "1", getData loads the
 * stored user's id and requests the profile with code 16. onSuccess fills the name, avatar and
 * date from the result. When not logged in, onResume shows a rounded default avatar and hides the
 * name. Every click handler reads the same login field, so the value from the last onResume
 * decides the target screen.
 */
package com.bm.activity.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.activity.home_work.ResultsAc;
import com.bm.activity.myself.CommitAc;
import com.bm.activity.myself.ConfigAc;
import com.bm.activity.myself.MyLessonAc;
import com.bm.activity.myself.MySaveAc;
import com.bm.activity.myself.PersonAc;
import com.bm.activity.start.LoginAc;
import com.bm.adapter.PersonAdapter;
import com.bm.bean.UserBean;
import com.bm.com.bm.songdawangluo.R;
import com.bm.new_net.BaseAsyncTask;
import com.bm.new_net.BaseFragment;
import com.bm.new_net.BaseModel;
import com.bm.util.AppUtils;
import com.bm.util.BitmapUtil;
import com.bm.util.CircleBitmapDisplayer;
import com.bm.util.NetworkUtil;
import com.bm.util.PreferencesUtil;
import com.bm.util.SystemBarTintManager;
import com.bm.util.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 我的
 */
public class PersonFragment extends BaseFragment implements View.OnClickListener {
    private View view;
    private AppCompatActivity activity;
    private ArrayList<String> personList = new ArrayList<>();
    private TextView tv_title_bar;
    private LinearLayout.LayoutParams param;
    private ImageView iv_head_myself_img;
    private RelativeLayout rl_person_my_lesson; // 我的课程
    private RelativeLayout rl_person_hc;        // 我的缓存
    private RelativeLayout rl_person_cj;        // 我的成绩
    private RelativeLayout rl_person_message;   // 程序消息
    private PersonAdapter personAdapter;

    /**
     * One listener per fragment, so the record of already faded-in images lasts only as long as
     * this fragment instance.
     */
    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
    private TextView tv_person_time_date;
    private LinearLayout ll_person_config;
    private RelativeLayout rl_person_login;
    private TextView tv_person_name;
    private String userId;
    private String login;
    private DisplayImageOptions options;
    /**
     * Holds the decoded default avatar; setCorner derives the rounded copy from it.
     */
    private Bitmap bitmap;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        activity = (AppCompatActivity) getActivity();
        view = LayoutInflater.from(activity).inflate(R.layout.fg_person, null);
        // Read here so init can set the name's visibility; onResume reads it again, since login
        // state can change while another screen is open.
        login = PreferencesUtil.getStringPreferences(activity, "isLogin");
        // Memory and disk caching avoid refetching the avatar on each resume;
        // CircleBitmapDisplayer draws it as a circle.
        options = new DisplayImageOptions.Builder() // 显示图片的设置
                .cacheInMemory(true).cacheOnDisk(true).displayer(new CircleBitmapDisplayer())
                .build(); // 创建配置过的DisplayImageOptions对象
        init();
        return view;
    }

    @Override
    protected void getData() {
        // The user id comes from the user object stored in preferences by getUserData, not from
        // the server.
        userId = getUserData().getUserId();
        if (NetworkUtil.CheckConnection(activity)) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("userId", userId);
            Type t = new TypeToken<BaseModel<UserBean>>() {
            }.getType();
            // Code 16 routes the parsed UserBean to the case 16 branch of onSuccess.
            BaseAsyncTask<UserBean> task = new BaseAsyncTask<UserBean>(this, t,
                    16);
            task.execute(map);
        } else {
            ToastUtil.showShort(activity, R.string.please_check_network);
        }
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void refreshView() {
    }

    @Override
    public void onSuccess(BaseModel res) {
        switch (res.getInfCode()) {
            case 16:
                if (res.getObject() != null) {
                    UserBean userBean = (UserBean) res.getObject();
                    tv_person_name.setVisibility(View.VISIBLE);
                    tv_person_name.setText(userBean.getName());
                    // Without an image URL, the default head drawable is set as the background
                    // instead of loading through ImageLoader.
                    if (userBean.getImgUrl() == null) {
                        iv_head_myself_img.setBackgroundResource(R.drawable.head_false);
                    } else {
                        ImageLoader.getInstance().displayImage(userBean.getImgUrl(),
                                iv_head_myself_img, options, animateFirstListener);
                    }
                    // Only the first ten characters of the creation date string are shown;
                    // substring needs the string to be at least ten characters long.
                    tv_person_time_date.setText(userBean.getCreateDate().substring(0, 10));
                }
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing login here lets a return from LoginAc switch the page to the logged-in view
        // without recreating the fragment.
        login = PreferencesUtil.getStringPreferences(activity, "isLogin");
        if (login.equals("1")) {
            // getData is called on every resume while logged in, so the profile is fetched again
            // each time the page comes back.
            getData();
        } else {
            // The logged-out state resets the avatar to the rounded default and hides the name.
            setCorner();
            tv_person_name.setVisibility(View.GONE);
        }
    }

    private void init() {
        rl_person_my_lesson = (RelativeLayout) view.findViewById(R.id.rl_person_my_lesson);
        rl_person_hc = (RelativeLayout) view.findViewById(R.id.rl_person_hc);
        rl_person_cj = (RelativeLayout) view.findViewById(R.id.rl_person_cj);
        rl_person_message = (RelativeLayout) view.findViewById(R.id.rl_person_message);
        rl_person_my_lesson.setOnClickListener(this);
        rl_person_hc.setOnClickListener(this);
        rl_person_cj.setOnClickListener(this);
        rl_person_message.setOnClickListener(this);
        iv_head_myself_img = (ImageView) view.findViewById(R.id.iv_head_myself_img);
        tv_person_time_date = (TextView) view.findViewById(R.id.tv_person_time_date);    // 注册时间
        ll_person_config = (LinearLayout) view.findViewById(R.id.ll_person_config);
        tv_person_name = (TextView) view.findViewById(R.id.tv_person_name);
        // Sets the first visibility of the name before any data arrives; onResume and onSuccess
        // change it later.
        if (login.equals("1")) {
            tv_person_name.setVisibility(View.VISIBLE);
        } else {
            tv_person_name.setVisibility(View.GONE);
        }
        rl_person_login = (RelativeLayout) view.findViewById(R.id.rl_person_login);
        rl_person_login.setOnClickListener(this);
        iv_head_myself_img.setOnClickListener(this);
        ll_person_config.setOnClickListener(this);

        tv_title_bar = (TextView) view.findViewById(R.id.tv_title_bar);
        titleBar();
    }

    /**
     * 标题栏
     */
    private void titleBar() {
        // 4.4 以上版本 状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            tv_title_bar.setVisibility(View.VISIBLE);

            setTranslucentStatus(true);
            param = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            // A one-pixel spacer pushed down by the status bar height keeps the title below the
            // translucent status bar.
            param.topMargin = AppUtils.getStatusBarHeight(activity);
            tv_title_bar.setLayoutParams(param);
            SystemBarTintManager tintManager = new SystemBarTintManager(activity);
            tintManager.setStatusBarTintEnabled(true);// 打开系统状态栏
            tintManager.setStatusBarTintResource(R.color.title_blue);// 状态栏背景色
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;// 启用系统状态栏透明。（API > = 19）
        if (on) {
            // Only this bit is changed, so the other window flags are kept.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * 设置圆角的头像
     */
    private void setCorner() {
        // Decoded into the field, then rounded with a 450 pixel corner radius into a separate
        // local bitmap, which is the one shown.
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.head_false);
        Bitmap bitmap = BitmapUtil.getRoundedCornerBitmap(this.bitmap, 450.0F);
        iv_head_myself_img.setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_myself_img:      // 我的头像
                // Each entry follows the same pattern: logged in ("1") opens its own screen,
                // anything else opens LoginAc.
                if (login.equals("1")) {
                    Intent intent = new Intent(activity, PersonAc.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, LoginAc.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_person_config:        // 设置
                if (login.equals("1")) {
                    Intent configIntent = new Intent(activity, ConfigAc.class);
                    startActivity(configIntent);
                } else {
                    Intent intent = new Intent(activity, LoginAc.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_person_my_lesson:     // 我的课程
                if (login.equals("1")) {
                    Intent lessonIntent = new Intent(activity, MyLessonAc.class);
                    startActivity(lessonIntent);
                } else {
                    Intent intent = new Intent(activity, LoginAc.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_person_hc:            // 我的缓存
                if (login.equals("1")) {
                    Intent hcIntent = new Intent(activity, MySaveAc.class);
                    startActivity(hcIntent);
                } else {
                    Intent intent = new Intent(activity, LoginAc.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_person_cj:            // 我的成绩
                if (login.equals("1")) {
                    Intent cjIntent = new Intent(activity, ResultsAc.class);
                    startActivity(cjIntent);
                } else {
                    Intent intent = new Intent(activity, LoginAc.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_person_message:       // 程序消息
                if (login.equals("1")) {
                    Intent commitIntent = new Intent(activity, CommitAc.class);
                    startActivity(commitIntent);
                } else {
                    Intent intent = new Intent(activity, LoginAc.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取用户信息
     */
    @Override
    protected UserBean getUserData() {
        // Reads the user object saved under "user" in preferences; getData uses its id for the
        // profile request.
        UserBean userBean = (UserBean) PreferencesUtil.getPreferences(activity, "user");
        return userBean;
    }

    /**
     * 图片加载第一次显示监听器
     */
    private class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        /**
         * Synchronized list of URIs that have already faded in, so repeated loads of the same
         * image show at once without the animation.
         */
        final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                // Only a URI not yet recorded gets the 500 ms fade; it is then recorded, so later
                // displays of it skip the animation.
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }
}
