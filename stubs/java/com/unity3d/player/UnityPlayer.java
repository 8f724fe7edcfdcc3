// Stand-in for Unity's player: UnitySendMessage only logs the message (tag "Unity"), which is how
// a run sees what the game was told.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String obj, String method, String arg) {
        Log.i("Unity", obj + "." + method + "(" + arg + ")");
    }
}
