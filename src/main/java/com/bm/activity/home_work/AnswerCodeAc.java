/*
 * Shows an answer sheet: a grid of the answers passed in, with counts of answered and unanswered
 * questions. getData first fills answerBeen, qId and the answered count, which init then uses.
 * Tapping a cell stores its 1-based number under "changeNum" in preferences and closes the screen.
 */
package com.bm.activity.home_work;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.adapter.AnswerAdapter;
import com.bm.base.BaseActivity;
import com.bm.bean.AnswerBean;
import com.bm.com.bm.songdawangluo.R;
import com.bm.util.PreferencesUtil;
import com.bm.widget.MyGridView;

import java.util.ArrayList;

public class AnswerCodeAc extends BaseActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.gv_answer_code)
    MyGridView lv_answer_code;

    @Bind(R.id.tv_answer_false)
    TextView tv_answer_false;
    @Bind(R.id.tv_answer_true)
    TextView tv_answer_true;

    ArrayList<AnswerBean> answerBeen = new ArrayList<>();
    ArrayList<String> qId = new ArrayList<>();
    ArrayList<String> has_answer = new ArrayList<>();
    private AnswerAdapter answerAdapter;
    private int num;
    private int has_num;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_answer_code);
        ButterKnife.bind(this);
        setTitleName("答题卡");
        getData();
        init();
    }

    private void init() {
        answerAdapter = new AnswerAdapter(this);
        // Unanswered is the number of question ids minus the answered count: 10 ids and 7 non-null
        // answers show 3 unanswered and 7 answered.
        num = qId.size() - has_num;
        tv_answer_false.setText(String.valueOf(num));
        tv_answer_true.setText(String.valueOf(has_num));
        lv_answer_code.setAdapter(answerAdapter);
        answerAdapter.setList(answerBeen);
        lv_answer_code.setOnItemClickListener(this);
    }

    private void getData() {
        if (getIntent() != null) {
            Bundle bun = getIntent().getExtras();
            answerBeen = (ArrayList<AnswerBean>) bun.getSerializable("answerBeen");
            qId = bun.getStringArrayList("qId");
        }
        // An answer counts as answered only when it is not null, while has_answer keeps every
        // answer, nulls included.
        for (int i = 0; i < answerBeen.size(); i++) {
            has_answer.add(answerBeen.get(i).getAnswer());
            if (answerBeen.get(i).getAnswer() != null) {
                has_num = has_num + 1;
            }
        }


    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // position + 1 makes the first cell store "1".
        PreferencesUtil.setPreferences(this, "changeNum", String.valueOf(position+1));
        finish();
    }
}
