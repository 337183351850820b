package com.brinevik.sysdkfs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.ssy185.sdk.SuperSYInitListener;
import com.ssy185.sdk.SuperSYSDK;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Drives My185 as Unity would and reads what reached MySDK and the SDK from the stand-ins' logs. */
@RunWith(RobolectricTestRunner.class)
public class My185Test {
    /**
     * JUnit builds a new instance for every test, so each test gets its own controller; setup()
     * runs the activity through create, start and resume before the test body starts.
     */
    private final ActivityController<My185> controller = Robolectric.buildActivity(My185.class).setup();
    private final My185 activity = controller.get();

    /**
     * Gives the messages for one tag in the order they were logged.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Throws IndexOutOfBoundsException when nothing has been logged under the tag, because the
     * index becomes -1.
     */
    private static String last(String tag) {
        List<String> messages = logs(tag);
        return messages.get(messages.size() - 1);
    }

    /** The listener My185 registered with the SDK, for the answers the stand-in doesn't give. */
    private static SuperSYInitListener listener() throws Exception {
        Field field = SuperSYSDK.class.getDeclaredField("listener");
        field.setAccessible(true);
        return (SuperSYInitListener) field.get(SuperSYSDK.getInstance());
    }

    @Test
    public void startsFromLauncherWithItsResourcesAndInitsSdk() {
        // This returns null when no launcher activity is declared for the package, and the next
        // line would then fail with a NullPointerException rather than an assertion.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.brinevik.sysdkfs");
        assertEquals(My185.class.getName(), launch.getComponent().getClassName());
        assertEquals("My185", activity.getString(R.string.app_name));
        assertEquals("My185", activity.getTitle().toString());
        assertEquals(R.style.UnityThemeSelector, activity.getApplicationInfo().theme);
        // Success (code 1, sent by init) reaches the game as an empty message, and it is the only
        // game message after setup.
        assertEquals(List.of("MySDK.OnInitResult()"), logs("UnityStandIn"));
    }

    @Test
    public void initCodesTwoSendsMessageOthersNothing() throws Exception {
        // Code 2 passes its message through, while code 3 sends nothing, so the list grows by one
        // line only.
        listener().onInitResult(2, "init failed");
        listener().onInitResult(3, "other");
        assertEquals(List.of("MySDK.OnInitResult()", "MySDK.OnInitResult(init failed)"),
                logs("UnityStandIn"));
    }

    @Test
    public void loginSendsUserAndToken() {
        activity.login();
        assertTrue(last("UnityStandIn"), last("UnityStandIn").matches("MySDK\\.OnLoginResult\\([^|()]+\\|[^|()]+\\)"));
    }

    @Test
    public void loginCodesFiveSendsEmptyOthersNothing() throws Exception {
        // Code 5 sends an empty message and code 6 sends nothing.
        listener().onLoginResult(5, "u", "t");
        listener().onLoginResult(6, "u", "t");
        assertEquals(List.of("MySDK.OnInitResult()", "MySDK.OnLoginResult()"), logs("UnityStandIn"));
    }

    @Test
    public void logoutReachesUnity() {
        activity.logout();
        assertEquals("MySDK.OnLogoutResult()", last("UnityStandIn"));
    }

    @Test
    public void switchAccountSendsUserAndToken() throws Exception {
        listener().onSwitchAccount("u2", "t2");
        assertEquals("MySDK.OnSwitch(u2|t2)", last("UnityStandIn"));
    }

    @Test
    public void payHandsParamsToSdkAndReportsUnpaid() {
        // The int 648 does not appear in the order. The price comes from the string "6.48", the
        // description is the product name with a prefix, and buyNum is fixed at 1.
        activity.pay("p1", "Gems", 648, "6.48", "r1", "Hero", "30", "1200", "v3", "Guild",
                "s1", "Server", "ext", "");
        assertEquals("pay PayParams{productId=p1, productName=Gems, productDesc=购买Gems, price=6.48,"
                + " roleId=r1, roleName=Hero, roleLevel=30, coinNum=1200, vip=v3, serverId=s1,"
                + " serverName=Server, extension=ext, buyNum=1}", last("SDKStandIn"));
        assertEquals("MySDK.OnPayResult(unpaid: the stand-in takes no payment)", last("UnityStandIn"));
    }

    @Test
    public void payFallsBackToZeroForBadLevelAndBalance() {
        // A level of "x" and a null balance both become 0 instead of throwing.
        activity.pay("p1", "Gems", 100, "1", "r1", "Hero", "x", null, "v3", "Guild",
                "s1", "Server", "ext", "");
        assertTrue(last("SDKStandIn"), last("SDKStandIn").contains("roleLevel=0, coinNum=0,"));
        assertTrue(last("UnityStandIn").startsWith("MySDK.OnPayResult("));
    }

    @Test
    public void payCodes() throws Exception {
        // Of these codes, 10 sends an empty message, 11, 33 and 34 send their message, and 12
        // sends nothing.
        for (int code : new int[] {10, 11, 33, 34, 12}) {
            listener().onPayResult(code, "m" + code);
        }
        assertEquals(List.of("MySDK.OnInitResult()", "MySDK.OnPayResult()", "MySDK.OnPayResult(m11)",
                "MySDK.OnPayResult(m33)", "MySDK.OnPayResult(m34)"), logs("UnityStandIn"));
    }

    @Test
    public void submitHandsRoleDataToSdk() {
        activity.submit("r1", "Hero", "30", "7", "Zone", "1200", "Guild", "v3", "1700000000",
                "1700003600", 3);
        assertEquals("submitExtraData UserExtraData{roleID=r1, roleName=Hero, roleLevel=30, serverID=7,"
                + " serverName=Zone, moneyNum=1200, roleCreateTime=1700000000,"
                + " roleLevelUpTime=1700003600, vip=v3, dataType=3}", last("SDKStandIn"));
    }

    @Test
    public void submitFallsBackToZeroAndPassesLevelRaw() {
        // Unlike pay, the level stays the raw string "lv9". A server id of "z", an empty balance,
        // a time of "t" and a null time each become 0.
        activity.submit("r1", "Hero", "lv9", "z", "Zone", "", "Guild", "v3", "t", null, 1);
        assertTrue(last("SDKStandIn"), last("SDKStandIn").contains("roleLevel=lv9, serverID=0, serverName=Zone,"
                + " moneyNum=0, roleCreateTime=0, roleLevelUpTime=0,"));
    }

    @Test
    public void exitShowsConfirmation() {
        activity.exit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("退出确认", shadowOf(dialog).getTitle().toString());
        assertEquals("现在还早，要不要再玩一会？", shadowOf(dialog).getMessage().toString());
        assertEquals("再玩一会", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("退出", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
    }

    @Test
    public void keepPlayingClosesDialogAndGameGoesOn() {
        activity.exit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the dismissal that the button click queued on the main looper before checking the
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void lifecycleAndSystemEventsReachSdk() {
        // restart() calls onRestart and then onStart, which is why the expected list shows
        // onRestart, onStart, onResume.
        controller.pause().stop().restart().resume();
        activity.onNewIntent(new Intent());
        activity.onActivityResult(1, 2, null);
        activity.onConfigurationChanged(activity.getResources().getConfiguration());
        activity.onRequestPermissionsResult(3, new String[] {"p"}, new int[] {0});
        activity.onBackPressed();
        controller.pause().stop().destroy();
        // Keeps only the first word of each SDK line, so the list checks which calls happened and
        // their order, not their arguments.
        List<String> calls = logs("SDKStandIn").stream().map(msg -> msg.split(" ")[0])
                .collect(Collectors.toList());
        assertEquals(List.of("init", "onStart", "onResume", "onPause", "onStop", "onRestart",
                "onStart", "onResume", "onNewIntent", "onActivityResult", "onConfigurationChanged",
                "onRequestPermissionResult", "onBackPressed", "onPause", "onStop", "onDestroy"),
                calls);
    }
}
