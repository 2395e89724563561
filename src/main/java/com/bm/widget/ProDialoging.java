/*
 * Shows an untitled loading dialog whose image plays a frame animation. Touching outside does not
 * close it, and the back key hides it instead of cancelling it.
 */
package com.bm.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bm.com.bm.songdawangluo.R;

public class ProDialoging extends Dialog {

    Context context;
    private ImageView commodity_loading1;

    public ProDialoging(Context context) {
        // The DialogLoading style supplies the window's look. The context is kept so that onCreate
        // can inflate the layout.
        super(context, R.style.DialogLoading);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(-1);
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(context);
        View convertView = inflater.inflate(R.layout.simple_pro_dialog, null);
        commodity_loading1 = (ImageView) convertView.findViewById(R.id.commodity_loading1);
        // The background has to be a frame animation, since the next line casts it to
        // AnimationDrawable.
        commodity_loading1.setBackgroundResource(R.drawable.frame);
        final AnimationDrawable animationDrawable = (AnimationDrawable) commodity_loading1.getBackground();
        // Start the frame animation once the view is attached
        commodity_loading1.post(new Runnable() {

            @Override
            public void run() {
                animationDrawable.start();
            }
        });
        // The inflated view spans the full width, wraps its height and is centred in the window.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        addContentView(convertView, layoutParams);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back hides the dialog instead of cancelling it, and returns true so the default
                // handling does not run. Every other key returns false without calling the
                // superclass.
                hide();
                handled = true;
        }
        return handled;
    }

}
