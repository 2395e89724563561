// Stand-in for the Umeng social SDK: the platforms the app signs in with and shares to.
package com.umeng.socialize.bean;

import java.util.Locale;

public enum SHARE_MEDIA {
    QQ, WEIXIN, WEIXIN_CIRCLE, SINA;

    @Override
    public String toString() {
        return name().toLowerCase(Locale.US);
    }
}
