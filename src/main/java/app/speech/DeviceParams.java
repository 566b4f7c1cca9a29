/*
 * Builds a fresh ParamBuilder of string values on every call. Application identity comes first,
 * then version, then screen and system facts, then the Build values in keyTable. Each putParam
 * gets the same flag, true. Nothing is cached, so each call reads the current settings and display
 * metrics again.
 */
package app.speech;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import params.ParamBuilder;

/**
 * The device table: application, system and screen values under the keys DeviceInfo copies.
 */
public abstract class DeviceParams {
    /** Build values that go into the table as they are: key, value. */
    public static final String[][] keyTable = {
            {"os.manufact", Build.MANUFACTURER},
            {"os.model", Build.MODEL},
            {"os.product", Build.PRODUCT},
            {"os.display", Build.DISPLAY},
    };

    public static ParamBuilder build(Context context) {
        ParamBuilder table = new ParamBuilder(2);
        table.putParam("app.pkg", context.getPackageName(), true);
        table.putParam("app.path", context.getApplicationInfo().sourceDir, true);
        table.putParam("app.name", String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())), true);
        // If the package lookup throws, both version keys are left out and the rest of the table
        // is still built.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            table.putParam("app.ver.name", info.versionName, true);
            table.putParam("app.ver.code", String.valueOf(info.versionCode), true);
        } catch (Exception ignored) {
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        table.putParam("os.system", "Android", true);
        // Width and height in pixels are joined by an asterisk, e.g. 1080*2400.
        table.putParam("os.resolution", metrics.widthPixels + "*" + metrics.heightPixels, true);
        table.putParam("os.density", String.valueOf(metrics.density), true);
        table.putParam("os.version", String.valueOf(Build.VERSION.SDK_INT), true);
        table.putParam("os.release", Build.VERSION.RELEASE, true);
        table.putParam("os.incremental", Build.VERSION.INCREMENTAL, true);
        // Settings.Secure.getString returns null when the setting is absent, and that null goes to
        // putParam as it is.
        table.putParam("os.android_id", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID), true);
        for (String[] entry : keyTable) {
            table.putParam(entry[0], entry[1], true);
        }
        return table;
    }
}
