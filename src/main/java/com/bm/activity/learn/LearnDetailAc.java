/*
 * Shows the detail page for one learning item that the launching intent names by its "name",
 * "sub0" and "sub1" extras. Each onResume re-reads the login flag and the extras, then sends a
 * detail request with code 19. onSuccess switches on the reply's code: 9 and 10 set the follow
 * label, 19 fills the header, and 20 means a comment was posted. Three tab labels swap a fresh
 * fragment into content_frame through startFragmentAdd, and several values from the reply are
 * written to preferences along the way. onCreate registers QQ, QZone, WeChat and Moments handlers
 * and per-platform share content on one Umeng controller, which the share popup later uses.
 */
package com.bm.activity.learn;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.activity.learnfragment.ChapterFragment;
import com.bm.activity.learnfragment.CommitFragment;
import com.bm.activity.learnfragment.LearnDetailFragment;
import com.bm.activity.scanning.VideoActivity;
import com.bm.activity.start.LoginAc;
import com.bm.adapter.ShareAdapter;
import com.bm.base.BaseActivity;
import com.bm.bean.DetailBean;
import com.bm.com.bm.songdawangluo.R;
import com.bm.new_net.BaseAsyncTask;
import com.bm.new_net.BaseModel;
import com.bm.util.NetworkUtil;
import com.bm.util.PreferencesUtil;
import com.bm.util.ToastUtil;
import com.bm.widget.SelectPicPopupWindow;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMusic;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * One onClick switch handles every clickable view in the layout, and onResponse receives Weibo
 * share results.
 */
public class LearnDetailAc extends BaseActivity implements View.OnClickListener,IWeiboHandler.Response{
	private ImageView iv_learn_detail_video;
	private TextView tv_learn_detail_name,tv_learn_detail_watch_show;
	private LinearLayout ll_learn_detail_watch;
	private TextView tv_learn_detail_watch,tv_learn_detail_detail,tv_learn_detail_chapter,tv_learn_detail_commit;
	private FrameLayout content_frame;
	private LinearLayout ll_to_commit;
	private TextView ed_learn_detail_commit;
	private AlertDialog alertDialog;
	/**
	 * Holds the "isLogin" preference, where only "1" counts as logged in. It is re-read in
	 * onResume, so a login finished in LoginAc takes effect as soon as this screen returns.
	 */
	private String login;
	private String title;
	/**
	 * sub1 comes from the intent extra "sub1" and is sent as "sub1Id" in every request this screen
	 * makes.
	 */
	private String sub0,sub1;
	/**
	 * Despite its name, this holds the video URL from the last detail reply. It stays null until
	 * that reply arrives, and the video click checks for null or empty before opening the player.
	 */
	private String imgUrl;
	ScrollView sc_ll;
	RelativeLayout root;
	private DisplayImageOptions options;
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	ShareAdapter shareAdapter;
	/**
	 * Single share controller that the platform handlers and share content are attached to in
	 * onCreate; directShare reads the content from it.
	 */
	private final UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.umeng.share");
	private SHARE_MEDIA mPlatform = SHARE_MEDIA.SINA;

	ArrayList<String> list = new ArrayList<String>();

	private IWeiboShareAPI mWeiboShareAPI = null;
	private String sina_key = "YOUR_SINA_APP_KEY";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentView(R.layout.ac_learn_detail);

		login = PreferencesUtil.getStringPreferences(this, "isLogin");

		// tv_right is hidden here, but it still gets the share icon and a listener, so making it
		// visible is enough to open the share popup.
		tv_right.setVisibility(View.GONE);
		tv_right.setBackgroundResource(R.drawable.share);
		tv_right.setOnClickListener(this);
		// RGB_565 stores 2 bytes per pixel instead of 4 with ARGB_8888. A 1000x500 thumbnail then
		// takes about 1 MB instead of 2 MB. Each load also waits 1000 ms before it starts. Only the
		// last displayer counts, so corners are rounded; animateFirstListener fades in.
		options = new DisplayImageOptions.Builder().delayBeforeLoading(1000)
				.cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new FadeInBitmapDisplayer(1000))
				.displayer(new RoundedBitmapDisplayer(20)).build();

		shareAdapter = new ShareAdapter(this);

		// Views must be bound before onResume runs getDate, because onSuccess writes into these
		// fields.
		init();
		addQQQZonePlatform();
		addWXPlatform();

		// The share content is set after the platform handlers are registered, so each platform
		// already exists when its content is attached.
		setShareContent();

	}

	/**
	 * A new popup is built on every share click, and itemsOnClick dismisses it, so it is always
	 * non-null by the time an item is tapped.
	 */
	SelectPicPopupWindow menuWindow;

	@Override
	public void onResponse(BaseResponse baseResp) {
		if (baseResp != null) {
			// Error code 0 shows success, 1 shows cancelled and 2 shows failure with the SDK
			// message; any other code shows nothing.
			switch (baseResp.errCode) {
				case 0: // 成功
					Toast.makeText(this, "分享成功", Toast.LENGTH_LONG).show();
					break;
				case 1: // 取消
					Toast.makeText(this, "分享取消", Toast.LENGTH_LONG).show();
					break;
				case 2: // 失败
					Toast.makeText(this,
							"分享失败" + "Error Message: " + baseResp.errMsg,
							Toast.LENGTH_LONG).show();
					break;
			}
		}
	}

	/**
	 * @功能描述 : 添加 QQ、QZone平台
	 */
	private void addQQQZonePlatform() {
		String appId = "YOUR_QQ_APP_ID";
		String appKey = "YOUR_QQ_APP_KEY";
		// The QQ and QZone handlers are built from the same app id and key.
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(LearnDetailAc.this,
				appId, appKey);
		qqSsoHandler.setTargetUrl("http://www.umeng.com/social");
		qqSsoHandler.addToSocialSDK();

		// 参数1为当前Activity， 参数2为开发者在QQ互联申请的APP ID，参数3为开发者在QQ互联申请的APP kEY.
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(
				LearnDetailAc.this, appId, appKey);
		qZoneSsoHandler.addToSocialSDK();
	}

	/**
	 * @功能描述 : 添加微信平台分享
	 */
	private void addWXPlatform() {
		String appId = "YOUR_WX_APP_ID";
		String appSecret = "YOUR_WX_APP_SECRET";
		// 添加微信平台
		UMWXHandler wxHandler = new UMWXHandler(LearnDetailAc.this, appId,
				appSecret);
		wxHandler.addToSocialSDK();

		// 支持微信朋友圈
		UMWXHandler wxCircleHandler = new UMWXHandler(LearnDetailAc.this,
				appId, appSecret);
		// A second WeChat handler with setToCircle(true) registers Moments as a separate target
		// that uses the same id and secret.
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();
	}

	/**
	 * The plain text is the controller's general share content. WeChat and Moments get the local
	 * app icon, while QQ and Sina get the network image. Each platform-specific content object is
	 * passed to the controller with its own setShareMedia call.
	 */
	private void setShareContent() {
		// 参数1为当前Activity， 参数2为开发者在QQ互联申请的APP ID，参数3为开发者在QQ互联申请的APP kEY.
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(
				LearnDetailAc.this, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		qZoneSsoHandler.addToSocialSDK();

		mController
				.setShareContent("友盟社会化组件（SDK）让移动应用快速整合社交分享功能。http://www.umeng.com/social");
		UMImage localImage = new UMImage(this, R.drawable.app_icon);

		// 网络图片
		UMImage urlImage = new UMImage(this,
				"http://www.umeng.com/images/pic/social/integrated_3.png");

		// 视频
		UMVideo video = new UMVideo(
				"http://v.youku.com/v_show/id_XNTc0ODM4OTM2.html");
		video.setTitle("友盟社会化组件视频");
		video.setThumb(urlImage);

		// 音乐
		UMusic uMusic = new UMusic(
				"http://music.huoxing.com/upload/20130330/1364651263157_1085.mp3");
		uMusic.setAuthor("umeng");
		uMusic.setTitle("天籁之音");
		uMusic.setThumb("http://www.umeng.com/images/pic/social/chart_1.png");

		//微信
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.setTargetUrl("http://www.umeng.com/social");

		weixinContent.setShareMedia(localImage);
		mController.setShareMedia(weixinContent);

		// 支持微信朋友圈
		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setShareMedia(localImage);

		circleMedia.setTargetUrl("http://www.umeng.com/social");
		mController.setShareMedia(circleMedia);

		new UMImage(this, "http://www.umeng.com/images/pic/social/integrated_3.png")
				.setTargetUrl("http://www.umeng.com/images/pic/social/integrated_3.png");

		// QQ
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent
				.setShareContent("来自友盟社会化组件（SDK）让移动应用快速整合社交分享功能 -- QQ");
		qqShareContent.setTitle("hello, title");
		qqShareContent.setShareMedia(urlImage);
		qqShareContent.setTargetUrl("http://www.umeng.com/social");
		mController.setShareMedia(qqShareContent);

		// 新浪微博
		SinaShareContent sinaContent = new SinaShareContent();
		sinaContent.setShareContent("来自友盟社会化组件（SDK）让移动应用快速整合社交分享功能-新浪微博。http://www.umeng.com/social");
		sinaContent.setShareImage(urlImage);
		mController.setShareMedia(sinaContent);

	}

	@Override
	protected void onResume() {
		super.onResume();
		login = PreferencesUtil.getStringPreferences(this, "isLogin");
		// The detail is fetched on every resume, not just once in onCreate, so the follow state is
		// refreshed after the user logs in or out elsewhere.
		getDate();
	}

	/**
	 * The title and sub1 are written to preferences before the request is sent, so they are stored
	 * even if the network check fails.
	 */
	private void getDate() {

		if (getIntent() != null) {
			title = getIntent().getStringExtra("name");
			tv_center.setText(title);
			PreferencesUtil.setPreferences(this, "title", title);
			sub0 = getIntent().getStringExtra("sub0");
			sub1 = getIntent().getStringExtra("sub1");
			PreferencesUtil.setPreferences(this, "sub1", sub1);
			getDetail();
		}
	}

	/**
	 * The userId goes into the request only when logged in. The TypeToken lets BaseAsyncTask parse
	 * the reply as BaseModel<DetailBean>, which case 19 in onSuccess then casts. With no network
	 * connection, only a toast is shown.
	 */
	private void getDetail() {
		if (NetworkUtil.CheckConnection(LearnDetailAc.this)) {
			HashMap<String, Object> map = new HashMap<>();
			map.put("sub1Id", sub1);
			if (login.equals("1")) {
				map.put("userId", getUserData().getUserId());
			}
			Type t = new TypeToken<BaseModel<DetailBean>>() {
			}.getType();
			BaseAsyncTask<DetailBean> task = new BaseAsyncTask<DetailBean>(
					LearnDetailAc.this, t, 19);
			task.execute(map);
		} else {
			ToastUtil.showShort(LearnDetailAc.this, R.string.please_check_network);
		}
	}

	@Override
	public void onSuccess(BaseModel res) {

		super.onSuccess(res);
		// The interface code chosen when each task was created picks the branch here: 9 from
		// addAttention, 10 from cancleAttention, 19 from getDetail and 20 from commit.
		switch (res.getInfCode()) {

			// The follow label's text doubles as the follow state: the watch click compares it
			// with "关注" to decide whether to follow or unfollow.
			case 9: // 关注
				tv_learn_detail_watch.setText("已关注");
				tv_learn_detail_watch_show.setVisibility(View.GONE);
				break;
			case 10: // 取消关注
				tv_learn_detail_watch.setText("关注");
				tv_learn_detail_watch_show.setVisibility(View.VISIBLE);
				break;
			case 19: // 详情
				// A reply with no object leaves the header and preferences as they were.
				if (res.getObject() != null) {
					DetailBean bean = (DetailBean) res.getObject();
					// 加载图片
					ImageLoader.getInstance().displayImage(
							bean.getShiPinSub1().getImgUrl(),
							iv_learn_detail_video, options, animateFirstListener);
					tv_learn_detail_name.setText(title);
					PreferencesUtil.setPreferences(this, "brief", bean
							.getShiPinSub1().getBrief());
					// Runs after the brief is written to preferences, so the value is stored by
					// the time the new details fragment fills the frame. Only the first reply
					// opens it; a later resume keeps the tab the user is on.
					if (getSupportFragmentManager().findFragmentById(R.id.content_frame) == null) {
						tv_learn_detail_detail.performClick();
					}
					PreferencesUtil.setPreferences(this, "sub1Id", bean
							.getShiPinSub1().getSub1());
					// An empty hasGZ string means not followed, and any other value means
					// followed.
					if (bean.getHasGZ().equals("")) {
						tv_learn_detail_watch.setText("关注");
						tv_learn_detail_watch_show.setVisibility(View.VISIBLE);
					} else {
						tv_learn_detail_watch.setText("已关注");
						tv_learn_detail_watch_show.setVisibility(View.GONE);
					}
					// The video URL is kept both in the field, for the video click, and in
					// preferences.
					imgUrl = bean.getShiPinSub1().getVideoUrl();
					PreferencesUtil.setPreferences(this, "videoUrl", imgUrl);
					PreferencesUtil.setPreferences(this, "bookId",
							bean.getShiPinSub1().getBookId());
				}

				break;
			case 20: // 评论成功
				// After a comment posts, this swaps in a new CommitFragment and highlights the
				// comment tab.
				tv_learn_detail_commit.performClick();
				break;
			default:
				break;
		}
	}

	/**
	 * Finds each view and routes its clicks to onClick. The comment bar's field is a TextView that
	 * opens the edit dialog rather than taking input directly.
	 */
	private void init() {
		sc_ll = (ScrollView) findViewById(R.id.sc_ll);
		root = (RelativeLayout) findViewById(R.id.root);
		tv_learn_detail_watch_show = (TextView) findViewById(R.id.tv_learn_detail_watch_show);
		tv_learn_detail_watch = (TextView) findViewById(R.id.tv_learn_detail_watch);
		iv_learn_detail_video = (ImageView) findViewById(R.id.iv_learn_detail_video);
		tv_learn_detail_name = (TextView) findViewById(R.id.tv_learn_detail_name);
		ll_learn_detail_watch = (LinearLayout) findViewById(R.id.ll_learn_detail_watch);
		tv_learn_detail_detail = (TextView) findViewById(R.id.tv_learn_detail_detail);
		tv_learn_detail_chapter = (TextView) findViewById(R.id.tv_learn_detail_chapter);
		tv_learn_detail_commit = (TextView) findViewById(R.id.tv_learn_detail_commit);
		content_frame = (FrameLayout) findViewById(R.id.content_frame);
		ll_to_commit = (LinearLayout) findViewById(R.id.ll_to_commit);
		ll_to_commit.setOnClickListener(this);
		ed_learn_detail_commit = (TextView) findViewById(R.id.ed_learn_detail_commit);
		ed_learn_detail_commit.setOnClickListener(this);

		iv_learn_detail_video.setOnClickListener(this);
		ll_learn_detail_watch.setOnClickListener(this);
		tv_learn_detail_detail.setOnClickListener(this);
		tv_learn_detail_chapter.setOnClickListener(this);
		tv_learn_detail_commit.setOnClickListener(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/** 将结果交给对应的SSO授权处理 */
		UMSsoHandler ssoHandler = SocializeConfig.getSocializeConfig()
				.getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	private void shareDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = LayoutInflater.from(this).inflate(R.layout.ac_share, null);
		builder.setView(view);
		alertDialog = builder.show();

	}

	@Override
	public void onClick(View view) {
		// Each branch is chosen by the clicked view's id; any other view does nothing.
		switch (view.getId()) {
			case R.id.tv_right:
				menuWindow = new SelectPicPopupWindow(LearnDetailAc.this,
						itemsOnClick);
				// 显示窗口
				menuWindow.showAtLocation(
						(View) LearnDetailAc.this.findViewById(R.id.root),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
				break;
			case R.id.iv_learn_detail_video:
				// For example, a reply whose video URL is "" leads to the "no video" toast instead
				// of starting VideoActivity with an empty URL.
				if (imgUrl != null && imgUrl.length() > 0) {
					Intent intent = new Intent(LearnDetailAc.this, VideoActivity.class);
					intent.putExtra("url", imgUrl);
					LearnDetailAc.this.startActivity(intent);
				} else {
					toast("该资源暂无视频");
				}
				break;
			case R.id.ll_learn_detail_watch:
				if (login.equals("1")) {
					// Any label other than exactly "关注" leads to an unfollow request.
					if (tv_learn_detail_watch.getText().toString().equals("关注")) {
						addAttention();
					} else {
						cancleAttention();
					}
				} else {
					toast("请登录");
					Intent intent = new Intent(LearnDetailAc.this, LoginAc.class);
					startActivity(intent);
				}
				break;
			case R.id.tv_learn_detail_detail:
				// The bottom comment bar is visible only while the comment tab is selected.
				ll_to_commit.setVisibility(View.GONE);
				// flag is false, so tab switches never go on the back stack, and Back leaves the
				// activity instead of returning to the previous tab.
				startFragmentAdd(new LearnDetailFragment(),
						R.id.content_frame, false);
				// The selected tab is shown in blue #0e5bb2 and the other two in grey #67696C;
				// each tab branch sets all three labels.
				tv_learn_detail_detail.setTextColor(Color.parseColor("#0e5bb2"));
				tv_learn_detail_chapter
						.setTextColor(Color.parseColor("#67696C"));
				tv_learn_detail_commit
						.setTextColor(Color.parseColor("#67696C"));
				break;
			case R.id.tv_learn_detail_chapter:
				ll_to_commit.setVisibility(View.GONE);
				startFragmentAdd(new ChapterFragment(), R.id.content_frame, false);
				tv_learn_detail_detail
						.setTextColor(Color.parseColor("#67696C"));
				tv_learn_detail_chapter
						.setTextColor(Color.parseColor("#0e5bb2"));
				tv_learn_detail_commit
						.setTextColor(Color.parseColor("#67696C"));
				break;
			case R.id.tv_learn_detail_commit:
				ll_to_commit.setVisibility(View.VISIBLE);
				startFragmentAdd(new CommitFragment(), R.id.content_frame, false);
				tv_learn_detail_detail
						.setTextColor(Color.parseColor("#67696C"));
				tv_learn_detail_chapter
						.setTextColor(Color.parseColor("#67696C"));
				tv_learn_detail_commit
						.setTextColor(Color.parseColor("#0e5bb2"));
				break;
			case R.id.ed_learn_detail_commit:
				edit();
				break;
		}
	}

	/**
	 * 为弹出窗口实现监听类
	 */
	private View.OnClickListener itemsOnClick = new View.OnClickListener() {
		public void onClick(View v) {
			// The popup is dismissed before the share starts, for every item including the
			// unhandled ones.
			menuWindow.dismiss();
			switch (v.getId()) {
				case R.id.ll_qq:
					directShare(SHARE_MEDIA.QQ);
					break;
				case R.id.ll_wechat:
					directShare(SHARE_MEDIA.WEIXIN);
					break;
				// Sina only shows a toast and does not share.
				case R.id.ll_sina:
					toast("功能调试中");
					break;
				case R.id.ll_friend_circle:
					directShare(SHARE_MEDIA.WEIXIN_CIRCLE);
					break;
				default:
					break;
			}
		}

		;
	};

	private void directShare(SHARE_MEDIA type) {

		// Shares the content set earlier for that platform with no editor. A code of 200 shows
		// success, and any other code is shown in the text, so code 500 gives "分享失败 [500]".
		mController.directShare(this, type, new SocializeListeners.SnsPostListener() {

			@Override
			public void onStart() {
			}

			@Override
			public void onComplete(SHARE_MEDIA platform, int eCode,
								   SocializeEntity entity) {
				String showText = "分享成功";
				if (eCode != 200) {
					showText = "分享失败 [" + eCode + "]";
				}
				Toast.makeText(LearnDetailAc.this, showText, Toast.LENGTH_SHORT)
						.show();
			}
		});
	}

	private String getSharedText() {
		return "松大慕课，最棒的教育类APP";
	}

	/**
	 * Wraps the fixed text from getSharedText in a Weibo TextObject.
	 */
	private TextObject getTextObj() {
		TextObject textObject = new TextObject();
		textObject.text = getSharedText();
		return textObject;
	}

	/**
	 * 取消关注
	 */
	private void cancleAttention() {
		// Needs a logged-in user for getUserData; the only shown caller is the watch click, which
		// checks login first. Code 10 brings the reply back to the unfollow branch of onSuccess,
		// and the reply's object is not read.
		if (NetworkUtil.CheckConnection(LearnDetailAc.this)) {
			HashMap<String, Object> map = new HashMap<>();
			map.put("sub1Id", sub1);
			map.put("userId", getUserData().getUserId());
			Type t = new TypeToken<BaseModel<?>>() {
			}.getType();
			BaseAsyncTask<?> task = new BaseAsyncTask<>(
					LearnDetailAc.this, t, 10);
			task.execute(map);
		} else {
			ToastUtil.showShort(LearnDetailAc.this, R.string.please_check_network);
		}
	}

	/**
	 * 关注
	 */
	private void addAttention() {
		// Same request as cancleAttention but with code 9, so a success sets the label to
		// followed.
		if (NetworkUtil.CheckConnection(LearnDetailAc.this)) {
			HashMap<String, Object> map = new HashMap<>();
			map.put("sub1Id", sub1);
			map.put("userId", getUserData().getUserId());
			Type t = new TypeToken<BaseModel<?>>() {
			}.getType();
			BaseAsyncTask<?> task = new BaseAsyncTask<>(
					LearnDetailAc.this, t, 9);
			task.execute(map);
		} else {
			ToastUtil.showShort(LearnDetailAc.this, R.string.please_check_network);
		}
	}

	/**
	 * fragment容器
	 *
	 * @param fragment
	 * @param layout_box
	 * @param flag       - true to add the transaction to the back stack; an existing
	 *                   back stack entry for the same fragment class is popped first.
	 */
	private void startFragmentAdd(Fragment fragment, int layout_box,
								  boolean flag) {
		// Every fragment is tagged with its class name, so at most one tab fragment of each class
		// is found by tag.
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		// Back-stack entries are named after a fragment's class only when added with flag true.
		// Since every shown call passes false, this loop finds nothing to pop.
		Fragment to_fragment = fm.findFragmentByTag(fragment.getClass().getName());
		if (to_fragment != null) {
			for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
				FragmentManager.BackStackEntry entry = fm.getBackStackEntryAt(i);
				if (fragment.getClass().getName().equals(entry.getName())) {
					fm.popBackStack(entry.getName(),
							FragmentManager.POP_BACK_STACK_INCLUSIVE);
				}
			}
		}
		if (flag) {
			transaction.addToBackStack(fragment.getClass().getName());
		}
		// replace removes whatever tab fragment is in the frame. commitAllowingStateLoss lets this
		// run even after the state is saved, for example when a late onSuccess triggers a tab
		// click, at the cost of losing the change if the activity is restored.
		transaction.replace(layout_box, fragment, fragment.getClass().getName())
				.commitAllowingStateLoss();
	}

	@SuppressLint("NewApi")
	private void edit() {
		// Builds a bottom dialog as wide as the screen that holds the comment field, forces the
		// keyboard open and checks the text when the submit button is pressed.
		final Dialog dialog = new Dialog(LearnDetailAc.this,
				R.style.MyDialogBottom);
		dialog.setContentView(R.layout.dialog_appraise);
		WindowManager wm = getWindowManager();
		Display display = wm.getDefaultDisplay();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = display.getWidth(); // 设置宽度
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.getWindow().setAttributes(lp);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.show();

		final EditText replayContent = (EditText) dialog.findViewById(R.id.reply_content);

		//显示软键盘
		final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(replayContent, InputMethodManager.SHOW_FORCED);
		// toggleSoftInput with SHOW_FORCED opens the keyboard whether or not the field has focus
		// yet. The success path of submit hides it again before closing the dialog.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

		Button submit = (Button) dialog.findViewById(R.id.reply_button);
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// login is read when the button is pressed, not when the dialog opens. A user sent
				// to LoginAc can return (onResume refreshes login) and submit from the same
				// dialog, which stays open.
				if (login.equals("1")) {
					// The trimmed length must be 1 to 99: "  hi  " becomes "hi" with length 2 and
					// is sent, while 100 characters are rejected.
					if (replayContent.getText().toString().trim().length() > 0 && replayContent.getText().toString().trim().length() < 100) {
						//评论
						commit(replayContent.getText().toString().trim());
						//隐藏键盘
						imm.hideSoftInputFromWindow(replayContent.getWindowToken(), 0);
						// The dialog closes as soon as the request is queued, and the comment tab
						// refreshes later, when code 20 comes back.
						dialog.dismiss();
					} else {
						toast("请输入1~100字以内评论内容");
					}
				} else {
					toast("发表评论，请先登录");
					Intent intent = new Intent(LearnDetailAc.this, LoginAc.class);
					startActivity(intent);
				}
			}
		});
	}

	/**
	 * 评论
	 */
	private void commit(String content) {
		// Sends the trimmed text with sub1Id and userId under code 20; with no network connection,
		// only a toast is shown and the typed text is lost with the dialog.
		if (NetworkUtil.CheckConnection(LearnDetailAc.this)) {
			HashMap<String, Object> map = new HashMap<>();
			map.put("content", content);
			map.put("sub1Id", sub1);
			map.put("userId", getUserData().getUserId());
			Type t = new TypeToken<BaseModel<?>>() {
			}.getType();
			BaseAsyncTask<?> task = new BaseAsyncTask<>(
					LearnDetailAc.this, t, 20);
			task.execute(map);
		} else {
			ToastUtil.showShort(LearnDetailAc.this, R.string.please_check_network);
		}
	}

	/**
	 * Fades an image in over 500 ms only the first time its URI loads through this listener, so a
	 * resume that reloads the same thumbnail shows it at once. The list is synchronized, and each
	 * check is a linear contains over the URIs seen so far.
	 */
	private class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		final List<String> displayedImages = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
									  Bitmap loadedImage) {
			// A failed or empty load brings a null bitmap and is not recorded, so the next
			// successful load of that URI still fades in.
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}


}
