/*
 * Lets any thread run onMessage on the thread that built the poster, by sending code 0 through its
 * own handler.
 */
package net.weldalia.android.nicovideo.task;

import android.os.Message;

public abstract class MessagePoster {
    private CallbackHandler ch = null;
    public MessagePoster() {
        ch = new CallbackHandler(this);
    }
    // UIスレッドに回したい処理を投げ込む
    public final void post() {
        // Code 0 is the only code CallbackHandler acts on.
        final Message m = this.ch.obtainMessage(0, null);
        m.sendToTarget();
    }
    public abstract void onMessage();
}
