/*
 * Registered for battery broadcasts, it rewrites the shared state's percentage on each one.
 */
package f1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * Keeps the crash state's battery level up to date.
 */
public final class e_2 extends BroadcastReceiver {
    public final t0.a_2 state;

    public e_2(t0.a_2 state) {
        this.state = state;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Missing extras read as -1 and leave the old value. Otherwise the level is scaled to a
        // percent: level 45 of scale 50 gives 90, with integer division truncating.
        if (level >= 0 && scale > 0) {
            state.battery = level * 100 / scale;
        }
    }
}
