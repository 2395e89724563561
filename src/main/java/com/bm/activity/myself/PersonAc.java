/*
 * Shows and edits the signed-in user's profile: avatar, name and sex. onCreate binds the views,
 * wires the three rows to onClick and calls getData, and onSuccess handles the reply under code 16
 * by filling the name, sex and avatar views. The sex row opens a two-choice dialog that updates
 * the label at once and sends code 17 through ChangeSex. The name row starts ChangeNameAc for a
 * result. The avatar row opens a photo dialog whose bitmap is rounded, shown, saved and uploaded
 * on a worker thread. A sex change or a return from ChangeNameAc clears the isDo flag, and
 * onResume then fetches the profile again.
 */
package com.bm.activity.myself;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.base.BaseActivity;
import com.bm.bean.UserBean;
import com.bm.com.bm.songdawangluo.R;
import com.bm.exception.ServiceRulesException;
import com.bm.functionModule.PhotoPicDialog.PhotoDialogShow;
import com.bm.new_net.BaseAsyncTask;
import com.bm.new_net.BaseModel;
import com.bm.util.BitmapUtil;
import com.bm.util.CircleBitmapDisplayer;
import com.bm.util.FileUtil;
import com.bm.util.HttpUtil;
import com.bm.util.NetworkUtil;
import com.bm.util.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class PersonAc extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.rl_person_date_tx)
    RelativeLayout rl_person_date_tx;

    @Bind(R.id.iv_person_date_tx)
    ImageView iv_person_date_tx;

    @Bind(R.id.rl_person_date_name)
    RelativeLayout rl_person_date_name;

    @Bind(R.id.tv_person_date_name)
    TextView tv_person_date_name;

    @Bind(R.id.rl_person_date_sex)
    RelativeLayout rl_person_date_sex;

    @Bind(R.id.tv_person_date_sex)
    TextView tv_person_date_sex;

    /**
     * Held so the sex buttons' handlers can dismiss the dialog that builder.show() opened.
     */
    private AlertDialog alertDialog;
    /**
     * Starts true so the first onResume, right after onCreate, skips a second fetch. Nothing sets
     * it back to true, so once it is cleared every later resume fetches again.
     */
    private boolean isDo = true;
    /**
     * Only holds the default avatar decoded in onSuccess.
     */
    Bitmap bitmap;
    /**
     * Built in onCreate before getData starts, because onSuccess passes it to ImageLoader. It
     * caches in memory and on disk and draws through CircleBitmapDisplayer.
     */
    private DisplayImageOptions options;
    FileUtil fileUtil = null;
    /**
     * Set by the avatar callback and read by its upload thread.
     */
    File file = null;
    String fileName = null;
    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first, then ButterKnife.bind runs, then init. init uses the bound
        // fields and would find them null if called before bind.
        contentView(R.layout.ac_person_date);
        ButterKnife.bind(this);
        init();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .displayer(new CircleBitmapDisplayer()).build();
        getData();
    }

    private void init() {
        tv_center.setText("个人信息");
        rl_person_date_tx.setOnClickListener(this);
        rl_person_date_name.setOnClickListener(this);
        rl_person_date_sex.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume after onCreate, isDo is still true and onCreate has already called
        // getData, so nothing is fetched here.
        if (!isDo) {
            getData();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_person_date_tx:
                setTx();
                break;
            case R.id.rl_person_date_name:
                // Request code 0 is the one onActivityResult watches for.
                Intent changeName = new Intent(PersonAc.this, ChangeNameAc.class);
                startActivityForResult(changeName, 0);
                break;
            case R.id.rl_person_date_sex:
                setSex();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // resultCode and data are ignored, so even a cancelled ChangeNameAc clears isDo.
            // Android calls this before onResume, so the profile is fetched again on return.
            case 0:
                isDo = false;
                break;

            default:
                break;
        }

    }

    private void setSex() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Reuses the logout dialog layout. Its ok button sends "1" and shows 男, and its other
        // button sends "2" and shows 女, matching how onSuccess reads sex.
        View view = LayoutInflater.from(this).inflate(R.layout.dl_myself_logout, null);
        TextView tv_dl_title = (TextView) view.findViewById(R.id.tv_dl_title);
        TextView tv_dl_content = (TextView) view.findViewById(R.id.tv_dl_content);
        TextView tv_dl_miss = (TextView) view.findViewById(R.id.tv_dl_miss);
        TextView tv_dl_ok = (TextView) view.findViewById(R.id.tv_dl_ok);
        tv_dl_ok.setText("男性");
        tv_dl_miss.setText("女性");
        tv_dl_title.setText("提示");
        tv_dl_content.setText("请选择性别");
        tv_dl_miss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label changes before the request, so it shows the choice even when ChangeSex
                // finds no network or the request fails.
                tv_person_date_sex.setText("女");
                String sex = "2";
                ChangeSex(sex);
                alertDialog.dismiss();
            }
        });
        tv_dl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_person_date_sex.setText("男");
                String sex = "1";
                ChangeSex(sex);
                alertDialog.dismiss();
            }
        });
        builder.setView(view);
        alertDialog = builder.show();
    }

    /**
     * 获取个人信息数据
     */
    protected void getData() {
        // Offline, only a toast appears and the views keep what they showed.
        if (NetworkUtil.CheckConnection(PersonAc.this)) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("userId", getUserData().getUserId());
            // The TypeToken keeps the generic BaseModel<UserBean> type at runtime, so the reply
            // can be parsed into the UserBean that onSuccess casts getObject() to.
            Type t = new TypeToken<BaseModel<UserBean>>() {
            }.getType();
            // 16 marks this request, and onSuccess handles its reply under getInfCode 16.
            BaseAsyncTask<UserBean> task = new BaseAsyncTask<UserBean>(
                    PersonAc.this, t, 16);
            task.execute(map);
        } else {
            ToastUtil.showShort(PersonAc.this, R.string.please_check_network);
        }
    }

    /**
     * 点击性别改变性别
     *
     * @param sex
     */
    private void ChangeSex(String sex) {
        if (NetworkUtil.CheckConnection(PersonAc.this)) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("userId", getUserData().getUserId());
            map.put("sex", sex);
            // The reply body is not read here, so a wildcard type is enough.
            Type t = new TypeToken<BaseModel<?>>() {
            }.getType();
            BaseAsyncTask<?> task = new BaseAsyncTask<>(
                    PersonAc.this, t, 17);
            task.execute(map);
            // Cleared only once the request is sent, so the next resume refetches the profile and
            // shows the sex the server stored.
            isDo = false;
        } else {
            ToastUtil.showShort(PersonAc.this, R.string.please_check_network);
        }
    }

    @Override
    public void onFail(BaseModel res) {
        super.onFail(res);
    }

    @Override
    public void onSuccess(BaseModel res) {
        super.onSuccess(res);
        switch (res.getInfCode()) {
            case 16:
                // A null object leaves every view as it was.
                if (res.getObject() != null) {
                    UserBean userBean = (UserBean) res.getObject();
                    if (userBean.getName() != null) {
                        tv_person_date_name.setText(userBean.getName());
                    }
                    // Any value other than "1", such as "2", shows 女. A null sex leaves the label
                    // unchanged.
                    if (userBean.getSex() != null) {
                        if (userBean.getSex().equals("1")) {
                            tv_person_date_sex.setText("男");
                        } else {
                            tv_person_date_sex.setText("女");
                        }
                    }
                    // With no URL, the bundled head_false drawable is rounded with radius 450 and
                    // shown. Otherwise ImageLoader fetches the URL with the cached circle options.
                    if (userBean.getImgUrl() == null) {
                        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.head_false);
                        Bitmap bitmapRound = BitmapUtil.getRoundedCornerBitmap(bitmap, 450);
                        iv_person_date_tx.setImageBitmap(bitmapRound);
                    } else {
                        ImageLoader.getInstance().displayImage(userBean.getImgUrl(), iv_person_date_tx,
                                options, animateFirstListener);
                    }

                }
                break;
            default:
                break;
        }
    }

    private void setTx() {
        PhotoDialogShow photoDialogShow = new PhotoDialogShow(PersonAc.this);
        // These setters receive the literal strings shown.
        photoDialogShow.setAppFile("appFile");
        photoDialogShow.setFileName("fileName");
        photoDialogShow.setFilePath("filePath");
        photoDialogShow.setTitleName("修改头像");
        photoDialogShow.setGravity(Gravity.BOTTOM);
        photoDialogShow.setPhotoPicCallBack(new PhotoDialogShow.PhotoPicCallBack() {
            @Override
            public void getBitmap(Bitmap bitmap) {

                // Only the displayed copy is rounded; the unrounded bitmap is the one saved and
                // uploaded.
                Bitmap bitmapRound = BitmapUtil.
                        getRoundedCornerBitmap(bitmap, 450);
                iv_person_date_tx.setImageBitmap(bitmapRound);

                try {
                    fileUtil = new FileUtil();
                    // Saves under "test" as avatar.jpg. A ServiceRulesException from saving is
                    // printed and the upload is skipped, though the rounded image is already on
                    // screen.
                    file = fileUtil.saveBitmapToFile(
                            bitmap, "test", "avatar.jpg");
                    fileName = file.getPath();
                    if (file != null) {
                        // The upload runs off the UI thread. Its exceptions are only printed, so
                        // the user sees no sign of a failed upload.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                try {
                                    //文件上传接口解析
                                    HttpUtil.posFlie(file, getUserData().getUserId());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                    }

                } catch (ServiceRulesException e) {
                    e.printStackTrace();
                }
            }
        });
        photoDialogShow.show();
    }

    /**
     * Fades an image in only the first time its URI finishes loading while this listener lives.
     * Later loads of the same URI appear without animation.
     */
    private class AnimateFirstDisplayListener extends
            SimpleImageLoadingListener {
        /**
         * Synchronized list of the URIs already faded in; entries are only ever added.
         */
        final List<String> displayedImages = Collections
                .synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view,
                                      Bitmap loadedImage) {
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    // Example: the first completed load of a URL is not in the list, so it fades
                    // in over 500 ms and is recorded. A second load of the same URL finds it and
                    // skips the fade.
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }

}
