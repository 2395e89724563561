// Stand-in for the Umeng social SDK: what the share-content classes have in common (the text,
// the link and the image to share on one platform), so the service takes any of them.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public abstract class ShareContent {

    private String shareContent;
    private String targetUrl;
    private UMImage shareImage;

    /** The platform this content is shared to. */
    public abstract SHARE_MEDIA getPlatform();

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setShareMedia(UMImage image) {
        shareImage = image;
    }
}
