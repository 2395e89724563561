// Stand-in for the Umeng social SDK: a plain sign-in and share service. Sign-in grants the
// platform's account ("<platform>_user") at once, and a share is reported as done (code 200);
// nothing leaves the device.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.ShareContent;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMSocialService {

    private static final int OK = 200;

    private String shareContent;
    private final Map<SHARE_MEDIA, ShareContent> shareMedia = new EnumMap<>(SHARE_MEDIA.class);

    public void setShareContent(String content) {
        shareContent = content;
    }

    /** Keeps the content for the platform it is made for; a later one for it replaces it. */
    public void setShareMedia(ShareContent content) {
        shareMedia.put(content.getPlatform(), content);
    }

    public void directShare(Activity activity, SHARE_MEDIA platform,
                            SocializeListeners.SnsPostListener listener) {
        listener.onStart();
        listener.onComplete(platform, OK, new SocializeEntity());
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform,
                              SocializeListeners.UMAuthListener listener) {
        listener.onStart(platform);
        Bundle value = new Bundle();
        value.putString("uid", uid(platform));
        listener.onComplete(value, platform);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform,
                                SocializeListeners.UMDataListener listener) {
        listener.onStart();
        Map<String, Object> info = new HashMap<>();
        info.put("uid", uid(platform));
        info.put("platform", platform.toString());
        listener.onComplete(OK, info);
    }

    private static String uid(SHARE_MEDIA platform) {
        return platform + "_user";
    }
}
