package com.bm.functionModule.TabUi;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.bm.com.bm.songdawangluo.R;

/**
 * Shows TabBarFragment1..3, one at a time, above a row of three tabs.
 */
public class TabBarActivity extends FragmentActivity implements View.OnClickListener
{
	private final TextView[] tabs = new TextView[3];
	private int current;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ted_tabui_main);
		tabs[0] = (TextView) findViewById(R.id.ted_tabui_tab1);
		tabs[1] = (TextView) findViewById(R.id.ted_tabui_tab2);
		tabs[2] = (TextView) findViewById(R.id.ted_tabui_tab3);
		for (TextView tab : tabs)
		{
			tab.setOnClickListener(this);
		}
		select(savedInstanceState == null ? 0 : savedInstanceState.getInt("tab"));
	}

	@Override
	public void onClick(View v)
	{
		for (int i = 0; i < tabs.length; i++)
		{
			if (tabs[i] == v)
			{
				select(i);
			}
		}
	}

	private void select(int index)
	{
		current = index;
		Fragment fragment = index == 0 ? new TabBarFragment1() : index == 1 ? new TabBarFragment2() : new TabBarFragment3();
		getSupportFragmentManager().beginTransaction().replace(R.id.ted_tabui_content, fragment).commit();
		for (int i = 0; i < tabs.length; i++)
		{
			// The selected tab is white on blue, the others dark grey on the bar's grey.
			tabs[i].setTextColor(i == index ? Color.WHITE : Color.parseColor("#333333"));
			tabs[i].setBackgroundColor(i == index ? Color.parseColor("#2B7BD6") : Color.TRANSPARENT);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putInt("tab", current);
	}
}
