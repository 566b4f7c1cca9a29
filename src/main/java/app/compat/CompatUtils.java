/*
 * Static one-call wrappers around Android platform APIs: clearing or setting BitmapFactory.Options
 * decode fields, view autofill and focus flags, a bounded process wait, and IMEI lookup by SIM
 * slot.
 */
package app.compat;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.telephony.TelephonyManager;
import android.view.View;

import com.loper7.date_time_picker.number_picker.NumberPicker;

import java.util.concurrent.TimeUnit;

public abstract class CompatUtils {
    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void setAutofillImportant(View view) {
        // 1 is View.IMPORTANT_FOR_AUTOFILL_YES.
        view.setImportantForAutofill(1);
    }

    public static void setPickerFocusable(NumberPicker numberPicker) {
        // Uses the int overload, where 1 is View.FOCUSABLE.
        numberPicker.setFocusable(1);
    }

    public static void waitForProcess(Process process, TimeUnit timeUnit) throws InterruptedException {
        // Blocks for at most 3000 of the given unit; the boolean result is dropped, so a timeout
        // and a normal exit look the same.
        process.waitFor(3000L, timeUnit);
    }

    public static String getPrimaryImei(TelephonyManager telephonyManager) {
        // Slot index 0 is the first SIM slot; slot 1 is used below.
        return telephonyManager.getImei(0);
    }

    public static String getSecondaryImei(TelephonyManager telephonyManager) {
        return telephonyManager.getImei(1);
    }
}
