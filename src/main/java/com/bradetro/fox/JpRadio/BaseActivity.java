/*
 * Broadcasts one intent action, read from a string resource, when the app leaves the foreground,
 * and another when one of its activities resumes while the app is in the foreground.
 * MyRadioTab.exit is checked on stop and cleared on every resume, so while it is true a stop sends
 * no broadcast.
 */
package com.bradetro.fox.JpRadio;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public class BaseActivity  extends Activity
{ 
    @Override 
    protected void onStop() 
    { 
        super.onStop(); 
        //如果当前应用不处于前台 
        if (!isAppOnForeground()&&(!MyRadioTab.exit)) 
        {
            MyRadioTab.exit = false;
            Intent intent = new Intent(getResources().getString(R.string.Not_show));
            sendBroadcast(intent);
        }
        
    } 
    
    @Override 
    protected void onResume() 
    { 
        super.onResume(); 
        // Cleared before the foreground check so that a later stop can broadcast again.
        MyRadioTab.exit = false;
        if (isAppOnForeground()) 
        { 
            Intent intent = new Intent(getResources().getString(R.string.Not_cancel));
            sendBroadcast(intent);
        } 
    }     
    /** 
    * 程序是否在前台运行 
    */ 
    public boolean isAppOnForeground() 
    { 
        // Returns a list of application processes that are running on the 
        // device 

        ActivityManager activityManager = (ActivityManager) getApplicationContext() 
            .getSystemService(Context.ACTIVITY_SERVICE); 
        // A process counts as this app only when its name equals the package name; a process
        // running under another name is not matched.
        String packageName = getApplicationContext().getPackageName(); 

        List<RunningAppProcessInfo> appProcesses = activityManager 
                .getRunningAppProcesses(); 
        // getRunningAppProcesses can return null, which is treated as not in the foreground.
        if (appProcesses == null) 
            return false; 

        for (RunningAppProcessInfo appProcess : appProcesses) 
        { 
            // The name of the process that this object is associated with. 
            if (appProcess.processName.equals(packageName) 
                    && appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) 
            { 
                return true; 
            } 
        } 

        return false; 
    } 

}
