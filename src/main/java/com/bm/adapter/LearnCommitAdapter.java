/*
 * Shows a comment list: each row shows a commenter's name, a relative time, a round avatar loaded
 * by Universal Image Loader, and either the plain comment or the comment quoted with the reply it
 * answers. setList stores a list of CommitBean and refreshes the view. getView reuses rows through
 * a Holder kept in the view's tag. One DisplayImageOptions and one fade-in listener are built per
 * adapter and shared by every row's avatar load.
 */
package com.bm.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.bean.CommitBean;
import com.bm.com.bm.songdawangluo.R;
import com.bm.util.CircleBitmapDisplayer;
import com.bm.util.TimeUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class LearnCommitAdapter extends BaseAdapter {

    Activity activity;
    ArrayList<CommitBean> list;
    /**
     * Shared by every avatar load, so the set of URIs it has already faded in spans all rows of
     * this adapter.
     */
    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
    private DisplayImageOptions options;

    public LearnCommitAdapter(Activity activity) {
        super();
        this.activity = activity;

        // Caches in memory and on disk, waits 1000 ms before each load, and decodes RGB_565 at 2
        // bytes per pixel downsampled by powers of two. Each builder setter keeps one value, so
        // the repeated cache calls change nothing and the later CircleBitmapDisplayer replaces the
        // FadeInBitmapDisplayer.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .delayBeforeLoading(1000)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(1000))
                .displayer(new CircleBitmapDisplayer())
                .build();
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and getItemId returns 0 for every position; rows are read only from
        // the list set here.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setList(ArrayList<CommitBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Holder holder;
        // The first inflation looks up all eight children once; recycled views get the Holder back
        // from the tag.
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(activity).inflate(R.layout.item_learn_detail_commit, null);
            holder.head = (ImageView) view.findViewById(R.id.iv_commit_head);
            holder.name = (TextView) view.findViewById(R.id.tv_commit_name);
            holder.time = (TextView) view.findViewById(R.id.tv_commit_time);
            holder.content = (TextView) view.findViewById(R.id.tv_commit_content);
            holder.ll_commit = (LinearLayout) view.findViewById(R.id.ll_commit);
            holder.other_content = (TextView) view.findViewById(R.id.tv_other_content);
            holder.my_content = (TextView) view.findViewById(R.id.tv_my_content);
            holder.other_name = (TextView) view.findViewById(R.id.tv_other_name);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        holder.name.setText(list.get(position).getName());
        // The server time is parsed as a pattern like "yyyy-MM-dd HH:mm:ss" into epoch
        // milliseconds, and TimeUtil.TimeDifference turns those milliseconds into the shown text.
        // A new SimpleDateFormat is built per bind.
        String time = list.get(position).getDiscuss().getCreateTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Logged under the tag "huy" at error level after the text is set.
            Long time1 = df.parse(time).getTime();
            holder.time.setText(TimeUtil.TimeDifference(time1));
            Log.e("huy", String.valueOf(time1));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // With no avatar URL no load is started; a recycled view drops its previous row's load
        // and image.
        if (list.get(position).getImgUrl() != null) {
            ImageLoader.getInstance().displayImage(list.get(position).getImgUrl(), holder.head, options, animateFirstListener);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(holder.head);
            holder.head.setImageDrawable(null);
        }

        // A non-null reply content selects the nested layout: the replied-to name followed by ":",
        // the replied text, then this comment's own content.
        if (list.get(position).getDiscuss().getReplyContent() != null) {
            // Both branches set the visibility of both views, so a recycled row never shows the
            // layout left from a different kind of comment.
            holder.content.setVisibility(View.GONE);
            holder.ll_commit.setVisibility(View.VISIBLE);
            holder.other_name.setText(list.get(position).getDiscuss().getReplyName() + ":");
            holder.other_content.setText(list.get(position).getDiscuss().getReplyContent());
            holder.my_content.setText(list.get(position).getDiscuss().getContent());
        } else {
            holder.content.setVisibility(View.VISIBLE);
            holder.ll_commit.setVisibility(View.GONE);
            holder.content.setText(list.get(position).getDiscuss().getContent());
        }

        return view;
    }

    class Holder {
        ImageView head;
        TextView name;
        TextView time;
        TextView content;
        LinearLayout ll_commit;
        TextView other_content;
        TextView my_content;
        TextView other_name;
    }

    /**
     * Fades an avatar in over 500 ms only the first time its URI finishes loading in this adapter;
     * later loads of the same URI show it without the animation.
     */
    private class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        /**
         * A synchronized LinkedList, so contains scans every entry. Entries are only ever added,
         * so the list grows by one for each distinct URI.
         */
        final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // A null bitmap skips the record, so a failed load does not count as the first
            // display.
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
