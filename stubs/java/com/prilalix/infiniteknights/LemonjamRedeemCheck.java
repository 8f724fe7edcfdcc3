// Stand-in for the publisher's redeem-code service client, written from its use in IAPPUtils.
// It keeps what init gets and refuses every code.
package com.prilalix.infiniteknights;

import android.app.Activity;
import android.util.Log;

public class LemonjamRedeemCheck {
    private static final String TAG = "LemonjamRedeemCheck";
    private static Activity activity;
    private static String gameName;

    public static void init(Activity act, String game) {
        activity = act;
        gameName = game;
    }

    public static void checkRedeem(String email, String code) {
        Log.i(TAG, "checkRedeem refused: email=" + email + " code=" + code + " game=" + gameName);
    }
}
