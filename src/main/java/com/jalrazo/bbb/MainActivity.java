/*
 * Adds memory reporting and gallery refresh helpers to the Unity player activity. A timer thread
 * started in onCreate samples this process's total PSS every second into a static field, which
 * getTotalPss returns without querying the system. getPssMemorySize and getMemoryInfo query the
 * system directly, and depend on onCreate having stored the context first. UpdatePic hands off to
 * the UI thread, where scanPic shows the path and asks the media scanner to index the file.
 */
package com.jalrazo.bbb;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Debug;
import android.os.Process;
import android.widget.Toast;

import com.unity3d.player.UnityPlayerActivity;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends UnityPlayerActivity
{
    private static Context m_Context;
    public static int m_TotalPss = 0;
    public static int m_TotalMemory = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // This must come before the timer starts, because the first tick runs at once with delay 0
        // and getPssMemorySize reads this context.
        m_Context = getApplicationContext();
        timerForPss.schedule(taskForPss, 0, 1000);
    }

    @Override
    protected void onDestroy()
    {
        // Cancelling stops further ticks, so the timer thread does not keep sampling after the
        // activity is gone.
        timerForPss.cancel();
        super.onDestroy();
    }

    // Refreshes the cached PSS value once per second
    Timer timerForPss = new Timer();
    TimerTask taskForPss =new TimerTask() {
        @Override
        public void run() {
            m_TotalPss = getPssMemorySize();
        }
    };

    public static int getTotalPss()
    {
        // This stays 0 until the first tick finishes. The value is in kilobytes, as
        // Debug.MemoryInfo reports PSS.
        return m_TotalPss;
    }

    public static int getPssMemorySize()
    {
        ActivityManager am = (ActivityManager) m_Context.getSystemService(ACTIVITY_SERVICE);
        int[] myMempid = new int[] { Process.myPid() };
        Debug.MemoryInfo[] memoryInfo = am.getProcessMemoryInfo(myMempid);
        // Only one pid was passed in, so the result holds a single entry at index 0.
        return memoryInfo[0].getTotalPss();
    }

    public static Debug.MemoryInfo[] getMemoryInfo()
    {
        ActivityManager am = (ActivityManager) m_Context.getSystemService(ACTIVITY_SERVICE);
        int[] myMempid = new int[] { Process.myPid() };
        return am.getProcessMemoryInfo(myMempid);
    }

    /*
     * @name 更新单张图片
     */
    public void UpdatePic(final String filename){
        // The Toast in scanPic needs a thread with a looper, so the work is posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                scanPic(filename);
            }
        });
    }

    /*
     * @name 通知安卓相册扫描并更新图片,参数:图片的地址 + 图片名称 + 后缀
     */
    @SuppressLint("ShowToast")
    public void scanPic(String filename){
        Toast.makeText(this,filename,2000).show();
        Uri imgUri = Uri.fromFile(new File(filename));
        Intent it = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imgUri);
        sendBroadcast(it);
    }
}
