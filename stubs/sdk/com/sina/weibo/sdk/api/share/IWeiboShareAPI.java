// Stand-in for the Sina Weibo SDK: the Weibo share API; the app only names the type.
package com.sina.weibo.sdk.api.share;

public interface IWeiboShareAPI {
}
