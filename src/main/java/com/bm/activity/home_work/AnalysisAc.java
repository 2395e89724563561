/*
 * Shows the answer analysis for a finished test. The chapter, section and lesson names, the ids
 * and the user's answers come from the launching Intent. They are posted through BaseAsyncTask
 * with info code 30, and the returned questions are rendered as one HTML page in a WebView.
 * onSuccess and onFail dispatch on the info code: 30 is the analysis load, and 31 is the score
 * save started by tv_save_data, after which the activity closes. getData must run before init,
 * because init reads the fields it fills.
 */
package com.bm.activity.home_work;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.adapter.AnalysisAdapter;
import com.bm.base.BaseActivity;
import com.bm.bean.AnswerBean;
import com.bm.bean.QestionsBean;
import com.bm.bean.QuestionsBean;
import com.bm.bean.TestBean;
import com.bm.com.bm.songdawangluo.R;
import com.bm.new_net.BaseAsyncTask;
import com.bm.new_net.BaseModel;
import com.bm.util.NetworkUtil;
import com.bm.util.ToastUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnalysisAc extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_analysis_zhang_name)
    TextView tv_analysis_zhang_name;//章
    @Bind(R.id.tv_analysis_jie_name)
    TextView tv_analysis_jie_name;//节
    @Bind(R.id.tv_analysis_class_name)
    TextView tv_analysis_class_name;//大类

    @Bind(R.id.tv_analysis_fraction)
    TextView tv_analysis_fraction;//分数
    @Bind(R.id.wb_analysis)
    WebView wb_analysis;
    @Bind(R.id.tv_save_data)
    TextView tv_save_data;//结束答题
    /**
     * getData replaces this list with the "answerBeen" extra, which may be null, so init checks
     * for null before using it.
     */
    private ArrayList<AnswerBean> answerBeen = new ArrayList<>();

    private String subId, zhangId, jieId, testId;//体系
    TestBean<QestionsBean<QuestionsBean>> bean;
    AnalysisAdapter analysisAdapter;
    JSONObject jsonObject;
    private String json;
    /**
     * Collects one {qId, answer} object per submitted answer and is sent as the "answer" request
     * parameter.
     */
    JSONArray jsonArray = new JSONArray();
    private String jieName = "";
    private String zhangName = "";
    private String lessonName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_analysis);
        ButterKnife.bind(this);
        setTitleName("答案解析");
        // Order matters: init reads the extras that getData stores in fields.
        getData();
        init();
    }

    /**
     * Holds the "type" extra, passed on unchanged as the request's "type" parameter.
     */
    private String type1;

    private void getData() {
        if (getIntent() != null) {
            Bundle bun = getIntent().getExtras();
            answerBeen = (ArrayList<AnswerBean>) bun.getSerializable("answerBeen");
            subId = bun.getString("subId");
            zhangId = bun.getString("zhangId");
            jieId = bun.getString("jieId");
            testId = bun.getString("testId");
            zhangName = bun.getString("zhangName");
            jieName = bun.getString("jieName");
            lessonName = bun.getString("lessonName");
            type1 = bun.getString("type");
        }
    }

    private void init() {
        tv_save_data.setOnClickListener(this);
        // With no lessonName extra, the header shows the chapter and section names, each only when
        // non-empty; otherwise the lesson name takes the chapter line and the section line is
        // hidden.
        if (lessonName == null) {
            if (!zhangName.equals("")) {
                tv_analysis_zhang_name.setVisibility(View.VISIBLE);
                tv_analysis_zhang_name.setText(zhangName);
            }
            if (!jieName.equals("")) {
                tv_analysis_jie_name.setVisibility(View.VISIBLE);
                tv_analysis_jie_name.setText(jieName);
            }
        } else {
            tv_analysis_zhang_name.setVisibility(View.VISIBLE);
            tv_analysis_zhang_name.setText(lessonName);
            tv_analysis_jie_name.setVisibility(View.GONE);
        }


        if (answerBeen != null) {
            for (int i = 0; i < answerBeen.size(); i++) {
                // A fresh object per answer, so two answers give an array of two objects, each
                // holding a qId and an answer.
                jsonObject = new JSONObject();
                try {
                    jsonObject.put("qId", answerBeen.get(i).getqId());
                    jsonObject.put("answer", answerBeen.get(i).getAnswer());
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // The analysis is requested only when a connection exists; otherwise a toast is shown and
        // the page stays empty.
        if (NetworkUtil.CheckConnection(AnalysisAc.this)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("tId", testId);
            map.put("type", type1);
            map.put("userId", getUserData().getUserId());
            map.put("subId", subId);
            // The chapter id is sent as sub2Id and the section id as sub3Id.
            map.put("sub2Id", zhangId);
            map.put("sub3Id", jieId);
            map.put("answer", jsonArray);
            // The TypeToken keeps the nested generic type, so the response is parsed into a
            // TestBean. Info code 30 comes back in onSuccess and onFail to identify this request.
            Type t = new TypeToken<BaseModel<TestBean<QestionsBean<QuestionsBean>>>>() {
            }.getType();
            BaseAsyncTask<TestBean<QestionsBean<QuestionsBean>>> task = new BaseAsyncTask(this, t, 30);
            task.execute(map);
        } else {
            ToastUtil.showShort(AnalysisAc.this, R.string.please_check_network);
        }
    }

    /**
     * Parallel lists with one entry per returned question, in response order, so index i names the
     * same question in each. questions holds the raw options string, or "" when a question has
     * none.
     */
    private ArrayList<String> questions = new ArrayList<>();
    private ArrayList<String> type = new ArrayList<>();
    private ArrayList<String> qId = new ArrayList<>();
    private ArrayList<String> title = new ArrayList<>();
    /**
     * Holds the options with HTML markup stripped, one entry per question.
     */
    private ArrayList<String> list = new ArrayList<>();
    private ArrayList<String> analysis = new ArrayList<>();
    private ArrayList<String> qAnswer = new ArrayList<>();
    private ArrayList<String> uAnswer = new ArrayList<>();

    @Override
    public void onSuccess(BaseModel res) {
        super.onSuccess(res);
        // The info code tells which request answered: 30 for the analysis, 31 for the score save.
        switch (res.getInfCode()) {
            case 30:
                if (res.getObject() != null) {
                    bean = (TestBean<QestionsBean<QuestionsBean>>) res.getObject();
                    if (bean.getRuleDetails() != null) {
                        // The user's score is shown in parentheses; a uScore of 80 gives "(80)".
                        tv_analysis_fraction.setText("(" + bean.getuScore() + ")");
                        // Flattens the rule details: every question of every detail is appended in
                        // order, which keeps the parallel lists aligned.
                        for (int i = 0; i < bean.getRuleDetails().size(); i++) {
                            for (int j = 0; j < bean.getRuleDetails().get(i).getQuestions().size(); j++) {
                                // The two branches differ only in the options entry, which is ""
                                // when the question has no options. In both, a null analysis
                                // becomes "".
                                if (bean.getRuleDetails().get(i).getQuestions().get(j).getOptions() != null) {
                                    questions.add(bean.getRuleDetails().get(i).getQuestions().get(j).getOptions());
                                    type.add(bean.getRuleDetails().get(i).getQuestions().get(j).getqType());
                                    title.add(bean.getRuleDetails().get(i).getQuestions().get(j).getTitle());
                                    qId.add(bean.getRuleDetails().get(i).getQuestions().get(j).getqId());
                                    if (bean.getRuleDetails().get(i).getQuestions().get(j).getAnalysis() != null) {
                                        analysis.add(bean.getRuleDetails().get(i).getQuestions().get(j).getAnalysis());
                                    } else {
                                        analysis.add("");
                                    }
                                    qAnswer.add(bean.getRuleDetails().get(i).getQuestions().get(j).getqAnswer());
                                    uAnswer.add(bean.getRuleDetails().get(i).getQuestions().get(j).getuAnswer());

                                } else {
                                    questions.add("");
                                    type.add(bean.getRuleDetails().get(i).getQuestions().get(j).getqType());
                                    qId.add(bean.getRuleDetails().get(i).getQuestions().get(j).getqId());
                                    title.add(bean.getRuleDetails().get(i).getQuestions().get(j).getTitle());
                                    if (bean.getRuleDetails().get(i).getQuestions().get(j).getAnalysis() != null) {
                                        analysis.add(bean.getRuleDetails().get(i).getQuestions().get(j).getAnalysis());
                                    } else {
                                        analysis.add("");
                                    }
                                    qAnswer.add(bean.getRuleDetails().get(i).getQuestions().get(j).getqAnswer());
                                    uAnswer.add(bean.getRuleDetails().get(i).getQuestions().get(j).getuAnswer());
                                }
                            }
                        }
                        for (int n = 0; n < questions.size(); n++) {
                            // Html.fromHtml(...).toString() turns each options string into plain
                            // text without tags.
                            list.add(Html.fromHtml(questions.get(n)).toString());
                        }
                        String html = "";
                        // Builds one block per question: the title, its options, the user's
                        // answer, the correct answer and the analysis, joined with <br> breaks.
                        for (int i = 0; i < title.size(); i++) {
                            String data = questions.get(i);
                            String contents = "";
                            try {
                                // Options are read as a JSON object mapping option keys to text.
                                // Each pair becomes "key:value<br>", so {"A":"3","B":"4"} gives
                                // "A:3<br>B:4<br>". When parsing fails, including "" for a
                                // question without options, contents stays empty.
                                JSONObject obj = new JSONObject(data);
                                Iterator iterator = obj.keys();
                                while (iterator.hasNext()) {
                                    String key = (String) iterator.next();
                                    String value = obj.getString(key);
                                    contents += key + ":" + value + "<br>";
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            html += "题目： " + title.get(i) + "<br><br>"
                                    + contents  + "<br>" + "我的答案： " + uAnswer.get(i)
                                    + "<br>" + "正确答案： " + qAnswer.get(i) + "<br>" + "解析：" + "<br>" + analysis.get(i) + "<br><br><br>";
                        }
                        // The whole page is loaded as HTML text in UTF-8, with an empty base URL.
                        wb_analysis.loadDataWithBaseURL("", html, "text/html", "utf-8", "");

                    }
                }
                break;

            // The save-score reply ignores the response body: it shows a toast and closes the
            // screen.
            case 31:
                toast("保存成功");
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFail(BaseModel res) {
        super.onFail(res);
        // A failed analysis load and a failed save show the same retry message.
        switch (res.getInfCode()) {

            case 30:
                toast("服务器异常，请重新提交");
                break;

            case 31:
                toast("服务器异常，请重新提交");
                break;
            default:
                break;
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save_data:
                saveScroe();
                break;
            default:
                break;
        }
    }


    //保存分数
    private void saveScroe() {
        // Sends only the test id and the user id with info code 31. The response is typed with a
        // wildcard because only its info code is used.
        if (NetworkUtil.CheckConnection(AnalysisAc.this)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("tId", testId);
            map.put("userId", getUserData().getUserId());
            Type t = new TypeToken<BaseModel<?>>() {
            }.getType();
            BaseAsyncTask<?> task = new BaseAsyncTask(this, t, 31);
            task.execute(map);
        } else {
            ToastUtil.showShort(AnalysisAc.this, R.string.please_check_network);
        }
    }


}
