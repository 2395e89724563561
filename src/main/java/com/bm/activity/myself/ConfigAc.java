/*
 * Settings screen with a three-item list and a logout button. init fills the adapter with labels
 * and registers this activity as both listeners. onItemClick maps a tapped position to the
 * feedback, about or help screen, and onClick on logout clears the login flag and opens the login
 * screen.
 */
package com.bm.activity.myself;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.activity.start.LoginAc;
import com.bm.adapter.ConfigAdapter;
import com.bm.base.BaseActivity;
import com.bm.com.bm.songdawangluo.R;
import com.bm.util.PreferencesUtil;

import java.util.ArrayList;

/**
 * classification：设置
 */
public class ConfigAc extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    @Bind(R.id.lv_config)
    ListView lv_config;
    @Bind(R.id.tv_logout)
    TextView tv_logout;
    private ConfigAdapter configAdapter;
    private ArrayList<String> configList = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_config);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        tv_center.setText("设置");
        configAdapter = new ConfigAdapter(this);
        // Adding order fixes the positions onItemClick switches on: 0 feedback, 1 about, 2 help.
        // Reordering these adds without changing the switch opens the wrong screen.
        configList.add("意见反馈");
        configList.add("关于软件");
        configList.add("帮助中心");
        configAdapter.setList(configList);
        lv_config.setAdapter(configAdapter);
        lv_config.setOnItemClickListener(this);
        tv_logout.setOnClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

        switch (position) {
            case 0:
                Intent feedBackIntent = new Intent(this, FeedBackAc.class);
                startActivity(feedBackIntent);
                break;
            case 1:
                Intent aboutIntent = new Intent(this, AboutAc.class);
                startActivity(aboutIntent);
                break;
            case 2:
                Intent helpIntent = new Intent(this, HelpAc.class);
                startActivity(helpIntent);
                break;
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_logout:
                // Sets the "isLogin" preference to "0" before opening LoginAc; this activity is
                // not finished here, so it stays on the back stack.
                PreferencesUtil.setPreferences(this, "isLogin", "0");
                Intent loginIntent = new Intent(this, LoginAc.class);
                startActivity(loginIntent);
                break;
        }
    }
}
