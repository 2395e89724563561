/*
 * ExpandableListView measured tall enough for all its rows, so it can sit inside a scrolling
 * parent without scrolling itself.
 */
package com.bm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 不滚动、全部展开的ExpandableListView，用于ScrollView或列表项中
 */
public class MyExpandListView extends ExpandableListView {

    public MyExpandListView(Context context) {
        super(context);
    }

    public MyExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyExpandListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度不限，显示全部条目
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The huge size fits inside MeasureSpec's size bits without touching the mode bits. With
        // AT_MOST, ListView measures its children and takes their total height, up to that limit.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
