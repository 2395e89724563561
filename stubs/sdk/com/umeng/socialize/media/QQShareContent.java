// Stand-in for the Umeng social SDK: content shared to QQ.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class QQShareContent extends ShareContent {

    private String title;

    @Override
    public SHARE_MEDIA getPlatform() {
        return SHARE_MEDIA.QQ;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
