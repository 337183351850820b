// Stand-in for the channel SDK's listener type: the callbacks My185 implements.
package com.ssy185.sdk;

public interface SuperSYInitListener {
    void onInitResult(int result, String msg);

    void onLoginResult(int result, String userID, String token);

    void onLogout();

    void onPayResult(int result, String msg);

    void onSwitchAccount(String userId, String token);
}
