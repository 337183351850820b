// Stand-in for the Unity engine's player: the engine would deliver a message to a C# object;
// this one only logs what would reach it.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("UnityStandIn", gameObject + "." + method + "(" + message + ")");
    }
}
