/*
 * Shows four product text sections read from preferences. The description, characteristic and
 * technical parameters appear as HTML in TextViews, and the remark as HTML in a WebView.
 * onCreateView runs init, getData and setData in that order, so the views exist before text is put
 * in them. The three TextView sections start collapsed with a down arrow and tag "1". Tapping a
 * row toggles its section between expanded (tag "2", up arrow) and collapsed. The remark section
 * has no toggle.
 */
package com.bm.activity.scanfragment;

import android.app.Activity;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.com.bm.songdawangluo.R;
import com.bm.util.PreferencesUtil;

public class ProductNameFragment extends Fragment implements View.OnClickListener {

    private View view;

    private Activity activity;

    private ImageView iv_description,iv_function,iv_parameter,iv_other;

    private RelativeLayout rl_description,rl_function,rl_parameter;

    private TextView tv_description,tv_function,tv_parameter;

    private WebView tv_other;

    private  String productDescription ,characteristic,technicalParams,remark;

    private Matrix matrix = new Matrix();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        view = LayoutInflater.from(activity).inflate(R.layout.fg_product_name, null);
        init();
        getData();
        setData();
        return view;
    }

    private void setData() {
        // A null value leaves that view with whatever the layout gave it.
        if(productDescription!=null){
            // Html.fromHtml turns the stored markup into styled text for the TextView.
            tv_description.setText(Html.fromHtml(productDescription));
        }
        if(characteristic!=null){
            tv_function.setText(Html.fromHtml(characteristic));
        }
        if(technicalParams!=null){
            tv_parameter.setText(Html.fromHtml(technicalParams));
        }
        if(remark!=null) {
            // The remark is loaded as UTF-8 HTML with an empty base URL and an empty history URL.
            tv_other.loadDataWithBaseURL("", remark, "text/html", "utf-8", "");
        }
    }

    private void getData() {
        // The keys are read once each time the view is created, so later changes show only when
        // the view is rebuilt.
        productDescription = PreferencesUtil.getStringPreferences(activity, "productDescription");
        characteristic = PreferencesUtil.getStringPreferences(activity, "characteristic");
        technicalParams = PreferencesUtil.getStringPreferences(activity, "technicalParams");
        remark = PreferencesUtil.getStringPreferences(activity, "remark");

    }

    private void init() {
        rl_description = (RelativeLayout) view.findViewById(R.id.rl_description);
        tv_description = (TextView) view.findViewById(R.id.tv_description);

        rl_function = (RelativeLayout) view.findViewById(R.id.rl_function);
        tv_function = (TextView) view.findViewById(R.id.tv_function);

        rl_parameter = (RelativeLayout) view.findViewById(R.id.rl_parameter);
        tv_parameter = (TextView) view.findViewById(R.id.tv_parameter);

        iv_other = (ImageView) view.findViewById(R.id.iv_other);
        tv_other = (WebView) view.findViewById(R.id.tv_other);


        iv_description = (ImageView) view.findViewById(R.id.iv_description);
        iv_function = (ImageView) view.findViewById(R.id.iv_function);
        iv_parameter = (ImageView) view.findViewById(R.id.iv_parameter);
        // xia is the collapsed-state icon and shang the expanded one, matching onClick.
        iv_description.setBackgroundResource(R.drawable.xia);
        iv_function.setBackgroundResource(R.drawable.xia);
        iv_parameter.setBackgroundResource(R.drawable.xia);

        rl_description.setOnClickListener(this);
        rl_function.setOnClickListener(this);
        rl_parameter.setOnClickListener(this);

        // Each toggled TextView needs a tag set here, because onClick calls getTag().toString()
        // and would throw on a null tag. The first collapsed state shows 2 lines, while collapsing
        // after a tap shows 3.
        tv_description.setMaxLines(2);
        tv_description.setTag("1");
        tv_function.setMaxLines(2);
        tv_function.setTag("1");
        tv_parameter.setMaxLines(2);
        tv_parameter.setTag("1");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_description:
                // Tag "1" means collapsed, so this branch expands to 999 lines, which shows the
                // whole text in practice, and flips the tag and arrow. Example: the first tap on
                // the description row gives tag "2" and the shang icon, and a second tap gives 3
                // lines and tag "1".
                if(tv_description.getTag().toString().equals("1")){
                    tv_description.setMaxLines(999);
                    tv_description.setTag("2");
                    iv_description.setBackgroundResource(R.drawable.shang);
                } else {
                    tv_description.setMaxLines(3);
                    tv_description.setTag("1");
                    iv_description.setBackgroundResource(R.drawable.xia);

                }
                break;
            case R.id.rl_function:
                // Same toggle as the description section, for the characteristic text.
                if(tv_function.getTag().toString().equals("1")){
                    tv_function.setMaxLines(999);
                    tv_function.setTag("2");
                    iv_function.setBackgroundResource(R.drawable.shang);

                } else {
                    tv_function.setMaxLines(3);
                    tv_function.setTag("1");
                    iv_function.setBackgroundResource(R.drawable.xia);

                }
                break;
            case R.id.rl_parameter:
                // Same toggle again, for the technical parameters.
                if(tv_parameter.getTag().toString().equals("1")){
                    tv_parameter.setMaxLines(999);
                    tv_parameter.setTag("2");
                    iv_parameter.setBackgroundResource(R.drawable.shang);

                } else {
                    tv_parameter.setMaxLines(3);
                    tv_parameter.setTag("1");
                    iv_parameter.setBackgroundResource(R.drawable.xia);

                }
                break;
            default:
                break;
        }
    }
}
