/*
 * Runs one JSON POST request off the UI thread and hands the parsed reply back to the screen that
 * started it. A constructor records the caller (an Activity context or a Fragment), the Gson
 * target type and a request code. onPreExecute may show a cancellable progress dialog, and
 * doInBackground maps the request code to a path suffix and posts the first parameter map.
 * parseJson turns the reply into a BaseModel stamped with the request code, and onPostExecute
 * closes the dialog and calls onSuccess, onFail or onCancel on the caller. The HttpUtil instance
 * carries a cancelled flag shared by the dialog's cancel path and onPostExecute.
 */
package com.bm.new_net;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import com.bm.base.BaseActivity;
import com.bm.base.BaseFragmentActivity;
import com.bm.com.bm.songdawangluo.R;
import com.bm.util.HttpUtil;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * 网络请求（json）回复为普通类型
 */
@TargetApi(Build.VERSION_CODES.CUPCAKE)
public class BaseAsyncTask<T> extends AsyncTask<HashMap<String, Object>, Integer, BaseModel<T>> {
	/** 进度条显示的信息 */
	protected String msg;
	/** 网络请求时弹出的进度条 */
	protected ProgressDialog proDialog;
	/** 是否显示进度条 */
	protected boolean mIsShow = true;
	/**
	 * Set by the constructor: when true, onPostExecute casts fragment to BaseFragment for
	 * callbacks; when false, results go to mContext.
	 */
	private boolean isFragment;
	/** 用于点击取消按钮时，中断网络请求 */
	private HttpUtil httpUtil;
	/** 为1时作为BaseFragmentActivity调用 */
	private int isAc = 0;

	/** 为请求的code */
	protected static final int AskQuestionQuery = 3;
	/**
	 * Each code selects one path suffix in doInBackground, and several share a path:
	 * AskQuestionQuery, ZTqry and videoList post to the same list endpoint, and Discuss and
	 * AnswerRep to the same save path. UpdateCheck maps to no path and makes doInBackground skip
	 * the request and return null.
	 */
	protected static final int ZTqry = 4;
	protected static final int DisQuery = 7;
	protected static final int addCare = 9;
	protected static final int removeCare = 10;
	protected static final int reqValCode = 11;
	protected static final int checkValCode = 12;
	protected static final int regist = 13;
	protected static final int login = 14;
	protected static final int resetPwd = 15;
	protected static final int userCenter = 16;
	protected static final int modifyInfo = 17;
	protected static final int videoList = 18;
	protected static final int videoDetail = 19;
	protected static final int Discuss = 20;
	protected static final int AnswerRep = 21;
	protected static final int queryKnowledge = 22;
	protected static final int uploadSug =23 ;
	protected static final int  myDiscuss =24;
	protected static final int querySub2ResList = 25;
	protected static final int queryes = 26;
	protected static final int queryAn = 27;
	protected static final int queryTest = 28;
	protected static final int  submitT=29;
	protected static final int  check= 30;
	protected static final int order= 31;
	protected static final int  gzlistQuery= 32;
	protected static final int  TestQuery= 33;
	protected static final int  kzQ= 34;
	protected static final int  delFeedback= 35;
	protected static final int  protitle= 36;
	protected static final int  completion= 37;
	protected static final int  delCacahe= 38;
	protected static final int  RightProblem= 39;
	protected static final int  UpdateCheck= 10086;
	/** 为请求的Code */
	protected int InfCode = -1;

	/** 作为Activity调用 */
	protected Context mContext;
	/** 作为Fragment调用 */
	protected Fragment fragment;
	/**
	 * Set by parseJson when parsing throws; onPostExecute then calls onCancel instead of onSuccess
	 * or onFail.
	 */
	protected boolean isException = false;
	/** 当前ResModel的类型 */
	protected Type mType;

	/**
	 * 构造函数
	 * 
	 * @param ctx
	 *            （BaseActivity）
	 * @param t
	 *            当前资源对象的类型
	 * @param inf
	 *            为请求的Code
	 */
	public BaseAsyncTask(Context ctx, Type t, int inf) {
		// mContext is later cast to Activity in onPreExecute and to BaseActivity or
		// BaseFragmentActivity in onPostExecute, so the caller has to be such an activity.
		mContext = ctx;
		InfCode = inf;
		mType = t;
		isFragment = false;
		msg = mContext.getResources().getString(R.string.net_request);
		// Each task gets its own HttpUtil holding the cancelled flag: onCancelled sets it and
		// onPostExecute checks it to drop the result.
		httpUtil = new HttpUtil();
		httpUtil.setCancelled(false);
	}

	/**
	 * 构造函数
	 * 
	 * @param ctx
	 *            （BaseActivity）
	 * @param t
	 *            当前资源对象的类型
	 * @param inf
	 *            为请求的Code
	 * @param isActivity
	 *            为1时作为BaseFragmentActivity调用
	 */
	public BaseAsyncTask(Context ctx, Type t, int inf, int isActivity) {
		mContext = ctx;
		InfCode = inf;
		// isActivity 1 only matters in onPostExecute when the reply has no status; callbacks then
		// go to BaseFragmentActivity instead of BaseActivity.
		isAc = isActivity;
		mType = t;
		isFragment = false;
		msg = mContext.getResources().getString(R.string.net_request);
		httpUtil = new HttpUtil();
		httpUtil.setCancelled(false);
	}

	/**
	 * 构造函数
	 * 
	 * @param ctx
	 *            （BaseActivity）
	 * @param t
	 *            当前资源对象的类
	 * @param inf
	 *            为请求的Code
	 * @param isShow
	 *            是否显示进度条
	 */
	public BaseAsyncTask(Context ctx, Type t, int inf, boolean isShow) {
		mContext = ctx;
		InfCode = inf;
		mType = t;
		// isFragment is not set here and keeps its default false, so results go to mContext.
		mIsShow = isShow;
		msg = mContext.getResources().getString(R.string.net_request);
		httpUtil = new HttpUtil();
		httpUtil.setCancelled(false);
	}

	/**
	 * 构造函数
	 * 
	 * @param baseFragment
	 *            （BaseFragment）
	 * @param t
	 *            当前资源对象的类
	 * @param inf
	 *            为请求的Code
	 */
	public BaseAsyncTask(Fragment baseFragment, Type t, int inf) {
		fragment = baseFragment;
		// The fragment's resources are read below, so it has to be attached already when the task
		// is built.
		isFragment = true;
		InfCode = inf;
		mType = t;
		msg = fragment.getResources().getString(R.string.net_request);
		httpUtil = new HttpUtil();
		httpUtil.setCancelled(false);
	}

	/**
	 * 构造函数
	 * 
	 * @param baseFragment
	 *            （BaseFragment）
	 * @param t
	 *            当前资源对象的类
	 * @param inf
	 *            为请求的Code
	 * @param isShow
	 *            是否显示进度条
	 */
	public BaseAsyncTask(Fragment baseFragment, Type t, int inf, boolean isShow) {
		fragment = baseFragment;
		isFragment = true;
		InfCode = inf;
		mType = t;
		mIsShow = isShow;
		msg = fragment.getResources().getString(R.string.net_request);
		httpUtil = new HttpUtil();
		httpUtil.setCancelled(false);
	}

	/**
	 * 设置进度条内容
	 * 
	 * @param message
	 */
	public void setDialogMsg(String message) {
		// Only takes effect before execute, because onPreExecute reads msg once when it builds the
		// dialog.
		msg = message;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// No dialog when mIsShow is false; for an Activity caller it is also skipped while the
		// activity is finishing, so nothing is attached to a window being torn down.
		if (isFragment) {
			if (fragment != null && mIsShow) {
				proDialog = new ProgressDialog(fragment.getActivity());
				proDialog.setMessage(msg);
				proDialog.setCanceledOnTouchOutside(false);
				proDialog.show();
				// Outside taps are blocked, but Back still cancels the dialog; the listener then
				// calls onCancelled directly, which does not cancel this task and only sets the
				// HttpUtil flag that makes onPostExecute ignore the result.
				proDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialog) {
						onCancelled();
					}
				});
			}
		} else {
			if (mContext != null && mIsShow && !((Activity) mContext).isFinishing()) {
				proDialog = new ProgressDialog(mContext);
				proDialog.setMessage(msg);
				proDialog.setCanceledOnTouchOutside(false);
				proDialog.show();
				proDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialog) {
						onCancelled();
					}
				});
			}
		}

	}

	@Override
	protected BaseModel<T> doInBackground(HashMap<String, Object>... params) {
		// 根据请求的code选择请求的接口
		BaseModel<T> resModel = null;
		String suffix = "";
		// Codes not listed keep the empty suffix and are posted to the bare base address;
		// UpdateCheck is excluded by the check below.
		switch (InfCode) {
		case AskQuestionQuery:
			suffix = "/shiPin/queryShiPinListByPage";
			break;
		case ZTqry:
			suffix = "/shiPin/queryShiPinListByPage";
			break;
		case DisQuery:
			suffix = "/video/queryDiscussList";
			break;
		case addCare:
			suffix = "/userCentral/addGuanZhu";
			break;
		case removeCare:
			suffix = "/userCentral/removeGuanZhu";
			break;
		case reqValCode:
			suffix = "/validatecode/send";
			break;
		case checkValCode:
			suffix = "/validatecode/check";
			break;
		case regist:
			suffix = "/user/register";
			break;
		case login:
			suffix = "/user/login";
			break;
		case resetPwd:
			suffix = "/user/resetPwd";
			break;
		case userCenter:
			suffix = "/userCentral/getUserInfo";
			break;
		case modifyInfo:
			suffix = "/userset/modifyInfo";
			break;
		case videoList:
			suffix = "/shiPin/queryShiPinListByPage";
			break;
		case videoDetail:
			suffix = "/video/querySub1Detail";
			break;
		case Discuss:
			suffix = "/discuss/saveDiscuss";
			break;
		case AnswerRep:
			suffix = "/discuss/saveDiscuss";
			break;
		case queryKnowledge:
			suffix = "/video/querySub2List";
			break;
		case uploadSug:
			suffix = "/main/saveFeedback";
			break;
		case myDiscuss:
			suffix = "/video/myDiscussList";
			break;
		case querySub2ResList:
			suffix = "/video/querySub2ResList";
			break;
		case queryes:
			suffix = "/video/queryBookDetail";
			break;
		case queryAn:
			suffix = "/video/querySub2PPT";
			break;
		case queryTest:
			suffix = "/mooc/mpaper/getpaper";
			break;
		case submitT:
			suffix = "/mooc/mpaper/checkScore";
			break;
		case check:
			suffix = "/mooc/mpaper/analysis";
			break;
		case order:
			suffix = "/mooc/mpaper/saveScore";
			break;
		case gzlistQuery:
			suffix = "/userCentral/getGuanZhu";
			break;
		case TestQuery:
			suffix = "/userCentral/getTestSubList";
			break;
		case kzQ:
			suffix = "/userCentral/getDownloadList";
			break;
		case delFeedback:
			suffix= "/discuss/delDiscuss";
			break;
		case protitle:
			suffix= "/userCentral/getTestList";
			break;
		case completion:
			suffix= "/res/saveRecord";
			break;
		case delCacahe:
			suffix= "/userCentral/delDownload";
			break;
		case RightProblem:
			suffix= "/mooc/mpaper/getAnLis";
			break;
		case UpdateCheck:
			break;

		}
		// Only the first map is sent; further maps are ignored, and execute() with no maps posts
		// with null data.
		if (InfCode != UpdateCheck) {
			// 统一以post方式请求
			if (params !=null &&params.length>=1) {
				resModel = postData(suffix, params[0]);
			} else {
				resModel = postData(suffix, null);
			}
		}
		return resModel;
	}

	/**
	 * get形式的网络请求
	 * 
	 * @param suffix
	 *            请求的后缀
	 * @param data
	 *            请求的参数
	 * @return
	 */
	@SuppressWarnings("unchecked")
	protected BaseModel<T> getData(String suffix, HashMap<String, String> data) {
		// The query string from getParamsByMap follows the suffix directly, e.g. suffix
		// /user/login with {id=5} ends in /user/login?id=5; Protocol.url then swaps scheme and
		// host only when the bm.server system property is set.
		String params = getParamsByMap(data);
		String res = httpUtil.httpGet(Protocol.url("https://203.0.113.150:8787/spuif" + suffix + params));
		return parseJson(res);
	}

	/**
	 * post形式的网络请求
	 * 
	 * @param suffix
	 *            请求的后缀
	 * @param data
	 *            请求的参数
	 * @return
	 */
	protected BaseModel<T> postData(String suffix, HashMap<String, Object> data) {
		// The map is handed to HttpUtil as the POST data; the address passes through Protocol.url
		// as in getData.
		String res = httpUtil.httpPost(Protocol.url("https://203.0.113.150:8787/spuif" + suffix), data);
		return parseJson(res);
	}

	/**
	 * Gson解析返回的Json数据
	 * 
	 * @param res  Json数据
	 * @return 解析好的实体类
	 */
	private BaseModel<T> parseJson(String res) {
		// Built first and stamped with the request code, so an empty or non-JSON reply still
		// yields a model that onPostExecute can route.
		BaseModel<T> resModel = new BaseModel<T>();
		resModel.setInfCode(InfCode);
		try {
			if (!TextUtils.isEmpty(res)) {
				// 判断是否含有{，若里面含有{说明其为json
				if (res.contains("{")) {
					Gson mGson = new Gson();
					// mType has to describe a BaseModel of the wanted payload; the parsed object
					// replaces the pre-built one, so the request code is set on it again.
					resModel = mGson.fromJson(res, mType);
					resModel.setInfCode(InfCode);
				} else {
					if ("ClientProtocolException".equals(res)) {
					} else if ("ParseException".equals(res)) {
					} else if ("IllegalArgumentException".equals(res)) {
					} else if ("IOException".equals(res)) {
					} else if ("UnsupportedEncodingException".equals(res)) {

					}
				}
			}
		} catch (Exception e) {
			// On malformed JSON or a type mismatch the pre-built model is returned, and this flag
			// routes it to onCancel.
			isException = true;
			e.printStackTrace();
		}
		return resModel;
	}

	/**
	 * 获取系统资源id
	 * 
	 * @param resId
	 * @return
	 */
	private String getStringById(int resId) {
		// Reads from mContext, so it only works on tasks built with a Context.
		return mContext.getResources().getString(resId);
	}

	/**
	 * 网络请求后台执行后
	 */
	@SuppressWarnings("unchecked")
	@TargetApi(Build.VERSION_CODES.CUPCAKE)
	@Override
	protected void onPostExecute(BaseModel<T> result) {
		// 关闭网络请求进度条
		closeDialog();
		Log.e("test","result+1 = "+result);
		// A cancelled request gets no callback. With a status, an exception gives onCancel, "ok"
		// gives onSuccess and anything else onFail. With no status, isAc 1 sends onCancel or
		// onFail to BaseFragmentActivity; otherwise onCancel goes to the fragment or BaseActivity.
		// E.g. a reply of "IOException" leaves the status unset and ends in onCancel.
		if (!httpUtil.isCancelled()) {
			if (result.getStatus()!=null) {
				if (isFragment) {
					if (isException) {
						((BaseFragment) fragment).onCancel(result);
						Log.e("test", " fragment ==onCancel" + result.getMessage());
					} else if (result.getStatus().equals("ok")) {
						((BaseFragment) fragment).onSuccess(result);
					} else {
						((BaseFragment) fragment).onFail(result);
					}
				} else {
					if (isException) {
						((BaseActivity) mContext).onCancel(result);
					} else if (result.getStatus().equals("ok")) {
						Log.e("test", " BaseInteractActivity ==success" + result.getInfCode());
						((BaseActivity) mContext).onSuccess(result);
					} else {
						((BaseActivity) mContext).onFail(result);
					}
				}
			}else if (isAc==1) {
				if (isException) {
					((BaseFragmentActivity) mContext).onCancel(result);
				} else if ("ok".equals(result.getStatus())) {
					Log.e("test", " BaseInteractActivity ==success" + result.getInfCode());
					((BaseFragmentActivity) mContext).onSuccess(result);
				} else {
					((BaseFragmentActivity) mContext).onFail(result);
				}
			}else {
				if (isFragment) {
					((BaseFragment) fragment).onCancel(result);
				} else {
					((BaseActivity) mContext).onCancel(result);
				}
			}
		}
		super.onPostExecute(result);
	}

	/**
	 * 将所传参数HashMap<String, String>转成URL形式的参数
	 * 
	 * @param map
	 * @return
	 */
	protected String getParamsByMap(HashMap<String, String> map) {
		// Joins key=value pairs with & after a leading ?, URL-encoding values as UTF-8 but not
		// keys, e.g. {page=1, q=a b} gives ?page=1&q=a+b, in HashMap iteration order. A null or
		// empty map gives an empty string.
		String s = "";
		String encode = "UTF-8";
		if (map != null && !map.isEmpty()) {
			StringBuffer params = new StringBuffer();
			params.append("?");
			for (String key : map.keySet()) {
				try {
					params.append(key).append("=").append(URLEncoder.encode(map.get(key), encode)).append("&");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			s = params.substring(0, params.length() - 1);
		}
		return s;
	}


	/**
	 * 网络请求被点击取消按钮后执行
	 */
	@Override
	protected void onCancelled() {
		// 关闭网络请求进度条
		closeDialog();
		// 停止请求数据
		httpUtil.setCancelled(true);
		super.onCancelled();
	}

	/**
	 * 关闭网络请求进度条
	 */
	private void closeDialog() {
		// dismiss() may throw if the window is already gone; nulling the field turns the second
		// call, from onCancelled and then onPostExecute, into a no-op.
		try {
			if (proDialog != null) {
				proDialog.dismiss();
				proDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


}
