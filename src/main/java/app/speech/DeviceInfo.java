package app.speech;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.iflytek.cloud.thirdparty.ag;

import monitor.SyncMonitor;
import params.ParamBuilder;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeviceInfo {

    public boolean isCollectingApp;
    public boolean isCollectingLocation;

    /**
     * Builds the device table, copies a fixed set of keys into a fresh table, then fills net_type
     * from the active network.
     */
    public static void collectDeviceInfo(Context context) {

        ParamBuilder parameterTable = DeviceParams.build(context);

        // Create new empty device parameter table
        ParamBuilder deviceParamTable = new ParamBuilder(2);
        deviceParamTable.copyParam(parameterTable, "app.name");
        deviceParamTable.copyParam(parameterTable, "app.path");
        deviceParamTable.copyParam(parameterTable, "app.pkg");
        deviceParamTable.copyParam(parameterTable, "app.ver.name");
        deviceParamTable.copyParam(parameterTable, "app.ver.code");
        deviceParamTable.copyParam(parameterTable, "os.system");
        deviceParamTable.copyParam(parameterTable, "os.resolution");
        deviceParamTable.copyParam(parameterTable, "os.density");
        deviceParamTable.copyParam(parameterTable, "net.mac");
        deviceParamTable.copyParam(parameterTable, "os.imei");
        deviceParamTable.copyParam(parameterTable, "os.imsi");
        deviceParamTable.copyParam(parameterTable, "os.version");
        deviceParamTable.copyParam(parameterTable, "os.release");
        deviceParamTable.copyParam(parameterTable, "os.incremental");
        deviceParamTable.copyParam(parameterTable, "os.android_id");
        deviceParamTable.copyParam(parameterTable, "carrier");
        deviceParamTable.copyParam(parameterTable, DeviceParams.keyTable[0][0]);
        deviceParamTable.copyParam(parameterTable, DeviceParams.keyTable[1][0]);
        deviceParamTable.copyParam(parameterTable, DeviceParams.keyTable[2][0]);
        deviceParamTable.copyParam(parameterTable, DeviceParams.keyTable[3][0]);

        ParamBuilder deviceParamTable2 = new ParamBuilder(2);
        // The clone gives the second table its own map, so the puts below leave deviceParamTable
        // unchanged.
        deviceParamTable2.params = (HashMap)deviceParamTable.params.clone();

        NetworkInfo activeNetworkInfo = null;
        String key = "net_type";
        String param = deviceParamTable2.getParam(key);
        if (TextUtils.isEmpty(param) && !TextUtils.isEmpty(null)) {
            deviceParamTable2.putParam(key, null, false);
        } else if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                if ((activeNetworkInfo = connectivityManager.getActiveNetworkInfo()) != null) {
                    deviceParamTable2.putParam(key, NetworkUtil.getNetworkType(activeNetworkInfo), false);
                    String networkSubType = NetworkUtil.getNetworkSubtype(activeNetworkInfo);
                    if (!TextUtils.isEmpty(networkSubType)) {
                        // Commas, newlines and spaces become '|'. For example, "a b,c" becomes
                        // "a|b|c".
                        networkSubType = networkSubType.replaceAll("[,\n ]", "|");
                    } else {
                        // An empty subtype is stored as null.
                        networkSubType = null;
                    }
                    deviceParamTable2.putParam("net_subtype", networkSubType, false);
                } else {
                    // With no active network, net_type is recorded as "none".
                    deviceParamTable2.putParam(key, "none", false);
                }
            } catch (SecurityException e) {
                e.getLocalizedMessage();
                if (DebugLog.enabled) {
                    DebugLog.logLevel.ordinal();
                    ag.a.detail.ordinal();
                }
            } catch (Throwable e) {
                DebugLog.logError(e);
            }
        } else {
            deviceParamTable2.putParam(key, "none", false);
        }

        // reads the shared counter under the class lock
        int count = SyncMonitor.count;
        synchronized (SyncMonitor.class) {
        }
    }

    public static DeviceInfo instance;
    public static SharedPreferences prefs;
    public long lastAppTime;
    public long lastOsTime;
    public long lastNetTime;
    public long lastLocTime;
    public boolean isCollectingOs;
    public boolean isCollectingNet;
    public static Context appContext;

    /**
     * Lists non-system packages as one-entry objects mapping package name to label. Returns null
     * if anything throws, including a null appContext.
     */
    public static JSONArray getInstalledApps() {
        try {
            JSONArray array = new JSONArray();
            PackageManager manager = appContext.getPackageManager();
            List<PackageInfo> allPacks = manager.getInstalledPackages(0);
            int size = allPacks.size();
            for(int i = 0; i < size; ++i) {
                PackageInfo pack = allPacks.get(i);
                // A cleared FLAG_SYSTEM means user-installed. Updated system apps keep the flag
                // and are left out.
                if ((pack.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    JSONObject obj = new JSONObject();
                    obj.put(pack.packageName, pack.applicationInfo.loadLabel(manager).toString());
                    array.put(obj);
                }
            }
            return array;
        } catch (Throwable e) {
            ag.a level = DebugLog.logLevel;
        }

        return null;
    }

    /**
     * Up to 20 recent tasks, including excluded ones, each resolved to its package name and label.
     * Tasks whose intent resolves to nothing are skipped, and any failure returns null.
     */
    public static JSONArray getRecentApps() {
        final int MAX_HISTORY_COUNT = 20;
        try {
            JSONArray array = new JSONArray();
            PackageManager packageManager = appContext.getPackageManager();
            ActivityManager mActivityManager = (ActivityManager) appContext.getSystemService("activity");
            // Since Android 5.0 this returns only the caller's own tasks and possibly home.
            List<ActivityManager.RecentTaskInfo> recentTasks = mActivityManager.getRecentTasks(MAX_HISTORY_COUNT,
                    ActivityManager.RECENT_WITH_EXCLUDED);
            for (ActivityManager.RecentTaskInfo info : recentTasks) {
                ResolveInfo resolveInfo = packageManager.resolveActivity(info.baseIntent, 0);
                if (resolveInfo != null) {
                    JSONObject obj = new JSONObject();
                    obj.put(resolveInfo.activityInfo.packageName, resolveInfo.loadLabel(packageManager).toString());
                    array.put(obj);
                }
            }
            return array;
        } catch (Throwable e) {
            ag.a level = DebugLog.logLevel;
        }
        return null;
    }
}
