/*
 * Lists seven fixed circle names in a pull-to-refresh list and opens CirCleAc for the tapped one.
 * onCreate reads the name, type, isClick and start extras before init. onItemClick forwards type,
 * isClick and start unchanged, so they pass from this activity's caller on to CirCleAc.
 */
package com.bm.activity.home_page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.adapter.CircleAdapter;
import com.bm.base.BaseActivity;
import com.bm.com.bm.songdawangluo.R;
import com.bm.functionModule.Refresh.PullToRefreshBase;
import com.bm.functionModule.Refresh.PullToRefreshListView;

import java.util.ArrayList;

public class CircleListAc extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>,AdapterView.OnItemClickListener {

    @Bind(R.id.lv_circle)
    PullToRefreshListView listView;

    private CircleAdapter adapter;
    private ArrayList<String> list=new ArrayList<>();
    private String titleName;
    private String type;
    private String isClick;
    private String start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_home_page_circle);
        ButterKnife.bind(this);
        getData();
        init();
    }

    private void getData() {
        if(getIntent()!=null) {
            titleName = getIntent().getStringExtra("name");
            type = getIntent().getStringExtra("type");
            isClick=getIntent().getStringExtra("isClick");
            start=getIntent().getStringExtra("start");
        }
    }

    private void init() {
        // The name extra becomes the page title.
        tv_center.setText(titleName);
        adapter=new CircleAdapter(this);
        listView.setOnItemClickListener(this);
        list.add("南开大学");
        list.add("北京大学");
        list.add("上海大学");
        list.add("南京大学");
        list.add("海事大学");
        list.add("复旦大学");
        list.add("交通大学");
        adapter.setList(list);
        listView.setAdapter(adapter);
        // Mode BOTH allows pulling from the top and from the bottom; both callbacks end the
        // refresh at once, so no data is reloaded.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        listView.onRefreshComplete();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        listView.onRefreshComplete();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent=new Intent(CircleListAc.this,CirCleAc.class);
        // position is reduced by one before indexing list, so the row at position 1 maps to the
        // first name and position 7 to the seventh.
        intent.putExtra("name",list.get(position-1));
        // Only type "1" or "2" is forwarded; for any other type the extra is left out, and
        // CirCleAc reads null for it.
        if(type.equals("1")){
            intent.putExtra("type","1");
        }
        if(type.equals("2")){
            intent.putExtra("type","2");
        }
        intent.putExtra("start",start);
        intent.putExtra("isClick",isClick);
        startActivity(intent);
    }

}
