/*
 * Shows a message-notification screen. After the layout is set and the views are bound, a
 * pull-to-refresh list is filled through MessageAdapter with four fixed strings, with no network
 * request.
 */
package com.bm.activity.home_page;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.adapter.MessageAdapter;
import com.bm.base.BaseActivity;
import com.bm.com.bm.songdawangluo.R;
import com.bm.functionModule.Refresh.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 功能：消息通知
 */
public class MessageAc extends BaseActivity
{

    @Bind(R.id.lv_message)
    PullToRefreshListView lv_message;

    private MessageAdapter messageAdapter;
    private ArrayList<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_message);
        ButterKnife.bind(this);
        // init must run after ButterKnife.bind, or lv_message would still be null when the adapter
        // is set on it.
        init();

    }

    private void init()
    {
        tv_center.setText("消息通知");
        messageAdapter = new MessageAdapter(this);
        list.add("苍穹神剑");
        list.add("剑气书香");
        list.add("浣花洗剑录");
        list.add("天涯明月刀");
        messageAdapter.setList(list);
        lv_message.setAdapter(messageAdapter);

    }



}
