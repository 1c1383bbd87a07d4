/*
 * Runnable that calls c_2.k on its owner each time it is run.
 */
package app.haptic;

import com.immersion.hapticmediasdk.a.c_2;

public class PlaybackUpdateTask implements Runnable {
  public final c_2 owner;

  public PlaybackUpdateTask(final c_2 Owner) {
    owner = Owner;
  }

  public void run() {
    c_2.k(owner);
  }
}
