/*
 * Stamps the wall-clock time and the type's enum name; a crash_type put earlier, as by c.a, is
 * replaced.
 */
package i6;

import com.bytedance.e.c.z_2;

/**
 * Final fields of a report: the crash type and when it was made.
 */
public final class d {
    public static void d(i1.a_2 event, com.bytedance.e.c.z.c header, z_2 type) {
        event.a("crash_time", System.currentTimeMillis());
        event.a("crash_type", type.name());
    }
}
