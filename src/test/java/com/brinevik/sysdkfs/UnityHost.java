package com.brinevik.sysdkfs;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric plays Android and this example plays the Unity engine's part, calling
 * My185 as a game's scripts would and printing what reached MySDK and what the SDK was given.
 * Run it with: mvn test -Dtest=UnityHost
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {
    @Test
    public void playGame() {
        ShadowLog.stream = System.out;
        My185 activity = Robolectric.buildActivity(My185.class).setup().get();
        activity.login();
        activity.pay("gem_648", "648钻石", 648, "6.48", "role1", "Hero", "30", "1200", "vip3",
                "Guild", "s1", "Server 1", "order-1", "");
        activity.submit("role1", "Hero", "30", "1", "Server 1", "1200", "Guild", "vip3",
                "1700000000", "1700003600", 3);
        activity.logout();
        activity.exit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("exit dialog: " + shadowOf(dialog).getTitle() + " / "
                + shadowOf(dialog).getMessage() + " ["
                + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "] ["
                + dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText() + "]");
    }
}
