/*
 * Shows a swipeable pager of images whose list arrives as the "imgs" string-list extra. onCreate
 * reads the extra before building the views, so the adapter receives the list when it is created.
 */
package com.bm.activity.scanning;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.bm.adapter.BigImgsAdapter;
import com.bm.com.bm.songdawangluo.R;

import java.util.ArrayList;

public class BigImgsActivity extends Activity {
    private TextView tv_currentpage;
    private TextView tv_totalpage;
    private ViewPager vp_detail;
    private BigImgsAdapter bigImgsAdapter;
    private ArrayList<String> mItemCases;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_big_imgs);
        getData();
        findView();
    }

    private void getData() {
        // If the extra is absent this is null, and it is passed to the adapter unchanged.
        mItemCases = getIntent().getStringArrayListExtra("imgs");
    }

    private void findView() {
        tv_currentpage = (TextView) findViewById(R.id.tv_currentpage);
        tv_totalpage = (TextView) findViewById(R.id.tv_totalpage);
        vp_detail = (ViewPager) findViewById(R.id.vp_detail);
        bigImgsAdapter = new BigImgsAdapter(this);
        // The list is set before setAdapter so the pager's first layout already sees the items.
        bigImgsAdapter.setItemCases(mItemCases);
        vp_detail.setAdapter(bigImgsAdapter);
        vp_detail.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
}
