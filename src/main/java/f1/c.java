/*
 * Bundles one crash type with the context, the device-field builder, the shared crash state and a
 * mode. a() stamps an event with the type's enum name and with the battery percent that e_2 keeps
 * current in the shared state.
 */
package f1;

import android.content.Context;

import com.bytedance.e.c.z_2;

/**
 * Fills the reports of one crash type; mode picks the fields CrashMonitor adds.
 */
public final class c {
    public final z_2 a;
    public final Context b_3;
    public final b c_3;
    public final t0.a_2 state;
    public final int f;

    public c(z_2 type, Context context, b deviceInfo, t0.a_2 state, int mode) {
        this.a = type;
        this.b_3 = context;
        this.c_3 = deviceInfo;
        this.state = state;
        this.f = mode;
    }

    /** The fields every report of this type carries. */
    public void a(i1.a_2 event) {
        event.a("crash_type", a.name());
        event.a("battery", state.battery);
    }
}
