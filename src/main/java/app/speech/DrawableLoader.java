package app.speech;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.util.TypedValue;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public abstract class DrawableLoader {
    public static final String pathPrefix;
    public static final int sdkThreshold;
    public static final HashMap drawableCache;

    /**
     * Synchronized, so concurrent callers load and cache a name once. A null result is stored, but
     * it is loaded again next time because a null lookup counts as a miss.
     */
    public static synchronized Drawable getDrawable(Context context, String fileName) throws IOException {
        Drawable obj = (Drawable)drawableCache.get(fileName);
        if (obj == null) {
            obj = loadDrawable(context, fileName);
            drawableCache.put(fileName, obj);
        }
        return obj;
    }

    public static Drawable loadDrawable(Context context, String fileName) throws IOException {
        Drawable result = null;

        // Reads assets/iflytek/<fileName>.png, so fileName must omit the extension.
        String path = pathPrefix + fileName + ".png";
        InputStream istr = context.getAssets().open(path);

        TypedValue value = new TypedValue();
        // Images count as 240 dpi and are scaled to the screen. For example, a 48 px image shows
        // as 96 px at 480 dpi.
        value.density = 240;
        // Only API level 3 and below take the framework loader path.
        if (Build.VERSION.SDK_INT <= sdkThreshold) {
            result = Drawable.createFromResourceStream(context.getResources(), value, istr, fileName);
        }
        else {
            Resources res = context.getResources();
            if (istr != null) {
                Rect padding = new Rect();
                BitmapFactory.Options opts = new BitmapFactory.Options();
                if (opts.inDensity == 0) {
                    int density = value.density;
                    if (density == 0) {
                        density = 160;
                        opts.inDensity = 160;
                    } else if (density != 65535) {
                        opts.inDensity = density;
                    }
                }

                if (opts.inTargetDensity == 0 && res != null) {
                    opts.inTargetDensity = res.getDisplayMetrics().densityDpi;
                }

                Bitmap bitmap = BitmapFactory.decodeStream(istr, padding, opts);
                if (bitmap != null) {
                    byte[] np = bitmap.getNinePatchChunk();
                    // A valid nine-patch chunk yields a stretchable drawable with its padding. Any
                    // other bitmap becomes a plain BitmapDrawable.
                    if (np != null && NinePatch.isNinePatchChunk(np)) {
                        result = new NinePatchDrawable(res, bitmap, np, padding, fileName);
                    } else {
                        np = null;
                        padding = null;
                        result = new BitmapDrawable(res, bitmap);
                    }
                }
            }
        }

        if (istr != null) {
            istr.close();
        }

        return result;
    }

    static {
        DebugLog.initLevel();
        pathPrefix = "iflytek/";
        drawableCache = new HashMap<Object, Object>();
        new HashMap<>();
        sdkThreshold = 3;
    }
}
