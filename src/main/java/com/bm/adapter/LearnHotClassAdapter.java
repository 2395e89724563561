/*
 * Shows up to two hot lessons, each row with a remote image, a file name, a rotated remark label
 * and a tag badge. setList supplies HotLessonBean items and getView binds them. Images load
 * through the shared ImageLoader with the options built in the constructor and
 * animateFirstListener. Tapping a row opens LearnDetailAc for that lesson, but only when the
 * lesson has a sub1 value.
 */
package com.bm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.activity.learn.LearnDetailAc;
import com.bm.bean.HotLessonBean;
import com.bm.com.bm.songdawangluo.R;
import com.bm.util.PreferencesUtil;
import com.bm.util.RotateTextView;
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

public class LearnHotClassAdapter extends BaseAdapter {
	ArrayList<HotLessonBean> list;
	Activity activity;
	private DisplayImageOptions options;
	/**
	 * One listener instance serves all rows, so its record of faded-in URIs is shared across the
	 * whole adapter.
	 */
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

	public LearnHotClassAdapter(Activity activity) {
		this.activity = activity;
		// Each load waits 1000 ms before it starts. RGB_565 stores 2 bytes per pixel instead of 4,
		// and power-of-two subsampling decodes a scaled-down bitmap. Only the last displayer set
		// on the builder takes effect, which here is the rounded corners; the fade-in comes from
		// animateFirstListener.
		options = new DisplayImageOptions.Builder()
				.delayBeforeLoading(1000)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new FadeInBitmapDisplayer(1000))
				.displayer(new RoundedBitmapDisplayer(20)).build();
	}

	@Override
	public int getCount() {
		// At most two hot lessons are shown
		return list != null ? Math.min(list.size(), 2) : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public void setList(ArrayList<HotLessonBean> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_hot_class, null);
			holder.image = (ImageView) convertView.findViewById(R.id.iv_item_hot_class);
			holder.text = (TextView) convertView.findViewById(R.id.tv_hot_class);
			holder.layout = (LinearLayout) convertView.findViewById(R.id.ll_tourism);
			holder.labelImage=(ImageView) convertView.findViewById(R.id.iv_item_hot_image);
			holder.numText=(RotateTextView) convertView.findViewById(R.id.tv_item_hot_text);
			holder.ll_view=(LinearLayout) convertView.findViewById(R.id.ll_view);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.numText.setDegrees(47);
		// ImageLoader tracks the target ImageView, so on a recycled row this request replaces the
		// earlier one and the row ends up with its current lesson's image.
		ImageLoader.getInstance().displayImage(list.get(position).getImgUrl(),
				holder.image, options, animateFirstListener);
		holder.text.setText(list.get(position).getFileName());
		holder.numText.setText(list.get(position).getRemark());
		// Drawable alpha runs from 0 to 255, so 80 gives the background about 31% opacity; it is
		// reapplied on every bind.
		holder.layout.getBackground().setAlpha(80);
		holder.labelImage.setBackgroundResource(R.drawable.biaoqian);
		// The listener captures this bind's position, so it is replaced on every bind; a recycled
		// row's old listener would point at the item it showed before.
		holder.ll_view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A null sub1 makes the tap do nothing. Otherwise sub1 and the file name go to
				// LearnDetailAc as the extras "sub1" and "name", and the book id is handed to
				// PreferencesUtil under the key "bookId" before the activity starts.
				if(list.get(position).getSub1()!=null){
                Intent	 intent=new Intent(activity,LearnDetailAc.class);
                intent.putExtra("sub1", list.get(position).getSub1());
                intent.putExtra("name", list.get(position).getFileName());
                PreferencesUtil.setPreferences(activity, "bookId", list.get(position).getBookId());
                activity.startActivity(intent);}
			}
		});
		return convertView;
	}

	class Holder {
		ImageView image;
		TextView text;
		LinearLayout layout,ll_view;
		ImageView labelImage;
		RotateTextView numText;
	}

	/**
	 * Fades an image in for 500 ms only the first time its URI finishes loading in this adapter;
	 * later loads of the same URI, such as when a row scrolls back, appear without animation.
	 */
	private class AnimateFirstDisplayListener extends
			SimpleImageLoadingListener {

		final List<String> displayedImages = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			// A null bitmap skips both the fade and the record, so that URI can still fade in on a
			// later load.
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
