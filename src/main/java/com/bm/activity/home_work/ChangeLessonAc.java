/*
 * Shows a paged, pull-to-refresh list of courses and opens an exercise screen for the course that
 * is tapped. onCreate wires the views, fills the fixed subject names, reads the "type" extra and
 * fetches page 1. getLesson sends the page request tagged 4, and onSuccess puts a non-empty result
 * into data and the list adapter. Pull-down resets pageNo to 1 and pull-up advances it, and both
 * then call getLesson again. onItemClick reads the tapped row from data, so it depends on the last
 * page that loaded, and type decides which screen opens.
 */
package com.bm.activity.home_work;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.activity.start.LoginAc;
import com.bm.adapter.AllSubjectAdapter;
import com.bm.adapter.ChangeLessonAdapter;
import com.bm.adapter.LearnChangeFragmentAdapter;
import com.bm.base.BaseActivity;
import com.bm.bean.ApplyListBean;
import com.bm.bean.HotLessonBean;
import com.bm.com.bm.songdawangluo.R;
import com.bm.functionModule.Refresh.PullToRefreshBase;
import com.bm.functionModule.Refresh.PullToRefreshListView;
import com.bm.new_net.BaseAsyncTask;
import com.bm.new_net.BaseModel;
import com.bm.util.NetworkUtil;
import com.bm.util.PreferencesUtil;
import com.bm.util.ToastUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class ChangeLessonAc extends BaseActivity implements View.OnClickListener ,AdapterView.OnItemClickListener,PullToRefreshBase.OnRefreshListener2<ListView>{
    
    @Bind(R.id.lv_change_lesson)
    PullToRefreshListView lv_change_lesson;
    
    @Bind(R.id.rl_finish)
    RelativeLayout rl_finish;
    
    @Bind(R.id.tv_center)
     TextView tv_center;
    
    /**
     * Dialog of subject names. It is kept in a field so that the grid's click listener can dismiss
     * it.
     */
    private AlertDialog alertDialog;
    private LearnChangeFragmentAdapter learnChangeAdapter;
    private ChangeLessonAdapter adapter;
    private ArrayList<String> list = new ArrayList<String>();
    private ArrayList<String> learnList = new ArrayList<String>();
    private String type;
    private String login;
    /**
     * 1-based page number sent as "page". Pull-down sets it to 1 and pull-up increments it.
     */
    private int pageNo=1;
    private AllSubjectAdapter subjectAdapter;
    
    /**
     * 所有学科类别Bean
     */
    ApplyListBean<HotLessonBean> data;
  
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_change_lesson);
        ButterKnife.bind(this);
        setTitleName("全部课程");
        // init sets listeners and text on the bound views, so it must follow ButterKnife.bind;
        // called earlier, those fields would still be null.
        init();
        setLearn();
        if(getIntent() != null){
            type = getIntent().getStringExtra("type");
            Log.e("huy","type="+type);
        }
        tv_xia.setVisibility(View.VISIBLE);
        getLesson();
        
    }
    
    
    private void setLearn() {
        // Cleared first so that calling this again does not duplicate the eight names shown in the
        // dialog grid.
        learnList.clear();
        learnList.add("文学");
        learnList.add("工学");
        learnList.add("管理学");
        learnList.add("经济学");
        learnList.add("理学");
        learnList.add("教育学");
        learnList.add("艺术学");
        learnList.add("农学");
		
	}


	private void init(){
        subjectAdapter = new AllSubjectAdapter(this);
		
		rl_finish.setOnClickListener(this);
		tv_center.setText("全部课程");
		tv_center.setOnClickListener(this);
		adapter = new ChangeLessonAdapter(this);
        // Mode BOTH enables both gestures, which drive onPullDownToRefresh and onPullUpToRefresh.
        lv_change_lesson.setMode(PullToRefreshBase.Mode.BOTH);
        lv_change_lesson.setOnRefreshListener(this);
        lv_change_lesson.setOnItemClickListener(this);
	}
	
	/**
	 * 全部课程
	 */
	private void getLesson() {
        // Offline, no request is sent, but onRefreshComplete still ends the pull indicator so the
        // list is not left refreshing.
        if (NetworkUtil.CheckConnection(this)) {
            HashMap<String,Object> param = new HashMap<String,Object>();
            // Values are sent as strings: for example, pageNo 3 sends page "3" with pageSize "10".
            param.put("page", String.valueOf(pageNo));//第几页
            param.put("pageSize", "10");//每页条数
            // The anonymous TypeToken subclass keeps the full generic type and passes it to
            // BaseAsyncTask as the type to read the response into.
            Type beanType = new TypeToken<BaseModel<ApplyListBean<HotLessonBean>>>() {
            }.getType();
            // The tag 4 comes back as res.getInfCode() and selects the matching case in onSuccess.
            BaseAsyncTask<ApplyListBean<HotLessonBean>> task = new BaseAsyncTask<ApplyListBean<HotLessonBean>>(this,beanType, 4);
            task.execute(param);
        }else{
            lv_change_lesson.onRefreshComplete();
            ToastUtil.showShort(this,R.string.please_check_network);
        }
	}

	
	 @Override
	    public void onSuccess(BaseModel res) {
	        super.onSuccess(res);
	        // Only responses tagged 4 are handled here; any other tag falls to default.
	        switch (res.getInfCode()) {
	        case 4:
	        	 if(res.getObject() != null){
	                 ApplyListBean<HotLessonBean> page = (ApplyListBean<HotLessonBean>) res.getObject();
	                 // Both branches call onRefreshComplete so the pull indicator stops. On an
	                 // empty page the list and data keep what they showed before.
	                 if(page.getRows().size()<1){
	                     lv_change_lesson.onRefreshComplete();
	                     ToastUtil.showShort(this, "到底了");
	                 }else{
						 // Each non-empty page replaces data and the adapter's rows. After a
						 // pull-up, the list shows only that page, and onItemClick indexes into
						 // it.
						 data = page;
						 subjectAdapter.setList(data.getRows());
						 lv_change_lesson.setAdapter(subjectAdapter);
	                 	lv_change_lesson.onRefreshComplete();
					 }
	             }
	             break;
	        default:
	             break;
	        }
	    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_center:
			showDialog();
			break;
		case R.id.rl_finish:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Builds a new dialog and grid adapter on each call, using learnList as the content.
	 */
	private void showDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = LayoutInflater.from(this).inflate(R.layout.dl_change_learn, null);
		GridView gridView = (GridView) view.findViewById(R.id.gv_change_learn);
		learnChangeAdapter = new LearnChangeFragmentAdapter(this);
		learnChangeAdapter.setList(learnList);
		gridView.setAdapter(learnChangeAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long itemId) {
						// Picking a name only sets the title text and closes the dialog; no new
						// request is made.
						tv_center.setText(learnList.get(position));
						alertDialog.dismiss();
				
			}
		});
		builder.setView(view);
		// show() returns the dialog, and it is stored before any grid tap can happen, so the
		// listener's dismiss call has a dialog to close.
		alertDialog = builder.show();
	}


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Type "1" goes to the chapter list without checking login; the other types need it.
        if(type.equals("1")){//做题
            Intent intent = new Intent(this,ExercisesAc.class);
            // Rows are read at position - 1, so list position 1 maps to data row 0.
            intent.putExtra("subId", data.getRows().get(position - 1).getSub1());
            intent.putExtra("type", "1");
            startActivity(intent);
            return;
        }
        // The flag is read again here rather than relying on the copy from onResume. Only the
        // value "1" counts as logged in.
        login = PreferencesUtil.getStringPreferences(this,"isLogin");
        if(login.equals("1")){
            // When logged in with a type other than "1" or "2", the tap does nothing.
            if(type.equals("2")){//考试习题
                 Intent intent = new Intent(this,HomeWorkAc.class);
                 intent.putExtra("subId", data.getRows().get(position - 1).getSub1());
                 intent.putExtra("zhangId", data.getRows().get(position - 1).getSub0());
                 intent.putExtra("lessonName",data.getRows().get(position - 1).getFileName());
                 intent.putExtra("title", "考试习题");
                 // HomeWorkAc is started with type "0" here, while ExercisesAc passes "1" for
                 // chapter practice.
                 intent.putExtra("type", "0");
             startActivity(intent);
            }
         }else{
            toast( "请先登录");  
            Intent intent = new Intent(this,LoginAc.class);
            startActivity(intent);
         }
        
       
        
    }
    @Override
    protected void onResume() {
        super.onResume();
        login = PreferencesUtil.getStringPreferences(this,"isLogin");
       
    }
  //下拉的时候
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resetting to 1 makes pull-down reload the first page.
        pageNo=1;
        getLesson();
    }
  //上拉的时候
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // pageNo is incremented before the request, so the next page is fetched; offline, no
        // request is sent and it stays.
        if (NetworkUtil.CheckConnection(this)) {
            pageNo++;
        }
        getLesson();
    }
}
