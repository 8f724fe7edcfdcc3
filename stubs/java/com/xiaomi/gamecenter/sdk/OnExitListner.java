// Stand-in for the Xiaomi game platform's exit callback, written from its use in XIAOMISDK.
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
