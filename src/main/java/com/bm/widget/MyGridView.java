/*
 * GridView measured tall enough for all its rows, for use inside a scrolling parent where it
 * should not scroll itself.
 */
package com.bm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动、全部展开的GridView，用于ScrollView或列表项中
 */
public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度不限，显示全部条目
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Replacing the height spec with a very large AT_MOST value makes GridView size itself to
        // all its rows instead of to the space its parent offers.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
