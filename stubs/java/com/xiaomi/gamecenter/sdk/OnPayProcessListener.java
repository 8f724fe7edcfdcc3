// Stand-in for the Xiaomi game platform's pay callback, written from its use in XIAOMISDK.
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
