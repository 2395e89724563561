/*
 * Second tab page fragment; it only inflates the ted_tabui_tabbar_fragment2 layout as its view.
 */
package com.bm.functionModule.TabUi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.com.bm.songdawangluo.R;

public class TabBarFragment2 extends Fragment
{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		// The null root means no parent supplies layout params here, so the root element's layout
		// attributes are ignored.
		return inflater.inflate(R.layout.ted_tabui_tabbar_fragment2, null);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) 
	{
		super.onActivityCreated(savedInstanceState);
	}
}
