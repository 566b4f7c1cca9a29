package app.speech;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.iflytek.cloud.thirdparty.t_2;

/**
 * Message handler bound to an owner object
 */
public final class MessageHandler extends Handler {
    public final int messageType;
    public final t_2 owner;

    /**
     * Messages are handled on the given looper's thread. messageType is fixed per instance and
     * picks the branch, not msg.what.
     */
    public MessageHandler(t_2 owner, Looper looper, int messageType) {
        super(looper);
        this.messageType = messageType;
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Both branches act the same, and exceptions are swallowed so message dispatch goes on.
        int i = messageType;
        switch(i) {
            case 0: {
                try {
                    owner.getClass();
                } catch (Exception err) {
                    err.toString();
                    DebugLog.isEnabled();
                }
                return;
            }

            default:
                try {
                    owner.getClass();
                } catch (Exception err) {
                    err.toString();
                    DebugLog.isEnabled();
                }
                return;
        }
    }
}
