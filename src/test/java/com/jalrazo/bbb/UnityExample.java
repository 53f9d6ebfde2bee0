/*
 * Runs MainActivity under Robolectric on the picture paths listed in the pics system property,
 * printing the toast and broadcast each UpdatePic call produces, then the three memory readings.
 */
package com.jalrazo.bbb;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

// The start, playing the game's part.
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
    @Test
    public void run() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A missing pics property gives null and a NullPointerException here, while an empty one
        // yields a single empty path.
        String[] pics = System.getProperty("pics").split(",");
        for (int i = 0; i < pics.length; i++) {
            a.UpdatePic(pics[i]);
            Intent it = shadowOf(a).getBroadcastIntents().get(i);
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast()
                + "\nbroadcast: " + it.getAction() + " " + it.getData());
        }
        // Gives the memory readings time to appear before they are printed.
        Thread.sleep(1500);
        System.out.println("getTotalPss: " + MainActivity.getTotalPss()
            + "\ngetPssMemorySize: " + MainActivity.getPssMemorySize()
            + "\ngetMemoryInfo()[0].getTotalPss: " + MainActivity.getMemoryInfo()[0].getTotalPss());
    }
}
