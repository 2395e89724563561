// Stand-in for the Tencent qcload player SDK: what the player reports to the screen.
package com.tencent.qcload.playersdk.util;

public interface PlayerListener {

    void onError(Exception ex);

    void onStateChanged(int state);
}
