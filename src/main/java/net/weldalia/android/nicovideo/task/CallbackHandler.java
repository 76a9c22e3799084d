/*
 * Passes message code 0 to its MessagePoster's onMessage on the thread whose Looper this handler
 * is bound to; it ignores every other code.
 */
package net.weldalia.android.nicovideo.task;

import android.os.Handler;
import android.os.Message;

// UIスレッド用のハンドラ
final class CallbackHandler extends Handler {
    private MessagePoster ope = null;
    
    CallbackHandler(final MessagePoster o) {
        // The no-argument Handler binds to the current thread's Looper, so construction needs a
        // thread that has one.
        super();
        ope = o;
    }
    @Override
    public final void handleMessage(final Message m) {

    	switch (m.what) {
        case 0:
            this.ope.onMessage();
            break;
        default:
        }
    }
}
