/*
 * Shows the details of one book, whose id is read from shared preferences under "bookId".
 * onCreateView inflates the layout, then init reads the id and looks up the views, and getBook
 * sends a request tagged 26. The reply comes back through onSuccess, which copies the book's
 * fields into the text views. An empty id shows a placeholder layout instead and sends no request.
 * With no network, only a toast appears.
 */
package com.bm.activity.chapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.bean.BookBean;
import com.bm.com.bm.songdawangluo.R;
import com.bm.new_net.BaseAsyncTask;
import com.bm.new_net.BaseFragment;
import com.bm.new_net.BaseModel;
import com.bm.util.NetworkUtil;
import com.bm.util.PreferencesUtil;
import com.bm.util.ToastUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class MaterialFragment extends BaseFragment {
    private View view;
    private Activity activity;
    private String bookId;
    /**
     * These nine text views are written only in onSuccess. Until a reply arrives they keep
     * whatever the fg_materials layout gives them.
     */
    private TextView tv_materials_name,tv_author,tv_isbn,tv_press,tv_publishingTime,tv_wordCount,tv_pageCount,tv_bookSize,tv_price;
    private ImageView tv_img;
    private RelativeLayout rl_show;
    private LinearLayout ll_show;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        view = LayoutInflater.from(activity).inflate(R.layout.fg_materials,null);
        // init must run before getBook, because getBook reads bookId and ll_show, which init
        // assigns.
        init();
        getBook();
        return view;
    }

    @Override
    protected void getData() {

    }
    private void getBook() {
        if (NetworkUtil.CheckConnection(activity)) {
            // An empty id hides the details layout, shows rl_show instead, and sends nothing. Only
            // a non-empty id shows ll_show and requests the book.
            if(bookId.length()>0){
                ll_show.setVisibility(View.VISIBLE);
                HashMap<String, Object> map = new HashMap<>();
                map.put("bookId",bookId);
                // The anonymous TypeToken subclass keeps the full generic type BaseModel<BookBean>
                // at runtime, so the reply can be parsed into a BookBean.
                Type t = new TypeToken<BaseModel<BookBean>>() {
                }.getType();
                // 26 is the request code. It comes back as res.getInfCode() in onSuccess, which
                // uses it to tell this reply apart from others.
                BaseAsyncTask<BookBean> task = new BaseAsyncTask<BookBean>(this, t, 26);
                task.execute(map);
            }else {
                ll_show.setVisibility(View.GONE);
                rl_show.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtil.showShort(activity, R.string.please_check_network);
        }
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onSuccess(BaseModel res) {
        // Only code 26 is handled; any other code is ignored. A null object leaves every field
        // unchanged.
        switch (res.getInfCode()) {
            case 26:
                if (res.getObject() != null) {
                    BookBean bookBean=(BookBean) res.getObject();
                    tv_materials_name.setText(bookBean.getName());
                    tv_author.setText(bookBean.getAuthor());
                    tv_isbn.setText(bookBean.getIsbn());
                    tv_press.setText(bookBean.getPress());
                    tv_publishingTime.setText(bookBean.getPublishingTime());
                    tv_wordCount.setText(bookBean.getWordCount());
                    tv_pageCount.setText(bookBean.getPageCount());
                    tv_bookSize.setText(bookBean.getBookSize());
                    tv_price.setText(bookBean.getPrice());
                }
                break;
        }
    }

    private void init(){
        // The id is stored in preferences under "bookId" by code elsewhere. Nothing in this
        // fragment writes it.
        bookId= PreferencesUtil.getStringPreferences(activity,"bookId");
        Log.e("huy",bookId);
        tv_materials_name=(TextView) view.findViewById(R.id.tv_materials_name);
        tv_author=(TextView) view.findViewById(R.id.tv_author);
        tv_isbn=(TextView) view.findViewById(R.id.tv_isbn);
        tv_press=(TextView) view.findViewById(R.id.tv_press);
        tv_publishingTime=(TextView) view.findViewById(R.id.tv_publishingTime);
        tv_wordCount=(TextView) view.findViewById(R.id.tv_wordCount);
        tv_pageCount=(TextView) view.findViewById(R.id.tv_pageCount);
        tv_bookSize=(TextView) view.findViewById(R.id.tv_bookSize);
        tv_price=(TextView) view.findViewById(R.id.tv_price);
        tv_img=(ImageView) view.findViewById(R.id.tv_img);
        rl_show=(RelativeLayout) view.findViewById(R.id.rl_show);
        ll_show=(LinearLayout) view.findViewById(R.id.ll_show);
    }
}
