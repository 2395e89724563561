package com.bm.base;

/**
 * 作为BaseFragmentActivity调用的网络请求回调，与BaseActivity相同
 */
public class BaseFragmentActivity extends BaseActivity {
}
