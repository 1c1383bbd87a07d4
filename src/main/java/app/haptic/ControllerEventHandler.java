/*
 * Handler that turns numbered messages into calls on its owner's static accessors, running them on
 * the looper this handler was created on. Codes 1, 2, 3, 4, 5, 8 and 9 are acted on, and any other
 * code is ignored.
 */
package app.haptic;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.immersion.hapticmediasdk.a.a_2;
import com.immersion.hapticmediasdk.a.c_2;

public class ControllerEventHandler extends Handler {
  public final c_2 owner;

  private ControllerEventHandler(final c_2 Owner) {
    owner = Owner;
  }

  // the second argument only selects this accessible constructor
  public ControllerEventHandler(final c_2 Owner, final PlaybackCleanupTask marker) {
    this(Owner);
  }

  public void handleMessage(final Message message) {
    switch(message.what) {
      case 1:
        // Clears the callback c_2.a(owner) from the owner's handler before arg1 and arg2 are
        // stored, then resets a value to 0 and calls c_2.c.
        c_2.b(owner).removeCallbacks(c_2.a(owner));
        c_2.a(owner, message.arg1);
        c_2.b(owner, message.arg2);
        c_2.c(owner, 0);
        c_2.c(owner);
        break;
      case 2:
        final Bundle data = message.getData();
        // The bundle is expected to carry an int under playback_timecode and a long under
        // playback_uptime; a missing key reads as 0.
        c_2.a(owner, data.getInt("playback_timecode"), data.getLong("playback_uptime"));
        break;
      case 3:
        // The object is created lazily on first use. When c_2.g(owner) is 0 it is replaced by the
        // result of its own a() before arg1 is passed to it, and if creation gave null nothing
        // further happens.
        if(c_2.d(owner) == null) {
          c_2.a(owner, a_2.a(c_2.e(owner), c_2.f(owner)));
        }

        if(c_2.d(owner) != null && c_2.g(owner) == 0) {
          c_2.d(owner, c_2.d(owner).a());
        }

        if(c_2.d(owner) != null) {
          c_2.d(owner).a(message.arg1);
        }
        break;
      case 4:
        c_2.h(owner);
        break;
      case 5:
        c_2.i(owner);
        break;
      case 8:
        c_2.a(owner, message);
        break;
      case 9:
        c_2.j(owner);
        break;
      default:
    }
  }
}
