/*
 * Popup window that shows the share layout at full width and wrapped height. The caller's single
 * listener is set on each of the four platform rows, so it must tell them apart by view id. The
 * popup takes focus and closes when touched outside.
 */
package com.bm.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bm.com.bm.songdawangluo.R;

/**
 * 底部弹出的分享面板（QQ、微信、新浪微博、朋友圈）
 */
public class SelectPicPopupWindow extends PopupWindow {

    public SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        // Inflated without a parent, so the popup's own width and height below decide its size.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_share, null);
        view.findViewById(R.id.ll_qq).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.ll_wechat).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.ll_sina).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.ll_friend_circle).setOnClickListener(itemsOnClick);
        setContentView(view);
        // Full width with wrapped height suits a panel shown from the bottom of the screen.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // 有背景时点击外部才会关闭
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches only dismiss the popup together with the background drawable set just
        // above.
        setOutsideTouchable(true);
    }
}
