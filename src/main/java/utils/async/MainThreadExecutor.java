/*
 * Queues runnables on the main looper through one Handler; the shared instance lives in a holder
 * class, so it is built on first getInstance.
 */
package utils.async;

import android.os.Handler;
import android.os.Looper;

public class MainThreadExecutor {
	private final Handler handler = new Handler(Looper.getMainLooper());

	/* ----- Singleton ----- */

	public static MainThreadExecutor getInstance() {
		return InstanceHolder.INSTANCE;
	}

	MainThreadExecutor() { }

	public void post(Runnable runnable) {
		handler.post(runnable);
	}

	public void postDelayed(Runnable runnable, long delayMillis) {
		handler.postDelayed(runnable, delayMillis);
	}
}
