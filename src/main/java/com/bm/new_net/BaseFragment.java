/*
 * Base for fragments that inflate a layout, load data and fill their views in a fixed order, and
 * that receive BaseAsyncTask results through onSuccess, onFail and onCancel. onAttach stores the
 * host Activity, which the helpers use for inflating, toasts, resources, intents and preferences.
 * onCreateView records the screen size, which getDefaultImageBounds turns into the box that
 * getHtmlData scales images in HTML text to. The user is stored and read under the preferences key
 * "user".
 */
package com.bm.new_net;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.bean.UserBean;
import com.bm.util.PreferencesUtil;

import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;

/**
 * 父类
 */
@SuppressLint("InflateParams")
public abstract class BaseFragment extends Fragment {
	/**
	 * Compared with titleType in initTitle, where only NoTitle has a case.
	 */
	protected static final int NoTitle = 0; // 无头部界面
	protected static final int DefTitle = 1; // 默认头部界面
	protected static final int SearchTitle = 2; // Search头部界面

	/**
	 * Also used by showToast(int): an id of 0 or -1 shows nothing.
	 */
	protected static final int NO_IMAGE = 0;// 无图片(ImageView)
	protected static final int NO_DEFAULT = -1;// 不使用默认图片(ImageView)

	// Layout ID
	protected int mLayoutId = 0;
	// 当前Activity
	protected Activity activity;
	// 是否含有头部
	protected boolean mHasTitle = true;
	// 当前类型头部
	protected int titleType;
	// 弹出的提示消息
	protected Toast mToast;

	// 获取Fragment Layout
	protected View rootView;
	// 获取屏幕的宽度
	protected int w;
	// 获取屏幕的高度
	protected int h;
	private Bitmap bitmap;

	/** 初始化界面元素 */
	protected abstract void findView();

	/** 对界面元素赋值 */
	protected abstract void refreshView();

	/** 获取数据 */
	protected abstract void getData();

	/**
	 * 网络请求成功后调用函数处理
	 * 
	 * @param res
	 */
	public abstract void onSuccess(BaseModel res);

	/**
	 * mLayoutId has to be set by the subclass first. The layout is inflated without a parent, so
	 * root layout_* attributes are ignored. getData runs before findView, so it cannot use views
	 * that findView assigns.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// 获取Fragment Layout
		rootView = activity.getLayoutInflater().inflate(mLayoutId, null);
		// 获取当前窗口参数
		activity.getWindow().getAttributes();
		// 获取当前窗口管理器
		WindowManager manage = activity.getWindowManager();
		// 获取当前默认屏幕
		Display display = manage.getDefaultDisplay();
		// 获取屏幕的宽度
		w = display.getWidth();
		// 获取屏幕的高度
		h = display.getHeight();
		// 获取数据
		getData();
		// 得到界面元素
		findView();
		// 对得到的元素赋值
		refreshView();
		return rootView;
	}

	/**
	 * 对用户列表数据刷新数据
	 */
	public void refresh() {
		// 需要时使用
	}

	@Override
	public void onPause() {
		// The argument is ignored; hideKeyboard works from the activity's focused view.
		super.onPause();
		// 让编辑框的键盘退下去
		hideKeyboard(null);
	}

	/**
	 * 让编辑框的键盘退下去
	 * 
	 * @param v（点击的控件）
	 */
	@TargetApi(Build.VERSION_CODES.CUPCAKE)
	public void hideKeyboard(View v) {
		// 获取输入法管理器
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		// Nothing happens when no view has focus.
		if (imm != null)
			if (activity.getCurrentFocus() != null) {
				imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
			}
	}

	/**
	 * 初始化头部信息
	 */
	protected void initTitle() {
		switch (titleType) {
		case NoTitle:
			break;
		}
	}

	// 头部右侧界面元素
	protected LinearLayout ll_right;
	/**
	 * Not assigned in this class; a subclass has to set them before calling setImageTitleRight or
	 * setTextTitleRight.
	 */
	protected TextView tv_right;
	protected ImageView iv_right;
	// 头部左侧界面元素
	protected LinearLayout ll_left;
	protected ImageView iv_left;
	// 头部标题
	protected TextView tv_title;
	// 头部搜索框
	protected EditText et_search;
	// 头部搜索
	protected TextView tv_search;

	// 头部右侧为图片，参数（图片id，点击事件）
	protected void setImageTitleRight(int tag, View.OnClickListener li) {
		tv_right.setVisibility(View.GONE);
		ll_right.setVisibility(View.VISIBLE);
		iv_right.setImageResource(tag);
		ll_right.setOnClickListener(li);
	}

	// 头部右侧为文字，参数（文字id，点击事件）
	protected void setTextTitleRight(int tag, View.OnClickListener li) {
		// Unlike the image variant, the listener goes on the text view only, and iv_right is left
		// as it is.
		tv_right.setVisibility(View.VISIBLE);
		ll_right.setVisibility(View.VISIBLE);
		tv_right.setText(getString(tag));
		tv_right.setOnClickListener(li);
	}

	/**
	 * 网络请求失败后调用函数处理(默认为getMessage提示)
	 * 
	 * @param res
	 */
	public void onFail(BaseModel res) {
		showToast(res.getMessage());
	}

	/**
	 * 网络请求被取消后调用函数处理
	 * 
	 * @param res
	 */
	public void onCancel(BaseModel res) {
		// 默认不做处理
	}

	/**
	 * 弹出提示信息
	 * 
	 * @param msg
	 */
	public void showToast(String msg) {
		// One Toast is created and reused, so a new message replaces the text shown instead of
		// stacking a second toast.
		if (!TextUtils.isEmpty(msg)) {
			if (mToast == null)
				mToast = Toast.makeText(activity, "", Toast.LENGTH_LONG);
			mToast.setText(msg);
			mToast.show();
		}
	}

	/**
	 * 弹出提示信息
	 * 
	 * @param id
	 */
	public void showToast(int id) {
		if (id != NO_IMAGE && id != NO_DEFAULT) {
			if (mToast == null)
				mToast = Toast.makeText(activity, "", Toast.LENGTH_LONG);
			mToast.setText(getResString(id));
			mToast.show();
		}
	}

	/**
	 * 跳转到FragmentActivity
	 * 
	 * @param cls 跳转的类
	 */
	protected void startActivity(Class<?> cls) {
		startActivity(cls, null);
	}

	/**
	 * 传递对象跳转到BaseFragmentActivity
	 * 
	 * @param cls
	 * @param obj
	 */
	public void startActivity(Class<?> cls, Object obj) {
		// obj has to be Serializable or the cast throws; the receiver reads it under the extra key
		// "data".
		Intent it = new Intent(activity, cls);
		if (obj != null) {
			it.putExtra("data", (Serializable) obj);
		}
		startActivity(it);
	}

	/**
	 * 传递对象跳转到BaseFragmentActivity，并且返回接收
	 * 
	 * @param cls
	 * @param obj
	 * @param code
	 */
	public void startActivityForResult(Class<?> cls, Object obj, int code) {
		Intent it = new Intent(activity, cls);
		if (obj != null) {
			it.putExtra("data", (Serializable) obj);
		}
		startActivityForResult(it, code);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// 获取当前Activity
		this.activity = activity;
	}

	/**
	 * 获取系统资源id
	 * 
	 * @param resId
	 * @return
	 */
	protected String getResString(int resId) {
		return activity.getResources().getString(resId);
	}

	/**
	 * 获取自定义Layout下指定id的控件
	 * 
	 * @param id
	 * @return
	 */
	public View findViewById(int id) {
		// Works only after onCreateView has set rootView.
		return rootView.findViewById(id);
	}

	/**
	 * 获取宽与屏幕相同、宽高比为四比三的图片大小
	 * 
	 * @return 返回值为Rect
	 */
	public Rect getDefaultImageBounds() {
		// 获取四比三图片高度
		int h = w * 3 / 4;
		// E.g. w = 1080 gives a 1080 x 810 box; integer division rounds the height down.
		Rect mRect = new Rect(0, 0, w, h);
		return mRect;
	}

	/**
	 * 获取含有图片的AsyncTask
	 * 
	 * @param str
	 * @param textView
	 */
	@TargetApi(Build.VERSION_CODES.CUPCAKE)
	@SuppressWarnings("deprecation")
	public void getHtmlData(final String str, final TextView textView) {
		// Parsing runs in the background because the image getter opens each image URL
		// synchronously during Html.fromHtml; the result is applied on the UI thread.
		new AsyncTask<String, String, String>() {
			Spanned sp;

			@Override
			protected String doInBackground(String... params) {
				Html.ImageGetter imageGetter = new Html.ImageGetter() {
					@Override
					public Drawable getDrawable(String source) {
						Drawable drawable = null;
						try {
							URL url = new URL(source);
							InputStream is = url.openStream();
							drawable = Drawable.createFromStream(is, ""); // 获取网路图片
							is.close();
							Rect bounds = getDefaultImageBounds();
							int newwidth = bounds.width(); // 你要加载到页面上的图片的宽
							int newheight = bounds.height();// 你要加载到页面上的图片的高
							// 获取图片比例
							double fx = drawable.getIntrinsicWidth() / (double) newwidth;
							double fy = drawable.getIntrinsicHeight() / (double) newheight;

							// 获取比例较大一方，用于计算新的宽高
							double factor = 1;
							if (fx > fy)
								factor = fx;
							else
								factor = fy;
							if (factor < 1)
								factor = 1;
							newwidth = (int) (drawable.getIntrinsicWidth() / factor);
							newheight = (int) (drawable.getIntrinsicHeight() / factor);
							drawable.setBounds(0, 0, newwidth, newheight);// 这一步必须要做,否则不会显示
						} catch (Exception e) {
							e.printStackTrace();
							// A failed image returns null for that image only; the rest of the
							// HTML is still parsed.
							return null;
						}
						return drawable;
					}
				};
				sp = Html.fromHtml(str, imageGetter, null);
				return "ok";
			}

			@Override
			protected void onPostExecute(String result) {
				if (result != null) {
					if (result == "ok")
						textView.setText(sp);
					super.onPostExecute(result);
				}
			}
		}.execute();

	}

	/**
	 * 设置用户登录信息
	 * 
	 * @param user
	 */
	protected void setUserData(UserBean user) {
		// getUserData reads the same "user" key and casts it back to UserBean.
		PreferencesUtil.setPreferences(activity, "user", user);
	}

	/**
	 * 获取用户登录信息
	 */
	@SuppressWarnings("unchecked")
	protected UserBean getUserData() {
		return (UserBean)PreferencesUtil.getPreferences(activity, "user");
	}
	
}
