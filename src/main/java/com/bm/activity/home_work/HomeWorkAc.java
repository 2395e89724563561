/*
 * Runs a question-by-question practice or test screen. onCreate reads the intent extras, init
 * wires the adapter and listeners, and getData requests the paper; onSuccess with code 28 flattens
 * it into four parallel lists (questions, answers, type, qId) plus one AnswerBean per question,
 * then shows the first. Every move (arrows, answer card, commit) first calls setAnswer to save the
 * current choice at index change_num - 1, then getQuestion redraws and setCheck restores the saved
 * choice. Committing posts all answers with code 29, and on success the screen opens AnalysisAc
 * and finishes.
 */
package com.bm.activity.home_work;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.adapter.HomeWorkAdapter;
import com.bm.base.BaseActivity;
import com.bm.bean.AnswerBean;
import com.bm.bean.QestionsBean;
import com.bm.bean.QuestionsBean;
import com.bm.bean.TestBean;
import com.bm.com.bm.songdawangluo.R;
import com.bm.new_net.BaseAsyncTask;
import com.bm.new_net.BaseModel;
import com.bm.util.JsonUtil;
import com.bm.util.NetworkUtil;
import com.bm.util.PreferencesUtil;
import com.bm.util.ToastUtil;
import com.bm.widget.MyListView;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Network replies arrive through the onSuccess and onFail overrides of BaseActivity, told apart by
 * the number each BaseAsyncTask was built with: 28 loads the paper, 29 submits the answers.
 */
public class HomeWorkAc extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.tv_home_work_name)
    WebView tv_home_work_name;
    @Bind(R.id.tv_home_work_numbers)
    TextView tv_home_work_numbers;
    @Bind(R.id.iv_home_work_left)
    ImageView iv_home_work_left;
    @Bind(R.id.ll_go_answer_card)
    LinearLayout ll_go_answer_card;
    @Bind(R.id.tv_home_work_change_number)
    TextView tv_home_work_change_number;
    @Bind(R.id.tv_home_work_all_number)
    TextView tv_home_work_all_number;
    @Bind(R.id.iv_home_work_right)
    ImageView iv_home_work_right;
    /**
     * WebView that receives the current question's title as HTML in getQuestion.
     */
    @Bind(R.id.tv_home_work_answer)
    WebView tv_home_work_answer;
    @Bind(R.id.tv_home_work_commit)
    TextView tv_home_work_commit;
    @Bind(R.id.tv_home_work_question_type)
    TextView tv_home_work_question_type;
    @Bind(R.id.tv_home_work_chapter)
    TextView tv_home_work_chapter;
    @Bind(R.id.lv_home_work)
    MyListView lv_home_work;
    @Bind(R.id.rb_multiple)
    RadioGroup rb_multiple;
    @Bind(R.id.rb_a)
    RadioButton rb_a;
    @Bind(R.id.rb_b)
    RadioButton rb_b;
    @Bind(R.id.rb_c)
    RadioButton rb_c;
    @Bind(R.id.rb_d)
    RadioButton rb_d;
    @Bind(R.id.rb_e)
    RadioButton rb_e;
    @Bind(R.id.rb_f)
    RadioButton rb_f;
    @Bind(R.id.ll_choice)
    LinearLayout ll_choice;//选择
    @Bind(R.id.cb_a)
    CheckBox cb_a;
    @Bind(R.id.cb_b)
    CheckBox cb_b;
    @Bind(R.id.cb_c)
    CheckBox cb_c;
    @Bind(R.id.cb_d)
    CheckBox cb_d;
    @Bind(R.id.cb_e)
    CheckBox cb_e;
    @Bind(R.id.cb_f)
    CheckBox cb_f;
    @Bind(R.id.rg_judgment)
    RadioGroup rg_judgment;
    @Bind(R.id.rb_true)
    RadioButton rb_true;
    @Bind(R.id.rb_false)
    RadioButton rb_false;
    @Bind(R.id.sl)
    ScrollView sl;
    private String title = "";
    private String parentId;
    /**
     * The loaded paper; it stays null until request 28 succeeds, and its tId is sent with the
     * answers and passed on to AnalysisAc.
     */
    TestBean<QestionsBean<QuestionsBean>> bean;
    /**
     * Title HTML per question, in the order onSuccess flattens sections and their questions; index
     * i holds question i + 1.
     */
    private ArrayList<String> questions = new ArrayList<>();
    /**
     * One entry per question, null for a question without options, so getQuestion reads each
     * question's own options by its position.
     */
    private ArrayList<String> answers = new ArrayList<>();
    HomeWorkAdapter homeWorkAdapter;
    /**
     * qType per question, aligned with questions: "1" shows the radio group, "2" the checkboxes,
     * "5" the true/false group; other codes get no input widget of their own.
     */
    private ArrayList<String> type = new ArrayList<>();
    /**
     * 1-based position of the question on screen; every list is read at change_num - 1. Being
     * static it outlives the instance, and only onDestroy sets it back to 1.
     */
    public static int change_num = 1;

    /**
     * Starts at 40 and is replaced by the real count once the paper loads; the right arrow stops
     * at this number.
     */
    public static int all_num = 40;//习题总数量
    private ArrayList<String> qId = new ArrayList<>();
    /**
     * Option texts present on the current question, rebuilt by getQuestion and handed to the
     * adapter.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * One AnswerBean per question, created after loading with only its qId; the answer stays null
     * until setAnswer stores one, and null counts as unanswered in commit and exit.
     */
    private ArrayList<AnswerBean> answerBeen = new ArrayList<>();
    ArrayList<String> post_answer = new ArrayList<>();
    AnswerBean answerObject;
    private String answer = "";
    /**
     * Pending picks for the question on screen: answer1 comes from the radio group listener,
     * answer3 from the true/false listener, answer2 is built in setAnswer; getQuestion sets all
     * three to null for each question it shows.
     */
    private String answer1 = null;
    private String answer2 = null;
    private String answer3 = null;
    private String subId, name, zhangId, jieId;
    private String zhangName = "";
    private String jieName = "";
    private String chapter, type1 = "", lessonName = "";


    /**
     * The content view is set before ButterKnife.bind so that the layout's views exist when they
     * are looked up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_home_work);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            parentId = getIntent().getStringExtra("parentId");
            name = getIntent().getStringExtra("title");
            chapter = getIntent().getStringExtra("chapter");
            subId = getIntent().getStringExtra("subId");
            zhangId = getIntent().getStringExtra("zhangId");
            jieId = getIntent().getStringExtra("jieId");
            zhangName = getIntent().getStringExtra("zhangName");
            jieName = getIntent().getStringExtra("jieName");
            // The caller must supply "type": init and getData call type1.equals and would throw on
            // null. "1" selects practice mode, which requests by parentId and shows the "习题练习"
            // title.
            type1 = getIntent().getStringExtra("type");
            lessonName = getIntent().getStringExtra("lessonName");
        }

        // Reset to "0" before the first onResume, which runs after onCreate, so the screen does
        // not jump on a value left from an earlier visit.
        PreferencesUtil.setPreferences(this, "changeNum", "0");
        init();
        getData();
    }

    /**
     * Without a connection only a toast is shown and no questions ever load, so every button
     * except back answers "暂无题目".
     */
    private void getData() {
        if (NetworkUtil.CheckConnection(HomeWorkAc.this)) {
            HashMap<String, Object> map = new HashMap();
            if (type1.equals("1")) {
                map.put("sub1Id", parentId);
            } else {
                map.put("sub1Id", subId);
            }
            // The anonymous TypeToken subclass keeps the nested generic type at runtime so the
            // reply can be parsed into TestBean<QestionsBean<QuestionsBean>>.
            Type t = new TypeToken<BaseModel<TestBean<QestionsBean<QuestionsBean>>>>() {
            }.getType();
            BaseAsyncTask<TestBean<QestionsBean<QuestionsBean>>> baseAsyncTask = new BaseAsyncTask(this, t, 28);
            baseAsyncTask.execute(map);
        } else {
            ToastUtil.showShort(HomeWorkAc.this, R.string.please_check_network);
        }
    }

    @Override
    public void onSuccess(BaseModel res) {
        super.onSuccess(res);
        switch (res.getInfCode()) {
            case 28:
                if (res.getObject() != null) {
                    bean = (TestBean) res.getObject();

                    // Flattens sections in order and each section's questions in order. Example:
                    // sections of 3 and 2 questions give 5 entries, and question 4 is the first of
                    // the second section.
                    if (bean.getRuleDetails() != null) {
                        for (int i = 0; i < bean.getRuleDetails().size(); i++) {

                            for (int j = 0; j < bean.getRuleDetails().get(i).getQuestions().size(); j++) {
                                // Both branches add one entry to each of the four lists, so they
                                // stay aligned by position; only the options entry differs.
                                if (bean.getRuleDetails().get(i).getQuestions().get(j).getOptions() != null) {
                                    questions.add(bean.getRuleDetails().get(i).getQuestions().get(j).getTitle());
                                    answers.add(bean.getRuleDetails().get(i).getQuestions().get(j).getOptions());
                                    type.add(bean.getRuleDetails().get(i).getQuestions().get(j).getqType());
                                    qId.add(bean.getRuleDetails().get(i).getQuestions().get(j).getqId());
                                } else {
                                    questions.add(bean.getRuleDetails().get(i).getQuestions().get(j).getTitle());
                                    answers.add(null);
                                    type.add(bean.getRuleDetails().get(i).getQuestions().get(j).getqType());
                                    qId.add(bean.getRuleDetails().get(i).getQuestions().get(j).getqId());
                                }
                            }
                        }
                        // The real count replaces all_num here, which sets the right arrow's
                        // limit.
                        tv_home_work_all_number.setText("/  " + String.valueOf(questions.size()));
                        all_num = questions.size();
                        //题目类型

                        getQuestion();
                        // The AnswerBeans must exist before any setAnswer or setCheck runs, since
                        // both index answerBeen by change_num - 1.
                        for (int i = 0; i < qId.size(); i++) {
                            answerObject = new AnswerBean();
                            answerObject.setqId(qId.get(i));
                            answerBeen.add(answerObject);
                        }
                    }
                }
                break;
            // After a successful submit, the answers and ids go to AnalysisAc and this screen
            // finishes, so back does not return to the submitted paper.
            case 29:
                toast("提交成功");
                Bundle bundle = new Bundle();
                bundle.putSerializable("answerBeen", answerBeen);
                bundle.putString("subId", subId);
                bundle.putString("zhangId", zhangId);
                bundle.putString("jieId", jieId);
                bundle.putString("testId", bean.gettId());
                bundle.putString("lessonName", lessonName);
                bundle.putString("type", type1);
                if (lessonName == null) {

                    if (!zhangName.equals("")) {
                        bundle.putString("zhangName", zhangName);
                    }
                    if (!jieName.equals("")) {
                        bundle.putString("jieName", jieName);
                    }
                } else {
                    bundle.putString("lessonName", lessonName);
                }
                Intent intent = new Intent(HomeWorkAc.this, AnalysisAc.class);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                break;
        }
    }

    //保存当前题目的答案
    private void setAnswer() {

        if (type.get(change_num - 1).equals("1")) {//单选题,答案
            Log.e("huy", "answer1 = " + answer1);
            // answer1 is null when no button was picked on this question, so an untouched single
            // choice is saved as null.
            answer = answer1;
            // Unchecks the group; its listener then gets -1, which matches no button, so answer1
            // keeps its value.
            rb_multiple.clearCheck();

        }
        if (type.get(change_num - 1).equals("2")) {//多选

            // Builds a comma list in A–F order. Example: A and C ticked gives "A,C," and then
            // "A,C". With nothing ticked, answer is null, so the question counts as unanswered.
            answer2 = "";
            if (cb_a.isChecked()) {
                answer2 = answer2.concat("A,");
            }
            if (cb_b.isChecked()) {
                answer2 = answer2.concat("B,");

            }
            if (cb_c.isChecked()) {
                answer2 = answer2.concat("C,");
            }
            if (cb_d.isChecked()) {
                answer2 = answer2.concat("D,");
            }
            if (cb_e.isChecked()) {
                answer2 = answer2.concat("E,");
            }
            if (cb_f.isChecked()) {
                answer2 = answer2.concat("F,");
            }
            if (answer2.length() > 0) {
                answer = answer2.substring(0, answer2.length() - 1);
            } else {
                answer = null;
            }
        }

        if (type.get(change_num - 1).equals("5")) {//判断题答案
            answer = answer3;
            // Clearing the group also calls its listener, with -1. That matches neither button, so
            // answer3 keeps its value.
            rg_judgment.clearCheck();
        }
        answerObject = new AnswerBean();
        // Holds because qId and answerBeen are built in the same order in onSuccess; the check
        // keeps an answer from landing on another question's entry.
        if (qId.get(change_num - 1).equals(answerBeen.get(change_num - 1).getqId())) {
            answerBeen.get(change_num - 1).setAnswer(answer);
        }
        for (int i = 0; i < answerBeen.size(); i++) {
            Log.e("huy","位置==" + (i + 1) + "  ==答案==+" + answerBeen.get(i).getAnswer());
        }
    }

    //做题回显
    private void setCheck() {

        switch (type.get(change_num - 1)) {
            case "1":
                if (answerBeen.get(change_num - 1).getAnswer() != null) {
                    rb_multiple.clearCheck();
                    switch (answerBeen.get(change_num - 1).getAnswer()) {
                        case "A":
                            rb_a.setChecked(true);
                            break;
                        case "B":
                            rb_b.setChecked(true);
                            break;
                        case "C":
                            rb_c.setChecked(true);
                            break;
                        case "D":
                            rb_d.setChecked(true);
                            break;
                        case "E":
                            rb_e.setChecked(true);
                            break;
                        case "F":
                            rb_f.setChecked(true);
                            break;
                    }
                }

                break;
            case "2":
                //  答案：A,B,C,D,F,E
                if (answerBeen.get(change_num - 1).getAnswer() != null) {
                    if (answerBeen.get(change_num - 1).getAnswer().contains("A")) {
                        cb_a.setChecked(true);
                    }
                    if (answerBeen.get(change_num - 1).getAnswer().contains("B")) {
                        cb_b.setChecked(true);

                    }
                    if (answerBeen.get(change_num - 1).getAnswer().contains("C")) {
                        cb_c.setChecked(true);
                    }
                    if (answerBeen.get(change_num - 1).getAnswer().contains("D")) {
                        cb_d.setChecked(true);
                    }
                    if (answerBeen.get(change_num - 1).getAnswer().contains("E")) {
                        cb_e.setChecked(true);
                    }
                    if (answerBeen.get(change_num - 1).getAnswer().contains("F")) {
                        cb_f.setChecked(true);
                    }
                }
                break;

            case "5":
                if (answerBeen.get(change_num - 1).getAnswer() != null) {
                    rg_judgment.clearCheck();
                    switch (answerBeen.get(change_num - 1).getAnswer()) {
                        case "Y":
                            rb_true.setChecked(true);
                            break;
                        case "N":
                            rb_false.setChecked(true);
                            break;
                    }
                }

                break;

        }
    }

    //根据切换到的序号来设置题目的类型
    private void getQuestion() {
        if (type.size() > 0) {
            if (type.get(change_num - 1).equals("1")) {//单选题
                tv_home_work_question_type.setText("单选题");
                rb_multiple.setVisibility(View.VISIBLE);
                ll_choice.setVisibility(View.GONE);
                rg_judgment.setVisibility(View.GONE);
                lv_home_work.setVisibility(View.VISIBLE);

            } else if (type.get(change_num - 1).equals("2")) {//多选
                tv_home_work_question_type.setText("多选题");
                rb_multiple.setVisibility(View.GONE);
                ll_choice.setVisibility(View.VISIBLE);
                rg_judgment.setVisibility(View.GONE);
                lv_home_work.setVisibility(View.VISIBLE);
            } else if (type.get(change_num - 1).equals("5")) {//判断题
                tv_home_work_question_type.setText("判断题");
                rb_multiple.setVisibility(View.GONE);
                ll_choice.setVisibility(View.GONE);
                rg_judgment.setVisibility(View.VISIBLE);
                lv_home_work.setVisibility(View.GONE);
            }
            // The title is rendered as HTML with an empty base URL.
            tv_home_work_answer.loadDataWithBaseURL("", questions.get(change_num - 1), "text/html", "utf-8", "");
            // Hides and unchecks every option first, so letters and choices from the previous
            // question do not carry over.
            Gone();
            if (!type.get(change_num - 1).equals("5")) {//选择
                list.clear();
                // Html.fromHtml decodes entities in the stored options before JsonUtil reads keys
                // A to F. Example: options with only A, B and C add three texts and show three
                // buttons, while D to F stay hidden.
                String ress = Html.fromHtml(answers.get(change_num - 1)).toString();
                String A = JsonUtil.getString(ress, "A");
                if (A != null) {
                    list.add(A.trim());
                    rb_a.setVisibility(View.VISIBLE);
                    cb_a.setVisibility(View.VISIBLE);
                }
                String B = JsonUtil.getString(ress, "B");
                if (B != null) {
                    list.add(B.trim());
                    rb_b.setVisibility(View.VISIBLE);
                    cb_b.setVisibility(View.VISIBLE);
                }
                String C = JsonUtil.getString(ress, "C");
                if (C != null) {
                    list.add(C.trim());
                    rb_c.setVisibility(View.VISIBLE);
                    cb_c.setVisibility(View.VISIBLE);
                }
                String D = JsonUtil.getString(ress, "D");
                if (D != null) {
                    list.add(D.trim());
                    rb_d.setVisibility(View.VISIBLE);
                    cb_d.setVisibility(View.VISIBLE);
                }
                String E = JsonUtil.getString(ress, "E");
                if (E != null) {
                    list.add(E.trim());
                    rb_e.setVisibility(View.VISIBLE);
                    cb_e.setVisibility(View.VISIBLE);
                }
                String F = JsonUtil.getString(ress, "F");
                if (F != null) {
                    list.add(F.trim());
                    rb_f.setVisibility(View.VISIBLE);
                    cb_f.setVisibility(View.VISIBLE);
                }
                homeWorkAdapter.setList(list);
            }

            // Cleared after Gone so the next setAnswer sees only choices made on this question or
            // restored by setCheck.
            answer1 = null;
            answer2 = null;
            answer3 = null;

        } else {
            toast("暂无题目");
        }
    }

    //隐藏并清空所有选项
    private void Gone() {
        rb_a.setVisibility(View.GONE);
        rb_b.setVisibility(View.GONE);
        rb_c.setVisibility(View.GONE);
        rb_d.setVisibility(View.GONE);
        rb_e.setVisibility(View.GONE);
        rb_f.setVisibility(View.GONE);
        rb_a.setChecked(false);
        rb_b.setChecked(false);
        rb_c.setChecked(false);
        rb_d.setChecked(false);
        rb_e.setChecked(false);
        rb_f.setChecked(false);
        cb_a.setVisibility(View.GONE);
        cb_b.setVisibility(View.GONE);
        cb_c.setVisibility(View.GONE);
        cb_d.setVisibility(View.GONE);
        cb_e.setVisibility(View.GONE);
        cb_f.setVisibility(View.GONE);
        cb_a.setChecked(false);
        cb_b.setChecked(false);
        cb_c.setChecked(false);
        cb_d.setChecked(false);
        cb_e.setChecked(false);
        cb_f.setChecked(false);
        rb_true.setChecked(false);
        rb_false.setChecked(false);
    }

    /**
     * type1 "1" writes the title straight into tv_center; any other value goes through
     * setTitleName.
     */
    private void init() {
        rl_finish.setOnClickListener(this);
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
        }
        answerObject = new AnswerBean();
        homeWorkAdapter = new HomeWorkAdapter(this);
        if (type1.equals("1")) {
            tv_center.setText("习题练习");
        } else {
            setTitleName("考题测试");
        }
        lv_home_work.setAdapter(homeWorkAdapter);
        tv_home_work_numbers.setText(name);
        tv_home_work_chapter.setText(chapter);
        ll_go_answer_card.setOnClickListener(this);
        iv_home_work_left.setOnClickListener(this);
        iv_home_work_right.setOnClickListener(this);
        tv_home_work_commit.setOnClickListener(this);
        // The listener only records the letter in answer1; saving it into answerBeen happens in
        // setAnswer.
        rb_multiple.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == rb_a.getId()) {
                    answer1 = "A";
                } else if (checkedId == rb_b.getId()) {
                    answer1 = "B";
                } else if (checkedId == rb_c.getId()) {
                    answer1 = "C";
                } else if (checkedId == rb_d.getId()) {
                    answer1 = "D";
                } else if (checkedId == rb_e.getId()) {
                    answer1 = "E";
                } else if (checkedId == rb_f.getId()) {
                    answer1 = "F";
                }


            }
        });
        rg_judgment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Maps the checked button to "Y" or "N". An id of -1 from clearCheck matches
                // nothing, so the choice is kept.
                if (checkedId == rb_true.getId()) {
                    answer3 = "Y";
                } else if (checkedId == rb_false.getId()) {
                    answer3 = "N";

                }

            }
        });

    }

    //离开之后再回来回显
    @Override
    protected void onResume() {
        super.onResume();
        // Clears what is shown on both groups; their listeners get -1 and keep answer1 and
        // answer3.
        rg_judgment.clearCheck();
        rb_multiple.clearCheck();
        String changeNum = PreferencesUtil.getStringPreferences(HomeWorkAc.this, "changeNum");
        // Any value other than "0" is taken as a 1-based question number to jump back to.
        // Integer.parseInt throws on text that is not a number. It is set back to "0", so the
        // answer card's choice is jumped to once.
        if (!changeNum.equals("0")) {
            // getQuestion redraws the chosen question and setCheck restores its saved answer; the
            // question shown before leaving was already saved, because the answer card click ran
            // setAnswer first.
            change_num = Integer.parseInt(changeNum);
            PreferencesUtil.setPreferences(HomeWorkAc.this, "changeNum", "0");
            tv_home_work_change_number.setText(String.valueOf(change_num));
            getQuestion();
            setCheck();
        }
    }

    @Override
    public void onClick(View view) {
        // Before the questions arrive, or on a paper without any, only the back button acts.
        if (type.isEmpty() && view.getId() != R.id.rl_finish) {
            toast("暂无题目");
            return;
        }
        switch (view.getId()) {
            case R.id.rl_finish:
                exit();
                break;
            case R.id.iv_home_work_left:
                // Saving comes first. On question 1 nothing moves, and setCheck then re-applies
                // the answer that setAnswer just saved and cleared from the radio group.
                setAnswer();
                if (change_num > 1) {
                    change_num--;
                    tv_home_work_change_number.setText(String.valueOf(change_num));
                    getQuestion();
                } else {
                    ToastUtil.showShort(HomeWorkAc.this, "暂无习题");
                }
                setCheck();
                break;
            case R.id.ll_go_answer_card:
                setAnswer();
                Bundle bundle = new Bundle();
                // Passes the answers and question ids to AnswerCodeAc; when this screen returns,
                // onResume reads the "changeNum" preference.
                bundle.putSerializable("answerBeen", answerBeen);
                bundle.putSerializable("qId", qId);
                Intent intent = new Intent();
                intent.setClass(HomeWorkAc.this, AnswerCodeAc.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.iv_home_work_right:
                setAnswer();
                // Moves only while not on the last question. Example: with all_num 5, position 4
                // goes to 5, and at 5 the toast is shown.
                if (change_num <= all_num - 1) {
                    change_num++;
                    tv_home_work_change_number.setText(String.valueOf(change_num));
                    getQuestion();
                } else {
                    ToastUtil.showShort(HomeWorkAc.this, "暂无习题");
                }
                setCheck();
                break;
            case R.id.tv_home_work_commit:
                // Counts non-null answers after saving the current one. Example: 10 questions with
                // 8 answered show "还有2题目没有完成"; only a full count opens the confirm dialog.
                setAnswer();
                int count = 0;
                for (int i = 0; i < answerBeen.size(); i++) {

                    if (answerBeen.get(i).getAnswer() != null) {
                        count++;
                    }
                }
                if (answerBeen.size() == count) {
                    dialog();
                } else {
                    toast("还有" + String.valueOf(answerBeen.size() - count) + "题目没有完成");
                }

                break;
        }
    }

    /**
     * Holds the dialog last shown by dialog or exit, so its button listeners can dismiss it.
     */
    private AlertDialog alertDialog;

    /**
     * Builds the submit confirmation. tv_dl_miss carries "确认提交" and posts the answers, while
     * tv_dl_ok carries "我再想想" and only closes the dialog.
     */
    private void dialog() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dl_myself_logout, null);
        TextView tv_dl_title, tv_dl_content, tv_dl_miss, tv_dl_ok;
        tv_dl_title = (TextView) view.findViewById(R.id.tv_dl_title);
        tv_dl_content = (TextView) view.findViewById(R.id.tv_dl_content);
        tv_dl_miss = (TextView) view.findViewById(R.id.tv_dl_miss);
        tv_dl_ok = (TextView) view.findViewById(R.id.tv_dl_ok);

        tv_dl_ok.setText("我再想想");
        tv_dl_miss.setText("确认提交");
        tv_dl_title.setText("提示");
        tv_dl_content.setText("习题已全部完成，确认提交此次练习吗？");

        tv_dl_miss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postAnswer();
                alertDialog.dismiss();
            }
        });
        tv_dl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        dialog.setView(view);
        alertDialog = dialog.show();
    }

    /**
     * Sends one {qId, answer} object per question, in position order, with code 29. The reply
     * comes back to onSuccess or onFail. bean is set by then, because commit is only reachable
     * once questions have loaded.
     */
    private void postAnswer() {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < answerBeen.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("qId", answerBeen.get(i).getqId());
                jsonObject.put("answer", answerBeen.get(i).getAnswer());
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        System.out.println(jsonArray.toString());
        if (NetworkUtil.CheckConnection(HomeWorkAc.this)) {
            HashMap<String, Object> map = new HashMap();
            map.put("tId", bean.gettId());
            map.put("type", "1");
            map.put("userId", getUserData().getUserId());
            map.put("subId", subId);
            map.put("sub2Id", zhangId);
            map.put("sub3Id", jieId);
            map.put("answer", jsonArray);

            Type t = new TypeToken<BaseModel<TestBean<QestionsBean<QuestionsBean>>>>() {
            }.getType();
            BaseAsyncTask<TestBean<QestionsBean<QuestionsBean>>> baseAsyncTask = new BaseAsyncTask(this, t, 29);
            baseAsyncTask.execute(map);
        } else {
            ToastUtil.showShort(HomeWorkAc.this, R.string.please_check_network);
        }
    }

    /**
     * Only the submit request is handled here; a failed load gets whatever BaseActivity does.
     */
    @Override
    public void onFail(BaseModel res) {
        super.onFail(res);
        switch (res.getInfCode()) {
            case 29:
                toast("习题尚未完成");
                break;
        }
    }

    /**
     * Resetting the static position makes the next opening of this screen start at question 1.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        change_num = 1;
    }

    /**
     * Back opens the leave dialog from exit; the method returns false for every key and does not
     * call the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
        }
        return false;
    }

    /**
     * The unanswered count comes from answerBeen only, so a choice on the current question that
     * setAnswer has not yet saved is not included.
     */
    private void exit() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dl_myself_logout, null);
        TextView tv_dl_title, tv_dl_content, tv_dl_miss, tv_dl_ok;
        tv_dl_title = (TextView) view.findViewById(R.id.tv_dl_title);
        tv_dl_content = (TextView) view.findViewById(R.id.tv_dl_content);
        tv_dl_miss = (TextView) view.findViewById(R.id.tv_dl_miss);
        tv_dl_ok = (TextView) view.findViewById(R.id.tv_dl_ok);

        tv_dl_ok.setText("我再想想");
        tv_dl_miss.setText("离开考试");
        tv_dl_title.setText("提示");
        int count = 0;
        for (int i = 0; i < answerBeen.size(); i++) {
            if (answerBeen.get(i).getAnswer() != null) {
                count++;
            }
        }
        tv_dl_content.setText("还有" + String.valueOf(answerBeen.size() - count) + "道试题未完成");

        tv_dl_miss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving finishes the activity without saving or submitting the answers.
                finish();
                alertDialog.dismiss();
            }
        });
        tv_dl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        dialog.setView(view);
        alertDialog = dialog.show();

    }
}
