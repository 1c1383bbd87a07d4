/*
 * Handler bound to a supplied looper that forwards message codes 6, 7 and 8 to its owner and
 * ignores the rest.
 */
package app.haptic;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.immersion.hapticmediasdk.a.e_2;
import com.immersion.hapticmediasdk.b_2;

public class PlayerEventHandler extends Handler {
  public final e_2 owner;

  public PlayerEventHandler(final e_2 Owner, final Looper looper) {
    super(looper);
    owner = Owner;
  }

  public void handleMessage(final Message message) {
    switch(message.what) {
      case 6:
        // Message 6 counts only when arg1 and arg2 equal the owner's two current values, so one
        // posted before they changed is dropped. A buffering pause then resumes playing; otherwise
        // the current value is stamped with uptime and owner.d() runs.
        if(e_2.a(owner).get() == message.arg1 && e_2.b(owner).get() == message.arg2) {
          if(e_2.c(owner).d() == b_2.PAUSED_DUE_TO_BUFFERING) {
            e_2.c(owner).a(b_2.PLAYING);
          } else {
            e_2.a(owner, e_2.a(owner).get(), SystemClock.uptimeMillis());
            owner.d();
          }
        }
        break;
      case 7:
        e_2.a(owner, message.arg1);
        break;
      case 8:
        e_2.a(owner, message);
        break;
      default:
    }
  }
}
