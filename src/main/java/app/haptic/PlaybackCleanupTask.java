/*
 * Runnable that calls c_2.c on its owner, the same call that message 1 of ControllerEventHandler
 * ends with.
 */
package app.haptic;

import com.immersion.hapticmediasdk.a.c_2;

public class PlaybackCleanupTask implements Runnable {
  public final c_2 owner;

  public PlaybackCleanupTask(final c_2 Owner) {
    owner = Owner;
  }

  public void run() {
    c_2.c(owner);
  }
}
