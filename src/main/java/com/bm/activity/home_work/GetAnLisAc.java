/*
 * Shows the analysis for a set of questions: the activity reads an id from its launch intent,
 * requests a list of question items with it, and renders each item's title and analysis as one
 * HTML page in a WebView. onCreate must bind the views before getData and init run, and getData
 * must run before init because the request uses the id that getData stores. Replies come back
 * through onSuccess and onFail, where the integer given to BaseAsyncTask (39 for the list, 31 for
 * saving) picks the branch. A click on the save view sends a request with testId and the user's
 * id, and success closes the screen.
 */
package com.bm.activity.home_work;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.adapter.AnalysisAdapter;
import com.bm.base.BaseActivity;
import com.bm.bean.AnswerBean;
import com.bm.bean.GetAnlistBean;
import com.bm.com.bm.songdawangluo.R;
import com.bm.new_net.BaseAsyncTask;
import com.bm.new_net.BaseModel;
import com.bm.util.NetworkUtil;
import com.bm.util.ToastUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAnLisAc extends BaseActivity implements View.OnClickListener{
    AnalysisAdapter analysisAdapter;
    @Bind(R.id.tv_analysis_zhang_name)
    TextView tv_analysis_zhang_name;
    @Bind(R.id.tv_analysis_jie_name)
    TextView tv_analysis_jie_name;
    @Bind(R.id.tv_analysis_class_name)
    TextView tv_analysis_class_name;
    @Bind(R.id.tv_analysis_fraction)
    TextView tv_analysis_fraction;
    @Bind(R.id.wb_analysis)
    WebView wb_analysis;
    @Bind(R.id.tv_save_data)
    TextView tv_save_data;
    @Bind(R.id.rl)
    RelativeLayout rl;
    private String json,testId;
    private String subId, zhangId, jieId, type1;
    private ArrayList<AnswerBean> answerBeen = new ArrayList<>();
    JSONObject jsonObject;
    JSONArray jsonArray = new JSONArray();
    ArrayList<GetAnlistBean> bean = new ArrayList<>();
    /**
     * Holds the intent's "jieId" extra, which init sends as subId.
     */
    private String jieName = "";
    private String zhangName = "";
    private ArrayList<String> questions = new ArrayList<>();
    private ArrayList<String> type = new ArrayList<>();
    private ArrayList<String> qId = new ArrayList<>();
    private ArrayList<String> title = new ArrayList<>();
    private ArrayList<String> list = new ArrayList<>();
    private ArrayList<String> analysis = new ArrayList<>();
    private ArrayList<String> qAnswer = new ArrayList<>();
    private ArrayList<String> uAnswer = new ArrayList<>();
    private String lessonName="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_analysis);
        ButterKnife.bind(this);
        setTitleName("案例解析");
        getData();
        init();
    }


    /**
     * The string under "jieId" replaces jieName's empty default, but only when an intent exists.
     */
    private void getData() {
        if (getIntent() != null) {
            jieName = getIntent().getExtras().getString("jieId");
        }
    }

    private void init() {
        // The container, score and save views start hidden; the heading views are shown or hidden
        // by the branch below.
        rl.setVisibility(View.GONE);
        tv_analysis_fraction.setVisibility(View.GONE);
        tv_save_data.setVisibility(View.GONE);

        tv_save_data.setOnClickListener(this);

        // With a lesson name, the chapter view shows it and the section view is hidden. Otherwise
        // the chapter and section views are shown only for names that are not empty.
        if (lessonName==null){
            if (!zhangName.equals("")){
                tv_analysis_zhang_name.setVisibility(View.VISIBLE);
                tv_analysis_zhang_name.setText(zhangName);

            }
            if (!jieName.equals("")){
                tv_analysis_jie_name.setVisibility(View.VISIBLE);
                tv_analysis_jie_name.setText(jieName);
            }
        }else {
            tv_analysis_zhang_name.setVisibility(View.VISIBLE);
            tv_analysis_zhang_name.setText(lessonName);
            tv_analysis_jie_name.setVisibility(View.GONE);
        }

        // Each saved answer becomes a {qId, answer} object appended to jsonArray; a JSONException
        // prints its trace and skips just that entry.
        if (answerBeen != null) {
            for (int i = 0; i < answerBeen.size(); i++) {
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

        if (NetworkUtil.CheckConnection(this)) {
            HashMap<String, Object> map = new HashMap<>();
            // The intent's id goes out as subId with a fixed count of "10". The TypeToken keeps
            // the generic list type, so the reply can be parsed into GetAnlistBean items.
            map.put("subId", jieName);
            map.put("num", "10");
            Type t = new TypeToken<BaseModel<ArrayList<GetAnlistBean>>>() {
            }.getType();
            BaseAsyncTask<ArrayList<GetAnlistBean>> task = new BaseAsyncTask<ArrayList<GetAnlistBean>>(GetAnLisAc.this, t, 39);
            task.execute(map);
        } else {
            ToastUtil.showShort(this, R.string.please_check_network);
        }

    }

    @Override
    public void onSuccess(BaseModel res) {
        super.onSuccess(res);
        switch (res.getInfCode()) {
            case 39:
                if (res.getObject() != null) {

                    // title and analysis are filled in step, so index i in both lists refers to
                    // the same item, which the join loop below relies on.
                    bean = (ArrayList<GetAnlistBean>) res.getObject();
                    for (int i = 0; i < bean.size(); i++) {
                        title.add(bean.get(i).getTitle());
                        analysis.add(bean.get(i).getAnalysis());
                    }

                    String s = "";
                    for (int i = 0; i < title.size(); i++) {

                        // Example: items (A, X) and (B, Y) give "题目： A<br>解析：<br>X<br><br><br>"
                        // followed by the same block for B, with each analysis on its own line
                        // under its title.
                        s += "题目： " + title.get(i) + "<br>" + "解析：" + "<br>" + analysis.get(i) + "<br><br><br>";
                    }
                    // An empty base URL and history URL are passed, and the text is given as HTML
                    // encoded in UTF-8.
                    wb_analysis.loadDataWithBaseURL("", s, "text/html", "utf-8", "");
                }

                break;
            // This is the reply to saveScroe's request: a toast, then the activity finishes.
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
        switch (res.getInfCode()) {
            // Codes 30 and 31 show the same retry toast; any other code, 39 included, shows
            // nothing here.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case  R.id.tv_save_data:
                saveScroe();
                break;
        }
    }

    /**
     * Sends tId and the user's id under request code 31. The wildcard TypeToken is enough because
     * the code-31 branch of onSuccess never reads the reply's object.
     */
    private void saveScroe() {
        if (NetworkUtil.CheckConnection(this)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("tId", testId);
            map.put("userId", getUserData().getUserId());
            Type t = new TypeToken<BaseModel<?>>() {
            }.getType();
            BaseAsyncTask<?> task = new BaseAsyncTask<>(GetAnLisAc.this, t, 31);
            task.execute(map);
        } else {
            ToastUtil.showShort(this, R.string.please_check_network);
        }

    }
}
