// Stand-in for the channel SDK's exit listener type.
package com.ssy185.sdk;

public interface SuperSYExitListener {
    void onGameExit();
}
