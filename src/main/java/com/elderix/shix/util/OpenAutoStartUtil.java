/*
 * Opens the manufacturer's auto-start management screen, falling back to the app's system details
 * page. jumpStartInterface lowercases Build.MANUFACTURER and picks a component or action per
 * vendor. It launches the screen with startActivityForResult so the caller gets the request code
 * back. If launching throws, for instance when that vendor screen is absent on the firmware, the
 * catch opens the details page with plain startActivity instead, so no result arrives for that
 * request code.
 */
package com.elderix.shix.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

/**
 *	跳转到各厂商的自启动管理界面，适用手机：小米,华为,oppo,vivo,魅族,乐视,三星,酷派
 */
public class OpenAutoStartUtil {

	private static String getMobileType(){
		return Build.MANUFACTURER;
	}
	public static void jumpStartInterface(Activity activity,int request){
		Intent intent = new Intent();
		// Lowercasing lets values such as "Xiaomi" or "HUAWEI" match the lowercase cases below.
		String manufacturer = getMobileType().toLowerCase();
		try {
			Log.e("OpenAutoStartUtil", "******************当前手机型号为：" + manufacturer);
			ComponentName componentName = null;
			switch (manufacturer){
				case "huawei":
					//This is for HUAWEI devices.
					componentName = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
					break;
				case "xiaomi":
					//This is for XiaoMi devices.
					componentName = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
					break;
				case "vivo":
					//This is for VIVO devices.
					componentName = ComponentName.unflattenFromString("com.iqoo.secure/.safeguard.PurviewTabActivity");
					break;
				case "oppo":
					//This is for OPPO devices.
					componentName = ComponentName.unflattenFromString("com.oppo.safe/.permission.startup.StartupAppListActivity");

					Intent oppoIntent = new Intent();
					// Only whether this intent resolves decides the OPPO target: if it resolves,
					// the com.oppo.safe component above stays; if not, the ColorOS component
					// replaces it.
					oppoIntent.setClassName("com.oppo.safe/.permission.startup", "StartupAppListActivity");
					//无法解析时改用ColorOS的自启动管理界面
					if (activity.getPackageManager().resolveActivity(oppoIntent, 0) == null) {
						componentName = ComponentName.unflattenFromString("com.coloros.safecenter/.startupapp.StartupAppListActivity");
					}
					break;

				case "samsung":
					componentName = new ComponentName("com.samsung.android.sm_cn","com.samsung.android.sm.ui.cstyleboard.SmartManagerDashBoardActivity");
					break;

				case "meizu":
					//This is for MeiZu devices.
					componentName = ComponentName.unflattenFromString("com.meizu.safe/.permission.PermissionMainActivity");
					break;
				case "letv":
					//This is for LeTv devices.
					intent.setAction("com.letv.android.permissionautoboot");
					break;
				case "ulong":
					//For U-Long
					componentName = new ComponentName("com.yulong.android.coolsafe", "com.yulong.android.coolsafe.ui.activity.autorun.AutoRunListActivity");
					break;
				default:
					//This is default page.
					intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
					intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
					break;
			}
			if (componentName!=null){
				intent.setComponent(componentName);
			}
			activity.startActivityForResult(intent,request);
		}catch (Exception e){
			intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
			activity.startActivity(intent);
		}
	}
}
