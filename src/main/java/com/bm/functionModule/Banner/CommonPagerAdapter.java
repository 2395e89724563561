/*
 * Builds pages on demand. instantiateItem makes a fresh ViewHolder from itemLayoutId, lets convert
 * fill it with the item at that position, and adds the returned view to the pager. destroyItem
 * removes that same view again. Subclasses override convert to bind their data.
 */
package com.bm.functionModule.Banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bm.base.ViewHolder;

import java.util.List;

/**
 * One page per item, each inflated from itemLayoutId and filled by convert.
 */
public class CommonPagerAdapter<T> extends PagerAdapter {

	private List<T> mDatas;
	private int itemLayoutId;
	private Context context;

	public CommonPagerAdapter(List<T> mDatas, int itemLayoutId, Context context) {
		this.mDatas = mDatas;
		this.itemLayoutId = itemLayoutId;
		this.context = context;
	}

	/** Fills the page's views from item; returns the page. */
	public View convert(ViewHolder viewHolder, T item, int position) {
		// The default returns the inflated layout unfilled.
		return viewHolder.getConvertView();
	}

	@Override
	public int getCount() {
		// The list is read live, so after changing it the pager needs notifyDataSetChanged.
		return mDatas.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as its key, so identity is enough here.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = convert(new ViewHolder(context, container, itemLayoutId), mDatas.get(position), position);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
