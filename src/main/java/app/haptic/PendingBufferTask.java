/*
 * Runnable that, when run, removes itself from an owner collection and, if its timecode has
 * reached the due time, hands its samples to the owner and records the timing. It then posts the
 * owner's follow-up task whatever the timecode. Nothing at all happens while c_2.l(owner) is
 * false.
 */
package app.haptic;

import android.os.SystemClock;

import com.immersion.hapticmediasdk.a.c_2;

public class PendingBufferTask implements Runnable {
  public final c_2 owner;
  private final byte[] samples;
  private final long timecode;
  private final long dueTime;
  private final int mode;
  private final long playbackTime;

  public PendingBufferTask(final c_2 Owner, final long Timecode, final long DueTime, final byte[] Samples, final int Mode, final long PlaybackTime) {
    owner = Owner;
    samples = Samples;
    timecode = Timecode;
    dueTime = DueTime;
    mode = Mode;
    playbackTime = PlaybackTime;
  }

  public void run() {
    if(c_2.l(owner)) {
      synchronized(c_2.m(owner)) {
        c_2.n(owner).remove(this);
      }

      // Example: timecode 500 with due time 480 sends the samples; timecode 400 skips both the
      // send and the state update but still posts.
      if(timecode >= dueTime) {
        if(c_2.o(owner).a()) {
          c_2.p(owner).a(samples, samples.length, playbackTime, mode);
        }

        // The two copies and the uptime stamp are made under one lock, so code holding that lock
        // sees them together.
        synchronized(c_2.q(owner)) {
          c_2.e(owner, c_2.g(owner));
          c_2.f(owner, c_2.r(owner));
          c_2.a(owner, SystemClock.uptimeMillis());
        }
      }

      c_2.b(owner).post(c_2.s(owner));
    }
  }
}
