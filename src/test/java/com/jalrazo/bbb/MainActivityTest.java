/*
 * Drives MainActivity under Robolectric: a path given to UpdatePic must come back as a toast and a
 * media-scan broadcast, and memory readings must turn positive after setup.
 */
package com.jalrazo.bbb;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void updatePic() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        String path = "/sdcard/a.png";
        // UpdatePic is called off the main thread, and join ensures it has returned before the
        // looper is drained.
        Thread game = new Thread(() -> a.UpdatePic(path));
        game.start();
        game.join();
        // Runs work queued on the main looper, so anything UpdatePic posted there is done.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(path, ShadowToast.getTextOfLatestToast());
        Intent it = shadowOf(a).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, it.getAction());
        assertEquals("file://" + path, it.getData().toString());
    }

    @Test
    public void memoryJobs() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Polls up to 20 × 100 ms, about 2 s, because the readings appear only after setup.
        for (int i = 0; i < 20 && MainActivity.getTotalPss() == 0; i++) Thread.sleep(100);
        assertTrue(MainActivity.getTotalPss() > 0);
        assertEquals(1, MainActivity.getMemoryInfo().length);
        assertTrue(MainActivity.getPssMemorySize() > 0);
    }
}
