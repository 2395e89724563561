/*
 * Lists the product videos stored as a JSON array under the "productVideos" preference and opens
 * VideoActivity with the URL of the tapped row. onCreateView inflates the layout, init finds the
 * list and creates the adapter, getDate fills two parallel lists of names and URLs, and setDate
 * gives the names to the adapter. The row position indexes urlList, so both lists must stay the
 * same length and order.
 */
package com.bm.activity.scanfragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.bm.activity.scanning.VideoActivity;
import com.bm.adapter.ScannDetailMedicalAdapter;
import com.bm.bean.MedicalBean;
import com.bm.com.bm.songdawangluo.R;
import com.bm.util.PreferencesUtil;
import com.bm.widget.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MedicalFragment extends Fragment implements AdapterView.OnItemClickListener {
    private View view;

    private MyListView lv_medical;

    private Activity activity;

    private ArrayList<String> namelList = new ArrayList<>();
    private ArrayList<String> urlList = new ArrayList<>();

    private String date;

    private ScannDetailMedicalAdapter medicalAdapter;

    Map<String, String> map = new HashMap<String, String>();
    List<Map<String, String>> mDatas = new ArrayList<Map<String, String>>();
    private ArrayList<MedicalBean> beans = new ArrayList<MedicalBean>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        view = LayoutInflater.from(activity).inflate(R.layout.fg_medical, null);
        init();
        getDate();
        setDate();
        return view;
    }

    private void setDate() {
        // The adapter receives namelList itself, and it is set before the adapter is attached to
        // the list.
        medicalAdapter.setList(namelList);
        lv_medical.setAdapter(medicalAdapter);
    }

    private void getDate() {
        date = PreferencesUtil.getStringPreferences(activity, "productVideos");
        // Emptied first, as a rebuilt view reads the list again.
        namelList.clear();
        urlList.clear();

        try {
            // Text that is not a JSON array throws here, and the catch below leaves both lists
            // empty.
            JSONArray jsonArray = new JSONArray(date);
            int iSize = jsonArray.length();
            // Each element needs both "name" and "url". A missing key throws JSONException, which
            // ends the loop before that element is added; entries added before it are kept.
            for (int i = 0; i < iSize; i++) {
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                // url is read before either add, and name is read inside the first add. A missing
                // key therefore stops the loop before either list grows, and the pairs stay
                // aligned.
                String url = jsonObj.getString("url");
                namelList.add(jsonObj.getString("name"));
                urlList.add(url);
                Log.e("MedicalFragment", "网址=" + jsonObj.getString("name"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void init() {
        lv_medical = (MyListView) view.findViewById(R.id.lv_medical);

        medicalAdapter = new ScannDetailMedicalAdapter(activity);

        lv_medical.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent intent = new Intent(activity, VideoActivity.class);
        // Example: with elements A and B parsed, tapping row 1 sends B's url.
        intent.putExtra("url", urlList.get(position));
        startActivity(intent);
    }
}
