/*
 * Launch screen whose behavior comes entirely from TabBarActivity; onCreate only delegates to it.
 */
package com.bm.functionModule.TabUi;

import android.os.Bundle;

public class MainActivity extends TabBarActivity 
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);	
	}
}
