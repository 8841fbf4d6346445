/*
 * Two Android checks on what is running, each asking ActivityManager for a snapshot and scanning
 * it for an exact name match.
 */
package com.cylario.xhy.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;

import java.util.List;

public class Utils
{
	@SuppressWarnings("deprecation")
	public static boolean isServiceWork(Context mContext, String serviceName)
	{
		boolean isWork = false;
		android.app.ActivityManager myAM = (android.app.ActivityManager) mContext
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the first 100 running services are examined, so a service beyond that limit reads
		// as not running.
		List<android.app.ActivityManager.RunningServiceInfo> myList = myAM.getRunningServices(100);
		if (myList.size() <= 0)
		{
			return false;
		}
		for (int i = 0; i < myList.size(); i++)
		{
			String mName = myList.get(i).service.getClassName().toString();
			// The comparison is against the component's full class name, so serviceName must be
			// package-qualified.
			if (mName.equals(serviceName))
			{
				isWork = true;
				break;
			}
		}
		return isWork;
	}

	public static boolean isProessRunning(Context context,String proessName)
	{
		boolean isRunning = false;
		ActivityManager am =(ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> lists = am.getRunningAppProcesses();
		// There is no break, so the whole list is scanned even after a match, with the same
		// result.
		for(RunningAppProcessInfo info:lists){
			if(info.processName.equals(proessName))
			{
				isRunning=true;
			}
		}
		return isRunning;
	}

}
