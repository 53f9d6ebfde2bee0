// Stand-in for the device: memory is this process's Java heap in use, in kB.
package device;

import android.app.ActivityManager;
import android.os.Debug.MemoryInfo;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowActivityManager;

@Implements(ActivityManager.class)
public class DeviceMemory extends ShadowActivityManager {
    @Implementation
    protected MemoryInfo[] getProcessMemoryInfo(int[] pids) {
        MemoryInfo[] infos = new MemoryInfo[pids.length];
        Runtime rt = Runtime.getRuntime();
        for (int i = 0; i < pids.length; i++) {
            infos[i] = new MemoryInfo();
            // Every pid gets the same value and only dalvikPss is set, unlike Android's
            // per-process breakdown.
            infos[i].dalvikPss = (int) ((rt.totalMemory() - rt.freeMemory()) / 1024);
        }
        return infos;
    }
}
