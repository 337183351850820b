// Stand-in for the channel's sign-in and billing SDK, which is not rebuilt here. It logs every
// call with its values and answers through the init listener as the service would: init
// succeeds, login signs in a local account with a new token each time, every payment is
// refused as unpaid, and exit asks the game at once (there is no exit page of its own).
package com.ssy185.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import java.util.Arrays;
import java.util.UUID;

public class SuperSYSDK {
    private static final String TAG = "SDKStandIn";
    private static final SuperSYSDK INSTANCE = new SuperSYSDK();

    private final String userId = "local-" + UUID.randomUUID().toString().substring(0, 8);
    private SuperSYInitListener listener;

    public static SuperSYSDK getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, SuperSYInitListener listener) {
        Log.i(TAG, "init " + activity.getClass().getName());
        this.listener = listener;
        listener.onInitResult(1, "init ok");
    }

    public void login(Activity activity) {
        Log.i(TAG, "login");
        listener.onLoginResult(4, userId, UUID.randomUUID().toString());
    }

    public void logout() {
        Log.i(TAG, "logout");
        listener.onLogout();
    }

    public void pay(Activity activity, PayParams params) {
        Log.i(TAG, "pay " + params);
        listener.onPayResult(11, "unpaid: the stand-in takes no payment");
    }

    public void submitExtraData(UserExtraData data) {
        Log.i(TAG, "submitExtraData " + data);
    }

    public void exitSDK(SuperSYExitListener exitListener) {
        Log.i(TAG, "exitSDK");
        exitListener.onGameExit();
    }

    public void onStart() { Log.i(TAG, "onStart"); }
    public void onResume() { Log.i(TAG, "onResume"); }
    public void onPause() { Log.i(TAG, "onPause"); }
    public void onStop() { Log.i(TAG, "onStop"); }
    public void onRestart() { Log.i(TAG, "onRestart"); }
    public void onDestroy() { Log.i(TAG, "onDestroy"); }
    public void onBackPressed() { Log.i(TAG, "onBackPressed"); }
    public void onNewIntent(Intent intent) { Log.i(TAG, "onNewIntent " + intent); }

    public void onConfigurationChanged(Configuration config) {
        Log.i(TAG, "onConfigurationChanged " + config);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionResult " + requestCode + " " + Arrays.toString(permissions)
                + " " + Arrays.toString(grantResults));
    }
}
