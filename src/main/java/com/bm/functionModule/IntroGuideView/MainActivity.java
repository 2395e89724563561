/*
 * Hosts the intro guide: it inflates the layout, hands four drawable ids to IntroGuideView in page
 * order, and opens HomePageActivity when the last page is tapped.
 */
package com.bm.functionModule.IntroGuideView;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bm.activity.HomePageActivity;
import com.bm.com.bm.songdawangluo.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity 
{
	private IntroGuideView introGuideView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ted_introguideview_main);
		introGuideView = (IntroGuideView)findViewById(R.id.introGuideView);
		
		List<Integer> list = new ArrayList<Integer>();
		list.add(R.drawable.welcome1);
		list.add(R.drawable.welcome2);
		list.add(R.drawable.welcome4);
		list.add(R.drawable.loading);
		introGuideView.setData(list);
		// Must follow setData, because the listener is stored on the adapter that setData creates;
		// set earlier, it would be dropped.
		introGuideView.setOnClickLastPageListener(new IntroGuideView.OnClickViewPageListener() 
		{
			@Override
			public void onClick(int position) 
			{
				Intent intent = new Intent(MainActivity.this, HomePageActivity.class);
				startActivity(intent);
			}
		});
		
		// Also needs setData first, since the dot layout only exists after it.
		introGuideView.setDotLinearLayoutVisibility(true);
	}
}
