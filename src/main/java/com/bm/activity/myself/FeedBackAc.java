/*
 * Feedback screen: the user types text and taps submit. onClick checks the text is non-empty and
 * calls feedback, which posts it as request 23 when a connection exists. The reply comes back
 * through onSuccess, which thanks the user and closes the screen.
 */
package com.bm.activity.myself;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.base.BaseActivity;
import com.bm.com.bm.songdawangluo.R;
import com.bm.new_net.BaseAsyncTask;
import com.bm.new_net.BaseModel;
import com.bm.util.NetworkUtil;
import com.bm.util.ToastUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * classification：意见反馈
 */
public class FeedBackAc extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_commit)
    TextView tv_commit;
    @Bind(R.id.ed_feed_back)
    EditText ed_feed_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_feed_back);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        tv_center.setText("意见反馈");
        tv_commit.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Only an empty field is refused; a single space has length 1 and is sent.
                if (ed_feed_back.getText().toString().length() > 0) {
                    feedback(ed_feed_back.getText().toString());
                } else
                    toast("请输入反馈内容");
                break;
        }
    }

    private void feedback(String content) {
        if (NetworkUtil.CheckConnection(this)) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            // The request carries just the feedback content, with no user id.
            map.put("content", content);

            Type t = new TypeToken<BaseModel<?>>() {
            }.getType();
            BaseAsyncTask<?> task = new BaseAsyncTask<>(this, t,
                    23);
            task.execute(map);
        } else {
            ToastUtil.showShort(this, R.string.please_check_network);
        }
    }

    /**
     * super.onSuccess runs first; a reply of 23 shows a success toast and finishes the activity,
     * and other codes do nothing here.
     */
    @Override
    public void onSuccess(BaseModel res) {
        super.onSuccess(res);
        switch (res.getInfCode()) {
            case 23:
                toast("提交成功");
                finish();
                break;
        }
    }
}
