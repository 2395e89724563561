/*
 * Shows the HTML text passed in the "remark" intent extra in a WebView, under a fixed title.
 * onCreate binds the view, reads the extra, then loads it. With no extra, the WebView stays blank.
 */
package com.bm.activity.scanning;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.base.BaseActivity;
import com.bm.com.bm.songdawangluo.R;

public class TestActivity extends BaseActivity {
    @Bind(R.id.web_test)
    WebView web_test;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_test);
        ButterKnife.bind(this);
        getData();
        init();
    }

    private String date;

    private void getData() {
        if (getIntent()!=null){
            date = getIntent().getStringExtra("remark");
        }
    }

    private void init() {
        tv_center.setText("试题答案");
        if (date!=null){
            // Treats the string as UTF-8 HTML content rather than a URL, with empty base and
            // history URLs.
            web_test.loadDataWithBaseURL("",date,"text/html","utf-8","");
        }
    }
}
