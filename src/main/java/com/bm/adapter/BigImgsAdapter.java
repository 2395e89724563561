/*
 * Pager of full-size images. setItemCases supplies URLs, and instantiateItem adds a new ImageView
 * per page, which Universal Image Loader fills. The options cache in memory and on disk and apply
 * EXIF orientation. destroyItem removes the view when the pager drops the page.
 */
package com.bm.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * One full-size image per page, loaded from its URL.
 */
public class BigImgsAdapter extends PagerAdapter {
	Activity activity;
	ArrayList<String> list;
	private DisplayImageOptions options;

	public BigImgsAdapter(Activity activity) {
		this.activity = activity;
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.build();
	}

	public void setItemCases(ArrayList<String> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list gives zero pages.
		return list != null ? list.size() : 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the ImageView itself as the page key, so identity comparison
		// suffices.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView image = new ImageView(activity);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// The view is in the container before loading starts; the image arrives later.
		container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		ImageLoader.getInstance().displayImage(list.get(position), image, options);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// object is the ImageView returned by instantiateItem.
		container.removeView((View) object);
	}
}
