/*
 * Runnable that repeats every 1000 ms while owner.h() is true and e_2.d(owner) is non-null.
 * Removing itself before posting keeps a single pending copy.
 */
package app.haptic;

import com.immersion.hapticmediasdk.a.e_2;

public class PeriodicUpdateTask implements Runnable {
  public final e_2 owner;

  public PeriodicUpdateTask(final e_2 Owner) {
    owner = Owner;
  }

  public void run() {
    if(owner.h() && e_2.d(owner) != null) {
      e_2.d(owner).b(owner.f(), owner.g());
      e_2.d(owner).c().removeCallbacks(this);
      e_2.d(owner).c().postDelayed(this, 1000L);
    }

  }
}
