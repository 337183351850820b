/*
 * Bridges a Unity game activity to the SuperSYSDK. On creation it initialises the SDK with one
 * listener whose callbacks turn SDK results into UnitySendMessage calls to the MySDK object.
 * Package-level methods forward login, logout, payment, role-data and exit requests to the SDK,
 * first parsing string arguments into the numeric fields its parameter objects need; a number that
 * fails to parse falls back to zero. Every overridden lifecycle, intent, result, permission and
 * back-press hook passes the event to the SDK singleton before the Unity base activity handles it.
 */
package com.brinevik.sysdkfs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.ssy185.sdk.PayParams;
import com.ssy185.sdk.SuperSYExitListener;
import com.ssy185.sdk.SuperSYInitListener;
import com.ssy185.sdk.SuperSYSDK;
import com.ssy185.sdk.UserExtraData;
import com.unity3d.player.UnityPlayer;

public class My185 extends com.unity3d.player.UnityPlayerActivity {
	    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the activity is set up before it is handed to the SDK.
        initSDK();
    }

    /**
     * 初始化方法调用了初始化结果监听
     */
    private void initSDK() {
        SuperSYSDK.getInstance().init(this, new SuperSYInitListener() {
            @Override
            public void onInitResult(int result, String msg) {
                Log.d("SuperSYSDK", "init result.code:" + result + ";msg:" + msg);
                // Code 1 sends an empty string to OnInitResult and code 2 forwards the SDK message
                // text. Any other code is only logged, so the game gets no init message for it.
                switch (result) {
                	case 1:
                		UnityPlayer.UnitySendMessage("MySDK", "OnInitResult", "");
                    	break;
                    case 2:
                    	UnityPlayer.UnitySendMessage("MySDK", "OnInitResult", msg);
                    	break;
                    default:
                        break;
                }
            }

            @Override
            public void onLoginResult(int result, String userID, String token) {
            	// Code 4 sends the user ID and token joined by a pipe, so user "u1" with token
            	// "t9" gives "u1|t9". Code 5 logs a login failure and sends an empty string. Any
            	// other code is dropped without a log line or a message.
            	switch (result) {
            	case 4:
            		UnityPlayer.UnitySendMessage("MySDK", "OnLoginResult", userID+"|"+token);
            		break;
            	case 5:
                    Log.d("SuperSYSDK", "登录失败");
                    UnityPlayer.UnitySendMessage("MySDK", "OnLoginResult", "");
                    break;
            	}
            }

            @Override
            public void onLogout() {
            	Log.d("SuperSYSDK", "OnLogout");
            	// Logout carries no data, so OnLogoutResult always receives an empty string.
            	UnityPlayer.UnitySendMessage("MySDK", "OnLogoutResult", "");
            }

            @Override
            public void onPayResult(int result, String msg) {
                Log.d("SuperSYSDK", "pay result. code:" + result + ";msg:" + msg);
                // Code 10 sends an empty string to OnPayResult, while codes 11, 33 and 34 forward
                // the SDK message text. Each of the four writes its own log line first. Any other
                // code sends nothing to the game.
                switch (result) {
                    case 10:
                        Log.d("SuperSYSDK", "支付成功");
                        UnityPlayer.UnitySendMessage("MySDK", "OnPayResult", "");
                        break;
                    case 11:
                        Log.d("SuperSYSDK", "支付失败");
                        UnityPlayer.UnitySendMessage("MySDK", "OnPayResult", msg);
                        break;
                    case 33:
                        Log.d("SuperSYSDK", "支付取消");
                        UnityPlayer.UnitySendMessage("MySDK", "OnPayResult", msg);
                        break;
                    case 34:
                        Log.d("SuperSYSDK", "未知错误");
                        UnityPlayer.UnitySendMessage("MySDK", "OnPayResult", msg);
                        break;
                }
            }

            @Override
            public void onSwitchAccount(String userId, String token) {
            	//切换账号后把当前的用户信息通知游戏
            	Log.d("SuperSYSDK", "onSwitchAccount: userId:"+userId);
            	// Uses the same "userId|token" format as a successful login, but targets the
            	// OnSwitch method.
            	UnityPlayer.UnitySendMessage("MySDK", "OnSwitch", userId+"|"+token);
            }
        });
    }

    //充值接口
    /*productId 商品id
    productName 商品名称
    cny 商品价格，单位分
    productPrice 商品价格，单位元
    roleId 角色id
    roleName 角色名称
    roleLevel 角色等级
    roleBalance 角色游戏币余额
    vipLevel 角色vip
    partyName 帮派/工会名称
    serverId 服务器id
    serverName 服务器名称
    ext 透传参数
    callbackUrl 回调地址,客户端不需要*/
    void pay(String productId, String productName, 
    		int cny, String productPrice, 
    		String roleId, String roleName, 
    		String roleLevel, String roleBalance, 
    		String vipLevel, String partyName, 
    		String serverId, String serverName, 
    		String ext, String callbackUrl) {
    	
    	Log.d("SuperSYSDK", "pay productId:"+productId+"productName:"+productName+" rmb:"+cny
    			+" productPrice:"+productPrice+" roleId:"+roleId+" roleName:"+roleName+" roleLevel:"+roleLevel
    			+" roleBalance:"+roleBalance+" vipLevel:"+vipLevel+" partyName:"+partyName+" serverId:"+serverId
    			+" serverName:"+serverName+" ext:"+ext+" callbackUrl:"+callbackUrl);
    	
    	// Both values start at 0 and keep it when the string is null or not a whole number. The
    	// NumberFormatException is logged and the payment still goes ahead, so "Lv5" as a level
    	// reaches the SDK as 0.
    	int rLevel = 0;
    	int rCoin = 0;
    	try {
    		rLevel = Integer.parseInt(roleLevel);
    	} catch (NumberFormatException e) {
    		Log.e("SuperSYSDK", e.toString());
    	}
    	try {
			rCoin = Integer.parseInt(roleBalance);
		} catch (NumberFormatException e) {
			Log.e("SuperSYSDK", e.toString());
		}
        PayParams pay = new PayParams();
        pay.setProductId(productId);//商品id
        pay.setProductName(productName);//商品名称
        // The description is a fixed prefix followed by the product name.
        pay.setProductDesc("购买"+productName);//商品描述
        // Converts the amount from fen to yuan as a float, so cny 648 becomes 6.48f.
        pay.setPrice(cny/100.0f);//商品的价格，单位为元
        pay.setRoleId(roleId);// 角色id
        pay.setRoleName(roleName);// 角色的名字
        pay.setRoleLevel(rLevel);// 角色的等级数字
        pay.setCoinNum(rCoin);//角色游戏币数量
        pay.setVip(vipLevel);// 角色的vip等级
        pay.setServerId(serverId);// 角色所在的服ID
        pay.setServerName(serverName);// 角色的服务器名
        pay.setExtension(ext);//自定义参数
        // Quantity is fixed at one per call.
        pay.setBuyNum(1);//商品购买数量
        SuperSYSDK.getInstance().pay(this, pay);
    }

    void login() {
    	Log.d("SuperSYSDK", "login");
        SuperSYSDK.getInstance().login(this);
    }
    
    void logout() {
    	Log.d("SuperSYSDK", "logout");
    	SuperSYSDK.getInstance().logout();
    }
    /*roleId 角色id、
    roleName 角色名称、
    roleLevel 角色等级、
    zoneId 服务器id、
    zoneName 服务器名称、
    balance 角色游戏币余额、
    partyName 帮派/工会名称、
    vipLevel 角色vip等级、
    roleCTime 角色创建时间、
    nowTime 当前时间、
    type 数据类型*/
    void submit(String roleId, String roleName, 
    		String roleLevel, String zoneId, 
    		String zoneName, String balance, 
    		String partyName, String vipLevel, 
    		String roleCTime, String nowTime, 
    		int type) {
    	
    	Log.d("SuperSYSDK", "submit roleId:"+roleId+" roleName:"+roleName+" roleLevel:"+roleLevel
    			+" zoneId:"+zoneId+" zoneName:"+zoneName+" balance:"+balance
    			+" partyName:"+partyName+" vipLevel:"+vipLevel+" roleCTime:"+roleCTime
    			+"nowTime:"+nowTime+" dataType:"+type);
    	// Each numeric field starts at 0 and keeps that value if its string fails to parse.
    	// roleCTime and nowTime parse as long, so values beyond int range are accepted. For
    	// example, zoneId "s12" leaves the server ID at 0 and logs an error prefixed "zone:".
    	int zoneid = 0;
    	int money = 0;
    	long cTime = 0;
    	long now = 0;
    	try {
			zoneid = Integer.parseInt(zoneId);
		} catch (NumberFormatException e) {
			Log.e("SuperSYSDK", "zone:"+e.toString());
		}
    	try {
			money = Integer.parseInt(balance);
		} catch (NumberFormatException e) {
			Log.e("SuperSYSDK", "money:"+e.toString());
		}
    	try {
			cTime = Long.parseLong(roleCTime);
		} catch (NumberFormatException e) {
			Log.e("SuperSYSDK", "cTime:"+e.toString());
		}
    	try {
			now = Long.parseLong(nowTime);
		} catch (NumberFormatException e) {
			Log.e("SuperSYSDK", "now:"+e.toString());
		}
    	
        UserExtraData data = new UserExtraData();
        data.setRoleID(roleId);// 角色ID
        data.setRoleName(roleName);// 角色名称
        // The role level goes through as the original string, unlike in pay where it is parsed to
        // an int.
        data.setRoleLevel(roleLevel);// 角色等级
        data.setServerID(zoneid);// 区号
        data.setServerName(zoneName);// 区名称
        data.setMoneyNum(money);// 游戏货币数量
        data.setRoleCreateTime(cTime);// 角色创建时间
        // The nowTime argument is the value stored in the level-up time field.
        data.setRoleLevelUpTime(now);// 当前时间
        data.setVip(vipLevel);// 玩家的VIP等级
        data.setDataType(type);// 数据类型
        // The data type from the caller is passed through unchanged; this method does not check
        // it.
        SuperSYSDK.getInstance().submitExtraData(data);
    }
    
    //退出游戏接口
    void exit() {
        // The SDK decides when onGameExit fires. The confirmation dialog is built only inside that
        // callback and uses this activity as its context.
        SuperSYSDK.getInstance().exitSDK(new SuperSYExitListener() {
            @Override
            public void onGameExit() {
                //弹出退出游戏的确认提示框
                final AlertDialog.Builder builder = new AlertDialog.Builder(My185.this);
                builder.setTitle("退出确认");
                builder.setMessage("现在还早，要不要再玩一会？");
                // Cancelable lets the back key dismiss the dialog, which has the same outcome as
                // the keep-playing button.
                builder.setCancelable(true);
                builder.setPositiveButton("再玩一会", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //用户选择了“再玩一会”, 依然停留在游戏主页中，不需要处理
                    }
                });

                // 点击退出后结束Activity并退出进程
                builder.setNeutralButton("退出", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // finish closes the activity, and System.exit(0) then stops the whole
                        // process.
                        My185.this.finish();
                        System.exit(0);
                    }
                });
                builder.show();
            }
        });
    }

    @Override
    public void onStart() {
        // Each lifecycle override below follows the same order: the SDK is notified first, then
        // the Unity base activity.
        SuperSYSDK.getInstance().onStart();
        super.onStart();
    }

    @Override
    public void onResume() {
        SuperSYSDK.getInstance().onResume();
        super.onResume();
    }

    @Override
    public void onStop() {
        SuperSYSDK.getInstance().onStop();
        super.onStop();
    }

    @Override
    public void onPause() {
        SuperSYSDK.getInstance().onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        SuperSYSDK.getInstance().onDestroy();
        super.onDestroy();
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// Every result is given to the SDK first, whatever its request code, and then to the base
    	// activity.
    	SuperSYSDK.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public void onNewIntent(Intent intent) {
    	// The new intent reaches the SDK before the base activity sees it.
    	SuperSYSDK.getInstance().onNewIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public void onRestart() {
    	SuperSYSDK.getInstance().onRestart();
        super.onRestart();
    }
    
    @Override
    public void onConfigurationChanged(Configuration config) {
    	// The SDK sees the new configuration before the Unity base activity reacts to it.
    	SuperSYSDK.getInstance().onConfigurationChanged(config);
        super.onConfigurationChanged(config);
    }

    @Override
    public void onBackPressed() {
    	// Notifying the SDK does not consume the key press. super.onBackPressed still runs every
    	// time.
    	SuperSYSDK.getInstance().onBackPressed();
    	super.onBackPressed();
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
    		int[] grantResults) {
    	// The permission results are passed to the SDK unchanged, then to the base activity.
    	SuperSYSDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
    	super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
