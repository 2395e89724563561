/*
 * Feeds a list view with lesson rows built from HotLessonBean items, each showing a remark, a file
 * name, a viewer count and a cover image fetched by Universal Image Loader. The caller hands in
 * data through setList and then refreshes the view. After that, getView binds rows on demand and
 * reuses recycled rows through a Holder kept in the view tag. Every image request shares one
 * options set, built once in the constructor, and one listener that remembers which URIs it has
 * shown, so the fade-in runs only the first time each URI appears.
 */
package com.bm.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.bean.HotLessonBean;
import com.bm.com.bm.songdawangluo.R;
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

public class AllSubjectAdapter extends BaseAdapter {
	Activity activity;
	/**
	 * Set only by setList; until then getCount reports zero rows.
	 */
	private ArrayList<HotLessonBean> list;
	private DisplayImageOptions options;
	/**
	 * A single listener serves every row, so its record of shown URIs covers the whole adapter.
	 */
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

	public AllSubjectAdapter(Activity a) {
		activity = a;
		// Each image waits 1000 ms before loading and is cached in both memory and on disk.
		// Only the last displayer counts, so corners are rounded; animateFirstListener fades in.
		options = new DisplayImageOptions.Builder()
				.delayBeforeLoading(1000)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				// 是否存到磁盘缓存
				.considerExifParams(true)
				// 是否考虑 JPEG图像EXIF参数（旋转，翻转）
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				// 设置图片的缩放类型 ，该方法对控制内存消耗很有用
				// （先通过inSampleSize来对图片进行裁剪，再控制内存， 缓存的可能不是原图）
				.bitmapConfig(Bitmap.Config.RGB_565)
				// 建议RGB_565 ，比起默认的ARGB_8888 ，要节省一半的内存
				.displayer(new FadeInBitmapDisplayer(1000))
				// 图片加载好后渐入的动画时间
				.displayer(new RoundedBitmapDisplayer(20))
				// 设置成圆角图片
				.build();
	}

	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Always null; getView reads rows straight from list instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Replaces the data without calling notifyDataSetChanged, so the caller must trigger the
	 * refresh itself.
	 */
	public void setList(ArrayList<HotLessonBean> list) {
		this.list = list;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A row is inflated once and its child views are cached in a Holder stored as the view
		// tag; a recycled row skips the lookups and is only rebound.
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_lesson, null);
			holder.image = (ImageView) convertView.findViewById(R.id.iv_item_lesson_img);
			holder.name = (TextView) convertView.findViewById(R.id.tv_item_lesson_name);
			holder.num = (TextView) convertView.findViewById(R.id.tv_item_lesson_num);
			holder.watch_num = (TextView) convertView.findViewById(R.id.tv_item_lesson_watch_num);
			holder.ll_item_lesson=(LinearLayout) convertView.findViewById(R.id.ll_item_lesson);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.num.setText(list.get(position).getRemark());
		// The load runs asynchronously under the shared options, and animateFirstListener is
		// called once the bitmap is ready.
		ImageLoader.getInstance().displayImage(list.get(position).getImgUrl(), holder.image, options, animateFirstListener);
		holder.name.setText(list.get(position).getFileName());
		// A null count shows as "0人"; otherwise the value is joined with 人, so 12 becomes "12人".
		if(list.get(position).getNumbers()==null){
			holder.watch_num.setText("0人");
		}else{
			holder.watch_num.setText(list.get(position).getNumbers()+"人");
		}
		
		return convertView;
	}

	class Holder {
		TextView name, watch_num,num;
		ImageView image;
		LinearLayout ll_item_lesson;
	}
	
	/**
	 * Fades an image in over 500 ms the first time its URI finishes loading. Later loads of the
	 * same URI, such as when a row scrolls back into view, show without animation.
	 */
	private class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		/**
		 * Holds the URIs already animated. It only grows, by one entry per distinct URI, and
		 * contains scans it linearly. The synchronized wrapper puts each call under one lock.
		 */
		final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			// A failed load brings a null bitmap, which is neither animated nor recorded, so a
			// later successful load of that URI still fades in.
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
