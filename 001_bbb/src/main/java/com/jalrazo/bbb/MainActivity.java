package com.jalrazo.bbb;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /*
     * @name 更新单张图片
     */
    public void UpdatePic(final String filename){
        // Toast needs a Looper thread, so callers off the UI thread are posted here first.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                test0817(filename);
            }
        });
    }

    /*
     * @name 通知安卓相册扫描并更新图片,参数:图片的地址 + 图片名称 + 后缀
     */
    @SuppressLint("ShowToast")
    public void test0817(String filename){
        Toast.makeText(this,filename,2000).show();
        Uri imgUri = Uri.parse(filename);
        Intent it = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imgUri);
        sendBroadcast(it);
    }

}
