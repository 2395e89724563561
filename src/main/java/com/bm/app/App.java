/*
 * Keeps the Application in a static field set in onCreate, so getInstance returns null before
 * that. It also initialises ImageLoader with default settings so every displayImage call works.
 */
package com.bm.app;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 应用入口：保存实例供 BaseService 等取 Context，并初始化图片加载框架
 */
public class App extends Application {

	private static App instance;

	public static App getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// 各页面用 ImageLoader.getInstance().displayImage 加载图片，须先初始化
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

}
