// Stand-in for the Umeng social SDK: a platform's single sign-on handler. It only registers
// itself under its request code; the stand-in sign-in needs no answer from another app.
package com.umeng.socialize.sso;

import android.content.Intent;

import com.umeng.socialize.bean.SocializeConfig;

public abstract class UMSsoHandler {

    /** The request code of the sign-in this handler would start. */
    public abstract int getRequestCode();

    public void addToSocialSDK() {
        SocializeConfig.getSocializeConfig().setSsoHandler(this);
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
