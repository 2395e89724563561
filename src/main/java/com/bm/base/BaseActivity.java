/*
 * Base of the screens. Subclasses call contentView instead of setContentView to get the shared
 * header. The header fields are null until contentView runs. The logged-in user is kept in
 * preferences under "user". The network callbacks are empty or toast-only defaults for subclasses
 * to override.
 */
package com.bm.base;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.bean.UserBean;
import com.bm.com.bm.songdawangluo.R;
import com.bm.new_net.BaseModel;
import com.bm.util.PreferencesUtil;

/**
 * Activity父类：公共头部（返回、标题、右侧按钮），提示信息，用户信息，网络请求回调
 */
public class BaseActivity extends AppCompatActivity {
	// 头部标题
	protected TextView tv_center;
	// 头部右侧按钮（默认隐藏）
	protected TextView tv_right;
	// 标题旁的下拉箭头（默认隐藏）
	protected TextView tv_xia;
	// 头部返回
	protected RelativeLayout rl_finish;
	// 弹出的提示消息
	protected Toast mToast;

	/**
	 * 设置界面：公共头部下放入layoutResId的布局
	 * 
	 * @param layoutResId
	 */
	protected void contentView(int layoutResId) {
		// The base layout goes first, and the page layout is attached into fl_base_content, so
		// findViewById finds both header and page views.
		setContentView(R.layout.ac_base);
		FrameLayout fl_base_content = (FrameLayout) findViewById(R.id.fl_base_content);
		getLayoutInflater().inflate(layoutResId, fl_base_content, true);
		tv_center = (TextView) findViewById(R.id.tv_center);
		tv_right = (TextView) findViewById(R.id.tv_right);
		tv_xia = (TextView) findViewById(R.id.tv_xia);
		rl_finish = (RelativeLayout) findViewById(R.id.rl_finish);
		rl_finish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * 弹出提示信息
	 * 
	 * @param msg
	 */
	protected void toast(String msg) {
		// One Toast is reused, so a new message replaces the shown text instead of queueing
		// another toast.
		if (mToast == null)
			mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
		mToast.setText(msg);
		mToast.show();
	}

	/**
	 * 设置标题
	 * 
	 * @param title
	 */
	protected void setTitleName(String title) {
		tv_center.setText(title);
	}

	/**
	 * 跳转到Activity
	 * 
	 * @param cls 跳转的类
	 */
	protected void openActivity(Class<?> cls) {
		startActivity(new Intent(this, cls));
	}

	/**
	 * 设置用户登录信息
	 * 
	 * @param user
	 */
	protected void setUserData(UserBean user) {
		PreferencesUtil.setPreferences(this, "user", user);
	}

	/**
	 * 获取用户登录信息
	 */
	protected UserBean getUserData() {
		// Returns whatever is stored under "user", cast to UserBean; it pairs with setUserData.
		return (UserBean) PreferencesUtil.getPreferences(this, "user");
	}

	/**
	 * 网络请求成功后调用函数处理
	 * 
	 * @param res
	 */
	public void onSuccess(BaseModel res) {
		// 由子类处理
	}

	/**
	 * 网络请求失败后调用函数处理(默认为getMessage提示)
	 * 
	 * @param res
	 */
	public void onFail(BaseModel res) {
		// A null or empty message shows nothing.
		if (!TextUtils.isEmpty(res.getMessage()))
			toast(res.getMessage());
	}

	/**
	 * 网络请求被取消后调用函数处理
	 * 
	 * @param res
	 */
	public void onCancel(BaseModel res) {
		// 默认不做处理
	}

}
