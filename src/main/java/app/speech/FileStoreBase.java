package app.speech;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public abstract class FileStoreBase extends NetworkUtil {

    public FileStoreBase(Context context) {
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            // Checked again under the class lock so only one MultiRoleHandler is ever created.
            if (MultiRoleHandler.instance == null && applicationContext != null) {
                synchronized(MultiRoleHandler.class) {
                    if (MultiRoleHandler.instance == null) {
                        MultiRoleHandler.instance = new MultiRoleHandler(applicationContext);
                    }

                    // storageDir is set once to <filesDir>/msclib/ with a trailing slash, and the
                    // directory is created if it is missing.
                    if (TextUtils.isEmpty(storageDir)) {
                        String path = applicationContext.getFilesDir().getAbsolutePath();
                        if (!path.endsWith("/")) {
                            path = path.concat("/");
                        }
                        String concat = path + "msclib/";
                        File fstore = new File(concat);
                        if (!fstore.exists()) {
                            fstore.mkdirs();
                        }
                        storageDir = concat;
                    }

                    // The device table is built while the lock is still held.
                    DeviceParams.build(applicationContext);
                }
            }
            context.getApplicationContext();
        }
    }

    @Override
    public final void finalize() throws Throwable {
        this.getClass().toString();
        DebugLog.initLevel();
        super.finalize();
    }
}
