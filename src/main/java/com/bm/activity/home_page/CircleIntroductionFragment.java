/*
 * Fragment that shows one fixed block of text as the circle introduction; CirCleAc swaps it into
 * content_frame when the introduction tab is picked.
 */
package com.bm.activity.home_page;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.com.bm.songdawangluo.R;
import com.bm.new_net.BaseFragment;
import com.bm.new_net.BaseModel;

public class CircleIntroductionFragment  extends BaseFragment {

    private View view;
    private Activity activity;
    private TextView tv_circle_introduction_content;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity=getActivity();
        // With a null parent, the XML root's layout parameters are not applied; the fragment
        // manager attaches the returned view to the container itself.
        view= LayoutInflater.from(activity).inflate(R.layout.fg_circle_intro,null);
        init();
        return view;
    }

    /**
     * These hooks stay empty; all setup happens in init, which onCreateView calls.
     */
    @Override
    protected void getData() {

    }

    @Override
    protected void findView() {

    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onSuccess(BaseModel res) {

    }

    private void init() {
        // view must already be inflated, since the text view is looked up inside it; the text is
        // set again on each view creation.
        tv_circle_introduction_content=(TextView)view.findViewById(R.id.tv_circle_introduction_content);
        tv_circle_introduction_content.setText("　孙子曰：夫用兵之法，全国为上，破国次之；全军为上，破军次之；全旅为上，破旅次之；全卒为上，破卒次之；全伍为上，破伍次之。是故百战百胜，非善之善者也；不战而屈人之兵，善之善者也。\n" +
                "　　故上兵伐谋，其次伐交，其次伐兵，其下攻城。攻城之法，为不得已。修橹\u8f52\u8f3c，具器械，三月而后成，距堙，又三月而后已。将不胜其忿而蚁附之，杀士卒三分之一而城不拔者，此攻之灾也。\n" +
                "　　故善用兵者，屈人之兵而非战也，拔人之城而非攻也，毁人之国而非久也，必以全争于天下，故兵不顿，而利可全，此谋攻之法也。\n" +
                "　　故用兵之法，十则围之，五则攻之，倍则分之，敌则能战之，少则能逃之，不若则能避之。故小敌之坚，大敌之擒也。");
    }

}
