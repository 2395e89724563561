/*
 * ListView measured tall enough for all its rows, for use inside a scrolling parent where it
 * should not scroll itself.
 */
package com.bm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 不滚动、全部展开的ListView，用于ScrollView或列表项中
 */
public class MyListView extends ListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度不限，显示全部条目
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // AT_MOST with a very large size makes ListView add up its children's heights, so the
        // whole list is laid out with no internal scrolling.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
