/*
 * Adds nothing of its own; all behavior comes from Umeng's WXCallbackActivity.
 */
package com.bm.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
