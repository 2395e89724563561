/*
 * Shows a single PPT page in a WebView, loading the address passed in the intent extra "ppt" under
 * the title "PPT文件". getData must run before init, because init reads the ppt field that getData
 * fills.
 */
package com.bm.activity.learn;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.base.BaseActivity;
import com.bm.com.bm.songdawangluo.R;

public class PPTAc extends BaseActivity {
    @Bind(R.id.wb_ppt)
    WebView wb_ppt;
    private String ppt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_ppt);
        ButterKnife.bind(this);
        setTitleName("PPT文件");
        getData();
        init();
    }

    private void init() {
        // If the intent carries no "ppt" extra, ppt stays null and the WebView is left empty.
        if (ppt != null) {
            wb_ppt.loadUrl(ppt);
        }
    }

    private void getData() {
        if (getIntent() != null) {
            ppt = getIntent().getStringExtra("ppt");
            Log.e("huy", String.valueOf(ppt));
        }
    }

}
