/*
 * Static wrappers for RenderNode effects, view translation and scroll capture. setRenderEffect is
 * the method LiquidGlassEffect calls to install its chained effect. The translation helpers read
 * and write the value stored under the "android:text" key, so requests and responses use the same
 * key. No state is held.
 */
package app.dispatch;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.os.OutcomeReceiver;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationCallback;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class TranslationCompat {
    /**
     * Passing null removes any effect set on the node earlier.
     */
    public static void setRenderEffect(RenderNode node, RenderEffect effect) {
        node.setRenderEffect(effect);
    }

    public static ViewTranslationCallback toTranslationCallback(Object obj) {
        return (ViewTranslationCallback) obj;
    }

    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse response) {
        // Returns null if the response holds no value under "android:text".
        return response.getValue("android:text");
    }

    public static void noop() {
    }

    public static void setTranslationText(ViewTranslationRequest.Builder builder, TranslationRequestValue value) {
        builder.setValue("android:text", value);
    }

    public static ScrollCaptureTarget createScrollCaptureTarget(View view, Rect hint, Point position, ScrollCaptureCallback callback) {
        // hint is the visible area in the view's own coordinates, and position is the view's
        // offset in the window.
        return new ScrollCaptureTarget(view, hint, position, callback);
    }

    public static ViewTranslationRequest.Builder newTranslationRequestBuilder(AutofillId id, long supportedFormats) {
        // supportedFormats is a flag set of the translation formats the view accepts for this
        // request.
        return new ViewTranslationRequest.Builder(id, supportedFormats);
    }

    public static OutcomeReceiver toOutcomeReceiver(Object obj) {
        return (OutcomeReceiver) obj;
    }
}
